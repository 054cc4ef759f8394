/*
 * The user profile as Gson reads it: the first-recharge flag, referrer, the notification and
 * support chat ids, and the languages chosen.
 */
package app.taltavan.data.model

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String?,
    @SerializedName("mobile") val mobile: String?,
    @SerializedName("firstRechargeDone") val firstRechargeDone: Boolean,
    @SerializedName("marketingReferrer") val marketingReferrer: String?,
    @SerializedName("notificationChatId") val notificationChatId: Long,
    @SerializedName("supportChatId") val supportChatId: Long,
    @SerializedName("languages") val languages: List<LanguageModel> = emptyList()
) {
    /**
     * Names only, as a set: two languages with the same name count once, and an empty list gives
     * an empty set.
     */
    fun selectedLanguages(): Set<String> = languages.map { it.name }.toSet()
}

data class LanguageModel(@SerializedName("id") val id: Long, @SerializedName("name") val name: String)
