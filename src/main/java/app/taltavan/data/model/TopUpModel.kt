/*
 * A top-up plan from the server's JSON. isSelected carries no SerializedName and is list state the
 * screen can flip, false until set.
 */
package app.taltavan.data.model

import com.google.gson.annotations.SerializedName

data class TopUpModel(
    @SerializedName("id") val id: Long,
    @SerializedName("amount") val amount: Double,
    @SerializedName("talktime") val talktime: Int,
    @SerializedName("freeCards") val freeCards: Int,
    @SerializedName("favorite") val favorite: Boolean,
    var isSelected: Boolean = false
)
