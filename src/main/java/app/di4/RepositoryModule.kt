/*
 * Dagger module providing the checkout repositories, DyManager and the user cache DAO. The
 * Account, Cart and Customer repositories are each built from the same five dependencies, which
 * AppModule and NetworkModule supply. None of these providers is scoped, so each injection gets a
 * new repository. The DAO comes from the singleton AppDatabase and feeds
 * AppModule.provideUserCacheManager. CustomerRepository is also the input for DyManager here and
 * for YMConfig in AppModule.
 */
package app.di4

import app.checkout.AccountRepository
import app.checkout.CartRepository
import app.checkout.CustomerRepository
import app.preferences.GeneralPreferences
import app.res.UserCacheManager
import com.contentful.java.cda.CDAClient
import com.zalrador.evacustomer.App
import com.zalrador.evacustomer.common.data.AppDatabase
import com.zalrador.evacustomer.common.data.dao.UserCacheDao
import com.zalrador.evacustomer.common.data.dto.weldeVex.DyManager
import com.zalrador.evacustomer.common.netio.ApiService
import dagger.Module
import dagger.Provides

@Module
class RepositoryModule {

    /**
     * Returns an AccountRepository despite the method name; Dagger matches by return type.
     */
    @Provides
    fun provideProductRepository(
        preferences: GeneralPreferences,
        userCacheManager: UserCacheManager,
        apiService: ApiService,
        appDatabase: AppDatabase,
        cdaClient: CDAClient
    ): AccountRepository =
        AccountRepository(preferences, userCacheManager, apiService, appDatabase, cdaClient)

    /**
     * Returns a CartRepository; Dagger binds by this return type, not the method name.
     */
    @Provides
    fun provideRecommendationRepository(
        preferences: GeneralPreferences,
        userCacheManager: UserCacheManager,
        apiService: ApiService,
        appDatabase: AppDatabase,
        cdaClient: CDAClient
    ): CartRepository =
        CartRepository(preferences, userCacheManager, apiService, appDatabase, cdaClient)

    /**
     * Supplies every CustomerRepository injection, including the ones for provideDyManager and
     * AppModule.provideYMConfig.
     */
    @Provides
    fun provideWeldeVexRepository(
        preferences: GeneralPreferences,
        userCacheManager: UserCacheManager,
        apiService: ApiService,
        appDatabase: AppDatabase,
        cdaClient: CDAClient
    ): CustomerRepository =
        CustomerRepository(preferences, userCacheManager, apiService, appDatabase, cdaClient)

    /**
     * Receives the App instance directly rather than the application Context binding.
     */
    @Provides
    fun provideDyManager(repository: CustomerRepository, context: App): DyManager =
        DyManager(repository, context)

    /**
     * Reads the userCache DAO from the singleton database, so every caller gets a DAO backed by
     * the same Room instance.
     */
    @Provides
    fun provideUserCacheDao(appDatabase: AppDatabase): UserCacheDao = appDatabase.userCache
}
