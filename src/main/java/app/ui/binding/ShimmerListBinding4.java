/*
 * Binds a loading list layout on a ConstraintLayout root: a Lottie animation, a nested header
 * binding, a RecyclerView, a ShimmerFrameLayout and an empty-state TextView. The two inflate
 * overloads both create the view from StringIds.shimmerList and call bind. bind resolves each
 * child in order and throws with the first missing id. It delegates the header subtree to
 * SpinnerFormBinding2.bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.res.ResourceIds;
import app.res.StringIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShimmerListBinding4 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  /**
   * This is a nested binding for an included subtree. Its inner views are reached through this
   * object, not through getRoot.
   */
  @NonNull
  public final SpinnerFormBinding2 itemHeader;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * The parameter order (list, shimmerLayout, emptyText) differs from the field order. bind must
   * follow the constructor's order.
   */
  private ShimmerListBinding4(@NonNull final ConstraintLayout rootView,
      @NonNull final LottieAnimationView loadingAnimation,
      @NonNull final SpinnerFormBinding2 itemHeader, @NonNull final RecyclerView list,
      @NonNull final ShimmerFrameLayout shimmerLayout, @NonNull final TextView emptyText) {
    this.rootView = rootView;
    this.loadingAnimation = loadingAnimation;
    this.itemHeader = itemHeader;
    this.list = list;
    this.shimmerLayout = shimmerLayout;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerListBinding4 inflate(@NonNull final LayoutInflater inflater) {
    // With a null parent and no attachment, the inflated root gets no parent-specific layout
    // params. Callers that need those should use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerListBinding4 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The same name, shimmerList, appears in StringIds for the layout and in ResourceIds for the
    // list child. These are two separate constants.
    final View root = inflater.inflate(StringIds.shimmerList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerListBinding4 bind(@NonNull final View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // The loading animation uses the shared animationView id, which FormBinding also uses. A
      // non-Lottie view under that id here causes ClassCastException.
      id = ResourceIds.animationView;
      LottieAnimationView loadingAnimation = (LottieAnimationView)ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = ResourceIds.shimmerItemHeader;
      // Only the presence of the included root is checked here. The nested bind on the next step
      // resolves its children.
      View itemHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (itemHeaderView == null) {
        break missingId;
      }
      SpinnerFormBinding2 itemHeader = SpinnerFormBinding2.bind(itemHeaderView);

      id = ResourceIds.shimmerList;
      RecyclerView list = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ResourceIds.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout)ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = ResourceIds.shimmerEmptyText;
      TextView emptyText = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The root cast runs after every lookup, so a root of another type fails here and not with
      // the missing-view message.
      return new ShimmerListBinding4((ConstraintLayout) rootView, loadingAnimation, itemHeader,
          list, shimmerLayout, emptyText);
    }
    // id keeps the value of the failed step. For example, a missing shimmer layout reports
    // ResourceIds.shimmerLayout.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
