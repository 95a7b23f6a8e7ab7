/*
 * Screen contract that receives fulfillment options together with a selected id.
 * FulfillmentViewDefaults lets callers leave the id out.
 */
package selectstore;

import app.session.BaseView;

import unnamed.FulfillmentOptions;

public interface PresenterView extends BaseView {
  void updateView(FulfillmentOptions options, String selectedId);
  
  abstract class FulfillmentViewDefaults {
    // Applies the default arguments selected by defaultMask.
    public static void updateView(PresenterView view, FulfillmentOptions options, String selectedId, int defaultMask, Object defaultObject) {
      if (defaultObject != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateView");
      }
      // Bit 2 of defaultMask replaces selectedId with an empty string, while options always passes
      // through. Mask 2 sends an empty id; mask 0 keeps the caller's id.
      if ((defaultMask & 2) != 0) {
        selectedId = "";
      }
      view.updateView(options, selectedId);
    }
  }
}
