/*
 * The login reply as Gson maps it; name and mobile may be null.
 */
package app.taltavan.data.model

import com.google.gson.annotations.SerializedName

data class LoginResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String?,
    @SerializedName("mobile") val mobile: String?
)
