/*
 * An OkHttp interceptor that rebuilds each outgoing request with extra headers and then passes it
 * down the chain. The headers carry the app version, the device id, a fixed package id and the
 * device details. The version and device id are fixed when the interceptor is built, but the
 * device details are read again for every request.
 */
package app.taltavan.common.di

import android.content.Context
import app.taltavan.common.utils.Helper
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AppHeaderInterceptor(private val versionCode: Int, private val androidId: String,private val context: Context) :Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original: Request = chain.request()

        // addHeader appends alongside any header of the same name, while header replaces existing
        // values. So app-version and PackageId end up with one value each.
        val requestBuilder: Request.Builder = original.newBuilder()
            .addHeader("ADMIN-APP-VERSION",versionCode.toString())
            .addHeader("User-Device-Id", androidId)
            .header("app-version", versionCode.toString())
            .header("PackageId","app.tm")
            .addHeader("User-Device-Details", Helper.getUserDeviceDetails(context))

        return chain.proceed(requestBuilder.build())
    }
}
