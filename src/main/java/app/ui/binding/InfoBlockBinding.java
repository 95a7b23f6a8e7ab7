/*
 * Gives typed access to the info block layout: a LinearLayout root holding an image, a compact
 * inner layout and a text label. The one-argument inflate delegates with no parent and no
 * attaching. The three-argument inflate builds the layout and calls bind, which checks the three
 * looked-up children in turn before building the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class InfoBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat compactLayout;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatTextView label;

  private InfoBlockBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat compactLayout, @NonNull LinearLayout container,
      @NonNull ImageView imageView, @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.compactLayout = compactLayout;
    this.container = container;
    this.imageView = imageView;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent supplies layout params for the root. Passing false keeps the
    // three-argument form from calling addView on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below by hand, so bind always receives the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.info_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoBlockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.info_image_view;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.info_compact_layout;
      LinearLayoutCompat compactLayout =
          (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (compactLayout == null) {
        break missingId;
      }

      // container and the root are the same LinearLayout object; the cast fails with
      // ClassCastException if the root is some other view type.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.info_label;
      AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) break missingId;

      return new InfoBlockBinding((LinearLayout) rootView, compactLayout, container, imageView, label);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
