/*
 * Binds two frame containers, an image, two text views and a nested slant-label binding. inflate
 * builds the tree from LayoutIds.frame and bind collects the children in order, turning the
 * slant-label view into its own binding along the way. The outer binding is built only after every
 * child, the nested one included, has been found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import res.LayoutIds;
import app.res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout frameLayout;

  public final FrameLayout frameLayout2;

  public final AppCompatImageView imageView;

  /**
   * Holds a binding object rather than a view; the label's views are reached through it.
   */
  public final SlantLabelBinding slantLabel;

  public final AppCompatTextView textView;

  public final AppCompatTextView textViewSub;

  private FrameBinding(ConstraintLayout rootView, FrameLayout frameLayout,
      FrameLayout frameLayout2, AppCompatImageView imageView,
      SlantLabelBinding slantLabel, AppCompatTextView textView,
      AppCompatTextView textViewSub) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.frameLayout2 = frameLayout2;
    this.imageView = imageView;
    this.slantLabel = slantLabel;
    this.textView = textView;
    this.textViewSub = textViewSub;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates unattached, then adds the root to parent only when attachToParent is true, so parent
   * must be non-null in that case.
   */
  public static FrameBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FrameBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.frameLayout1;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ResourceIds.frameLayout2;
      FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = ResourceIds.frameImage;
      AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The label view is found by id here and then passed to SlantLabelBinding.bind. Anything
      // that call throws leaves this method unchanged, before frameText is looked up.
      id = ResourceIds.slantLabel;
      View slantLabel = ViewBindings.findChildViewById(rootView, id);
      if (slantLabel == null) {
        break missingId;
      }
      SlantLabelBinding binding_slantLabel = SlantLabelBinding.bind(slantLabel);

      id = ResourceIds.frameText;
      AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ResourceIds.frameTextSub;
      AppCompatTextView textViewSub = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewSub == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed and the nested bind returned.
      return new FrameBinding((ConstraintLayout) rootView, frameLayout, frameLayout2, imageView,
          binding_slantLabel, textView, textViewSub);
    }
    // Only the breaks reach this line, with id set to the first missing child.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
