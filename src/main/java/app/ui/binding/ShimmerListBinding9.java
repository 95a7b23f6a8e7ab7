/*
 * Binds the shimmer list layout: a LinearLayout root holding a button, a shimmer placeholder, a
 * frame, a second row, a recycler view and a label. inflate creates it and calls bind. bind finds
 * each child by id and stops at the first absent one with an exception naming it. Otherwise it
 * builds a binding in which rowOne and getRoot refer to the same root object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.R;

public final class ShimmerListBinding9 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final AppCompatTextView label;

  /**
   * Filled from R.id.content_row, the same id HomeFragmentBinding uses for its rowFour field.
   */
  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rowOne;

  /**
   * Uses the unprefixed shimmer_layout id, which HomeFragmentBinding also looks up.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  private ShimmerListBinding9(@NonNull LinearLayout rootView, @NonNull AppCompatButton button,
      @NonNull FrameLayout frame, @NonNull AppCompatTextView label, @NonNull LinearLayout rowTwo,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rowOne,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.button = button;
    this.frame = frame;
    this.label = label;
    this.rowTwo = rowTwo;
    this.recyclerView = recyclerView;
    this.rowOne = rowOne;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerListBinding9 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the view passed to bind is this layout's root, not the
    // parent.
    View root = inflater.inflate(R.layout.shimmer_list, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so a null parent must come with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerListBinding9 bind(@NonNull View rootView) {
    // After a break this still holds the id whose lookup failed, which the code after the block
    // reports.
    int id;
    missingId: {
      id = R.id.list_button;
      // The button is resolved before anything else, so a layout lacking it reports list_button
      // even if other views are missing too.
      AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) break missingId;

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout =
          (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.list_frame;
      FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // The root layout doubles as the first row.
      LinearLayout rowOne = (LinearLayout) rootView;

      id = R.id.content_row;
      LinearLayout rowTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = R.id.list_recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) break missingId;

      id = R.id.list_label;
      AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) break missingId;

      // The root cast runs after all lookups, so a missing child is reported before a root of the
      // wrong type, which throws ClassCastException.
      return new ShimmerListBinding9((LinearLayout) rootView, button, frame, label, rowTwo,
          recyclerView, rowOne, shimmerLayout);
    }
    // For example, if list_recycler_view is absent, id equals R.id.list_recycler_view here, and
    // list_label is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
