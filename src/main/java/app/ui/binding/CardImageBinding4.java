/*
 * Wraps a layout whose root is a CardView with one required image child; inflate builds the tree
 * and hands it to bind, which resolves the child and returns the immutable holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ResourceIds;

public final class CardImageBinding4 implements ViewBinding {

  @NonNull private final CardView rootView;

  @NonNull public final CardView cardView;

  @NonNull public final AppCompatImageView imageView;

  private CardImageBinding4(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull AppCompatImageView imageView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardImageBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater apply the parent's layout params, and false makes the call
    // return the card rather than the parent. Attaching is then done by hand, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.card_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardImageBinding4 bind(@NonNull View rootView) {
    int id;

    // The root is itself the card, so no lookup is needed; a root that is not a CardView fails
    // here with ClassCastException.
    CardView cardView = (CardView) rootView;
    id = ResourceIds.card_image_view;
    AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
    if (imageView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new CardImageBinding4((CardView) rootView, cardView, imageView);
  }
}
