package presentation;

import app.session.BaseView;
import com.zalrador.evacustomer.common.data.entity.Store;

/**
 * The pickup-store confirmation screen: the store to show (null when none could be loaded) and
 * whether a pickup option exists for it.
 */
public interface StoreChoiceView extends BaseView {
  void showStoreDetails(Store storeDetails);

  void setConfirmEnabled(boolean enabled);
}
