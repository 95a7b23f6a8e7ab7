/*
 * Maps a LinearLayout holding a RecyclerView and two text views to typed fields: inflate creates
 * the tree, optionally adds it to parent, and bind resolves the three children, building the
 * holder only when all are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ResourceIds;
import app.res.StringIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerTextBinding implements ViewBinding {
  private final LinearLayout root;

  public final RecyclerView recyclerView;

  public final AppCompatTextView firstText;

  public final AppCompatTextView secondText;

  private RecyclerTextBinding(LinearLayout root, RecyclerView recyclerView,
      AppCompatTextView firstText, AppCompatTextView secondText) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Lookups run list first, then first and second text; the root is cast to LinearLayout only in
   * the return, so a wrong root type fails after all three are found.
   */
  public static RecyclerTextBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.recyclerTextList;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.recyclerFirstText;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ResourceIds.recyclerSecondText;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      return new RecyclerTextBinding((LinearLayout) rootView, recyclerView, firstText, secondText);
    }
    // id carries the constant of the lookup that hit null, e.g. ResourceIds.recyclerSecondText
    // when only the second text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static RecyclerTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Not attached during inflation so bind gets the new root; addView then appends it as the last
    // child of parent.
    View root = inflater.inflate(StringIds.recyclerText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
