package app.store.select;

import app.session.BaseView;

import java.util.ArrayList;

/**
 * Raw ArrayList parameters leave the element type unchecked at compile time.
 */
public interface SelectStoreView extends BaseView {
   void updateItems(ArrayList items);

   void showItems(ArrayList items, boolean reset);

   void refresh();
}
