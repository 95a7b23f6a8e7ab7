/*
 * Binds a LinearLayout-rooted layout that combines a ShimmerFrameLayout, a horizontal list, four
 * placeholder views, a RecyclerView, an empty-state text view and an included row. bind checks ten
 * ids in order, wraps the include's root in an IncludeRowBinding, and reuses the root itself as
 * contentLayout. The first missing id stops the lookup and is reported by resource name. inflate
 * always ends in bind, so both entry points share the same checks.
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

import com.zalrador.evacustomer.common.view.RecyclerviewHorizontalScroll;
import com.facebook.shimmer.ShimmerFrameLayout;

import res.LayoutIds;
import res.ViewIds;

public final class ShimmerListBinding11 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final RecyclerviewHorizontalScroll horizontalList;

  /**
   * Not looked up by id: it holds the same object as rootView, cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Filled from the rowLayout id, so its name and its id differ.
   */
  @NonNull
  public final LinearLayout footerLayout;

  /**
   * The four placeholders are typed as plain View, so bind only requires that a view exists under
   * each id.
   */
  @NonNull
  public final View placeholderOne;

  @NonNull
  public final View placeholderTwo;

  @NonNull
  public final View placeholderThree;

  @NonNull
  public final View placeholderFour;

  @NonNull
  public final RecyclerView recyclerList;

  /**
   * A nested binding over the included row's root, whose own fields are bound by
   * IncludeRowBinding.bind.
   */
  @NonNull
  public final IncludeRowBinding placeholderBinding;

  @NonNull
  public final AppCompatTextView emptyText;

  private ShimmerListBinding11(@NonNull LinearLayout rootView,
      @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull RecyclerviewHorizontalScroll horizontalList, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout footerLayout, @NonNull View placeholderOne, @NonNull View placeholderTwo,
      @NonNull View placeholderThree, @NonNull View placeholderFour,
      @NonNull RecyclerView recyclerList, @NonNull IncludeRowBinding placeholderBinding,
      @NonNull AppCompatTextView emptyText) {
    this.rootView = rootView;
    this.shimmerLayout = shimmerLayout;
    this.horizontalList = horizontalList;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.placeholderOne = placeholderOne;
    this.placeholderTwo = placeholderTwo;
    this.placeholderThree = placeholderThree;
    this.placeholderFour = placeholderFour;
    this.recyclerList = recyclerList;
    this.placeholderBinding = placeholderBinding;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerListBinding11 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is named through a fully qualified resource class rather than LayoutIds. It still
    // needs a LinearLayout root for the casts in bind to succeed.
    View root = inflater.inflate(com.zalrador.evacustomer.R.layout.shimmer_list_binding11, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerListBinding11 bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = ViewIds.horizontalList;
      RecyclerviewHorizontalScroll horizontalList = ViewBindings.findChildViewById(rootView, id);
      if (horizontalList == null) {
        break missingId;
      }

      // Assigned between lookups without touching id. The cast runs only after the shimmer and
      // horizontal list were found, so a wrong root type shows up here as ClassCastException.
      LinearLayout contentLayout = (LinearLayout) rootView;
      // If rowLayout is missing, id holds rowLayout when the check breaks, so the message names it
      // even though contentLayout was already set.
      id = ViewIds.rowLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ViewIds.placeholderOne;
      View placeholderOne = ViewBindings.findChildViewById(rootView, id);
      if (placeholderOne == null) {
        break missingId;
      }

      id = ViewIds.placeholderTwo;
      View placeholderTwo = ViewBindings.findChildViewById(rootView, id);
      if (placeholderTwo == null) {
        break missingId;
      }

      id = ViewIds.placeholderThree;
      View placeholderThree = ViewBindings.findChildViewById(rootView, id);
      if (placeholderThree == null) {
        break missingId;
      }

      id = ViewIds.placeholderFour;
      View placeholderFour = ViewBindings.findChildViewById(rootView, id);
      if (placeholderFour == null) {
        break missingId;
      }

      id = ViewIds.recyclerList;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = ViewIds.placeholderInclude;
      // Found as a View and then handed on. It must exist before IncludeRowBinding.bind is called,
      // or the message names placeholderInclude.
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates as is. The emptyText lookup that follows
      // runs only if the nested bind returns.
      IncludeRowBinding placeholderBinding = IncludeRowBinding.bind(placeholderView);

      id = ViewIds.emptyText;
      AppCompatTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // Arguments are positional: the cast root fills contentLayout and the rowLayout view fills
      // footerLayout, so reordering constructor parameters changes which view each field holds.
      return new ShimmerListBinding11((LinearLayout) rootView, shimmerLayout, horizontalList,
          contentLayout, footerLayout, placeholderOne, placeholderTwo, placeholderThree, placeholderFour,
          recyclerList, placeholderBinding, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
