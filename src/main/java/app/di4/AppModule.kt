/*
 * Dagger module that builds the app-wide graph: the application Context feeds SecurePreferences,
 * EncryptedConfig and LocationTracker, and those feed GeneralPreferences. GeneralPreferences then
 * supplies the Contentful keys to the CDAClient. Each repository gets the same five dependencies:
 * preferences, UserCacheManager, ApiService, AppDatabase and CDAClient. Only the Room database and
 * UserCacheManager are @Singleton, so every other provider runs again on each injection, unless
 * the factory it calls (getOrCreate, getInstance, obtain) hands back a shared object. YMChat is
 * configured from a YMConfig whose bot id comes from CustomerRepository, which RepositoryModule
 * provides.
 */
package app.di4

import analytics.AnalyticsBus
import android.content.Context
import androidx.room.Room
import app.analytics.util.MediaComponent as ImpressionTracker
import app.analytics.util.LocationTracker
import app.analytics2.SearchManager
import app.checkout.CustomerRepository
import app.giftcard.GiftCardRepository
import app.preferences.GeneralPreferences
import app.preferences.SecurePreferences
import app.res.AppConfig
import app.res.EncryptedConfig
import app.res.UserCacheManager
import app.wallet.WalletRepository
import app.wishlist.ShopRepository
import com.contentful.java.cda.CDAClient
import com.contentful.java.cda.Logger
import com.zalrador.evacustomer.App
import com.zalrador.evacustomer.common.data.AppDatabase
import com.zalrador.evacustomer.common.data.dao.UserCacheDao
import com.zalrador.evacustomer.common.netio.ApiService
import com.google.firebase.analytics.FirebaseAnalytics
import com.yellowmessenger.ymchat.YMChat
import com.yellowmessenger.ymchat.YMConfig
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import logging.AppLogger

@Module
class AppModule {
    /**
     * Forwards to AppLogger only in debug builds, so messages routed here are dropped in release
     * builds.
     */
    private fun logDebug(message: String) {
        if (AppConfig.DEBUG_BUILD) {
            AppLogger.log(message)
        }
    }

    /**
     * A getter, so "master" is returned on every read; it is used only as the Contentful
     * environment for the CDA client.
     */
    private val defaultBranch: String
        get() = "master"

    /**
     * Unscoped, so each injection point receives its own SecurePreferences built on the
     * application context.
     */
    @Provides
    fun provideSecurePreferences(context: Context): SecurePreferences = SecurePreferences(context)

    //For app level preferences
    @Provides
    fun provideAppPreferences(
        securePreferences: SecurePreferences,
        context: Context,
        keyManager: EncryptedConfig
    ): GeneralPreferences =
        GeneralPreferences(securePreferences, context, keyManager)

    /**
     * Every Context in this graph is the application context, so objects holding it do not keep an
     * Activity alive.
     */
    @Provides
    fun provideApplicationContext(application: App): Context =
        application.applicationContext

    /**
     * FirebaseAnalytics.getInstance returns the process-wide analytics instance, and getOrCreate
     * receives it on every injection.
     */
    @Provides
    fun provideAnalytics(context: Context): ImpressionTracker =
        ImpressionTracker.getOrCreate(FirebaseAnalytics.getInstance(context))

    @Provides
    fun provideKeyManager(context: Context): EncryptedConfig =
        EncryptedConfig(context)

    @Provides
    fun provideDeviceInfo(context: Context): LocationTracker =
        LocationTracker(context)

    /**
     * Built from the same five dependencies as the Wallet, Shop, Account, Cart and Customer
     * repositories, so they all share the singleton AppDatabase and UserCacheManager.
     */
    @Provides
    fun provideSyncRepository(
        preferences: GeneralPreferences,
        userCacheManager: UserCacheManager,
        apiService: ApiService,
        appDatabase: AppDatabase,
        cdaClient: CDAClient
    ): GiftCardRepository =
        GiftCardRepository(preferences, userCacheManager, apiService, appDatabase, cdaClient)

    @Provides
    fun provideCacheStore(context: Context): SearchManager =
        SearchManager(context)

    @Provides
    @Singleton
    fun provideAppDatabase(context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, "sng_base")
            .addMigrations(
                AppDatabase.MIGRATION_1_2,
                AppDatabase.MIGRATION_2_3,
                AppDatabase.MIGRATION_3_4,
                AppDatabase.MIGRATION_4_5,
                AppDatabase.MIGRATION_5_6,
                AppDatabase.MIGRATION_6_7,
                AppDatabase.MIGRATION_7_8,
                AppDatabase.MIGRATION_8_9,
                AppDatabase.MIGRATION_9_10,
                AppDatabase.MIGRATION_10_11,
                AppDatabase.MIGRATION_11_12,
                AppDatabase.MIGRATION_12_13,
                AppDatabase.MIGRATION_13_14,
                AppDatabase.MIGRATION_14_15,
                AppDatabase.MIGRATION_15_16,
                AppDatabase.MIGRATION_16_17,
                AppDatabase.MIGRATION_17_18,
                AppDatabase.MIGRATION_18_19,
                AppDatabase.MIGRATION_19_20,
                AppDatabase.MIGRATION_20_21
            )
            .build()

    /**
     * Space and token are read from GeneralPreferences.keyManager each time this runs. Logging is
     * gated twice: the level is NONE outside debug builds, and logDebug drops messages there
     * anyway.
     */
    @Provides
    fun provideCdaClient(appPreferences: GeneralPreferences): CDAClient =
        CDAClient.builder()
            .setSpace(appPreferences.keyManager.getCdaSpace())
            .setToken(appPreferences.keyManager.getCdaTok())
            .setLogger { message -> logDebug(message) }
            .setLogLevel(if (AppConfig.DEBUG_BUILD) Logger.Level.FULL else Logger.Level.NONE)
            .setEnvironment(defaultBranch)
            .build()

    /**
     * Same construction pattern as the other repositories; only the resulting type differs.
     */
    @Provides
    fun provideBasketRepository(
        preferences: GeneralPreferences,
        userCacheManager: UserCacheManager,
        apiService: ApiService,
        appDatabase: AppDatabase,
        cdaClient: CDAClient
    ): WalletRepository =
        WalletRepository(preferences, userCacheManager, apiService, appDatabase, cdaClient)

    @Provides
    fun provideSessionRepository(
        preferences: GeneralPreferences,
        userCacheManager: UserCacheManager,
        apiService: ApiService,
        appDatabase: AppDatabase,
        cdaClient: CDAClient
    ): ShopRepository =
        ShopRepository(preferences, userCacheManager, apiService, appDatabase, cdaClient)


    /**
     * Hands out whatever AnalyticsBus.getInstance returns; no state is kept here.
     */
    @Provides
    fun provideEnvironment(): AnalyticsBus = AnalyticsBus.getInstance()

    /**
     * The UserCacheDao comes from RepositoryModule.provideUserCacheDao, so this depends on the
     * singleton AppDatabase being built first.
     */
    @Provides
    @Singleton
    fun provideUserCacheManager(userCacheDao: UserCacheDao): UserCacheManager =
        UserCacheManager.obtain(userCacheDao)


    /**
     * Each injection assigns a freshly built YMConfig to the instance from getInstance before
     * returning it, so that instance holds the most recently injected config.
     */
    @Provides
    fun provideYMChat(ymConfig: YMConfig): YMChat {

        val instance = YMChat.getInstance()
        instance.config = ymConfig
        return instance
    }

    /**
     * The bot id is read through CustomerRepository's preferences key manager; version is fixed at
     * 2 for every config built here.
     */
    @Provides
    fun provideYMConfig(repository: CustomerRepository): YMConfig {
        val ymConfig = YMConfig(repository.appPreferences.keyManager.getYellowBotId())
        ymConfig.version = 2
        return ymConfig
    }
}
