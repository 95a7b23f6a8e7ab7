/*
 * Binds the single_image layout, a ConstraintLayout holding one image view, to a typed field.
 * inflate creates the tree and delegates to bind, which looks up that child and throws if it is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.R;

public final class SingleImageBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView imageView;

  private SingleImageBinding(ConstraintLayout rootView,
      AppCompatImageView imageView) {
   this.rootView = rootView; 
   this.imageView = imageView;
  }

  @Override
  public ConstraintLayout getRoot() {
   return rootView;
  }

  public static SingleImageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false so the image root is what gets returned; attaching is done afterwards when
    // requested and then needs a non-null parent.
    final View root = inflater.inflate(R.layout.single_image, parent, false);
    if (attachToParent) {
     parent.addView(root);
    }
   return bind(root);
  }

  public static SingleImageBinding bind(View rootView) {
    // Looks up the required child view; if it is missing, it is reported by its resource name.
    final int id;
    missingId: {
      id =  R.id.single_image_image_view;
      final AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
     break missingId;
      }

     // Throws ClassCastException if the root is not a ConstraintLayout.
     return new SingleImageBinding((ConstraintLayout) rootView, imageView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
