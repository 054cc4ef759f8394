/*
 * Declares the suspend calls for account details, bonus, referrer, sign-out, languages, mobile
 * number, support chat, wallet and media, and each call returns a Resource instead of throwing. In
 * HomeRepositoryImpl, every method goes through one wrapper, so a caller branches on Success or
 * Error and does not catch network exceptions itself.
 */
package app.taltavan.data.repository.home

import android.net.Uri
import app.taltavan.common.utils.Resource
import app.taltavan.data.model.Balance
import app.taltavan.data.model.LanguageModel
import app.taltavan.data.model.LoginResponse
import app.taltavan.data.model.MediaFile
import app.taltavan.data.model.Metadata
import app.taltavan.data.model.TopUpModel
import app.taltavan.data.model.WalletLogModel
import com.google.gson.JsonObject

interface HomeRepository {
    suspend fun getUserDetails(): Resource<Metadata>
    suspend fun getUserInfo(): Resource<LoginResponse>
    suspend fun getReviewTags(): Resource<List<String>>
    suspend fun getBonus(): Resource<JsonObject>
    suspend fun sendReferrer(referrer: String): Resource<JsonObject>
    suspend fun signOut(): Resource<JsonObject>
    suspend fun getUserUnUsedCards(): Resource<JsonObject>
    suspend fun getLanguages(): Resource<List<LanguageModel>>
    suspend fun updateLanguages(ids: List<Long>): Resource<JsonObject>
    suspend fun updateMobile(mobile: String): Resource<JsonObject>
    suspend fun getSupportChat(id: Long): Resource<JsonObject>
    suspend fun getTopUpPlans(): Resource<ArrayList<TopUpModel>>
    suspend fun getWalletBalance(): Resource<Balance>
    /**
     * fromId and limit are passed through unchanged, and HomeRepositoryImpl keeps no paging state
     * between calls.
     */
    suspend fun getWalletLogs(fromId: Long, limit: Int): Resource<ArrayList<WalletLogModel>>
    suspend fun deleteWalletLogs(): Resource<JsonObject>
    suspend fun recharge(topUpId: Long, paymentData: String): Resource<Balance>
    /**
     * type may be null and is forwarded as it is, together with includeTotal.
     */
    suspend fun getMedia(streamerId: Long, fromId: Long, limit: Int, type: String?, includeTotal: Boolean): Resource<JsonObject>
    suspend fun deleteMedia(id: Long): Resource<JsonObject>
    /**
     * In HomeRepositoryImpl, type also picks the fallback MIME type when the content resolver
     * reports none for the uri.
     */
    suspend fun uploadMedia(type: String, uri: Uri): Resource<MediaFile>
}
