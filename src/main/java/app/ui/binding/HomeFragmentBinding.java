/*
 * Binds the home screen layout, whose root is a RelativeLayout, to twenty-one typed child-view
 * fields plus the root returned by getRoot. inflate creates the view tree and passes its root to
 * bind. bind resolves every child by id in a fixed order and stops at the first one that is
 * absent, throwing with that id's resource name. A binding therefore exists only when all
 * twenty-one children were found and cast to their declared types.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalrador.evacustomer.common.view.diagonallayout.SlantLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

import app.R;

public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final CardView card;

  @NonNull
  public final Flow flowBottom;

  @NonNull
  public final Flow flowTop;

  @NonNull
  public final AppCompatImageView imageLeft;

  @NonNull
  public final AppCompatImageView imageRight;

  /**
   * Bound to R.id.content_row, not to an id following the home_row_ pattern. ShimmerListBinding9
   * binds its rowTwo field to the same id, so field names and layout ids cannot be matched by
   * prefix alone.
   */
  @NonNull
  public final LinearLayout rowFour;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final SlantLayout slantLayout;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final AppCompatTextView label1;

  @NonNull
  public final AppCompatTextView label2;

  @NonNull
  public final AppCompatTextView label3;

  @NonNull
  public final AppCompatTextView label4;

  /**
   * Bound to R.id.value_text, not to a home_label id. OrderItemBinding2 also binds a field to that
   * id, so renaming it in the layouts affects both bindings.
   */
  @NonNull
  public final AppCompatTextView label5;

  @NonNull
  public final AppCompatTextView label6;

  private HomeFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull CardView card,
      @NonNull Flow flowBottom, @NonNull Flow flowTop, @NonNull AppCompatImageView imageLeft,
      @NonNull AppCompatImageView imageRight, @NonNull LinearLayout rowFour,
      @NonNull LinearLayout rowOne, @NonNull LinearLayout rowThree, @NonNull LinearLayout rowTwo,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull SlantLayout slantLayout,
      @NonNull MaterialButton actionButton, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView headerText, @NonNull AppCompatTextView label1,
      @NonNull AppCompatTextView label2, @NonNull AppCompatTextView label3,
      @NonNull AppCompatTextView label4, @NonNull AppCompatTextView label5,
      @NonNull AppCompatTextView label6) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.card = card;
    this.flowBottom = flowBottom;
    this.flowTop = flowTop;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.rowFour = rowFour;
    this.rowOne = rowOne;
    this.rowThree = rowThree;
    this.rowTwo = rowTwo;
    this.shimmerLayout = shimmerLayout;
    this.slantLayout = slantLayout;
    this.actionButton = actionButton;
    this.recyclerView = recyclerView;
    this.headerText = headerText;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the root by hand keeps parent's layout params on the root
    // while bind still receives the root, not the parent.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a null parent is usable only with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break it names the child that came
    // back null.
    int id;
    missingId: {
      id = R.id.home_flow_top;
      // A child found under this id but of another class throws ClassCastException at the cast,
      // not the missing-view exception below.
      Flow flowTop = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (flowTop == null) {
        break missingId;
      }

      id = R.id.home_flow_bottom;
      Flow flowBottom = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (flowBottom == null) {
        break missingId;
      }

      // Uses the unprefixed shimmer_layout id, which ShimmerListBinding9 also looks up.
      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout =
          (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.home_image_left;
      AppCompatImageView imageLeft =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.home_image_right;
      AppCompatImageView imageRight =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.home_card;
      CardView card = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.home_animation_view;
      LottieAnimationView animationView =
          (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.home_row_one;
      LinearLayout rowOne = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = R.id.home_row_two;
      LinearLayout rowTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = R.id.home_row_three;
      LinearLayout rowThree = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      // The field receiving this view is rowFour, even though the id is content_row.
      id = R.id.content_row;
      LinearLayout rowFour = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowFour == null) {
        break missingId;
      }

      id = R.id.home_slant_layout;
      SlantLayout slantLayout = (SlantLayout) ViewBindings.findChildViewById(rootView, id);
      if (slantLayout == null) {
        break missingId;
      }

      id = R.id.home_recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) break missingId;

      id = R.id.home_header_text;
      AppCompatTextView headerText =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) break missingId;

      id = R.id.home_action_button;
      MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) break missingId;

      id = R.id.home_label1;
      AppCompatTextView label1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) break missingId;

      id = R.id.home_label2;
      AppCompatTextView label2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) break missingId;

      id = R.id.home_label3;
      AppCompatTextView label3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) break missingId;

      id = R.id.home_label4;
      AppCompatTextView label4 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) break missingId;

      // label5 comes from value_text, so it is reported under that name if absent, not under a
      // home_label name.
      id = R.id.value_text;
      AppCompatTextView label5 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) break missingId;

      id = R.id.home_label6;
      AppCompatTextView label6 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) break missingId;

      // The root is cast only after all twenty-one lookups succeed. A root that is not a
      // RelativeLayout therefore throws ClassCastException only when every child was present, and
      // a missing child is always reported first.
      return new HomeFragmentBinding((RelativeLayout) rootView, animationView, card, flowBottom,
          flowTop, imageLeft, imageRight, rowFour, rowOne, rowThree, rowTwo, shimmerLayout,
          slantLayout, actionButton, recyclerView, headerText, label1, label2, label3, label4,
          label5, label6);
    }
    // For example, if home_card is absent but both flows, the shimmer layout and both images were
    // found, id equals R.id.home_card here. getResourceName then returns it in its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
