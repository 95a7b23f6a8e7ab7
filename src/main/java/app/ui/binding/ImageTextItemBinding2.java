/*
 * Gives typed access to an image-and-text item layout: inflate builds the tree without attaching
 * it, optionally adds it to parent, then bind checks the image and text views and builds the
 * holder. container and root are the same ConstraintLayout, taken from rootView by cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.ResourceIds;
import app.res.StringIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTextItemBinding2 implements ViewBinding {
  private final ConstraintLayout root;

  public final AppCompatImageView image;

  public final ConstraintLayout container;

  public final AppCompatTextView text;

  private ImageTextItemBinding2(ConstraintLayout root, AppCompatImageView image,
      ConstraintLayout container, AppCompatTextView text) {
    this.root = root;
    this.image = image;
    this.container = container;
    this.text = text;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Returns only when both children are found; if the image is missing, the text view is never
   * looked up and the message names ResourceIds.itemImage.
   */
  public static ImageTextItemBinding2 bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.itemImage;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ResourceIds.itemText;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ImageTextItemBinding2((ConstraintLayout) rootView, image, container, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ImageTextItemBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the new item root rather than parent, which bind needs;
    // attaching is then done by addView only when requested.
    View root = inflater.inflate(StringIds.imageTextItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
