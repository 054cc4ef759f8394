/*
 * One wallet transaction as Gson reads it; createdAt stays the server's text and is shown as
 * given.
 */
package app.taltavan.data.model

import com.google.gson.annotations.SerializedName

data class WalletLogModel(
    @SerializedName("id") val id: Long,
    @SerializedName("amount") val amount: Double,
    @SerializedName("description") val description: String,
    @SerializedName("createdAt") val createdAt: String
)
