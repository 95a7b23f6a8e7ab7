/*
 * Binds an existing view tree whose root is a ConstraintLayout, exposing a Barrier, two images,
 * two nested containers and five text views as final fields. It has no inflate method, so callers
 * inflate the layout themselves and pass its root to bind. bind looks up every child in a fixed
 * order and only then casts the root. The first absent id ends binding with a NullPointerException
 * that names it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBarrierBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot(); every other field is public and final,
   * fixed once bind succeeds.
   */
  private final ConstraintLayout root;

  public final Barrier barrier;

  public final AppCompatImageView imageLeft;

  public final AppCompatImageView imageRight;

  public final ConstraintLayout topContainer;

  public final ConstraintLayout bottomContainer;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView priceText;

  public final AppCompatTextView detailText;

  public final AppCompatTextView actionText;

  /**
   * Only bind calls this. It stores the references without checking them, relying on bind to have
   * rejected any missing view.
   */
  private ItemBarrierBinding(@NonNull ConstraintLayout root, @NonNull Barrier barrier,
      @NonNull AppCompatImageView imageLeft, @NonNull AppCompatImageView imageRight,
      @NonNull ConstraintLayout topContainer, @NonNull ConstraintLayout bottomContainer,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView detailText,
      @NonNull AppCompatTextView actionText) {
    this.root = root;
    this.barrier = barrier;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.topContainer = topContainer;
    this.bottomContainer = bottomContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.detailText = detailText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemBarrierBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = ResourceIds.barrier;
      // The Barrier is looked up like any other child, so the layout must give this constraint
      // helper its id even though it is not visible content.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ResourceIds.imageLeft;
      AppCompatImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = ResourceIds.imageRight;
      AppCompatImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = ResourceIds.topContainer;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = ResourceIds.bottomContainer;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = ResourceIds.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.priceText;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ResourceIds.detailText;
      AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = ResourceIds.actionText;
      AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // The root cast happens only after all ten lookups succeed. A missing child is therefore
      // reported before a wrong root type, which throws ClassCastException here.
      return new ItemBarrierBinding((ConstraintLayout) rootView, barrier, imageLeft, imageRight,
          topContainer, bottomContainer, titleText, subtitleText, priceText, detailText,
          actionText);
    }
    // id still holds the value set just before the failed lookup. For example, if priceText is
    // absent, id equals ResourceIds.priceText and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
