/*
 * Implements HomeRepository on top of ApiService. Each override is a short lambda handed to the
 * private call helper, which runs it and turns the Retrofit Response into Resource.Success or
 * Resource.Error. Request bodies are built here as Gson JsonObjects from plain arguments. The
 * Context is used only by uploadMedia, which reads the chosen file through the content resolver
 * before it sends a multipart request. No state is kept between calls.
 */
package app.taltavan.data.repository.home

import android.content.Context
import android.net.Uri
import app.taltavan.common.utils.Resource
import app.taltavan.service.ApiService
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response
import timber.log.Timber

class HomeRepositoryImpl(private val api: ApiService, private val context: Context) : HomeRepository {

    /**
     * A failed call, an error status or an empty body all become Resource.Error.
     */
    private suspend fun <T> call(block: suspend () -> Response<T>): Resource<T> = try {
        // The request runs inside try, so anything thrown while building or sending it is caught
        // below, including the file reading in uploadMedia.
        val response = block()
        val body = response.body()
        // On failure the error body text is preferred over the status message. For example, a 404
        // whose error body is blank yields response.message(). The error body is read here and
        // consumed.
        if (response.isSuccessful && body != null) Resource.Success(body)
        else Resource.Error(response.errorBody()?.string()?.takeIf { it.isNotBlank() } ?: response.message())
    } catch (e: Exception) {
        Timber.e(e)
        // An exception without a message falls back to its class name, so a bare IOException gives
        // the error text IOException.
        Resource.Error(e.message ?: e.javaClass.simpleName)
    }

    override suspend fun getUserDetails() = call { api.getUserDetails() }
    override suspend fun getUserInfo() = call { api.getUserInfo() }
    override suspend fun getReviewTags() = call { api.getReviewTags() }
    override suspend fun getBonus() = call { api.getBonus() }
    /**
     * Sends a body with the single property referrer.
     */
    override suspend fun sendReferrer(referrer: String) =
        call { api.sendReferrer(JsonObject().apply { addProperty("referrer", referrer) }) }
    override suspend fun signOut() = call { api.signOut() }
    override suspend fun getUserUnUsedCards() = call { api.getUserUnUsedCards() }
    override suspend fun getLanguages() = call { api.getLanguages() }
    override suspend fun updateLanguages(ids: List<Long>) = call {
        // ids [1, 2] become a body whose languages property is the array [1, 2], and an empty list
        // still sends the key with an empty array.
        api.updateLanguages(JsonObject().apply { add("languages", JsonArray().apply { ids.forEach { add(it) } }) })
    }
    override suspend fun updateMobile(mobile: String) =
        call { api.updateMobile(JsonObject().apply { addProperty("mobile", mobile) }) }
    override suspend fun getSupportChat(id: Long) = call { api.getSupportChat(id) }
    override suspend fun getTopUpPlans() = call { api.getTopUpPlans() }
    override suspend fun getWalletBalance() = call { api.getWalletBalance() }
    override suspend fun getWalletLogs(fromId: Long, limit: Int) = call { api.getWalletLogs(fromId, limit) }
    override suspend fun deleteWalletLogs() = call { api.deleteWalletLogs() }
    override suspend fun recharge(topUpId: Long, paymentData: String) = call {
        // Both values travel in one JSON body, topUpId as a number and paymentData as a string.
        api.recharge(JsonObject().apply {
            addProperty("topUpId", topUpId)
            addProperty("paymentData", paymentData)
        })
    }
    override suspend fun getMedia(streamerId: Long, fromId: Long, limit: Int, type: String?, includeTotal: Boolean) =
        call { api.getMedia(streamerId, fromId, limit, type, includeTotal) }
    override suspend fun deleteMedia(id: Long) = call { api.deleteMedia(id) }
    override suspend fun uploadMedia(type: String, uri: Uri) = call {
        val resolver = context.contentResolver
        // The whole file is read into memory before upload. A null stream from the resolver fails
        // the !! and ends up as Resource.Error through call.
        val bytes = resolver.openInputStream(uri)!!.use { it.readBytes() }
        // The resolver's MIME type is used first. Without one, a type of exactly VIDEO falls back
        // to video/mp4, and any other value falls back to image/jpeg.
        val mime = (resolver.getType(uri) ?: if (type == "VIDEO") "video/mp4" else "image/jpeg").toMediaType()
        // type is sent as a text/plain part and the bytes under the form field file. The part is
        // named after the last path segment of the uri, or media when the uri has none.
        api.uploadMedia(
            type.toRequestBody("text/plain".toMediaType()),
            MultipartBody.Part.createFormData("file", uri.lastPathSegment ?: "media", bytes.toRequestBody(mime))
        )
    }
}
