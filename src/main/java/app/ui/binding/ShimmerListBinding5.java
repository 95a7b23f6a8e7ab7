/*
 * Binds a loading-placeholder screen rooted at a LinearLayoutCompat: shimmer containers, a Lottie
 * animation, balance sections, a scroll view, a list, icons and text views. inflate builds
 * R.layout.shimmer_list and passes the root to bind. bind resolves twenty-three children by ID in
 * a fixed order, wraps one of them in a nested ConstraintGroupBinding, and throws on the first ID
 * that is absent. shimmerRl is the root itself rather than a looked-up child. The resulting object
 * only holds fixed references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;

import res.R;

public final class ShimmerListBinding5 implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * This view is stored as a plain View, so callers must cast it to use anything beyond View
   * methods, and any view carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View includeMainShimmerHead;

  @NonNull
  public final LinearLayoutCompat llcBnb;

  @NonNull
  public final AppCompatImageView mainShimmerHome;

  @NonNull
  public final AppCompatImageView mainShimmerMyQr;

  @NonNull
  public final AppCompatImageView mainShimmerProfile;

  /**
   * This field holds a nested binding built from the view at R.id.main_shimmer_root, not that view
   * itself; this class keeps no direct reference to the found View.
   */
  @NonNull
  public final ConstraintGroupBinding mainShimmerRoot;

  @NonNull
  public final LinearLayoutCompat mainShimmerSd1;

  @NonNull
  public final LinearLayoutCompat mainShimmerSd2;

  @NonNull
  public final LottieAnimationView shimmerLoading;

  @NonNull
  public final ConstraintLayout shimmerLoadingBalance;

  @NonNull
  public final ConstraintLayout shimmerLoadingBalanceAction;

  @NonNull
  public final ConstraintLayout shimmerLoadingBalanceGraph;

  @NonNull
  public final LinearLayoutCompat shimmerMainSd1;

  @NonNull
  public final LinearLayoutCompat shimmerMainSd2;

  /**
   * This is the only section typed as the platform LinearLayout; the other sd sections are
   * LinearLayoutCompat, and the nearest type the two share is ViewGroup.
   */
  @NonNull
  public final LinearLayout shimmerMainSd3;

  @NonNull
  public final ScrollView shimmerMainFv;

  /**
   * This is the same object as rootView, assigned in bind by a cast instead of a lookup.
   */
  @NonNull
  public final LinearLayoutCompat shimmerRl;

  @NonNull
  public final AppCompatTextView shopShimmerTvTitle;

  @NonNull
  public final AppCompatTextView shopShimmerTvTitle2;

  @NonNull
  public final RecyclerView shopShimmerRl;

  @NonNull
  public final ShimmerFrameLayout shopShimmerRoot;

  @NonNull
  public final AppCompatTextView tvBalanceInfo;

  @NonNull
  public final AppCompatTextView tvBalanceProfile;

  @NonNull
  public final AppCompatTextView tvBalanceRate;

  private ShimmerListBinding5(@NonNull LinearLayoutCompat rootView,
      @NonNull View includeMainShimmerHead, @NonNull LinearLayoutCompat llcBnb,
      @NonNull AppCompatImageView mainShimmerHome, @NonNull AppCompatImageView mainShimmerMyQr,
      @NonNull AppCompatImageView mainShimmerProfile,
      @NonNull ConstraintGroupBinding mainShimmerRoot,
      @NonNull LinearLayoutCompat mainShimmerSd1, @NonNull LinearLayoutCompat mainShimmerSd2,
      @NonNull LottieAnimationView shimmerLoading,
      @NonNull ConstraintLayout shimmerLoadingBalance,
      @NonNull ConstraintLayout shimmerLoadingBalanceAction,
      @NonNull ConstraintLayout shimmerLoadingBalanceGraph,
      @NonNull LinearLayoutCompat shimmerMainSd1, @NonNull LinearLayoutCompat shimmerMainSd2,
      @NonNull LinearLayout shimmerMainSd3, @NonNull ScrollView shimmerMainFv,
      @NonNull LinearLayoutCompat shimmerRl, @NonNull AppCompatTextView shopShimmerTvTitle,
      @NonNull AppCompatTextView shopShimmerTvTitle2, @NonNull RecyclerView shopShimmerRl,
      @NonNull ShimmerFrameLayout shopShimmerRoot, @NonNull AppCompatTextView tvBalanceInfo,
      @NonNull AppCompatTextView tvBalanceProfile, @NonNull AppCompatTextView tvBalanceRate) {
    this.rootView = rootView;
    this.includeMainShimmerHead = includeMainShimmerHead;
    this.llcBnb = llcBnb;
    this.mainShimmerHome = mainShimmerHome;
    this.mainShimmerMyQr = mainShimmerMyQr;
    this.mainShimmerProfile = mainShimmerProfile;
    this.mainShimmerRoot = mainShimmerRoot;
    this.mainShimmerSd1 = mainShimmerSd1;
    this.mainShimmerSd2 = mainShimmerSd2;
    this.shimmerLoading = shimmerLoading;
    this.shimmerLoadingBalance = shimmerLoadingBalance;
    this.shimmerLoadingBalanceAction = shimmerLoadingBalanceAction;
    this.shimmerLoadingBalanceGraph = shimmerLoadingBalanceGraph;
    this.shimmerMainSd1 = shimmerMainSd1;
    this.shimmerMainSd2 = shimmerMainSd2;
    this.shimmerMainSd3 = shimmerMainSd3;
    this.shimmerMainFv = shimmerMainFv;
    this.shimmerRl = shimmerRl;
    this.shopShimmerTvTitle = shopShimmerTvTitle;
    this.shopShimmerTvTitle2 = shopShimmerTvTitle2;
    this.shopShimmerRl = shopShimmerRl;
    this.shopShimmerRoot = shopShimmerRoot;
    this.tvBalanceInfo = tvBalanceInfo;
    this.tvBalanceProfile = tvBalanceProfile;
    this.tvBalanceRate = tvBalanceRate;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the LinearLayoutCompat root, which is also exposed as shimmerRl.
    return rootView;
  }

  @NonNull
  public static ShimmerListBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same contract as the other inflate methods: attachToRoot is false, then addView runs only
    // when attachToParent is true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.shimmer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerListBinding5 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      // findChildViewById searches every descendant of the root but not the root itself, which is
      // why shimmerRl is taken by a cast further down instead of by a lookup.
      id = R.id.include_main_shimmer_head;
      View includeMainShimmerHead = ViewBindings.findChildViewById(rootView, id);
      if (includeMainShimmerHead == null) {
        break missingId;
      }

      id = R.id.llc_bnb;
      LinearLayoutCompat llcBnb = ViewBindings.findChildViewById(rootView, id);
      if (llcBnb == null) {
        break missingId;
      }

      id = R.id.main_shimmer_home;
      AppCompatImageView mainShimmerHome = ViewBindings.findChildViewById(rootView, id);
      if (mainShimmerHome == null) {
        break missingId;
      }

      id = R.id.main_shimmer_my_qr;
      AppCompatImageView mainShimmerMyQr = ViewBindings.findChildViewById(rootView, id);
      if (mainShimmerMyQr == null) {
        break missingId;
      }

      id = R.id.main_shimmer_profile;
      AppCompatImageView mainShimmerProfile = ViewBindings.findChildViewById(rootView, id);
      if (mainShimmerProfile == null) {
        break missingId;
      }

      id = R.id.main_shimmer_root;
      // The view is fetched as a plain View first, so a missing view takes this method's error
      // path before the nested bind is reached.
      View mainShimmerRoot = ViewBindings.findChildViewById(rootView, id);
      if (mainShimmerRoot == null) {
        break missingId;
      }
      // Nothing here catches an exception thrown inside the nested bind, so such an exception
      // leaves this method directly, with its own message, and the later lookups do not run.
      ConstraintGroupBinding binding_mainShimmerRoot = ConstraintGroupBinding.bind(mainShimmerRoot);

      id = R.id.main_shimmer_sd1;
      LinearLayoutCompat mainShimmerSd1 = ViewBindings.findChildViewById(rootView, id);
      if (mainShimmerSd1 == null) {
        break missingId;
      }

      id = R.id.main_shimmer_sd2;
      LinearLayoutCompat mainShimmerSd2 = ViewBindings.findChildViewById(rootView, id);
      if (mainShimmerSd2 == null) {
        break missingId;
      }

      id = R.id.shimmer_loading;
      // bind only stores the animation view; it sets no animation and starts nothing.
      LottieAnimationView shimmerLoading = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLoading == null) {
        break missingId;
      }

      id = R.id.shimmer_loading_balance;
      ConstraintLayout shimmerLoadingBalance = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLoadingBalance == null) {
        break missingId;
      }

      id = R.id.shimmer_loading_balance_action;
      ConstraintLayout shimmerLoadingBalanceAction = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLoadingBalanceAction == null) {
        break missingId;
      }

      id = R.id.shimmer_loading_balance_graph;
      ConstraintLayout shimmerLoadingBalanceGraph = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLoadingBalanceGraph == null) {
        break missingId;
      }

      id = R.id.shimmer_main_sd1;
      LinearLayoutCompat shimmerMainSd1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerMainSd1 == null) {
        break missingId;
      }

      id = R.id.shimmer_main_sd2;
      LinearLayoutCompat shimmerMainSd2 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerMainSd2 == null) {
        break missingId;
      }

      id = R.id.shimmer_main_sd3;
      LinearLayout shimmerMainSd3 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerMainSd3 == null) {
        break missingId;
      }

      id = R.id.shimmer_main_fv;
      ScrollView shimmerMainFv = ViewBindings.findChildViewById(rootView, id);
      if (shimmerMainFv == null) {
        break missingId;
      }

      // This cast follows sixteen lookups, so a root that is not a LinearLayoutCompat fails here
      // with ClassCastException only when all sixteen were found.
      LinearLayoutCompat shimmerRl = (LinearLayoutCompat) rootView;

      id = R.id.shop_shimmer_tv_title;
      AppCompatTextView shopShimmerTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (shopShimmerTvTitle == null) {
        break missingId;
      }

      id = R.id.shop_shimmer_tv_title2;
      AppCompatTextView shopShimmerTvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (shopShimmerTvTitle2 == null) {
        break missingId;
      }

      id = R.id.shop_shimmer_rl;
      RecyclerView shopShimmerRl = ViewBindings.findChildViewById(rootView, id);
      if (shopShimmerRl == null) {
        break missingId;
      }

      id = R.id.shop_shimmer_root;
      // bind only stores the shimmer container from the imported shimmer library; starting or
      // stopping the effect is left to callers.
      ShimmerFrameLayout shopShimmerRoot = ViewBindings.findChildViewById(rootView, id);
      if (shopShimmerRoot == null) {
        break missingId;
      }

      id = R.id.tv_balance_info;
      AppCompatTextView tvBalanceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceInfo == null) {
        break missingId;
      }

      id = R.id.tv_balance_profile;
      AppCompatTextView tvBalanceProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceProfile == null) {
        break missingId;
      }

      id = R.id.tv_balance_rate;
      AppCompatTextView tvBalanceRate = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceRate == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, and binding_mainShimmerRoot, not the raw view,
      // fills the ConstraintGroupBinding slot. Many neighbouring arguments share
      // LinearLayoutCompat or AppCompatTextView, so a swap among them would compile unnoticed.
      return new ShimmerListBinding5((LinearLayoutCompat) rootView, includeMainShimmerHead,
          llcBnb, mainShimmerHome, mainShimmerMyQr, mainShimmerProfile, binding_mainShimmerRoot,
          mainShimmerSd1, mainShimmerSd2, shimmerLoading, shimmerLoadingBalance,
          shimmerLoadingBalanceAction, shimmerLoadingBalanceGraph, shimmerMainSd1, shimmerMainSd2,
          shimmerMainSd3, shimmerMainFv, shimmerRl, shopShimmerTvTitle,
          shopShimmerTvTitle2, shopShimmerRl, shopShimmerRoot, tvBalanceInfo, tvBalanceProfile,
          tvBalanceRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With twenty-three lookups, a layout missing several IDs reports the earliest in bind's
    // order; for example, missing both shimmer_loading and tv_balance_rate gives an error naming
    // shimmer_loading.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
