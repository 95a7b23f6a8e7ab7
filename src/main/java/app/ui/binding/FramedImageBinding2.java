/*
 * Wraps the framed_image2 layout. inflate creates the view tree and hands its root to bind, which
 * looks up two frames, an image and a header view and keeps them in final fields. The header is
 * wrapped in its own SlantLabelBinding, so callers reach its children through header rather than
 * directly. Either entry point fails with a NullPointerException naming the first id it could not
 * find.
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

import app.res.R;

public final class FramedImageBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final FrameLayout secondFrame;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final SlantLabelBinding header;

  private FramedImageBinding2(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout firstFrame, @NonNull FrameLayout secondFrame,
      @NonNull AppCompatImageView image, @NonNull SlantLabelBinding header) {
    this.rootView = rootView;
    this.firstFrame = firstFrame;
    this.secondFrame = secondFrame;
    this.image = image;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FramedImageBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout params while returning the
    // inflated root instead of the parent; addView then attaches the root when asked. parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.framed_image2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FramedImageBinding2 bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.first_frame;
      FrameLayout firstFrame = ViewBindings.findChildViewById(rootView, id);
      if (firstFrame == null) {
        break missingId;
      }

      id = R.id.second_frame;
      FrameLayout secondFrame = ViewBindings.findChildViewById(rootView, id);
      if (secondFrame == null) {
        break missingId;
      }

      id = R.id.framed_image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.slant_header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header's own children are bound at once, and any exception from SlantLabelBinding.bind
      // propagates out of this method unchanged.
      SlantLabelBinding headerBinding = SlantLabelBinding.bind(header);

      return new FramedImageBinding2((ConstraintLayout) rootView, firstFrame, secondFrame, image,
          headerBinding);
    }
    // Worked example: if first_frame is found but second_frame is absent, id still holds
    // R.id.second_frame at the break, so the message names second_frame and framed_image is never
    // searched. getResourceName itself throws Resources.NotFoundException for an id unknown to the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
