/*
 * Gives typed access to the six named children of the frame_list layout, whose root is a
 * FrameLayout. inflate creates the tree and always ends in bind. bind resolves each child by
 * resource ID in declaration order, stops at the first one that is absent, and reports it by name.
 * Only a complete set of views reaches the private constructor, so each public field is non-null
 * once a binding exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import app.res.ResourceIds;
import app.res.StringIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameListBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final AppCompatTextView titleText;

  @NonNull public final LottieAnimationView animationView;

  @NonNull public final LinearLayout listLayout;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final AppCompatTextView textOne;

  @NonNull public final AppCompatTextView textTwo;

  private FrameListBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView titleText,
      @NonNull LottieAnimationView animationView, @NonNull LinearLayout listLayout,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView textOne,
      @NonNull AppCompatTextView textTwo) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.animationView = animationView;
    this.listLayout = listLayout;
    this.recyclerView = recyclerView;
    this.textOne = textOne;
    this.textTwo = textTwo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens in the next step if it is
    // requested. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(StringIds.frame_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The views are checked in a fixed order, so when several are missing only the first one is
    // reported. With both frame_recycler and frame_text_two absent, for example, the message names
    // frame_recycler, because id still holds that value when the block exits.
    missingId: {
      id = ResourceIds.frame_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The ID here is ResourceIds.loading_animation, not a frame-specific one; this layout only
      // needs a view with that ID somewhere below its root.
      id = ResourceIds.loading_animation;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = ResourceIds.frame_list_layout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = ResourceIds.frame_recycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.frame_text_one;
      AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = ResourceIds.frame_text_two;
      AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      // All six lookups passed at this point. The root must itself be a FrameLayout, or the cast
      // throws ClassCastException.
      return new FrameListBinding((FrameLayout) rootView, titleText, animationView, listLayout,
          recyclerView, textOne, textTwo);
    }
    // Only reached through a break, so id is always the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
