package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalrador.evacustomer.common.view.ribbonview.RibbonView;

import app.R;

/**
 * Wraps the product_detail layout in final fields, one per required child plus the root. inflate
 * builds the tree and passes the root to bind. bind runs one id lookup per field in declaration
 * order and builds the binding in a single constructor call only when none comes back null.
 * Otherwise it throws a NullPointerException with the resource name of the first id not found. The
 * instance does no further work and only holds references.
 */
public final class ProductDetailBinding5 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the lookup accepts whatever view class carries this id. actionBar1 and
   * the box and divider views work the same way.
   */
  @NonNull
  public final View actionBar;

  @NonNull
  public final View actionBar1;

  /**
   * The generic lookup result is cast to RibbonView on assignment, so a child with this id but
   * another class throws ClassCastException in bind instead of being reported as missing.
   */
  @NonNull
  public final RibbonView collectButton;

  /**
   * The Guideline is found by id like any other view, so it must sit below the root;
   * findChildViewById searches the root's children, not the root itself.
   */
  @NonNull
  public final Guideline draggableGuideline;

  @NonNull
  public final AppCompatImageView draggableIconImage;

  /**
   * Three separate animation views, each looked up and required on its own. A layout that lacks
   * only lottieLoading2 still fails in bind.
   */
  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final LottieAnimationView lottieLoading1;

  @NonNull
  public final LottieAnimationView lottieLoading2;

  @NonNull
  public final ConstraintLayout productActionLayout;

  @NonNull
  public final LinearLayout productBadgesLayout;

  @NonNull
  public final ConstraintLayout productDescLayout;

  @NonNull
  public final LinearLayout productHashTagLayout;

  @NonNull
  public final ConstraintLayout productInfoLayout;

  @NonNull
  public final AppCompatTextView productName;

  @NonNull
  public final ConstraintLayout productNameLayout;

  @NonNull
  public final RecyclerView productPictures;

  /**
   * Filled from the id rv_review_list, so a missing review list is reported under that resource
   * name, not reviewList.
   */
  @NonNull
  public final RecyclerView reviewList;

  @NonNull
  public final LinearLayout shareButton;

  @NonNull
  public final ImageView shareImg;

  /**
   * Each price and count text view is a separate required lookup; bind only finds the views and
   * sets no text on them.
   */
  @NonNull
  public final AppCompatTextView txtBeforePrice;

  @NonNull
  public final AppCompatTextView txtCurrentPrice;

  @NonNull
  public final AppCompatTextView txtDiscount;

  @NonNull
  public final AppCompatTextView txtRecommendRate;

  @NonNull
  public final AppCompatTextView txtReview;

  @NonNull
  public final AppCompatTextView txtStock;

  @NonNull
  public final View viewBoxBottom;

  @NonNull
  public final View viewBoxTop;

  @NonNull
  public final View viewDividerBottom;

  @NonNull
  public final View viewDividerTop;

  /**
   * Private: instances come only from bind, which passes only references that have passed its null
   * checks.
   */
  private ProductDetailBinding5(@NonNull ConstraintLayout rootView, @NonNull View actionBar,
      @NonNull View actionBar1, @NonNull RibbonView collectButton,
      @NonNull Guideline draggableGuideline, @NonNull AppCompatImageView draggableIconImage,
      @NonNull LottieAnimationView lottieLoading, @NonNull LottieAnimationView lottieLoading1,
      @NonNull LottieAnimationView lottieLoading2, @NonNull ConstraintLayout productActionLayout,
      @NonNull LinearLayout productBadgesLayout, @NonNull ConstraintLayout productDescLayout,
      @NonNull LinearLayout productHashTagLayout, @NonNull ConstraintLayout productInfoLayout,
      @NonNull AppCompatTextView productName, @NonNull ConstraintLayout productNameLayout,
      @NonNull RecyclerView productPictures, @NonNull RecyclerView reviewList,
      @NonNull LinearLayout shareButton, @NonNull ImageView shareImg,
      @NonNull AppCompatTextView txtBeforePrice, @NonNull AppCompatTextView txtCurrentPrice,
      @NonNull AppCompatTextView txtDiscount, @NonNull AppCompatTextView txtRecommendRate,
      @NonNull AppCompatTextView txtReview, @NonNull AppCompatTextView txtStock,
      @NonNull View viewBoxBottom, @NonNull View viewBoxTop, @NonNull View viewDividerBottom,
      @NonNull View viewDividerTop) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.actionBar1 = actionBar1;
    this.collectButton = collectButton;
    this.draggableGuideline = draggableGuideline;
    this.draggableIconImage = draggableIconImage;
    this.lottieLoading = lottieLoading;
    this.lottieLoading1 = lottieLoading1;
    this.lottieLoading2 = lottieLoading2;
    this.productActionLayout = productActionLayout;
    this.productBadgesLayout = productBadgesLayout;
    this.productDescLayout = productDescLayout;
    this.productHashTagLayout = productHashTagLayout;
    this.productInfoLayout = productInfoLayout;
    this.productName = productName;
    this.productNameLayout = productNameLayout;
    this.productPictures = productPictures;
    this.reviewList = reviewList;
    this.shareButton = shareButton;
    this.shareImg = shareImg;
    this.txtBeforePrice = txtBeforePrice;
    this.txtCurrentPrice = txtCurrentPrice;
    this.txtDiscount = txtDiscount;
    this.txtRecommendRate = txtRecommendRate;
    this.txtReview = txtReview;
    this.txtStock = txtStock;
    this.viewBoxBottom = viewBoxBottom;
    this.viewBoxTop = viewBoxTop;
    this.viewDividerBottom = viewDividerBottom;
    this.viewDividerTop = viewDividerTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind cast, typed as ConstraintLayout so callers need no cast of their
    // own.
    return rootView;
  }

  @NonNull
  public static ProductDetailBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this three-argument form exists here, so callers that need no parent pass null and
    // false. Attaching is done by addView after inflation, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailBinding5 bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // Each step stores the id in the shared variable before it looks the id up. That order
      // matters, because the code after the block reads id to name the view that was not found.
      id = R.id.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.actionBar1;
      View actionBar1 = ViewBindings.findChildViewById(rootView, id);
      if (actionBar1 == null) {
        break missingId;
      }

      id = R.id.collectButton;
      RibbonView collectButton = ViewBindings.findChildViewById(rootView, id);
      if (collectButton == null) {
        break missingId;
      }

      id = R.id.draggableGuideline;
      Guideline draggableGuideline = ViewBindings.findChildViewById(rootView, id);
      if (draggableGuideline == null) {
        break missingId;
      }

      id = R.id.draggableIconImage;
      AppCompatImageView draggableIconImage = ViewBindings.findChildViewById(rootView, id);
      if (draggableIconImage == null) {
        break missingId;
      }

      id = R.id.lottieLoading;
      LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.lottieLoading1;
      LottieAnimationView lottieLoading1 = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading1 == null) {
        break missingId;
      }

      id = R.id.lottieLoading2;
      LottieAnimationView lottieLoading2 = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading2 == null) {
        break missingId;
      }

      id = R.id.productActionLayout;
      ConstraintLayout productActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (productActionLayout == null) {
        break missingId;
      }

      id = R.id.productBadgesLayout;
      LinearLayout productBadgesLayout = ViewBindings.findChildViewById(rootView, id);
      if (productBadgesLayout == null) {
        break missingId;
      }

      id = R.id.productDescLayout;
      ConstraintLayout productDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (productDescLayout == null) {
        break missingId;
      }

      id = R.id.productHashTagLayout;
      LinearLayout productHashTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (productHashTagLayout == null) {
        break missingId;
      }

      id = R.id.productInfoLayout;
      ConstraintLayout productInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (productInfoLayout == null) {
        break missingId;
      }

      id = R.id.productName;
      AppCompatTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productNameLayout;
      ConstraintLayout productNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (productNameLayout == null) {
        break missingId;
      }

      id = R.id.productPictures;
      RecyclerView productPictures = ViewBindings.findChildViewById(rootView, id);
      if (productPictures == null) {
        break missingId;
      }

      id = R.id.rv_review_list;
      RecyclerView reviewList = ViewBindings.findChildViewById(rootView, id);
      if (reviewList == null) {
        break missingId;
      }

      id = R.id.shareButton;
      LinearLayout shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.shareImg;
      ImageView shareImg = ViewBindings.findChildViewById(rootView, id);
      if (shareImg == null) {
        break missingId;
      }

      id = R.id.txtBeforePrice;
      AppCompatTextView txtBeforePrice = ViewBindings.findChildViewById(rootView, id);
      if (txtBeforePrice == null) {
        break missingId;
      }

      id = R.id.txtCurrentPrice;
      AppCompatTextView txtCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentPrice == null) {
        break missingId;
      }

      id = R.id.txtDiscount;
      AppCompatTextView txtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscount == null) {
        break missingId;
      }

      id = R.id.txtRecommendRate;
      AppCompatTextView txtRecommendRate = ViewBindings.findChildViewById(rootView, id);
      if (txtRecommendRate == null) {
        break missingId;
      }

      id = R.id.txtReview;
      AppCompatTextView txtReview = ViewBindings.findChildViewById(rootView, id);
      if (txtReview == null) {
        break missingId;
      }

      id = R.id.txtStock;
      AppCompatTextView txtStock = ViewBindings.findChildViewById(rootView, id);
      if (txtStock == null) {
        break missingId;
      }

      id = R.id.viewBoxBottom;
      View viewBoxBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBoxBottom == null) {
        break missingId;
      }

      id = R.id.viewBoxTop;
      View viewBoxTop = ViewBindings.findChildViewById(rootView, id);
      if (viewBoxTop == null) {
        break missingId;
      }

      id = R.id.viewDividerBottom;
      View viewDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerBottom == null) {
        break missingId;
      }

      id = R.id.viewDividerTop;
      View viewDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerTop == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The root itself is cast, not looked up, so a
      // root of another type throws ClassCastException even after all children were found.
      return new ProductDetailBinding5((ConstraintLayout) rootView, actionBar, actionBar1,
          collectButton, draggableGuideline, draggableIconImage, lottieLoading, lottieLoading1,
          lottieLoading2, productActionLayout, productBadgesLayout, productDescLayout,
          productHashTagLayout, productInfoLayout, productName, productNameLayout, productPictures,
          reviewList, shareButton, shareImg, txtBeforePrice, txtCurrentPrice, txtDiscount,
          txtRecommendRate, txtReview, txtStock, viewBoxBottom, viewBoxTop, viewDividerBottom,
          viewDividerTop);
    }
    // getResourceName expands id into package:type/entry form; for example, a missing shareImg
    // yields a message ending in id/shareImg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
