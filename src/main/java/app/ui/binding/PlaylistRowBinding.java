/*
 * Binds the playlist_row layout to typed fields so callers reach its views without repeated
 * lookups. inflate builds the view tree from the layout resource, adds it to the parent if asked,
 * then hands the root to bind. bind resolves each child by resource ID in a fixed order and passes
 * them all to the private constructor. The binding is immutable once built, and its fields point
 * into the tree it was bound from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import app.res.R;

public final class PlaylistRowBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; contentLayout refers to this same object.
   */
  private final ConstraintLayout rootView;

  public final MaterialCheckBox checkBox;

  public final ConstraintLayout primaryLayout;

  public final ConstraintLayout secondaryLayout;

  public final Flow flow;

  public final AppCompatImageView leadingIcon;

  public final AppCompatImageView trailingIcon;

  public final ConstraintLayout contentLayout;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView durationText;

  public final AppCompatTextView artistText;

  public final AppCompatTextView albumText;

  public final AppCompatTextView indexText;

  public final AppCompatTextView badgeText;

  private PlaylistRowBinding(ConstraintLayout rootView,
      MaterialCheckBox checkBox, ConstraintLayout primaryLayout,
      ConstraintLayout secondaryLayout, Flow flow,
      AppCompatImageView leadingIcon, AppCompatImageView trailingIcon,
      ConstraintLayout contentLayout, AppCompatTextView titleText,
      AppCompatTextView subtitleText, AppCompatTextView durationText,
      AppCompatTextView artistText, AppCompatTextView albumText,
      AppCompatTextView indexText, AppCompatTextView badgeText) {
   // Only stores references; the null checks happen in bind, which passes each looked-up child
   // here only after checking it.
   this.rootView = rootView; 
   this.checkBox = checkBox; 
   this.primaryLayout = primaryLayout; 
   this.secondaryLayout = secondaryLayout; 
   this.flow = flow; 
   this.leadingIcon = leadingIcon; 
   this.trailingIcon = trailingIcon; 
   this.contentLayout = contentLayout; 
   this.titleText = titleText; 
   this.subtitleText = subtitleText; 
   this.durationText = durationText; 
   this.artistText = artistText; 
   this.albumText = albumText; 
   this.indexText = indexText; 
   this.badgeText = badgeText;
  }

  @Override
  public ConstraintLayout getRoot() {
   return rootView;
  }

  public static PlaylistRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passes false so the inflater returns the row itself while still using parent for layout
    // parameters; attaching is done separately on the next lines.
    final View root = inflater.inflate(R.layout.playlist_row, parent, false);
    if (attachToParent) {
     // With attachToParent true, parent must be non-null or this call throws NullPointerException.
     parent.addView(root);
    }
   return bind(root);
  }

  public static PlaylistRowBinding bind(View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block with id still holding the ID just tried, so the
    // code after the block reports exactly that view; reaching the return means every lookup
    // succeeded. Example: if the check box and primary layout resolve but the secondary layout
    // does not, id is R.id.playlist_row_secondary_layout when the break runs, and the message
    // names that resource.
    missingId: {
      id =  R.id.playlist_row_check_box;
     final MaterialCheckBox checkBox;
     final ConstraintLayout primaryLayout;
     final ConstraintLayout secondaryLayout;
     final Flow flow;
      // The result type is inferred from the variable, so a view found under this ID but of
      // another class fails with ClassCastException instead of the missing-view message.
      checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
     break missingId;
      }

     id =  R.id.playlist_row_primary_layout;
      primaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (primaryLayout == null) {
     break missingId;
      }

     id =  R.id.playlist_row_secondary_layout;
      secondaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondaryLayout == null) {
     break missingId;
      }

     id =  R.id.playlist_row_flow;
      flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
     break missingId;
      }

     final AppCompatImageView leadingIcon;
     id =  R.id.playlist_row_leading_icon;
      leadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
     break missingId;
      }

     final AppCompatImageView trailingIcon;
     id =  R.id.playlist_row_trailing_icon;
      trailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
     break missingId;
      }

     final ConstraintLayout contentLayout;
      // No lookup here: the content layout is the root itself. The cast throws ClassCastException
      // if the root is not a ConstraintLayout, and that happens after the two icon lookups and
      // before the title lookup.
      contentLayout = (ConstraintLayout) rootView;

     final AppCompatTextView titleText;
     id =  R.id.playlist_row_title_text;
      titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
     break missingId;
      }

     final AppCompatTextView subtitleText;
     id =  R.id.playlist_row_subtitle_text;
      subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
     break missingId;
      }

     final AppCompatTextView durationText;
     id =  R.id.playlist_row_duration_text;
      durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
     break missingId;
      }

     final AppCompatTextView artistText;
     id =  R.id.playlist_row_artist_text;
      artistText = ViewBindings.findChildViewById(rootView, id);
      if (artistText == null) {
     break missingId;
      }

     final AppCompatTextView albumText;
     id =  R.id.playlist_row_album_text;
      albumText = ViewBindings.findChildViewById(rootView, id);
      if (albumText == null) {
     break missingId;
      }

     final AppCompatTextView indexText;
     id =  R.id.playlist_row_index_text;
      indexText = ViewBindings.findChildViewById(rootView, id);
      if (indexText == null) {
     break missingId;
      }

     final AppCompatTextView badgeText;
     id =  R.id.playlist_row_badge_text;
      badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
     break missingId;
      }

     // Reached only when all thirteen lookups returned non-null; the first and eighth arguments
     // are the same view.
     return new PlaylistRowBinding((ConstraintLayout) rootView, checkBox, primaryLayout,
          secondaryLayout, flow, leadingIcon, trailingIcon, contentLayout, titleText, subtitleText,
          durationText, artistText, albumText, indexText, badgeText);
    }
    // Turns the numeric ID into its resource name for the message; the exception type is
    // NullPointerException even though nothing was dereferenced.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
