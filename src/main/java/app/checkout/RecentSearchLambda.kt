/*
 * Acts as a function step that completes at once when the existing entry has the same productName,
 * and otherwise inserts the new recentSearch through the repository's DAO.
 */
package app.checkout

import com.zalrador.evacustomer.common.data.entity.RecentSearch
import io.reactivex.Completable
import io.reactivex.CompletableSource

internal class RecentSearchLambda(
    private val productName: String,
    private val repository: CustomerRepository,
    private val recentSearch: RecentSearch
) : (RecentSearch) -> CompletableSource {

    override operator fun invoke(existingRecentSearch: RecentSearch): CompletableSource {
        return if (existingRecentSearch.productName == productName)
            Completable.complete()
        else
            repository.database.recentSearchDao.insert(recentSearch)
    }
}
