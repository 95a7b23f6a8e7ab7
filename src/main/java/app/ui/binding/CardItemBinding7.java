/*
 * Wraps an inflated card layout and keeps direct references to its child views, so callers need no
 * repeated lookups. inflate creates the view tree from LayoutIds.card_item7 and hands it to bind.
 * A caller that already has the view can call bind directly. bind finds each child by id, wraps
 * the footer view in its own SlantLabelBinding, and throws if a child is absent. The finished
 * object never changes and returns its CardView root from getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ResourceIds;

public final class CardItemBinding7 implements ViewBinding {
  @NonNull
  private final CardView rootCard;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final AppCompatImageView imageCover;

  @NonNull
  public final SlantLabelBinding footerBinding;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final AppCompatTextView textSubtitle;

  private CardItemBinding7(@NonNull CardView rootView, @NonNull FrameLayout frameContainer,
      @NonNull AppCompatImageView imageCover, @NonNull SlantLabelBinding footerBinding,
      @NonNull AppCompatTextView textTitle, @NonNull AppCompatTextView textSubtitle) {
    this.rootCard = rootView;
    this.frameContainer = frameContainer;
    this.imageCover = imageCover;
    this.footerBinding = footerBinding;
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootCard;
  }

  @NonNull
  public static CardItemBinding7 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets parent supply layout params to the new view. The view is added
    // afterwards only on request, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.card_item7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding7 bind(@NonNull View rootView) {
    // Each missing child breaks out so the id of the first missing view is reported.
    int id;
    // Lookups run in field order. If the image cover and the subtitle are both absent, only the
    // image cover's id is reported, because it is checked second and breaks out before the
    // subtitle is reached.
    missingId: {
      id = ResourceIds.card_frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = ResourceIds.card_image_cover;
      AppCompatImageView imageCover = ViewBindings.findChildViewById(rootView, id);
      if (imageCover == null) {
        break missingId;
      }

      id = ResourceIds.card_footer;
      View footerBinding = ViewBindings.findChildViewById(rootView, id);
      if (footerBinding == null) {
        break missingId;
      }
      // The nested bind runs as soon as the footer is found, before the title and subtitle
      // lookups, so anything it throws comes ahead of those checks.
      SlantLabelBinding binding_footerBinding = SlantLabelBinding.bind(footerBinding);

      id = ResourceIds.card_text_title;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = ResourceIds.card_text_subtitle;
      AppCompatTextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      // This cast requires the inflated root to be a CardView. Any other root type throws
      // ClassCastException here, and only after all five children were found.
      return new CardItemBinding7((CardView) rootView, frameContainer, imageCover,
          binding_footerBinding, textTitle, textSubtitle);
    }
    // getResourceName turns the integer id into its package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
