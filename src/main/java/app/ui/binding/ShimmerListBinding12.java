/*
 * Binds a LinearLayout-rooted layout that combines a ShimmerFrameLayout, a custom scroll list, a
 * RecyclerView, four plain views, a title, a bottom bar and a nested included layout. inflate
 * builds the tree and passes it to bind, which resolves each child, binds the included layout
 * through SlantBannerBinding2 and returns an immutable holder. The root is cast partway through
 * the lookups and is stored twice: once as the private root and once as the public container
 * field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrador.evacustomer.common.view.RecyclerviewHorizontalScroll;
import com.facebook.shimmer.ShimmerFrameLayout;

import res.LayoutIds;
import app.res.ResourceIds;

/**
 * Binding for a layout with a shimmer placeholder; provides typed access to its views.
 */
public final class ShimmerListBinding12 implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the root for both, so changes made
   * through either field affect one view.
   */
  @NonNull public final LinearLayout container;

  @NonNull public final LinearLayout contentLayout;

  @NonNull public final View viewOne;

  @NonNull public final View viewTwo;

  @NonNull public final View viewThree;

  @NonNull public final View viewFour;

  @NonNull public final RecyclerView recyclerView;

  /**
   * A nested binding for the included layout rather than a raw view, so its children are reached
   * through includedItem's own fields.
   */
  @NonNull public final SlantBannerBinding2 includedItem;

  @NonNull public final AppCompatTextView titleText;

  @NonNull public final ConstraintLayout bottomBar;

  @NonNull public final ShimmerFrameLayout shimmerLayout;

  @NonNull public final RecyclerviewHorizontalScroll scrollList;

  private ShimmerListBinding12(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull LinearLayout contentLayout, @NonNull View viewOne, @NonNull View viewTwo,
      @NonNull View viewThree, @NonNull View viewFour, @NonNull RecyclerView recyclerView,
      @NonNull SlantBannerBinding2 includedItem, @NonNull AppCompatTextView titleText,
      @NonNull ConstraintLayout bottomBar, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull RecyclerviewHorizontalScroll scrollList) {
    this.rootView = rootView;
    this.container = container;
    this.contentLayout = contentLayout;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
    this.viewThree = viewThree;
    this.viewFour = viewFour;
    this.recyclerView = recyclerView;
    this.includedItem = includedItem;
    this.titleText = titleText;
    this.bottomBar = bottomBar;
    this.shimmerLayout = shimmerLayout;
    this.scrollList = scrollList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerListBinding12 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout ID comes from the generated R class rather than from LayoutIds.
    int layoutId = com.zalrador.evacustomer.R.layout.shimmer_list_binding12;
    // The parent supplies layout params without attaching, so the inflated root is returned.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(layoutId, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerListBinding12 bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      // The shimmer and the scroll list are checked before the root cast, so with a wrong root
      // type a missing one of these is reported instead of a ClassCastException.
      id = ResourceIds.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }
      id = ResourceIds.scroll_list;
      RecyclerviewHorizontalScroll scrollList = ViewBindings.findChildViewById(rootView, id);
      if (scrollList == null) {
        break missingId;
      }
      // A root that is not a LinearLayout fails here with ClassCastException, after the first two
      // lookups and before the rest.
      LinearLayout container = (LinearLayout) rootView;
      id = ResourceIds.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = ResourceIds.view_one;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }
      id = ResourceIds.view_two;
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }
      id = ResourceIds.view_three;
      View viewThree = ViewBindings.findChildViewById(rootView, id);
      if (viewThree == null) {
        break missingId;
      }
      id = ResourceIds.view_four;
      View viewFour = ViewBindings.findChildViewById(rootView, id);
      if (viewFour == null) {
        break missingId;
      }
      id = ResourceIds.shimmer_recycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = ResourceIds.included_item;
      // The include's root is found by ID like any other child, and only its presence is checked
      // before its own bind runs.
      View includedItemView = ViewBindings.findChildViewById(rootView, id);
      if (includedItemView == null) {
        break missingId;
      }
      // This block catches nothing, so anything thrown inside SlantBannerBinding2.bind passes
      // through unchanged and the remaining lookups are never attempted.
      SlantBannerBinding2 includedItem = SlantBannerBinding2.bind(includedItemView);
      id = ResourceIds.shimmer_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = ResourceIds.bottom_bar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }
      return new ShimmerListBinding12(container, container, contentLayout, viewOne, viewTwo,
          viewThree, viewFour, recyclerView, includedItem, titleText, bottomBar, shimmerLayout,
          scrollList);
    }
    // If bottom_bar is missing, every earlier lookup and the nested bind have already run, and id
    // still holds ResourceIds.bottom_bar when its name is resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
