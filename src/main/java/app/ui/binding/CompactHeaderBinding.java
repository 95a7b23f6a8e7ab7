/*
 * Binds an inflated header layout whose root is a LinearLayoutCompat, finding a ConstraintLayout
 * container, an image icon and a text label by id. bind checks the three ids in that order and
 * throws naming the first one that matches no view. Only when all three exist does it build the
 * binding around the cast root.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CompactHeaderBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final ConstraintLayout container;

  public final AppCompatImageView icon;

  public final AppCompatTextView label;

  private CompactHeaderBinding(LinearLayoutCompat rootView,
      ConstraintLayout container, AppCompatImageView icon,
      AppCompatTextView label) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.label = label;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static CompactHeaderBinding bind(View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    // Breaking out of this block skips the return, so the only way past it on failure is the
    // missing-view throw below.
    missingId: {
      id = ResourceIds.compactHeaderContainer;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ResourceIds.compactHeaderIcon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.compactHeaderLabel;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a missing child is reported
      // before a wrong root type could raise ClassCastException.
      return new CompactHeaderBinding((LinearLayoutCompat) rootView, container, icon, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
