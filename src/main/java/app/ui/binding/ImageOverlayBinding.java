/*
 * Binds a small image-overlay layout: inflate builds it, and bind finds a frame and two image
 * views beneath the root, then builds an immutable holder. The root FrameLayout is stored twice,
 * as the private rootView and as the public container field, so both refer to one object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.LayoutIds;
import app.res.ResourceIds;

public final class ImageOverlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final AppCompatImageView topIcon;

  @NonNull
  public final AppCompatImageView badgeIcon;

  @NonNull
  public final FrameLayout container;

  private ImageOverlayBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frame,
      @NonNull AppCompatImageView topIcon, @NonNull AppCompatImageView badgeIcon,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.frame = frame;
    this.topIcon = topIcon;
    this.badgeIcon = badgeIcon;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view to parent afterwards only on request; a true
    // attachToParent with a null parent throws a NullPointerException from addView.
    View root = inflater.inflate(LayoutIds.imageOverlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageOverlayBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out with the id of the first view that is missing.
    missingId: {
      id = ResourceIds.overlayFrame;
      FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = ResourceIds.overlayTopIcon;
      AppCompatImageView topIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (topIcon == null) {
        break missingId;
      }

      id = ResourceIds.overlayBadgeIcon;
      AppCompatImageView badgeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      // Not looked up by id: the root itself is cast, so a root of another class throws
      // ClassCastException here, after the three lookups have passed.
      FrameLayout container = (FrameLayout) rootView;

      return new ImageOverlayBinding((FrameLayout) rootView, frame, topIcon, badgeIcon, container);
    }
    // Reached only through a break. id names whichever of the three lookups came back null first,
    // for example the badge icon's id if the frame and top icon were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
