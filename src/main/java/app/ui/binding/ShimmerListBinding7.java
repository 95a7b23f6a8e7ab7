/*
 * Binds a screen with an action button, a notice view, a ribbon view, a LinearLayout, a
 * ShimmerFrameLayout, a RecyclerView and a title under a ConstraintLayout root. inflate creates
 * the tree, and bind resolves each child in a fixed sequence, casting the root itself into
 * contentLayout partway through. The binding is built in one step, so a caller gets either every
 * view or a NullPointerException naming the first id that could not be found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import res.LayoutIds;
import app.res.ResourceIds;

import com.zalrador.evacustomer.common.view.noticeview.CustomNoticeView;
import com.zalrador.evacustomer.common.view.ribbonview.RibbonView;
import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the shimmer_list_binding7 layout. Every field is set once in the constructor and is
 * never null, because bind throws before building an instance if any required child is missing.
 */
public final class ShimmerListBinding7 implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final CustomNoticeView noticeView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RibbonView ribbonView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final AppCompatTextView titleView;

  /**
   * bind's positional call has to follow this parameter order, not the order in which the fields
   * are declared.
   */
  private ShimmerListBinding7(@NonNull ConstraintLayout root, @NonNull AppCompatButton button,
      @NonNull CustomNoticeView noticeView, @NonNull RibbonView ribbonView,
      @NonNull LinearLayout linearLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView titleView) {
    this.root = root;
    this.button = button;
    this.noticeView = noticeView;
    this.ribbonView = ribbonView;
    this.linearLayout = linearLayout;
    this.contentLayout = contentLayout;
    this.shimmerLayout = shimmerLayout;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShimmerListBinding7 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from the generated R class rather than LayoutIds. Passing false keeps the
    // layout root as the result, and attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(com.zalrador.evacustomer.R.layout.shimmer_list_binding7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerListBinding7 bind(@NonNull View rootView) {
    // The first required child that is missing is reported by its resource name.
    int id;
    missingId: {
      // The action button is looked up first, so it is the id reported when several children are
      // absent.
      id = ResourceIds.actionButton;
      AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.noticeView;
      // Each cast in this method throws ClassCastException if the view under that id has another
      // type. That is a different failure from the missing-view path, which reports the id by
      // name.
      CustomNoticeView noticeView = (CustomNoticeView) ViewBindings.findChildViewById(rootView, id);
      if (noticeView == null) {
        break missingId;
      }

      id = ResourceIds.ribbonView;
      RibbonView ribbonView = (RibbonView) ViewBindings.findChildViewById(rootView, id);
      if (ribbonView == null) {
        break missingId;
      }

      id = ResourceIds.linearLayout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The root cannot be reached through findChildViewById, which searches only beneath it, so
      // it is cast directly. Because this runs after four lookups, a wrong root type is detected
      // only once those four children are present.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ResourceIds.loadingView;
      // The loadingView id also names a LottieAnimationView in LottieListBinding2. Here the cast
      // requires a ShimmerFrameLayout.
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = ResourceIds.shimmerRecyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.shimmerTitle;
      AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ShimmerListBinding7((ConstraintLayout) rootView, button, noticeView, ribbonView,
          linearLayout, contentLayout, shimmerLayout, recyclerView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
