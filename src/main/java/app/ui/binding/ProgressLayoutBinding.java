/*
 * Gives typed access to the progress_layout tree under a ConstraintLayout root. inflate creates it
 * from StringIds.progress_layout and passes it to bind. bind looks up nine children by ID in order
 * and stops at the first missing one, naming it in a NullPointerException. The view under
 * header_include is handed to ShimmerListBinding11.bind, and that nested binding is stored instead
 * of the view. bodyLayout is not a child lookup; it is the root itself, so bodyLayout and getRoot
 * return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import app.res.ResourceIds;
import app.res.StringIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgressLayoutBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final LinearLayout listLayout;

  @NonNull public final LottieAnimationView animationView;

  @NonNull public final AppCompatImageView iconView;

  @NonNull public final LinearLayout footerLayout;

  @NonNull public final ConstraintLayout contentLayout;

  /**
   * A nested binding for the included header, not a view; its children are resolved by
   * ShimmerListBinding11.bind.
   */
  @NonNull public final ShimmerListBinding11 headerInclude;

  @NonNull public final LinearLayoutCompat buttonRow;

  /**
   * Always the same object as rootView, because bind assigns the root itself to this field.
   */
  @NonNull public final ConstraintLayout bodyLayout;

  @NonNull public final AppCompatTextView titleText;

  @NonNull public final AppCompatTextView subtitleText;

  private ProgressLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout listLayout, @NonNull LottieAnimationView animationView,
      @NonNull AppCompatImageView iconView, @NonNull LinearLayout footerLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull ShimmerListBinding11 headerInclude,
      @NonNull LinearLayoutCompat buttonRow, @NonNull ConstraintLayout bodyLayout,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.listLayout = listLayout;
    this.animationView = animationView;
    this.iconView = iconView;
    this.footerLayout = footerLayout;
    this.contentLayout = contentLayout;
    this.headerInclude = headerInclude;
    this.buttonRow = buttonRow;
    this.bodyLayout = bodyLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true, parent must be non-null
    // for the addView call below.
    View root = inflater.inflate(StringIds.progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out with id still set to that view's ID. With footer_layout
    // missing, for example, the content_layout, header_include and later lookups never run, and
    // the message names footer_layout.
    missingId: {
      id = ResourceIds.progress_list_layout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = ResourceIds.progress_animation;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // Uses the same ResourceIds.icon_image ID that another layout's binding also reads; IDs only
      // need to be unique within this tree.
      id = ResourceIds.icon_image;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ResourceIds.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ResourceIds.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.header_include;
      // The included header is found as a plain View, because here only its presence is checked.
      View headerInclude = ViewBindings.findChildViewById(rootView, id);
      if (headerInclude == null) {
        break missingId;
      }
      // An exception from the nested bind propagates directly and bypasses the missing-ID message
      // at the end of this method.
      ShimmerListBinding11 binding_headerInclude = ShimmerListBinding11.bind(headerInclude);

      id = ResourceIds.button_row;
      LinearLayoutCompat buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      // This step is not a lookup, so it has no null check and never sets id. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout bodyLayout = (ConstraintLayout) rootView;

      id = ResourceIds.progress_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.progress_subtitle;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root appears twice among the arguments, as rootView and as bodyLayout, and the nested
      // binding fills the headerInclude slot.
      return new ProgressLayoutBinding((ConstraintLayout) rootView, listLayout, animationView,
          iconView, footerLayout, contentLayout, binding_headerInclude, buttonRow, bodyLayout,
          titleText, subtitleText);
    }
    // Only lookups that assigned id can lead here, so the message never names the header's inner
    // views or bodyLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
