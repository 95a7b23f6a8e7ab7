/*
 * Gives typed access to the main_screen layout: buttons, three Flow helpers, images, texts, a
 * list, an animation and a nested binding for an included layout. inflate creates the tree from
 * StringIds.main_screen and passes the root to bind. bind resolves twenty-four children by ID in a
 * fixed order and exits at the first null, reporting that view by name. The toolbar_include view
 * is not stored directly. Its subtree is handed to CardTextBinding.bind, and the resulting binding
 * becomes the toolbarInclude field. Only a complete set reaches the private constructor, whose
 * root must be a LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import app.res.ResourceIds;
import app.res.StringIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainScreenBinding4 implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final AppCompatImageButton backButton;

  @NonNull public final AppCompatImageButton menuButton;

  /**
   * The three Flow fields are ConstraintLayout helpers; like every other field here, each must be
   * present for bind to succeed.
   */
  @NonNull public final Flow flowTop;

  @NonNull public final Flow flowMiddle;

  @NonNull public final Flow flowBottom;

  @NonNull public final FrameLayout frameContainer;

  /**
   * Bound from ResourceIds.icon_image, not an ID following the image_two to image_four pattern.
   */
  @NonNull public final AppCompatImageView imageOne;

  @NonNull public final AppCompatImageView imageTwo;

  @NonNull public final AppCompatImageView imageThree;

  @NonNull public final AppCompatImageView imageFour;

  /**
   * This field holds a binding object, not a view; it wraps the subtree found under
   * ResourceIds.toolbar_include.
   */
  @NonNull public final CardTextBinding toolbarInclude;

  @NonNull public final LottieAnimationView animationView;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final AppCompatTextView text1;

  @NonNull public final AppCompatTextView text2;

  @NonNull public final AppCompatTextView text3;

  @NonNull public final AppCompatTextView text4;

  @NonNull public final AppCompatTextView text5;

  @NonNull public final AppCompatTextView text6;

  @NonNull public final AppCompatTextView text7;

  @NonNull public final AppCompatTextView text8;

  @NonNull public final AppCompatTextView text9;

  @NonNull public final AppCompatTextView text10;

  @NonNull public final AppCompatTextView text11;

  private MainScreenBinding4(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton backButton, @NonNull AppCompatImageButton menuButton,
      @NonNull Flow flowTop, @NonNull Flow flowMiddle, @NonNull Flow flowBottom,
      @NonNull FrameLayout frameContainer, @NonNull AppCompatImageView imageOne,
      @NonNull AppCompatImageView imageTwo, @NonNull AppCompatImageView imageThree,
      @NonNull AppCompatImageView imageFour, @NonNull CardTextBinding toolbarInclude,
      @NonNull LottieAnimationView animationView, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView text1, @NonNull AppCompatTextView text2,
      @NonNull AppCompatTextView text3, @NonNull AppCompatTextView text4,
      @NonNull AppCompatTextView text5, @NonNull AppCompatTextView text6,
      @NonNull AppCompatTextView text7, @NonNull AppCompatTextView text8,
      @NonNull AppCompatTextView text9, @NonNull AppCompatTextView text10,
      @NonNull AppCompatTextView text11) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.menuButton = menuButton;
    this.flowTop = flowTop;
    this.flowMiddle = flowMiddle;
    this.flowBottom = flowBottom;
    this.frameContainer = frameContainer;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.toolbarInclude = toolbarInclude;
    this.animationView = animationView;
    this.recyclerView = recyclerView;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
    this.text9 = text9;
    this.text10 = text10;
    this.text11 = text11;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainScreenBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; it is attached below when requested. attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(StringIds.main_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainScreenBinding4 bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookup order decides which ID is reported when more than one is missing. With both
    // flow_middle and main_text_5 absent, for example, the block exits at flow_middle, and none of
    // the later lookups run.
    missingId: {
      id = ResourceIds.back_button;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ResourceIds.menu_button;
      AppCompatImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = ResourceIds.flow_top;
      Flow flowTop = ViewBindings.findChildViewById(rootView, id);
      if (flowTop == null) {
        break missingId;
      }

      id = ResourceIds.flow_middle;
      Flow flowMiddle = ViewBindings.findChildViewById(rootView, id);
      if (flowMiddle == null) {
        break missingId;
      }

      id = ResourceIds.flow_bottom;
      Flow flowBottom = ViewBindings.findChildViewById(rootView, id);
      if (flowBottom == null) {
        break missingId;
      }

      id = ResourceIds.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = ResourceIds.icon_image;
      AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = ResourceIds.image_two;
      AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = ResourceIds.image_three;
      AppCompatImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = ResourceIds.image_four;
      AppCompatImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      // The included layout is found as a plain View, because only its presence is checked here.
      // Its own children are resolved by the nested binding.
      id = ResourceIds.toolbar_include;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // If CardTextBinding.bind throws, the exception leaves this method directly and skips the
      // missing-ID message below. id still equals toolbar_include at that moment but is not used.
      CardTextBinding binding_toolbarInclude = CardTextBinding.bind(toolbarInclude);

      // Uses ResourceIds.loading_animation; the main_recycler and main_text IDs follow it in the
      // order the constructor expects.
      id = ResourceIds.loading_animation;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = ResourceIds.main_recycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The eleven text views are looked up one by one in numeric order. The first missing one is
      // the one named in the error.
      id = ResourceIds.main_text_1;
      AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = ResourceIds.main_text_2;
      AppCompatTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = ResourceIds.main_text_3;
      AppCompatTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = ResourceIds.main_text_4;
      AppCompatTextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = ResourceIds.main_text_5;
      AppCompatTextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = ResourceIds.main_text_6;
      AppCompatTextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = ResourceIds.main_text_7;
      AppCompatTextView text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = ResourceIds.main_text_8;
      AppCompatTextView text8 = ViewBindings.findChildViewById(rootView, id);
      if (text8 == null) {
        break missingId;
      }

      id = ResourceIds.main_text_9;
      AppCompatTextView text9 = ViewBindings.findChildViewById(rootView, id);
      if (text9 == null) {
        break missingId;
      }

      id = ResourceIds.main_text_10;
      AppCompatTextView text10 = ViewBindings.findChildViewById(rootView, id);
      if (text10 == null) {
        break missingId;
      }

      id = ResourceIds.main_text_11;
      AppCompatTextView text11 = ViewBindings.findChildViewById(rootView, id);
      if (text11 == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, which matches the lookup order. The nested
      // binding, not the raw included view, goes into the toolbarInclude slot.
      return new MainScreenBinding4((LinearLayout) rootView, backButton, menuButton, flowTop,
          flowMiddle, flowBottom, frameContainer, imageOne, imageTwo, imageThree, imageFour,
          binding_toolbarInclude, animationView, recyclerView, text1, text2, text3, text4, text5,
          text6, text7, text8, text9, text10, text11);
    }
    // Turns id into its resource name for the message. It is never the nested layout's IDs,
    // because those failures do not pass through here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
