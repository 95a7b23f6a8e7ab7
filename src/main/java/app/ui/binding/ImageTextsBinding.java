/*
 * Holds typed references to a layout with an icon and three text views. bind checks the icon, then
 * title, subtitle and detail in that order, and fails on the first absent one with an exception
 * naming its resource. inflate creates the tree, optionally appends it to parent, and delegates to
 * bind. container and the root are one ConstraintLayout object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.ResourceIds;
import app.res.StringIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTextsBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final AppCompatImageView icon;

  public final ConstraintLayout container;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView detailText;

  private ImageTextsBinding(ConstraintLayout root, AppCompatImageView icon,
      ConstraintLayout container, AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatTextView detailText) {
    this.root = root;
    this.icon = icon;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ImageTextsBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.textsIcon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Taken by cast after the icon lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException only once the icon has been found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ResourceIds.textsTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.textsSubtitle;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.textsDetail;
      AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      return new ImageTextsBinding((ConstraintLayout) rootView, icon, container, titleText,
          subtitleText, detailText);
    }
    // id is left at the constant of the failed lookup; e.g. a missing subtitle yields the resource
    // name for ResourceIds.textsSubtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ImageTextsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only for layout params here and the new root is returned for bind; with
    // attachToParent true a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(StringIds.imageTexts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
