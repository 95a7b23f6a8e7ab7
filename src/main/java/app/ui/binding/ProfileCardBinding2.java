/*
 * Binds the profile_card_2 layout, whose root is a RelativeLayout, to typed fields for its avatar
 * and badge images, a details layout and two text views. inflate creates the tree and delegates to
 * bind. bind looks up five children in order, reuses the root as contentLayout and builds the
 * immutable binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.R;

public final class ProfileCardBinding2 implements ViewBinding {
  private final RelativeLayout rootView;

  public final AppCompatImageView avatarImage;

  public final AppCompatImageView badgeImage;

  public final LinearLayout detailsLayout;

  /**
   * Same object as rootView; bind sets it by casting the root, not by a lookup.
   */
  public final RelativeLayout contentLayout;

  public final AppCompatTextView nameText;

  public final AppCompatTextView statusText;

  private ProfileCardBinding2(RelativeLayout rootView,
      AppCompatImageView avatarImage, AppCompatImageView badgeImage,
      LinearLayout detailsLayout, RelativeLayout contentLayout,
      AppCompatTextView nameText, AppCompatTextView statusText) {
   this.rootView = rootView; 
   this.avatarImage = avatarImage; 
   this.badgeImage = badgeImage; 
   this.detailsLayout = detailsLayout; 
   this.contentLayout = contentLayout; 
   this.nameText = nameText; 
   this.statusText = statusText;
  }

  @Override
  public RelativeLayout getRoot() {
   return rootView;
  }

  public static ProfileCardBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the card root itself; attaching, when asked, is done
    // separately and needs a non-null parent.
    final View root = inflater.inflate(R.layout.profile_card_2, parent, false);
    if (attachToParent) {
     parent.addView(root);
    }
   return bind(root);
  }

  public static ProfileCardBinding2 bind(View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Breaking out leaves id at the ID that failed. For example, if the avatar resolves but the
    // badge does not, the message names R.id.profile_card_2_badge_image.
    missingId: {
      id =  R.id.profile_card_2_avatar_image;
      final AppCompatImageView avatarImage;
      final AppCompatImageView badgeImage;
      final LinearLayout detailsLayout;
      // A view under this ID that is not an AppCompatImageView fails with ClassCastException
      // rather than the missing-view message.
      avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
     break missingId;
      }

      id =  R.id.profile_card_2_badge_image;
      badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
     break missingId;
      }

     final RelativeLayout contentLayout;
     id =  R.id.profile_card_2_details_layout;
      detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
     break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout; it runs after the
      // details layout lookup and before the name text lookup.
      contentLayout = (RelativeLayout) rootView;

     final AppCompatTextView nameText;
      id =  R.id.profile_card_2_name_text;
      nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
     break missingId;
      }

      id =  R.id.profile_card_2_status_text;
      final AppCompatTextView statusText;
      statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
     break missingId;
      }

     // Runs only after all five lookups returned non-null.
     return new ProfileCardBinding2((RelativeLayout) rootView, avatarImage, badgeImage,
          detailsLayout, contentLayout, nameText, statusText);
    }
    // Builds the message from the resource name of whichever ID caused the break.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
