/*
 * Wraps one flow item: a Flow helper, an image, a linear container and seven text views, all held
 * in final fields. inflate builds the tree from LayoutIds.flowItem2 and passes it to bind. bind
 * searches for the children by id in a fixed order and stops at the first one that is absent. The
 * constructor is private, so bind is the only way to get an instance, and it passes no null child
 * to the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import res.LayoutIds;
import app.res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FlowItemBinding2 implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Flow flow;

  public final AppCompatImageView imageView;

  public final LinearLayout linearLayout;

  /**
   * Same object as rootView: bind casts the root to ConstraintLayout twice and stores both
   * results, so root and getRoot() return one view.
   */
  public final ConstraintLayout root;

  public final AppCompatTextView textView;

  public final AppCompatTextView textView2;

  public final AppCompatTextView textView3;

  public final AppCompatTextView textView4;

  public final AppCompatTextView textView5;

  public final AppCompatTextView textView6;

  public final AppCompatTextView textView7;

  private FlowItemBinding2(ConstraintLayout rootView, Flow flow,
      AppCompatImageView imageView, LinearLayout linearLayout,
      ConstraintLayout root, AppCompatTextView textView,
      AppCompatTextView textView2, AppCompatTextView textView3,
      AppCompatTextView textView4, AppCompatTextView textView5,
      AppCompatTextView textView6, AppCompatTextView textView7) {
    this.rootView = rootView;
    this.flow = flow;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.root = root;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The tree is inflated unattached and added by hand only when attachToParent is true, which then
   * needs a non-null parent.
   */
  public static FlowItemBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.flowItem2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run flow, flowItemImage, flowItemLinear, then flowItemText1 to flowItemText7. If
   * flowItemText3 is absent, textView and textView2 are already found, id equals flowItemText3 at
   * the break, and no later id is checked.
   */
  public static FlowItemBinding2 bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.flow;
      Flow flow = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = ResourceIds.flowItemImage;
      AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.flowItemLinear;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The root needs no lookup, so id is not updated here; a root that is not a ConstraintLayout
      // fails this cast before any text view is searched.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = ResourceIds.flowItemText1;
      AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ResourceIds.flowItemText2;
      AppCompatTextView textView2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = ResourceIds.flowItemText3;
      AppCompatTextView textView3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = ResourceIds.flowItemText4;
      AppCompatTextView textView4 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = ResourceIds.flowItemText5;
      AppCompatTextView textView5 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = ResourceIds.flowItemText6;
      AppCompatTextView textView6 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = ResourceIds.flowItemText7;
      AppCompatTextView textView7 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // Reached only when all ten child lookups succeed.
      return new FlowItemBinding2((ConstraintLayout) rootView, flow, imageView, linearLayout, root,
          textView, textView2, textView3, textView4, textView5, textView6, textView7);
    }
    // Only the breaks lead here, with id holding the first missing child.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
