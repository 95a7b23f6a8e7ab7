/*
 * Wraps an already inflated form layout and exposes its title, subtitle, five check boxes, text
 * input, animation, scroll view and four labels as typed fields. bind is the only way in. It looks
 * each view up by resource id under the given root, stops at the first id that finds nothing and
 * throws with that id's resource name, and otherwise hands every view to the private constructor.
 * The root must itself be a ConstraintLayout and serves both as the binding's root and as its
 * container field, so getRoot() and container return the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import app.res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckboxFormBinding implements ViewBinding {
  /**
   * Same object as the public container field, since both come from one cast of the view passed to
   * bind.
   */
  private final ConstraintLayout rootView;

  public final LottieAnimationView animation;

  public final AppCompatCheckBox checkBox1;

  public final AppCompatCheckBox checkBox2;

  public final AppCompatCheckBox checkBox3;

  public final AppCompatCheckBox checkBox4;

  public final AppCompatCheckBox checkBox5;

  public final ConstraintLayout container;

  public final AppCompatEditText input;

  public final AppCompatTextView label1;

  public final AppCompatTextView label2;

  public final AppCompatTextView label3;

  public final AppCompatTextView label4;

  public final ScrollView scrollView;

  public final AppCompatTextView subtitle;

  public final AppCompatTextView title;

  /**
   * Private so that every instance comes from bind, which has already checked that each view
   * argument is non-null.
   */
  private CheckboxFormBinding(ConstraintLayout rootView,
      LottieAnimationView animation, AppCompatCheckBox checkBox1,
      AppCompatCheckBox checkBox2, AppCompatCheckBox checkBox3,
      AppCompatCheckBox checkBox4, AppCompatCheckBox checkBox5,
      ConstraintLayout container, AppCompatEditText input,
      AppCompatTextView label1, AppCompatTextView label2,
      AppCompatTextView label3, AppCompatTextView label4,
      ScrollView scrollView, AppCompatTextView subtitle,
      AppCompatTextView title) {
    this.rootView = rootView;
    this.animation = animation;
    this.checkBox1 = checkBox1;
    this.checkBox2 = checkBox2;
    this.checkBox3 = checkBox3;
    this.checkBox4 = checkBox4;
    this.checkBox5 = checkBox5;
    this.container = container;
    this.input = input;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.scrollView = scrollView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup takes its type from the generic return of findChildViewById. A view that exists
   * under the right id but has another class therefore fails with ClassCastException at its
   * assignment, not with the missing-view error.
   */
  public static CheckboxFormBinding bind(View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    // Every one of the fourteen null checks breaks out of this labelled block, so they all share
    // the single throw below instead of each building its own exception.
    missingId: {
      // Lookups run in this order, not in field order, and only the first absent view is reported:
      // if both title and label1 are missing, the message names title's id.
      id = ResourceIds.checkboxFormTitle;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.checkboxFormSubtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ResourceIds.checkboxFormCheckBox1;
      AppCompatCheckBox checkBox1 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox1 == null) {
        break missingId;
      }

      id = ResourceIds.checkboxFormCheckBox2;
      AppCompatCheckBox checkBox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox2 == null) {
        break missingId;
      }

      id = ResourceIds.checkboxFormCheckBox3;
      AppCompatCheckBox checkBox3 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox3 == null) {
        break missingId;
      }

      id = ResourceIds.checkboxFormCheckBox4;
      AppCompatCheckBox checkBox4 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox4 == null) {
        break missingId;
      }

      id = ResourceIds.checkboxFormCheckBox5;
      AppCompatCheckBox checkBox5 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox5 == null) {
        break missingId;
      }

      id = ResourceIds.checkboxFormInput;
      AppCompatEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = ResourceIds.checkboxFormAnimation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = ResourceIds.checkboxFormScrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // This cast comes after the scroll view check but before the labels. A root that is not a
      // ConstraintLayout therefore throws ClassCastException here even when a later label is also
      // missing.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ResourceIds.checkboxFormLabel1;
      AppCompatTextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = ResourceIds.checkboxFormLabel2;
      AppCompatTextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = ResourceIds.checkboxFormLabel3;
      AppCompatTextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = ResourceIds.checkboxFormLabel4;
      AppCompatTextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      // container is passed twice, once as the root and once as the public container field.
      return new CheckboxFormBinding(container, animation, checkBox1, checkBox2,
          checkBox3, checkBox4, checkBox5, container, input, label1, label2, label3, label4,
          scrollView, subtitle, title);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It is reached only through a break, with id left at the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
