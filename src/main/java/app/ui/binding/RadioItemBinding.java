/*
 * Gives typed access to the radio_item layout: an image, two ConstraintLayout containers, two
 * texts and a radio button under a RelativeLayout root. inflate creates the tree from
 * StringIds.radio_item and hands it to bind. bind resolves the six children by ID in order and
 * builds the binding only if all of them are found. Otherwise it throws a NullPointerException
 * naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.ResourceIds;
import app.res.StringIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RadioItemBinding implements ViewBinding {
  /**
   * Set only through bind, which requires the inflated layout's root to be a RelativeLayout.
   */
  @NonNull private final RelativeLayout rootView;

  @NonNull public final AppCompatImageView imageView;

  @NonNull public final ConstraintLayout topContainer;

  @NonNull public final ConstraintLayout bottomContainer;

  @NonNull public final AppCompatTextView titleText;

  @NonNull public final AppCompatTextView subtitleText;

  @NonNull public final AppCompatRadioButton radioButton;

  private RadioItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull ConstraintLayout topContainer,
      @NonNull ConstraintLayout bottomContainer, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatRadioButton radioButton) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.topContainer = topContainer;
    this.bottomContainer = bottomContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets a non-null parent supply layout params. Attaching is done
    // as a separate step, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(StringIds.radio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run image, containers, texts, then button. If radio_item_title and radio_item_button
    // are both missing, for example, only radio_item_title is reported, because the block exits
    // there.
    missingId: {
      id = ResourceIds.radio_item_image;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.radio_item_top_container;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = ResourceIds.radio_item_bottom_container;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = ResourceIds.radio_item_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.radio_item_subtitle;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The radio button is checked last, so it is only reached once all five other children
      // exist.
      id = ResourceIds.radio_item_button;
      AppCompatRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a RelativeLayout, even when
      // every child was found.
      return new RadioItemBinding((RelativeLayout) rootView, imageView, topContainer,
          bottomContainer, titleText, subtitleText, radioButton);
    }
    // id holds the ID of the first lookup that returned null; getResourceName gives its full name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
