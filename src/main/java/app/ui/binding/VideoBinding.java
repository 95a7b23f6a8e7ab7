/*
 * Binds a LinearLayout-rooted layout containing a title, an image, two containers each paired with
 * a text view, and a video view. inflate creates the view tree and passes it to bind. bind
 * resolves the seven children in a fixed order, then either returns an immutable holder or throws
 * a NullPointerException that names the first missing child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ResourceIds;

/** Binding for a layout holding a VideoView. */
public final class VideoBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final AppCompatTextView titleText;

  @NonNull public final AppCompatImageView imageView;

  @NonNull public final LinearLayoutCompat containerOne;

  @NonNull public final AppCompatTextView textOne;

  @NonNull public final LinearLayoutCompat containerTwo;

  @NonNull public final AppCompatTextView textTwo;

  /**
   * The field is exposed directly, so callers set the source and control playback on this view;
   * the binding itself starts nothing.
   */
  @NonNull public final VideoView videoView;

  private VideoBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatImageView imageView, @NonNull LinearLayoutCompat containerOne,
      @NonNull AppCompatTextView textOne, @NonNull LinearLayoutCompat containerTwo,
      @NonNull AppCompatTextView textTwo, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.imageView = imageView;
    this.containerOne = containerOne;
    this.textOne = textOne;
    this.containerTwo = containerTwo;
    this.textTwo = textTwo;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching applies the parent's layout params and returns
    // the root itself. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Example: if video_title and image_view are present but video_container_one is absent, the
    // third lookup breaks out with id equal to ResourceIds.video_container_one, and no later child
    // is searched.
    missingId: {
      id = ResourceIds.video_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // image_view is resolved only within this root, so sharing the ID with other layouts does
      // not conflict here.
      id = ResourceIds.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.video_container_one;
      LinearLayoutCompat containerOne = ViewBindings.findChildViewById(rootView, id);
      if (containerOne == null) {
        break missingId;
      }

      id = ResourceIds.video_text_one;
      AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = ResourceIds.video_container_two;
      LinearLayoutCompat containerTwo = ViewBindings.findChildViewById(rootView, id);
      if (containerTwo == null) {
        break missingId;
      }

      id = ResourceIds.video_text_two;
      AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = ResourceIds.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seven lookups, so a wrong root type
      // surfaces as ClassCastException only when every child exists.
      return new VideoBinding((LinearLayout) rootView, titleText, imageView, containerOne, textOne,
          containerTwo, textTwo, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
