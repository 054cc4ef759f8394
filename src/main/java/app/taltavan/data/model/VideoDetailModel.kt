/*
 * One video call as Gson reads it: the Agora channel name and user token, call type, start time,
 * per-call rate and the streamer's name, any of which but the ids and rate may be null.
 */
package app.taltavan.data.model

import com.google.gson.annotations.SerializedName

data class VideoDetailModel(
    @SerializedName("id") val id: Long,
    @SerializedName("userId") val userId: Long,
    @SerializedName("streamerId") val streamerId: Long,
    @SerializedName("agoraChannelName") val agoraChannelName: String?,
    @SerializedName("agoraUserToken") val agoraUserToken: String?,
    @SerializedName("callType") val callType: String?,
    @SerializedName("startTime") val startTime: String?,
    @SerializedName("callRate") val callRate: Int,
    @SerializedName("streamerDetails") val streamerDetails: StreamerDetails?
) {
    fun getRate(): Int = callRate
}

data class StreamerDetails(@SerializedName("name") val name: String?)
