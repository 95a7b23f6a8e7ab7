/*
 * A view contract for a screen that opens a store's details (id, tab, title, store and card links)
 * or shows seller information.
 */
package purchasehistory;

import com.zalrador.evacustomer.common.data.SellerInformation;
import com.zalrador.evacustomer.common.data.entity.Store;

import app.session.BaseView;

import java.util.ArrayList;

public interface ContentView extends BaseView {

    void showStoreDetails(
            long storeId,
            int tabId,
            String title,
            Store store,
            ArrayList dynamicCardLinks
    );

    void showSellerInformation(SellerInformation sellerInformation);

}
