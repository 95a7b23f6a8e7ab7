/*
 * Binds a scrolling screen layout with a button, three linear sections, an image, two Lottie
 * animation views, an included sub-layout, a RecyclerView and three text views. bind walks these
 * in a fixed order and stops at the first missing ID. The included sub-layout is found as a plain
 * View and handed to SingleTextBinding3.bind, whose result becomes a nested binding field. inflate
 * creates the tree detached, optionally appends it to parent, and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import app.res.ResourceIds;
import app.res.StringIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollLottieBinding implements ViewBinding {
  private final NestedScrollView root;

  public final AppCompatButton button;

  public final LinearLayout layoutTop;

  public final ImageView image;

  public final LinearLayout layoutMiddle;

  public final LinearLayout layoutBottom;

  public final LottieAnimationView animationFirst;

  public final LottieAnimationView animationSecond;

  /**
   * A binding object, not a view, produced from the included view found by ID.
   */
  public final SingleTextBinding3 includedLayout;

  public final RecyclerView recyclerView;

  public final AppCompatTextView textFirst;

  public final AppCompatTextView textSecond;

  public final AppCompatTextView textThird;

  private ScrollLottieBinding(NestedScrollView root, AppCompatButton button,
      LinearLayout layoutTop, ImageView image, LinearLayout layoutMiddle, LinearLayout layoutBottom,
      LottieAnimationView animationFirst, LottieAnimationView animationSecond,
      SingleTextBinding3 includedLayout, RecyclerView recyclerView, AppCompatTextView textFirst,
      AppCompatTextView textSecond, AppCompatTextView textThird) {
    this.root = root;
    this.button = button;
    this.layoutTop = layoutTop;
    this.image = image;
    this.layoutMiddle = layoutMiddle;
    this.layoutBottom = layoutBottom;
    this.animationFirst = animationFirst;
    this.animationSecond = animationSecond;
    this.includedLayout = includedLayout;
    this.recyclerView = recyclerView;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
  }

  @Override
  public NestedScrollView getRoot() {
    return root;
  }

  public static ScrollLottieBinding bind(View rootView) {
    int id;
    missingId: {
      // Uses the same ResourceIds.actionButton constant as ButtonRecyclerBinding, so changing that
      // ID in resources affects both bindings.
      id = ResourceIds.actionButton;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.scrollLayoutTop;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = ResourceIds.scrollImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.scrollLayoutMiddle;
      LinearLayout layoutMiddle = ViewBindings.findChildViewById(rootView, id);
      if (layoutMiddle == null) {
        break missingId;
      }

      id = ResourceIds.scrollLayoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = ResourceIds.scrollAnimationFirst;
      LottieAnimationView animationFirst = ViewBindings.findChildViewById(rootView, id);
      if (animationFirst == null) {
        break missingId;
      }

      id = ResourceIds.scrollAnimationSecond;
      LottieAnimationView animationSecond = ViewBindings.findChildViewById(rootView, id);
      if (animationSecond == null) {
        break missingId;
      }

      id = ResourceIds.scrollIncludedLayout;
      // Only presence is checked here, as a generic View; its inner structure is left to
      // SingleTextBinding3.bind.
      View includedView = ViewBindings.findChildViewById(rootView, id);
      if (includedView == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from SingleTextBinding3.bind
      // propagates before the recycler view and texts are checked, and does not go through this
      // method's missing-ID message.
      SingleTextBinding3 includedLayout = SingleTextBinding3.bind(includedView);

      id = ResourceIds.scrollRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.scrollTextFirst;
      AppCompatTextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = ResourceIds.scrollTextSecond;
      AppCompatTextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = ResourceIds.scrollTextThird;
      AppCompatTextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      // The root must be a NestedScrollView; the cast is the last step, so a wrong root type is
      // reported only after all twelve child checks pass.
      return new ScrollLottieBinding((NestedScrollView) rootView, button, layoutTop, image,
          layoutMiddle, layoutBottom, animationFirst, animationSecond, includedLayout, recyclerView,
          textFirst, textSecond, textThird);
    }
    // id still names the lookup that returned null; with the image absent, for example, the
    // message carries ResourceIds.scrollImage and no later view is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ScrollLottieBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so the call returns the scroll view itself for bind; attachment, if asked
    // for, follows through addView.
    View root = inflater.inflate(StringIds.scrollLottie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
