package app.store.select;

import app.session.BaseView;

import com.zalrador.evacustomer.common.data.entity.Store;

import java.util.ArrayList;

/**
 * The drop-at-store screen as its presenter drives it: the stores of a city, the city list, and
 * the info view while loading or after a failed load.
 */
public interface SelectStoreView extends BaseView {
   void showStores(ArrayList<Store> stores);

   void showCityList(ArrayList<String> cities, boolean shouldShow);

   void showProgress();
}
