/*
 * Keeps user key-value pairs in an in-memory concurrent map backed by a DAO table, encrypting
 * values with AesCipher before they are stored and decrypting them on load. obtain creates the
 * single instance, starts an asynchronous io-thread load of all rows into the map, and subscribes
 * the save pipeline. put updates the map at once and pushes the entry to a PublishSubject, whose
 * io-thread subscriber encrypts it and writes it. Reads consult only the map, so they can miss
 * stored entries until the load completes.
 */
package app.res

import com.zalrador.evacustomer.common.data.dao.UserCacheDao
import com.zalrador.evacustomer.common.data.entity.UserCache
import app.analytics.util.AesCipher

class UserCacheManager private constructor(private val userCacheDao: UserCacheDao) {

    private val saveSubject: io.reactivex.subjects.PublishSubject<UserCache> = io.reactivex.subjects.PublishSubject.create()
    private val cache = java.util.concurrent.ConcurrentHashMap<String, String>()

    private val cipher = AesCipher(ByteArray(16))

    companion object {
        private var sInstanceCache: UserCacheManager? = null

        @Synchronized
        fun obtain(userCacheDao: UserCacheDao): UserCacheManager {
            if (sInstanceCache == null) {
                sInstanceCache = UserCacheManager(userCacheDao)
                sInstanceCache?.loadCacheFromDb()
                // A PublishSubject drops items that have no subscriber. The save pipeline must
                // therefore be subscribed here, before obtain returns the instance to callers of
                // put.
                sInstanceCache?.saveUserCache()
            }
            return sInstanceCache as UserCacheManager
        }
    }

    private fun saveUserCache() {
        saveSubject.observeOn(io.reactivex.schedulers.Schedulers.io())
                .map { userCache -> encryptCache(userCache) }
                .flatMap { userCache -> userCacheDao.insertOrUpdate(userCache).toObservable() }
                .subscribe({ }, { error -> timber.log.Timber.tag("UserCacheManager").e(error, "L:49") })
    }

    private fun loadCacheFromDb() {
        userCacheDao.getAll().toObservable().flatMapIterable { userCaches -> userCaches }
                .map { userCache -> decryptCache(userCache) }.map { entry -> cache[entry.userKey] = entry.userValue }.subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe({ }, { error -> timber.log.Timber.tag("UserCacheManager").e(error, "L:70") })
    }

    /** Reads the stored entries into the in-memory map again. */
    fun refresh() = loadCacheFromDb()

    private fun decryptCache(userCache: UserCache): UserCache {
        userCache.userValue = cipher.decrypt(userCache.userValue) ?: ""
        return userCache
    }

    private fun encryptCache(userCache: UserCache): UserCache {
        // This replaces userValue on the same object that was handed to put, so that caller's
        // instance ends up holding ciphertext.
        userCache.userValue = cipher.encrypt(userCache.userValue) ?: ""
        return userCache
    }

    fun getString(userKey: String): String {
        return cache[userKey]?.trim() ?: ""
    }

    fun getLong(userKey: String, defaultValue: Long): Long {
        // A default is used only when the key is absent. A stored value that is not numeric makes
        // toLong throw NumberFormatException.
        return cache[userKey]?.trim()?.toLong() ?: defaultValue
    }

    fun getStringOrNull(userKey: String): String? {
        // Blank values such as "  " give null here, whereas getString returns an empty string for
        // them.
        return if (cache[userKey].isNullOrBlank()) null else cache[userKey]?.trim()
    }

    fun put(userCache: UserCache) {
        cache[userCache.userKey] = userCache.userValue.trim()
        saveSubject.onNext(userCache)
    }
}
