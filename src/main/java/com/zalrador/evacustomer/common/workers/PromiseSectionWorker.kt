/*
 * Fetches promiseSection entries for two slugs from Contentful, turns them into sections with
 * parsePromiseSections, and hands them to the promise section DAO's deleteAndInsertData. Each run
 * builds a fresh AppModule and gets its client from the application's preferences.
 */
package com.zalrador.evacustomer.common.workers

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.di4.AppModule
import app.home2.parsePromiseSections
import app.work.ChildWorkerFactory
import com.contentful.java.cda.CDAEntry
import com.zalrador.evacustomer.App

/**
 * Daily refresh of the promise sections that the splash loads (SplashViewModel.loadPromiseSections):
 * the stored sections are replaced by the fetched ones.
 */
class PromiseSectionWorker(appContext: Context, params: WorkerParameters) : Worker(appContext, params) {

    override fun doWork(): Result {
        val app = applicationContext as App
        val module = AppModule()
        // The [in] filter takes a comma-separated list, so both slugs come back in one query, and
        // include(10) resolves linked entries up to ten levels deep.
        val entries = module.provideCdaClient(app.appPreferences).fetch(CDAEntry::class.java)
            .where("content_type", "promiseSection")
            .where("fields.promiseSlug[in]", "ourPromise,ourProductPromise")
            .include(10)
            .all()
        module.provideAppDatabase(app).promiseSectionDao.deleteAndInsertData(parsePromiseSections(entries))
        // Success is returned once the DAO call completes; an exception from the fetch or the DAO
        // leaves doWork before this line.
        return Result.success()
    }

    class Factory : ChildWorkerFactory {
        override fun createWorker(appContext: Context, workerParameters: WorkerParameters): ListenableWorker =
            PromiseSectionWorker(appContext, workerParameters)
    }
}
