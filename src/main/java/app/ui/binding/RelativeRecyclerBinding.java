/*
 * Binds a RelativeLayout-rooted layout holding an image, a list and a title. inflate creates the
 * view tree, and bind resolves the three children in order before returning the immutable holder.
 * If a child is absent, bind throws a NullPointerException carrying that child's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ResourceIds;

public final class RelativeRecyclerBinding implements ViewBinding {
  @NonNull private final RelativeLayout root;

  @NonNull public final ImageView imageView;

  @NonNull public final RecyclerView listView;

  @NonNull public final AppCompatTextView titleText;

  private RelativeRecyclerBinding(@NonNull RelativeLayout root, @NonNull ImageView imageView,
      @NonNull RecyclerView listView, @NonNull AppCompatTextView titleText) {
    this.root = root;
    this.imageView = imageView;
    this.listView = listView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static RelativeRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching applies the parent's layout params and returns
    // the root itself. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(LayoutIds.relative_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelativeRecyclerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // image_view is searched only beneath this root, so the same ID used in other layouts does
      // not conflict here.
      id = ResourceIds.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.relative_list;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = ResourceIds.relative_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after all three lookups, so a missing child is reported
      // before any wrong root type.
      return new RelativeRecyclerBinding((RelativeLayout) rootView, imageView, listView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
