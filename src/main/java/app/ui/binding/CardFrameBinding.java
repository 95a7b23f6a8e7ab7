/*
 * Gives typed access to the views of one card layout whose root is a CardView. inflate builds the
 * layout from StringIds.cardFrame and passes the root to bind. bind looks up four required
 * children by id, casts each one to its widget type and stores it in a final field. getRoot
 * returns the CardView root. bind throws as soon as a required child is missing, so any binding it
 * returns has every field set.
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

import app.res.ResourceIds;
import app.res.StringIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardFrameBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final AppCompatTextView caption;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final View divider;

  /**
   * The parameter order (frame, image, caption, divider) is not the field order, so bind must pass
   * its arguments in this order.
   */
  private CardFrameBinding(@NonNull final CardView rootView,
      @NonNull final FrameLayout frame, @NonNull final AppCompatImageView image,
      @NonNull final AppCompatTextView caption, @NonNull final View divider) {
    this.rootView = rootView;
    this.frame = frame;
    this.image = image;
    this.caption = caption;
    this.divider = divider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardFrameBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent without
    // attaching the view. The addView below does the attaching, so parent must be non-null
    // whenever attachToParent is true.
    final View root = inflater.inflate(StringIds.cardFrame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardFrameBinding bind(@NonNull final View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = ResourceIds.cardFrame;
      FrameLayout frame = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = ResourceIds.cardImage;
      AppCompatImageView image = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The caption is looked up under ResourceIds.cardTitle, the same constant
      // CardThumbnailBinding uses for its title. Each lookup searches only below its own rootView.
      id = ResourceIds.cardTitle;
      AppCompatTextView caption = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = ResourceIds.cardDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast only after all four children are found. A root that is not a CardView
      // throws ClassCastException here rather than the missing-view error.
      return new CardFrameBinding((CardView) rootView, frame, image, caption, divider);
    }
    // This line is reached only through a break, and id still holds the last id tried. So the
    // message names the first missing child: if the image is absent, it names the
    // ResourceIds.cardImage entry even when the divider is also missing.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
