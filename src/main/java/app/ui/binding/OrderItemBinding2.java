/*
 * Binds the order item layout. Its LinearLayout root carries three cards, a frame, an image, a
 * radio button, ten text labels, a divider and an included row that gets its own nested binding.
 * inflate creates the layout and calls bind. bind resolves each child by id in a fixed order,
 * turns the included row into a SingleTextBinding3, and throws with the name of the first missing
 * id. The container field and getRoot return the same root object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class OrderItemBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardOne;

  @NonNull
  public final CardView cardThree;

  @NonNull
  public final CardView cardTwo;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Holds the nested binding built from the included row, not the row's view itself.
   */
  @NonNull
  public final SingleTextBinding3 includedRow;

  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final AppCompatRadioButton radioButton;

  @NonNull
  public final AppCompatTextView label1;

  /**
   * Declared and passed to the constructor right after label1, in name order, but looked up in
   * bind between label3 and label4. The lookup order decides which missing label is reported
   * first.
   */
  @NonNull
  public final AppCompatTextView label10;

  @NonNull
  public final AppCompatTextView label2;

  @NonNull
  public final AppCompatTextView label3;

  @NonNull
  public final AppCompatTextView label4;

  @NonNull
  public final AppCompatTextView label5;

  /**
   * Bound to R.id.value_text rather than an order_label id; HomeFragmentBinding also binds a field
   * to that id.
   */
  @NonNull
  public final AppCompatTextView label6;

  @NonNull
  public final AppCompatTextView label7;

  @NonNull
  public final AppCompatTextView label8;

  @NonNull
  public final AppCompatTextView label9;

  /**
   * Kept as a plain View, so bind needs no cast for it and any view class under order_divider is
   * accepted.
   */
  @NonNull
  public final View divider;

  /**
   * Parameters follow the field order, not the order in which bind finds the views, so a change to
   * either must keep the argument list in bind in step.
   */
  private OrderItemBinding2(@NonNull LinearLayout rootView, @NonNull CardView cardOne,
      @NonNull CardView cardThree, @NonNull CardView cardTwo,
      @NonNull LinearLayout container, @NonNull FrameLayout frame,
      @NonNull AppCompatImageView image, @NonNull SingleTextBinding3 includedRow,
      @NonNull ConstraintLayout constraintContainer, @NonNull AppCompatRadioButton radioButton,
      @NonNull AppCompatTextView label1, @NonNull AppCompatTextView label10,
      @NonNull AppCompatTextView label2, @NonNull AppCompatTextView label3,
      @NonNull AppCompatTextView label4, @NonNull AppCompatTextView label5,
      @NonNull AppCompatTextView label6, @NonNull AppCompatTextView label7,
      @NonNull AppCompatTextView label8, @NonNull AppCompatTextView label9,
      @NonNull View divider) {
    this.rootView = rootView;
    this.cardOne = cardOne;
    this.cardThree = cardThree;
    this.cardTwo = cardTwo;
    this.container = container;
    this.frame = frame;
    this.image = image;
    this.includedRow = includedRow;
    this.constraintContainer = constraintContainer;
    this.radioButton = radioButton;
    this.label1 = label1;
    this.label10 = label10;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.label9 = label9;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind works on the layout root; attaching, when asked for, is
    // done below by hand.
    View root = inflater.inflate(R.layout.order_item, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemBinding2 bind(@NonNull View rootView) {
    // Tracks the id being looked up so that a break leaves it pointing at the absent view.
    int id;
    missingId: {
      id = R.id.order_card_one;
      CardView cardOne = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
        break missingId;
      }

      id = R.id.order_card_three;
      CardView cardThree = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardThree == null) {
        break missingId;
      }

      id = R.id.order_card_two;
      CardView cardTwo = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) {
        break missingId;
      }

      // The root is cast directly because findChildViewById does not match the root itself; a
      // non-LinearLayout root throws ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.order_frame;
      FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.order_image;
      AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.order_included_row;
      // Looked up as a plain View, so no cast is applied here; what the included row must contain
      // is checked by the nested binding.
      View includedRow = ViewBindings.findChildViewById(rootView, id);
      if (includedRow == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups run, so a failure inside it is
      // raised ahead of any later missing id in this layout.
      SingleTextBinding3 includedRowBinding = SingleTextBinding3.bind(includedRow);

      id = R.id.order_constraint_container;
      ConstraintLayout constraintContainer =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintContainer == null) {
        break missingId;
      }

      id = R.id.order_radio_button;
      AppCompatRadioButton radioButton =
          (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) break missingId;

      id = R.id.order_label1;
      AppCompatTextView label1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) break missingId;

      id = R.id.order_label2;
      AppCompatTextView label2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) break missingId;

      id = R.id.order_label3;
      AppCompatTextView label3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) break missingId;

      id = R.id.order_label10;
      AppCompatTextView label10 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (label10 == null) break missingId;

      id = R.id.order_label4;
      AppCompatTextView label4 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) break missingId;

      id = R.id.order_label5;
      AppCompatTextView label5 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) break missingId;

      id = R.id.value_text;
      AppCompatTextView label6 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) break missingId;

      id = R.id.order_label7;
      AppCompatTextView label7 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (label7 == null) break missingId;

      id = R.id.order_label8;
      AppCompatTextView label8 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (label8 == null) break missingId;

      id = R.id.order_label9;
      AppCompatTextView label9 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (label9 == null) break missingId;

      id = R.id.order_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) break missingId;

      // The root is cast once more here only after every lookup has succeeded, so a missing child
      // is always reported before a wrong root type.
      return new OrderItemBinding2((LinearLayout) rootView, cardOne, cardThree, cardTwo, container,
          frame, image, includedRowBinding, constraintContainer, radioButton, label1, label10, label2,
          label3, label4, label5, label6, label7, label8, label9, divider);
    }
    // For example, with all three cards present but no order_frame, id is R.id.order_frame here.
    // The image, the included row and all the labels are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
