/*
 * A gift as Gson reads it: an id and a whole-number amount.
 */
package app.taltavan.data.model

import com.google.gson.annotations.SerializedName

data class GiftModel(@SerializedName("id") val id: Long, @SerializedName("amount") val amount: Int)
