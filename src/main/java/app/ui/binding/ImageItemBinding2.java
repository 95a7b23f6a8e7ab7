/*
 * Gives typed access to the image_item layout: two images, a label, and the ConstraintLayout root.
 * inflate creates the tree from StringIds.image_item and delegates to bind. bind resolves the
 * children by ID and reports the first missing one by name. contentLayout is not looked up; it is
 * the root itself, so it and getRoot always return the same object.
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

import app.res.ResourceIds;
import app.res.StringIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageItemBinding2 implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final AppCompatImageView primaryImage;

  @NonNull public final AppCompatImageView secondaryImage;

  @NonNull public final ConstraintLayout contentLayout;

  @NonNull public final AppCompatTextView label;

  private ImageItemBinding2(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView primaryImage, @NonNull AppCompatImageView secondaryImage,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.primaryImage = primaryImage;
    this.secondaryImage = secondaryImage;
    this.contentLayout = contentLayout;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(StringIds.image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageItemBinding2 bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // id is updated before each lookup so the failure path below can name whichever view broke out
    // first.
    missingId: {
      id = ResourceIds.primary_image;
      AppCompatImageView primaryImage = ViewBindings.findChildViewById(rootView, id);
      if (primaryImage == null) {
        break missingId;
      }

      id = ResourceIds.secondary_image;
      AppCompatImageView secondaryImage = ViewBindings.findChildViewById(rootView, id);
      if (secondaryImage == null) {
        break missingId;
      }

      // The root view doubles as contentLayout, so this step has no null check and no ID to
      // report. The cast fails with ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ResourceIds.image_item_label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The same root object is passed twice: once as the private rootView and once as the public
      // contentLayout.
      return new ImageItemBinding2((ConstraintLayout) rootView, primaryImage, secondaryImage,
          contentLayout, label);
    }
    // id here is either ResourceIds.primary_image, secondary_image or image_item_label, depending
    // on which lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
