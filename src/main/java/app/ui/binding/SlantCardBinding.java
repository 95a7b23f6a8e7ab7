/*
 * Binds a card layout on a RelativeLayout root that combines two CardView parts, a check box, a
 * SlantLayout, a KenBurnsView, a details section with title, subtitle and price text, and a
 * divider. Only bind is provided, so the caller must inflate the tree. bind resolves ten children
 * by ID in a fixed order and throws with the resource name of the first missing one. container is
 * the root itself, obtained by cast.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.zalrador.evacustomer.common.view.diagonallayout.SlantLayout;
import com.zalrador.evacustomer.common.view.kenburnsview.KenBurnsView;

import app.res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SlantCardBinding implements ViewBinding {
  /**
   * Declared RelativeLayout to match getRoot, which returns the concrete type rather than View.
   */
  private final RelativeLayout root;

  public final CardView cardTop;

  public final AppCompatCheckBox checkBox;

  public final SlantLayout slantLayout;

  public final KenBurnsView kenBurnsView;

  public final RelativeLayout container;

  public final CardView cardBottom;

  public final LinearLayout detailsLayout;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView priceText;

  public final View divider;

  private SlantCardBinding(RelativeLayout root, CardView cardTop, AppCompatCheckBox checkBox,
      SlantLayout slantLayout, KenBurnsView kenBurnsView, RelativeLayout container,
      CardView cardBottom, LinearLayout detailsLayout, AppCompatTextView titleText,
      AppCompatTextView subtitleText, AppCompatTextView priceText, View divider) {
    this.root = root;
    this.cardTop = cardTop;
    this.checkBox = checkBox;
    this.slantLayout = slantLayout;
    this.kenBurnsView = kenBurnsView;
    this.container = container;
    this.cardBottom = cardBottom;
    this.detailsLayout = detailsLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.divider = divider;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * The cast for container sits between the KenBurnsView lookup and the bottom card lookup, so a
   * root that is not a RelativeLayout throws ClassCastException only after the first four children
   * are found.
   */
  public static SlantCardBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.slantCardTop;
      CardView cardTop = ViewBindings.findChildViewById(rootView, id);
      if (cardTop == null) {
        break missingId;
      }

      id = ResourceIds.slantCheckBox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = ResourceIds.slantLayout;
      SlantLayout slantLayout = ViewBindings.findChildViewById(rootView, id);
      if (slantLayout == null) {
        break missingId;
      }

      id = ResourceIds.slantKenBurnsView;
      KenBurnsView kenBurnsView = ViewBindings.findChildViewById(rootView, id);
      if (kenBurnsView == null) {
        break missingId;
      }

      // root and container end up as the same object, since the return casts rootView again.
      RelativeLayout container = (RelativeLayout) rootView;

      id = ResourceIds.slantCardBottom;
      CardView cardBottom = ViewBindings.findChildViewById(rootView, id);
      if (cardBottom == null) {
        break missingId;
      }

      id = ResourceIds.slantDetailsLayout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = ResourceIds.slantTitleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.slantSubtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.slantPriceText;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ResourceIds.slantDivider;
      // Looked up as a plain View, so any view type under this ID satisfies the check.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new SlantCardBinding((RelativeLayout) rootView, cardTop, checkBox, slantLayout,
          kenBurnsView, container, cardBottom, detailsLayout, titleText, subtitleText, priceText,
          divider);
    }
    // id is never stale here because every break follows an assignment to id for that lookup; e.g.
    // with title and subtitle present but price missing, the message names
    // ResourceIds.slantPriceText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
