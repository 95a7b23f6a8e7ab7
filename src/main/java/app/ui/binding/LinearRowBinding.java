/*
 * Binds a row whose root is a LinearLayout holding an image and a text view. inflate builds it
 * from LayoutIds.linearRow and bind looks up the two children. The one-argument inflate passes a
 * null parent and false, so the row comes back detached for the caller to add.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import res.LayoutIds;
import app.res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LinearRowBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView imageView;

  /**
   * Same object as rootView, stored again under this name.
   */
  public final LinearLayout linearLayout;

  public final AppCompatTextView textView;

  private LinearRowBinding(LinearLayout rootView, ImageView imageView,
      LinearLayout linearLayout, AppCompatTextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.textView = textView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LinearRowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LinearRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.linearRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LinearRowBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.linearRowImage;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root needs no lookup, so id keeps linearRowImage here; a root that is not a
      // LinearLayout fails this cast before linearRowText is searched.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = ResourceIds.linearRowText;
      AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new LinearRowBinding((LinearLayout) rootView, imageView, linearLayout, textView);
    }
    // Only the breaks reach this; id names the first of the two children that was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
