/*
 * Wraps the item_badge layout. inflate creates the view tree, and bind checks that the badge image
 * and title text both exist before it returns the binding. When one is absent, bind throws a
 * NullPointerException named after the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ItemBadgeBinding3 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView badgeImg;

  /**
   * Refers to the root itself, the same object that getRoot() returns.
   */
  @NonNull
  public final LinearLayout badgeLayout;

  @NonNull
  public final AppCompatTextView titleText;

  private ItemBadgeBinding3(@NonNull LinearLayout rootView, @NonNull ImageView badgeImg,
      @NonNull LinearLayout badgeLayout, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.badgeImg = badgeImg;
    this.badgeLayout = badgeLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBadgeBinding3 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBadgeBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBadgeBinding3 bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.badgeImg;
      ImageView badgeImg = ViewBindings.findChildViewById(rootView, id);
      if (badgeImg == null) {
        break missingId;
      }

      // Filled by a cast rather than a lookup. If the root of item_badge is not a LinearLayout,
      // this throws ClassCastException before titleText is checked.
      LinearLayout badgeLayout = (LinearLayout) rootView;

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemBadgeBinding3((LinearLayout) rootView, badgeImg, badgeLayout, titleText);
    }
    // Reached only through a break, with id set to the lookup that failed. For example, when the
    // image exists but the text does not, the message names titleText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
