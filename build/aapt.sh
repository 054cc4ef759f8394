#!/bin/bash
# Compiles the app's resources with aapt v1 (there is no Android SDK): R.java for app.taltavan (--custom-package),
# app.tm (the manifest's package) and every library package with resources, the resource apk, and the
# com/android/tools/test_config.properties that Robolectric reads from the test class path.
# Usage: aapt.sh <repo>/src <aar-classes target dir> <app target dir>
set -euo pipefail
src=$1 aars=$2 target=$3
gen=$target/generated-sources/r apk=$target/resources.apk
rm -rf "$gen"; mkdir -p "$gen"
res=(-S "$src/main/res") pkgs=app.tm assets=()
for d in "$aars"/aars/*; do
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ] && [ -s "$d/package" ]; then pkgs+=:$(cat "$d/package"); fi
done
if [ -d "$src/main/assets" ]; then assets=(-A "$src/main/assets"); fi
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk -I "$aars/android-attrs.apk" "${res[@]}" "${assets[@]}" \
  --custom-package app.taltavan --extra-packages "$pkgs" -J "$gen" -F "$apk" > "$target/aapt.log" 2>&1 ||
  { cat "$target/aapt.log"; exit 1; }
grep -v '^ResourceType W' "$target/aapt.log" || true
mkdir -p "$target/test-classes/com/android/tools"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=app.taltavan\n' \
  "$(realpath "$src/main/AndroidManifest.xml")" "$(realpath "$apk")" > "$target/test-classes/com/android/tools/test_config.properties"
