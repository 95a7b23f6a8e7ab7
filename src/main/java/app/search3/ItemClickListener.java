/*
 * Callbacks for showing category banners: a single banner, a list of them, or a default banner
 * together with its position.
 */
package app.search3;

import com.zalrador.evacustomer.common.data.dto.CategoryBanner;
import com.zalrador.evacustomer.common.data.dto.WCMSCategoryDefaultBanner;

import java.util.ArrayList;

public interface ItemClickListener {
    void showBanner(CategoryBanner banner);

    void showBanners(ArrayList<CategoryBanner> banners);

    void showDefaultBanner(WCMSCategoryDefaultBanner wcmsCategoryDefaultBanner, int position);
}
