/*
 * Binds a LinearLayout-rooted layout holding a list and a title. inflate builds the view tree, and
 * bind resolves both children before it constructs the immutable holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ResourceIds;

/**
 * Contains a RecyclerView and a title TextView.
 */
public final class RecyclerTextBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull public final RecyclerView listView;

  @NonNull public final AppCompatTextView titleText;

  private RecyclerTextBinding2(@NonNull LinearLayout rootView, @NonNull RecyclerView listView,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.listView = listView;
    this.titleText = titleText;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerTextBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    int layoutId = LayoutIds.recycler_text;
    // Inflating against parent without attaching gives the root the parent's layout params and
    // returns the root itself. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(layoutId, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerTextBinding2 bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id left at that child's ID; because the list is checked
    // first, a layout lacking both children reports recycler_text_list.
    missingId: {
      id = ResourceIds.recycler_text_list;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = ResourceIds.recycler_text_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once both children exist, so a wrong root type shows
      // up as ClassCastException only in that case.
      return new RecyclerTextBinding2((LinearLayout) rootView, listView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
