/*
 * Holds typed references to the views of one check-box item, so callers reach them through fields
 * instead of repeated lookups. inflate builds the view tree from LayoutIds.checkBoxItem and hands
 * it to bind. bind finds each child by id in a fixed order and stops at the first absent one; only
 * when all are present does it call the private constructor. Every field is final and set once, so
 * a binding stays tied to the tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;

import res.LayoutIds;
import app.res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckBoxItemBinding implements ViewBinding {
  /**
   * Same object bind received, cast to ConstraintLayout; getRoot returns it so a caller can place
   * the item in a container.
   */
  private final ConstraintLayout rootView;

  public final MaterialCheckBox checkBox;

  public final AppCompatImageView imageView;

  public final AppCompatImageView imageView2;

  /**
   * Field numbers do not follow id numbers: textView holds statsText1, textView17 holds
   * checkBoxItemText1, textView2 and textView4 hold checkBoxItemText2 and checkBoxItemText3, and
   * textView3 and textView5 to textView9 hold statsText2 to statsText7.
   */
  public final TextView textView;

  public final TextView textView17;

  public final TextView textView2;

  public final TextView textView3;

  public final TextView textView4;

  public final TextView textView5;

  public final TextView textView6;

  public final TextView textView7;

  public final TextView textView8;

  public final TextView textView9;

  public final View view;

  private CheckBoxItemBinding(ConstraintLayout rootView, MaterialCheckBox checkBox,
      AppCompatImageView imageView, AppCompatImageView imageView2,
      TextView textView, TextView textView17, TextView textView2,
      TextView textView3, TextView textView4, TextView textView5,
      TextView textView6, TextView textView7, TextView textView8,
      TextView textView9, View view) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.textView = textView;
    this.textView17 = textView17;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.view = view;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated with attach set to false and then added by hand, so the view passed to
   * bind is the item itself and not the parent; when attachToParent is true, parent must not be
   * null or addView throws.
   */
  public static CheckBoxItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.checkBoxItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first writes its id into the shared local id, so a break leaves id naming the
   * missing view. For example, if checkBox is found but checkBoxItemImage is not, the throw
   * reports checkBoxItemImage. A view found with the wrong class fails its cast with a
   * ClassCastException instead.
   */
  public static CheckBoxItemBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.checkBox;
      MaterialCheckBox checkBox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = ResourceIds.checkBoxItemImage;
      AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // statsImage and statsText1 to statsText7 are the ids StatsBinding2.bind also looks up; here
      // they are read directly from this tree with no nested binding.
      id = ResourceIds.statsImage;
      AppCompatImageView imageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = ResourceIds.statsText1;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ResourceIds.checkBoxItemText1;
      TextView textView17 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = ResourceIds.checkBoxItemText2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = ResourceIds.statsText2;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = ResourceIds.checkBoxItemText3;
      TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = ResourceIds.statsText3;
      TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = ResourceIds.statsText4;
      TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = ResourceIds.statsText5;
      TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = ResourceIds.statsText6;
      TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = ResourceIds.statsText7;
      TextView textView9 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = ResourceIds.checkBoxItemView;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the root cast throws if the layout's top
      // view is not a ConstraintLayout.
      return new CheckBoxItemBinding((ConstraintLayout) rootView, checkBox, imageView, imageView2,
          textView, textView17, textView2, textView3, textView4, textView5, textView6, textView7,
          textView8, textView9, view);
    }
    // Reachable only through a break, because the success path returns inside the block;
    // getResourceName turns the numeric id into its readable name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
