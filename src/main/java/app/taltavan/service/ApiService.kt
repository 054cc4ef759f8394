/*
 * Declares the app's HTTP endpoints as Retrofit suspend functions, each returning a Response, so
 * callers read the status and body themselves instead of catching HTTP error statuses. A request
 * carries nothing, query or path values, a Gson JsonObject body, or a multipart upload. Replies
 * are parsed into the data models or left as a raw JsonObject for the caller to pick fields from.
 */
package app.taltavan.service

import app.taltavan.data.model.Balance
import app.taltavan.data.model.LanguageModel
import app.taltavan.data.model.LoginResponse
import app.taltavan.data.model.MediaFile
import app.taltavan.data.model.Metadata
import app.taltavan.data.model.TopUpModel
import app.taltavan.data.model.WalletLogModel
import com.google.gson.JsonObject
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The app's API (Constants.SERVER_IP). Bodies are small JSON objects.
 */
interface ApiService {

    @GET("user/details")
    suspend fun getUserDetails(): Response<Metadata>

    @GET("user/info")
    suspend fun getUserInfo(): Response<LoginResponse>

    @GET("review/tags")
    suspend fun getReviewTags(): Response<List<String>>

    @GET("user/bonus")
    suspend fun getBonus(): Response<JsonObject>

    @POST("user/referrer")
    suspend fun sendReferrer(@Body body: JsonObject): Response<JsonObject>

    @POST("auth/logout")
    suspend fun signOut(): Response<JsonObject>

    @GET("user/cards")
    suspend fun getUserUnUsedCards(): Response<JsonObject>

    @GET("languages")
    suspend fun getLanguages(): Response<List<LanguageModel>>

    @POST("user/languages")
    suspend fun updateLanguages(@Body body: JsonObject): Response<JsonObject>

    @POST("user/mobile")
    suspend fun updateMobile(@Body body: JsonObject): Response<JsonObject>

    @GET("chat/{id}")
    suspend fun getSupportChat(@Path("id") id: Long): Response<JsonObject>

    @GET("topup/plans")
    suspend fun getTopUpPlans(): Response<ArrayList<TopUpModel>>

    @GET("wallet/balance")
    suspend fun getWalletBalance(): Response<Balance>

    /**
     * Paged by the id of the last log already received and a page size. AccountViewModel passes -1
     * for the first page and 20 as the limit.
     */
    @GET("wallet/logs")
    suspend fun getWalletLogs(@Query("fromId") fromId: Long, @Query("limit") limit: Int): Response<ArrayList<WalletLogModel>>

    @DELETE("wallet/logs")
    suspend fun deleteWalletLogs(): Response<JsonObject>

    @POST("wallet/recharge")
    suspend fun recharge(@Body body: JsonObject): Response<Balance>

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null type sends no type
     * filter at all.
     */
    @GET("media")
    suspend fun getMedia(
        @Query("streamerId") streamerId: Long,
        @Query("fromId") fromId: Long,
        @Query("limit") limit: Int,
        @Query("type") type: String?,
        @Query("includeTotal") includeTotal: Boolean
    ): Response<JsonObject>

    @DELETE("media/{id}")
    suspend fun deleteMedia(@Path("id") id: Long): Response<JsonObject>

    /**
     * The type is sent as a part named "type". The file part has no name in the annotation because
     * a MultipartBody.Part already carries its own name and file name.
     */
    @Multipart
    @POST("media")
    suspend fun uploadMedia(@Part("type") type: RequestBody, @Part file: MultipartBody.Part): Response<MediaFile>
}
