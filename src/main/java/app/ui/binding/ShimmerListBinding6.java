/*
 * Binds a list screen whose root is a RelativeLayout. The tree holds a retry button, a ribbon, a
 * shimmer placeholder, an empty-state container with two animation views, a swipe-refresh view and
 * a custom RecyclerView, a nested progress binding and a message text. bind finds each required
 * child by id in a fixed order and throws with the resource name of the first one absent. The
 * contentLayout field is not looked up; it is the root view itself. inflate creates the tree from
 * its layout resource, optionally attaches it and binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.zalrador.evacustomer.common.view.CustomParentRecyclerView;
import com.zalrador.evacustomer.common.view.CustomSwipeRefresh;
import com.zalrador.evacustomer.common.view.ribbonview.RibbonView;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.res.ResourceIds;
import app.res.StringIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShimmerListBinding6 implements ViewBinding {
  /**
   * The same view as contentLayout, since both come from casting rootView.
   */
  private final RelativeLayout root;

  public final AppCompatButton retryButton;

  public final RibbonView ribbon;

  public final ShimmerFrameLayout shimmerLayout;

  public final LinearLayout emptyContainer;

  /**
   * Both animation views are required regardless of visibility: a view that exists but is hidden
   * is still found, and only an absent id fails.
   */
  public final LottieAnimationView loadingAnimation;

  public final LottieAnimationView emptyAnimation;

  public final RelativeLayout contentLayout;

  public final CustomSwipeRefresh swipeRefresh;

  public final CustomParentRecyclerView recyclerView;

  /**
   * A nested binding for the progress subtree; its children are reached through this object.
   */
  public final LinearLayoutBinding progress;

  public final AppCompatTextView messageText;

  private ShimmerListBinding6(@NonNull RelativeLayout root, @NonNull AppCompatButton retryButton,
      @NonNull RibbonView ribbon, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull LinearLayout emptyContainer, @NonNull LottieAnimationView loadingAnimation,
      @NonNull LottieAnimationView emptyAnimation, @NonNull RelativeLayout contentLayout,
      @NonNull CustomSwipeRefresh swipeRefresh, @NonNull CustomParentRecyclerView recyclerView,
      @NonNull LinearLayoutBinding progress, @NonNull AppCompatTextView messageText) {
    this.root = root;
    this.retryButton = retryButton;
    this.ribbon = ribbon;
    this.shimmerLayout = shimmerLayout;
    this.emptyContainer = emptyContainer;
    this.loadingAnimation = loadingAnimation;
    this.emptyAnimation = emptyAnimation;
    this.contentLayout = contentLayout;
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
    this.progress = progress;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShimmerListBinding6 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = ResourceIds.retryButton;
      AppCompatButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = ResourceIds.ribbon;
      RibbonView ribbon = ViewBindings.findChildViewById(rootView, id);
      if (ribbon == null) {
        break missingId;
      }

      id = ResourceIds.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = ResourceIds.emptyContainer;
      LinearLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = ResourceIds.loadingAnimation;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = ResourceIds.emptyAnimation;
      LottieAnimationView emptyAnimation = ViewBindings.findChildViewById(rootView, id);
      if (emptyAnimation == null) {
        break missingId;
      }

      // This cast sits in the middle of the sequence. A root that is not a RelativeLayout throws
      // ClassCastException after the first six lookups succeed, but before swipeRefresh is
      // checked.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = ResourceIds.swipeRefresh;
      CustomSwipeRefresh swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = ResourceIds.recyclerView;
      // Looked up from rootView, not from swipeRefresh, so it is found wherever it sits below the
      // root.
      CustomParentRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // LinearLayoutBinding.bind runs on the found view right away; any exception it throws passes
      // straight out of this method.
      LinearLayoutBinding binding_progress = LinearLayoutBinding.bind(progress);

      id = ResourceIds.messageText;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // rootView is cast again here and passed for root, alongside the earlier cast passed for
      // contentLayout.
      return new ShimmerListBinding6((RelativeLayout) rootView, retryButton, ribbon, shimmerLayout,
          emptyContainer, loadingAnimation, emptyAnimation, contentLayout, swipeRefresh,
          recyclerView, binding_progress, messageText);
    }
    // For example, if messageText is the only missing view, id still equals
    // ResourceIds.messageText and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ShimmerListBinding6 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id comes from an R class, not from StringIds like the other bindings here. It is
    // still inflated unattached, so the result is the layout root; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(com.zalrador.evacustomer.R.layout.shimmer_list_binding6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
