/*
 * Declares the callbacks of a sport category screen on top of BaseView: a loading state, showing
 * one SportCategory or a list of them with an expanded flag and title, and
 * navigateToAlgoliaProduct with a query and title. DefaultImpls lets fromSubCategory be omitted.
 */
package com.zalrador.evacustomer.home.sportCategory;

import com.zalrador.evacustomer.common.data.entity.SportCategory;

import app.session.BaseView;

import java.util.List;

public interface SportCategoryView extends BaseView {
    void navigateToAlgoliaProduct(String query, String title, boolean fromSubCategory);

    void showLoading();

    void showSportCategories(List<SportCategory> subCategories, boolean expanded, String title);

    void showSportCategory(SportCategory sportCategory);

    // Applies default arguments selected by the bit mask.
    abstract class DefaultImpls {
        public static void navigateToAlgoliaProduct(SportCategoryView sportCategoryView, String query, String title, boolean fromSubCategory, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: navigateToAlgoliaProduct");
            } else if ((mask & 4) != 0) {
                sportCategoryView.navigateToAlgoliaProduct(query, title, false);
            } else {
                sportCategoryView.navigateToAlgoliaProduct(query, title, fromSubCategory);
            }
        }
    }
}
