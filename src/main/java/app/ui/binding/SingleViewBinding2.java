/*
 * Binds a ConstraintLayout whose only tracked child is contentView. It has no inflate method; bind
 * is applied to a view that is already inflated, such as the included item that
 * RelativeListBinding finds.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SingleViewBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View contentView;

  private SingleViewBinding2(@NonNull ConstraintLayout root, @NonNull View contentView) {
    this.root = root;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SingleViewBinding2 bind(@NonNull View rootView) {
    // With a single required child, no labeled block is needed: the id is checked once and named
    // in the exception if the view is absent.
    int id = ResourceIds.singleContentView;
    View contentView = ViewBindings.findChildViewById(rootView, id);
    if (contentView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new SingleViewBinding2((ConstraintLayout) rootView, contentView);
  }
}
