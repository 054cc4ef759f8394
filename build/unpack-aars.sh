#!/bin/bash
# Unpacks the Android libraries (AARs) for the Maven build, which has no AAR support of its own.
# Usage: unpack-aars.sh <file with the ':'-separated AAR paths> <android-all jar> <target dir>
#  - classes.jar + libs/*.jar of every AAR  -> <target>/classes (the aar-classes module's classes)
#  - res/, AndroidManifest.xml, R.txt       -> <target>/aars/<name>/ (+ a file "package"), res fixed for aapt v1
#  - <target>/android-attrs.apk: the framework attributes newer than framework-res.apk (API 29), e.g. lStar
set -euo pipefail
list=$1 all_jar=$2 target=$3
aars=$target/aars classes=$target/classes
if [ -f "$aars/.list" ] && cmp -s "$list" "$aars/.list" && [ -f "$target/android-attrs.apk" ]; then exit 0; fi
rm -rf "$aars" "$classes"; mkdir -p "$aars" "$classes"
for aar in $(tr ':' ' ' < "$list"); do
  d=$aars/$(basename "$aar" .aar); mkdir -p "$d"
  unzip -qqo "$aar" classes.jar 'libs/*.jar' 'res/*' AndroidManifest.xml R.txt -d "$d" 2>/dev/null || [ $? = 11 ]
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qqo "$j" -d "$classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 2>/dev/null || [ $? = 11 ]; fi
  done
  rm -rf "$d"/classes.jar "$d"/libs
  sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1 > "$d/package"
  if [ -d "$d/res" ]; then  # aapt v1 fix-ups
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#\(<attr name="android:[^"]*"\) format="[^"]*"#\1#g' -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  fi
done
# extra "android" attribute package: ids from android-all's android.R$attr above API 29's last (0x01010606)
a=$target/android-attrs; rm -rf "$a"; mkdir -p "$a/res/values"
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$a/AndroidManifest.xml"
javap -constants -cp "$all_jar" 'android.R$attr' | sed -n 's/.* int \([A-Za-z0-9_]*\) = \([0-9]*\);/\1 \2/p' |
  awk 'BEGIN { print "<resources>" } $2 > 16844294 { printf "  <attr name=\"%s\"/>\n  <public type=\"attr\" name=\"%s\" id=\"0x%08x\"/>\n", $1, $1, $2 }
       END { print "</resources>" }' > "$a/res/values/attrs.xml"
aapt package -f -x -M "$a/AndroidManifest.xml" -S "$a/res" -F "$target/android-attrs.apk"
cp "$list" "$aars/.list"
