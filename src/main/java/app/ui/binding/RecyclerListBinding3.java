/*
 * Binds a layout with a LinearLayout root holding an icon, a RecyclerView and a text label.
 * inflate inflates the layout resource without attaching, adds the result to parent only when
 * asked, then binds it. bind checks icon, list and label in that order and throws with the
 * resource name of the first id that finds no view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ResourceIds;
import app.res.StringIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerListBinding3 implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatImageView icon;

  public final RecyclerView list;

  public final AppCompatTextView label;

  private RecyclerListBinding3(LinearLayout rootView, AppCompatImageView icon,
      RecyclerView list, AppCompatTextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.list = list;
    this.label = label;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RecyclerListBinding3 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false here means parent only shapes the root's layout parameters. The explicit
    // addView below is the one place where attachment happens.
    View root = inflater.inflate(com.zalrador.evacustomer.R.layout.recycler_list_binding3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecyclerListBinding3 bind(View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    missingId: {
      id = ResourceIds.recyclerListIcon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // A view with this id that is not a RecyclerView fails with ClassCastException at this
      // assignment, not with the missing-view message.
      id = ResourceIds.recyclerListRecyclerView;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ResourceIds.recyclerListLabel;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new RecyclerListBinding3((LinearLayout) rootView, icon, list, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
