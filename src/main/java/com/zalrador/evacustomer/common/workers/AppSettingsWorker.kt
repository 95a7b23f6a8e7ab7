package com.zalrador.evacustomer.common.workers

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.di4.AppModule
import app.home2.parseAppSettings
import app.work.ChildWorkerFactory
import com.contentful.java.cda.CDAEntry
import com.zalrador.evacustomer.App

/**
 * Hourly refresh of the Contentful app settings that the splash loads (SplashViewModel.loadAppSettings).
 * The client and database come from AppModule over the preferences App was injected with.
 */
class AppSettingsWorker(appContext: Context, params: WorkerParameters) : Worker(appContext, params) {

    override fun doWork(): Result {
        val app = applicationContext as App
        val module = AppModule()
        val entries = module.provideCdaClient(app.appPreferences).fetch(CDAEntry::class.java)
            .where("content_type", "appSettings")
            .include(10)
            .all()
        module.provideAppDatabase(app).appSettingsDao.insertAll(parseAppSettings(entries)).blockingGet()
        return Result.success()
    }

    class Factory : ChildWorkerFactory {
        override fun createWorker(appContext: Context, workerParameters: WorkerParameters): ListenableWorker =
            AppSettingsWorker(appContext, workerParameters)
    }
}
