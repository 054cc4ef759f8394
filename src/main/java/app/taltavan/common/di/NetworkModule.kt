package app.taltavan.common.di

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import app.taltavan.common.utils.Constants
import app.taltavan.common.utils.Helper
import app.taltavan.data.repository.home.HomeRepository
import app.taltavan.data.repository.home.HomeRepositoryImpl
import app.taltavan.service.ApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /**
     * The system property app.api.url points the app at another server (e.g. the API stand-in on
     * this machine); without it the app talks to Constants.SERVER_IP.
     */
    @SuppressLint("HardwareIds")
    @Provides
    @Singleton
    fun providesApiService(@ApplicationContext context: Context): ApiService {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        val client = OkHttpClient.Builder()
            .addInterceptor(AppHeaderInterceptor(Helper.getVersionCode(context), androidId, context))
            .build()
        return Retrofit.Builder()
            .baseUrl(System.getProperty("app.api.url") ?: Constants.SERVER_IP)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}

/**
 * View models live beside the activity component, not under it, so they get their repository here.
 */
@Module
@InstallIn(ViewModelComponent::class)
object ViewModelModule {
    @Provides
    fun providesHomeRepository(api: ApiService, @ApplicationContext context: Context): HomeRepository =
        HomeRepositoryImpl(api, context)
}
