/*
 * Holds typed references to the slant_tile layout's banner image, SlantLayout, overlay image and
 * three text views under a ConstraintLayout root. inflate produces the tree and passes it to bind.
 * bind checks six ids in order and then builds a binding whose fields never change, or throws
 * naming the id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrador.evacustomer.common.view.diagonallayout.SlantLayout;

import res.LayoutIds;
import app.res.ResourceIds;

public final class SlantTileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView imageBanner;

  /**
   * The view at tile_slant_banner must be a SlantLayout. Because findChildViewById is generic, any
   * other class fails with ClassCastException at its assignment in bind.
   */
  @NonNull
  public final SlantLayout slantBanner;

  @NonNull
  public final AppCompatImageView imageOverlay;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final AppCompatTextView textSubtitle;

  @NonNull
  public final AppCompatTextView textFooter;

  private SlantTileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageBanner, @NonNull SlantLayout slantBanner,
      @NonNull AppCompatImageView imageOverlay, @NonNull AppCompatTextView textTitle,
      @NonNull AppCompatTextView textSubtitle, @NonNull AppCompatTextView textFooter) {
    this.rootLayout = rootView;
    this.imageBanner = imageBanner;
    this.slantBanner = slantBanner;
    this.imageOverlay = imageOverlay;
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
    this.textFooter = textFooter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SlantTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent set layout params without attaching the view. The addView call
    // means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.slant_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlantTileBinding bind(@NonNull View rootView) {
    // Each missing child breaks out so the id of the first missing view is reported.
    int id;
    missingId: {
      // If tile_slant_banner and tile_text_footer are both absent, the message names only
      // tile_slant_banner. It is the second of six checks, and the first miss ends the search.
      id = ResourceIds.tile_image_banner;
      AppCompatImageView imageBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageBanner == null) {
        break missingId;
      }

      id = ResourceIds.tile_slant_banner;
      SlantLayout slantBanner = ViewBindings.findChildViewById(rootView, id);
      if (slantBanner == null) {
        break missingId;
      }

      id = ResourceIds.tile_image_overlay;
      AppCompatImageView imageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imageOverlay == null) {
        break missingId;
      }

      id = ResourceIds.tile_text_title;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = ResourceIds.tile_text_subtitle;
      AppCompatTextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = ResourceIds.tile_text_footer;
      AppCompatTextView textFooter = ViewBindings.findChildViewById(rootView, id);
      if (textFooter == null) {
        break missingId;
      }

      // Casting the root comes after all six lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException only when every child was found.
      return new SlantTileBinding((ConstraintLayout) rootView, imageBanner, slantBanner,
          imageOverlay, textTitle, textSubtitle, textFooter);
    }
    // getResourceName turns the remembered id into its package:type/entry name. An id missing from
    // the resources would raise Resources.NotFoundException rather than the NullPointerException
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
