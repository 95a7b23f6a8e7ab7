/*
 * Binds a small layout with a ConstraintLayout root, holding one image and one text view, to typed
 * fields. inflate creates it from StringIds.iconLabel and calls bind. bind looks up the icon and
 * then the label. If either one is missing, it throws with that child's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.ResourceIds;
import app.res.StringIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IconLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView label;

  private IconLabelBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatImageView icon, @NonNull final AppCompatTextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconLabelBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The layout is created unattached with parent only supplying layout params. When
    // attachToParent is true, parent must not be null for the addView call.
    final View root = inflater.inflate(StringIds.iconLabel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconLabelBinding bind(@NonNull final View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // The icon is checked first. If both children are missing, only the iconLabelIcon id is
      // reported.
      id = ResourceIds.iconLabelIcon;
      AppCompatImageView icon = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.iconLabelText;
      AppCompatTextView label = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The cast happens after both lookups succeed, so a root of another type fails with
      // ClassCastException, not the missing-view error.
      return new IconLabelBinding((ConstraintLayout) rootView, icon, label);
    }
    // id holds whichever of the two ids failed. getResourceName turns it into a readable name for
    // the exception message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
