/*
 * A Hilt module installed in the activity component. It builds the home repository from the API
 * service and the application context. It also binds a plain String account id that is read from
 * shared preferences.
 */
package app.taltavan.common.di

import android.content.Context
import app.taltavan.common.utils.sharedpref.SharedPref
import app.taltavan.data.repository.home.HomeRepository
import app.taltavan.data.repository.home.HomeRepositoryImpl
import app.taltavan.service.ApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(ActivityComponent::class)
object ActivityModule {

    @Provides
    fun providesHomeRepository(api: ApiService, @ApplicationContext context: Context): HomeRepository {
        return HomeRepositoryImpl(api,context)
    }

    @Provides
    fun providesAccountId(@ApplicationContext context: Context): String {
        // If nothing is stored under ACCOUNT_ID, this returns the string "0". The binding has no
        // qualifier, so any unqualified String injected in this component gets this value.
        return SharedPref.getString(context, "ACCOUNT_ID") ?: "0"
    }

}
