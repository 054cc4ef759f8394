/*
 * One media item; Serializable, so it can go in an intent extra. mediaType "VIDEO" marks a video.
 */
package app.taltavan.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MediaFile(
    @SerializedName("id") val id: Long,
    @SerializedName("url") val url: String,
    @SerializedName("mediaType") val mediaType: String
) : Serializable
