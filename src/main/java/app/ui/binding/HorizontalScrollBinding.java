/*
 * Binds a layout with a LinearLayout root that holds a RecyclerviewHorizontalScroll and a
 * RecyclerView. inflate builds the tree from a layout resource and calls bind. bind requires both
 * ids to resolve, checking scroll first and list second, and throws naming the first one that does
 * not.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrador.evacustomer.common.view.RecyclerviewHorizontalScroll;

import app.res.ResourceIds;
import app.res.StringIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HorizontalScrollBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerviewHorizontalScroll scroll;

  public final RecyclerView list;

  private HorizontalScrollBinding(LinearLayout rootView,
      RecyclerviewHorizontalScroll scroll, RecyclerView list) {
    this.rootView = rootView;
    this.scroll = scroll;
    this.list = list;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HorizontalScrollBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(StringIds.horizontalScroll, parent, false);
    // Attaching happens before bind, so if bind then throws, the root has already been added to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HorizontalScrollBinding bind(View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    missingId: {
      id = ResourceIds.horizontalScrollScroller;
      RecyclerviewHorizontalScroll scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = ResourceIds.horizontalScrollList;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed. A root that is not a LinearLayout then
      // fails with ClassCastException rather than the missing-view error.
      return new HorizontalScrollBinding((LinearLayout) rootView, scroll, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
