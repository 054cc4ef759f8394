/*
 * Every call opens the same private "app_prefs" file. Writes use apply, so they reach disk in the
 * background while later reads in the process already see them. clear removes every key, and
 * Helper.signOut uses it to end the session. Numeric and boolean reads fall back to the default
 * given, and string reads fall back to null.
 */
package app.taltavan.common.utils.sharedpref

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's stored settings, one preferences file; keys are the values in PrefKeys.
 */
object SharedPref {

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)

    /**
     * Null when nothing is stored under the key.
     */
    fun getString(context: Context, key: String): String? = prefs(context).getString(key, null)

    /**
     * A null value removes the key, so getString then returns null.
     */
    fun setString(context: Context, key: String, value: String?) =
        prefs(context).edit().putString(key, value).apply()

    fun getBoolean(context: Context, key: String, default: Boolean = false): Boolean =
        prefs(context).getBoolean(key, default)

    fun setBoolean(context: Context, key: String, value: Boolean) =
        prefs(context).edit().putBoolean(key, value).apply()

    fun getInt(context: Context, key: String, default: Int = 0): Int = prefs(context).getInt(key, default)

    fun setInt(context: Context, key: String, value: Int) = prefs(context).edit().putInt(key, value).apply()

    fun getLong(context: Context, key: String, default: Long = 0L): Long = prefs(context).getLong(key, default)

    fun setLong(context: Context, key: String, value: Long) = prefs(context).edit().putLong(key, value).apply()

    /**
     * The collection becomes a set, so duplicates are dropped and no order is kept.
     */
    fun saveStrings(context: Context, key: String, values: Collection<String>) =
        prefs(context).edit().putStringSet(key, values.toSet()).apply()

    fun getStrings(context: Context, key: String): Set<String> = prefs(context).getStringSet(key, emptySet())!!

    fun clear(context: Context) = prefs(context).edit().clear().apply()
}
