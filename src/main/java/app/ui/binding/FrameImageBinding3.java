/*
 * Resolves a frame container and an image view beneath a ConstraintLayout root and keeps them,
 * with the root, in final fields. inflate produces the view tree and delegates to bind, which
 * fails with a NullPointerException that names the first absent child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ResourceIds;

/**
 * Binding for a layout holding a FrameLayout and an AppCompatImageView.
 */
public final class FrameImageBinding3 implements ViewBinding {

  @NonNull private final ConstraintLayout root;

  @NonNull public final FrameLayout frameLayout;
  @NonNull public final AppCompatImageView imageView;

  private FrameImageBinding3(@NonNull ConstraintLayout root,
      @NonNull FrameLayout frameLayout,
      @NonNull AppCompatImageView imageView) {
    this.root = root;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FrameImageBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching, so the call returns the inflated root.
    // Attaching happens below only on request, and then parent must be non-null.
    View root = inflater.inflate(LayoutIds.frame_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameImageBinding3 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The frame is looked up before the image, so when both are missing only frame_container is
      // named in the error.
      id = ResourceIds.frame_container;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ResourceIds.frame_image;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new FrameImageBinding3((ConstraintLayout) rootView, frameLayout, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
