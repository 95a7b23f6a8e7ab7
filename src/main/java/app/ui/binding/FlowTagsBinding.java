/*
 * Collects the views of a tag row built on a ConstraintLayout: a Flow helper, an icon and six text
 * views. bind finds each one by id among the root's descendants, in the order the fields are
 * declared. It builds the binding only when all eight exist; otherwise it throws a
 * NullPointerException naming the first id not found. The binding only holds these references, and
 * getRoot returns the root given to bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class FlowTagsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * The Flow helper is a view in the hierarchy with its own id, so it is found like any child. A
   * missing helper fails bind before the icon is even searched for.
   */
  @NonNull
  public final Flow tagFlow;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView ratingText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView statusText;

  private FlowTagsBinding(@NonNull ConstraintLayout rootView, @NonNull Flow tagFlow,
      @NonNull AppCompatImageView iconView, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView priceText,
      @NonNull AppCompatTextView ratingText, @NonNull AppCompatTextView dateText,
      @NonNull AppCompatTextView statusText) {
    this.root = rootView;
    this.tagFlow = tagFlow;
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.ratingText = ratingText;
    this.dateText = dateText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FlowTagsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of this block with its id still set.
    int id;
    missingId: {
      id = R.id.tag_flow;
      // The declared type of each local sets the cast applied to the lookup result. Here the id
      // must belong to a Flow, or the assignment throws ClassCastException.
      Flow tagFlow = ViewBindings.findChildViewById(rootView, id);
      if (tagFlow == null) {
        break missingId;
      }

      id = R.id.tag_icon;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.tag_title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tag_subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tag_price_text;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tag_rating_text;
      AppCompatTextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.tag_date_text;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tag_status_text;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      return new FlowTagsBinding((ConstraintLayout) rootView, tagFlow, iconView, titleText,
          subtitleText, priceText, ratingText, dateText, statusText);
    }
    // Reached only through a break, so id holds the last id tried. For example, with tag_icon
    // present but tag_title_text missing, the message ends in id/tag_title_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
