/*
 * Binds a RelativeLayout-rooted list screen made of a RecyclerView, a title and an included
 * sub-layout. bind casts the root into contentLayout and resolves the list and the title. It then
 * finds the included view and wraps it with SingleViewBinding2.bind, so that view's inner child is
 * reachable through includedItem.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import res.LayoutIds;
import app.res.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RelativeListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final SingleViewBinding2 includedItem;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView titleView;

  private RelativeListBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout contentLayout,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView titleView,
      @NonNull SingleViewBinding2 includedItem) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.includedItem = includedItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static RelativeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflate keeps the returned view as the RelativeLayout root. Attaching
    // afterwards needs a non-null parent.
    View root = inflater.inflate(LayoutIds.relativeList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelativeListBinding bind(@NonNull View rootView) {
    // The first required child that is missing is reported by its resource name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException rather than the missing-view exception. The cast is needed because
      // findChildViewById never returns the root itself.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = ResourceIds.relativeRecyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.relativeTitle;
      AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ResourceIds.singleViewItem;
      View includedItem = ViewBindings.findChildViewById(rootView, id);
      if (includedItem == null) {
        break missingId;
      }
      // SingleViewBinding2.bind requires the included view to contain its own content child and
      // casts it to ConstraintLayout. Its exception, which names that inner id, propagates
      // unchanged out of this method.
      SingleViewBinding2 binding_includedItem = SingleViewBinding2.bind(includedItem);

      return new RelativeListBinding((RelativeLayout) rootView, contentLayout, recyclerView, titleView, binding_includedItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
