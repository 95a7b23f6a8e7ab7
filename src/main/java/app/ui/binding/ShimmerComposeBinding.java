/*
 * Binds a ConstraintLayout screen that holds an overlay view, a Compose host, a shimmer container
 * and a placeholder sub-layout. inflate builds R.layout.shimmer_compose and passes the root to
 * bind. bind finds the four children by id in order and wraps the placeholder in a
 * LinearRootBinding before constructing this binding. It throws a NullPointerException named after
 * the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ShimmerComposeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View overlay;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Holds a nested binding, so the placeholder's own children are reached through
   * LinearRootBinding's fields rather than found again here.
   */
  @NonNull
  public final LinearRootBinding placeholder;

  private ShimmerComposeBinding(@NonNull ConstraintLayout rootView, @NonNull View overlay,
      @NonNull ComposeView composeView, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull LinearRootBinding placeholder) {
    this.root = rootView;
    this.overlay = overlay;
    this.composeView = composeView;
    this.shimmerLayout = shimmerLayout;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShimmerComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shimmer_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerComposeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of this block with its id still set.
    int id;
    missingId: {
      id = R.id.shimmer_overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.shimmer_placeholder;
      // The placeholder is fetched as a plain View first, so its absence is reported as
      // shimmer_placeholder before LinearRootBinding.bind is called on it.
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }
      // Anything LinearRootBinding.bind throws propagates out of this method unchanged, since it
      // runs inside the block but outside the missing-id path.
      LinearRootBinding binding_placeholder = LinearRootBinding.bind(placeholder);

      return new ShimmerComposeBinding((ConstraintLayout) rootView, overlay, composeView,
          shimmerLayout, binding_placeholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
