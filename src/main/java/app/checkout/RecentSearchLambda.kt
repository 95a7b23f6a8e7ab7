package app.checkout

import com.zalrador.evacustomer.common.data.entity.RecentSearch
import gx.b_2
import gx.d_2

internal class RecentSearchLambda(
    private val productName: String,
    private val repository: CustomerRepository,
    private val recentSearch: RecentSearch
) : (RecentSearch) -> d_2 {

    /**
     * Inserts the stored search unless the existing entry has the same product name.
     */
    override operator fun invoke(existingRecentSearch: RecentSearch): d_2 {
        return if (existingRecentSearch.productName == productName)
            b_2.e()
        else
            repository.database.recentSearchDao.insert(recentSearch)
    }
}
