/*
 * Binds a large screen layout with a ConstraintLayout root. It gives typed access to six images, a
 * nested price-section binding, six section containers, four RecyclerViews, a NestedScrollView,
 * ten text views and five plain divider views. bind makes 33 child lookups in a fixed order,
 * leaving at the first missing id, and only after all of them casts the root and calls the
 * constructor. The price section is not stored as a single view: the view found for it is handed
 * to ShimmerSkeletonBinding.bind, and the resulting binding is kept. inflate creates the tree from
 * a layout resource, optionally attaches it, then binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ResourceIds;
import app.res.StringIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScreenContentBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final AppCompatImageView imageOne;

  /**
   * Found by ResourceIds.iconEnd, the same id constant CompatLayoutBinding uses for its iconEnd,
   * not by an id named after this field.
   */
  public final AppCompatImageView imageTwo;

  public final AppCompatImageView imageThree;

  public final AppCompatImageView imageFour;

  public final AppCompatImageView imageFive;

  public final AppCompatImageView imageSix;

  /**
   * A nested binding over the price section's subtree. Its children are reached through this
   * object, not through fields of this class.
   */
  public final ShimmerSkeletonBinding priceSection;

  public final ConstraintLayout sectionOne;

  public final ConstraintLayout sectionTwo;

  /**
   * Unlike the other section containers, this one is a plain LinearLayout, so its lookup is typed
   * to match.
   */
  public final LinearLayout sectionList;

  public final ConstraintLayout sectionThree;

  public final ConstraintLayout sectionFour;

  public final ConstraintLayout sectionFive;

  /**
   * bind only finds the four RecyclerViews; adapters and layout managers are not set anywhere in
   * this class.
   */
  public final RecyclerView recyclerOne;

  public final RecyclerView recyclerTwo;

  public final RecyclerView recyclerThree;

  public final RecyclerView recyclerFour;

  public final NestedScrollView scrollContainer;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView priceText;

  public final AppCompatTextView oldPriceText;

  public final AppCompatTextView discountText;

  public final AppCompatTextView ratingText;

  public final AppCompatTextView reviewCountText;

  public final AppCompatTextView shippingText;

  public final AppCompatTextView stockText;

  public final AppCompatTextView sellerText;

  /**
   * The dividers are typed as plain View, so any view class carrying the id is accepted; they only
   * have to exist.
   */
  public final View dividerOne;

  public final View dividerTwo;

  public final View dividerThree;

  public final View dividerFour;

  public final View dividerFive;

  /**
   * Takes 34 references, root first, in the same order bind gathers them. This parameter list and
   * the call in bind must change together whenever a view is added or removed.
   */
  private ScreenContentBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView imageOne, @NonNull AppCompatImageView imageTwo,
      @NonNull AppCompatImageView imageThree, @NonNull AppCompatImageView imageFour,
      @NonNull AppCompatImageView imageFive, @NonNull AppCompatImageView imageSix,
      @NonNull ShimmerSkeletonBinding priceSection, @NonNull ConstraintLayout sectionOne,
      @NonNull ConstraintLayout sectionTwo, @NonNull LinearLayout sectionList,
      @NonNull ConstraintLayout sectionThree, @NonNull ConstraintLayout sectionFour,
      @NonNull ConstraintLayout sectionFive, @NonNull RecyclerView recyclerOne,
      @NonNull RecyclerView recyclerTwo, @NonNull RecyclerView recyclerThree,
      @NonNull RecyclerView recyclerFour, @NonNull NestedScrollView scrollContainer,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView oldPriceText,
      @NonNull AppCompatTextView discountText, @NonNull AppCompatTextView ratingText,
      @NonNull AppCompatTextView reviewCountText, @NonNull AppCompatTextView shippingText,
      @NonNull AppCompatTextView stockText, @NonNull AppCompatTextView sellerText,
      @NonNull View dividerOne, @NonNull View dividerTwo, @NonNull View dividerThree,
      @NonNull View dividerFour, @NonNull View dividerFive) {
    this.root = root;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.imageSix = imageSix;
    this.priceSection = priceSection;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.sectionList = sectionList;
    this.sectionThree = sectionThree;
    this.sectionFour = sectionFour;
    this.sectionFive = sectionFive;
    this.recyclerOne = recyclerOne;
    this.recyclerTwo = recyclerTwo;
    this.recyclerThree = recyclerThree;
    this.recyclerFour = recyclerFour;
    this.scrollContainer = scrollContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.oldPriceText = oldPriceText;
    this.discountText = discountText;
    this.ratingText = ratingText;
    this.reviewCountText = reviewCountText;
    this.shippingText = shippingText;
    this.stockText = stockText;
    this.sellerText = sellerText;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
    this.dividerFive = dividerFive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Everything is validated up front: an instance is created only once every required child has
   * been found.
   */
  @NonNull
  public static ScreenContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = ResourceIds.imageOne;
      AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      // If this view is absent, the message names the iconEnd resource rather than an imageTwo
      // one, since that is the id set just before the lookup.
      id = ResourceIds.iconEnd;
      AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = ResourceIds.imageThree;
      AppCompatImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = ResourceIds.imageFour;
      AppCompatImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = ResourceIds.imageFive;
      AppCompatImageView imageFive = ViewBindings.findChildViewById(rootView, id);
      if (imageFive == null) {
        break missingId;
      }

      id = ResourceIds.imageSix;
      AppCompatImageView imageSix = ViewBindings.findChildViewById(rootView, id);
      if (imageSix == null) {
        break missingId;
      }

      id = ResourceIds.priceSection;
      // Typed as plain View because it only serves as the root handed to the nested binding below.
      View priceSection = ViewBindings.findChildViewById(rootView, id);
      if (priceSection == null) {
        break missingId;
      }
      // The nested bind runs at once, before the remaining lookups. Any exception it throws leaves
      // this method directly and does not go through the missing-id path below.
      ShimmerSkeletonBinding binding_priceSection = ShimmerSkeletonBinding.bind(priceSection);

      id = ResourceIds.sectionOne;
      ConstraintLayout sectionOne = ViewBindings.findChildViewById(rootView, id);
      if (sectionOne == null) {
        break missingId;
      }

      id = ResourceIds.sectionTwo;
      ConstraintLayout sectionTwo = ViewBindings.findChildViewById(rootView, id);
      if (sectionTwo == null) {
        break missingId;
      }

      id = ResourceIds.sectionList;
      LinearLayout sectionList = ViewBindings.findChildViewById(rootView, id);
      if (sectionList == null) {
        break missingId;
      }

      id = ResourceIds.sectionThree;
      ConstraintLayout sectionThree = ViewBindings.findChildViewById(rootView, id);
      if (sectionThree == null) {
        break missingId;
      }

      id = ResourceIds.sectionFour;
      ConstraintLayout sectionFour = ViewBindings.findChildViewById(rootView, id);
      if (sectionFour == null) {
        break missingId;
      }

      id = ResourceIds.sectionFive;
      ConstraintLayout sectionFive = ViewBindings.findChildViewById(rootView, id);
      if (sectionFive == null) {
        break missingId;
      }

      id = ResourceIds.recyclerOne;
      RecyclerView recyclerOne = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOne == null) {
        break missingId;
      }

      id = ResourceIds.recyclerTwo;
      RecyclerView recyclerTwo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTwo == null) {
        break missingId;
      }

      id = ResourceIds.recyclerThree;
      RecyclerView recyclerThree = ViewBindings.findChildViewById(rootView, id);
      if (recyclerThree == null) {
        break missingId;
      }

      id = ResourceIds.recyclerFour;
      RecyclerView recyclerFour = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFour == null) {
        break missingId;
      }

      id = ResourceIds.scrollContainer;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      // Title, subtitle and price use content-prefixed id constants. The other text fields use ids
      // that match their field names.
      id = ResourceIds.contentTitleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.contentSubtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.contentPriceText;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ResourceIds.oldPriceText;
      AppCompatTextView oldPriceText = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceText == null) {
        break missingId;
      }

      id = ResourceIds.discountText;
      AppCompatTextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = ResourceIds.ratingText;
      AppCompatTextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = ResourceIds.reviewCountText;
      AppCompatTextView reviewCountText = ViewBindings.findChildViewById(rootView, id);
      if (reviewCountText == null) {
        break missingId;
      }

      id = ResourceIds.shippingText;
      AppCompatTextView shippingText = ViewBindings.findChildViewById(rootView, id);
      if (shippingText == null) {
        break missingId;
      }

      id = ResourceIds.stockText;
      AppCompatTextView stockText = ViewBindings.findChildViewById(rootView, id);
      if (stockText == null) {
        break missingId;
      }

      id = ResourceIds.sellerText;
      AppCompatTextView sellerText = ViewBindings.findChildViewById(rootView, id);
      if (sellerText == null) {
        break missingId;
      }

      // The five divider lookups close the sequence. When several views are missing, only the
      // first in this order is reported: a layout lacking both sellerText and dividerOne names
      // sellerText.
      id = ResourceIds.dividerOne;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = ResourceIds.dividerTwo;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = ResourceIds.dividerThree;
      View dividerThree = ViewBindings.findChildViewById(rootView, id);
      if (dividerThree == null) {
        break missingId;
      }

      id = ResourceIds.dividerFour;
      View dividerFour = ViewBindings.findChildViewById(rootView, id);
      if (dividerFour == null) {
        break missingId;
      }

      id = ResourceIds.dividerFive;
      View dividerFive = ViewBindings.findChildViewById(rootView, id);
      if (dividerFive == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only when every child is present.
      return new ScreenContentBinding((ConstraintLayout) rootView, imageOne, imageTwo, imageThree,
          imageFour, imageFive, imageSix, binding_priceSection, sectionOne, sectionTwo, sectionList,
          sectionThree, sectionFour, sectionFive, recyclerOne, recyclerTwo, recyclerThree,
          recyclerFour, scrollContainer, titleText, subtitleText, priceText, oldPriceText,
          discountText, ratingText, reviewCountText, shippingText, stockText, sellerText,
          dividerOne, dividerTwo, dividerThree, dividerFour, dividerFive);
    }
    // getResourceName gives the full name of the failing id, so the message names the view even
    // though only its int id was kept.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ScreenContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the returned view is the layout root itself, while a
    // given parent still provides layout params. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(StringIds.screenContent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
