/*
 * Extends the item-click callbacks with two more click callbacks, each receiving the clicked
 * entity and its position.
 */
package listeners;

import com.zalrador.evacustomer.common.data.entity.RecentView;
import com.zalrador.evacustomer.common.data.entity.TrendingSearch;

public interface RecentSearchListener extends ItemClickListener {

    void onRecentViewClick(RecentView recentView, int position);
    void onTrendingSearchClick(TrendingSearch trendingSearch, int position);
}
