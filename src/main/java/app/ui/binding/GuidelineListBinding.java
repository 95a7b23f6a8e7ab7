/*
 * Binds a layout with a LinearLayout root holding a guideline, an icon, a ConstraintLayout footer
 * and four text labels. inflate builds the tree and delegates to bind. bind looks children up by
 * id in a fixed order, throws with the first missing id's resource name, and returns the binding
 * only when every view is present. The root view doubles as the content field, so getRoot() and
 * content return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.res.ResourceIds;
import app.res.StringIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GuidelineListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout content;

  public final ConstraintLayout footer;

  public final Guideline guideline;

  public final AppCompatImageView icon;

  public final AppCompatTextView label1;

  public final AppCompatTextView label2;

  public final AppCompatTextView label3;

  public final AppCompatTextView label4;

  private GuidelineListBinding(LinearLayout rootView, LinearLayout content,
      ConstraintLayout footer, Guideline guideline, AppCompatImageView icon,
      AppCompatTextView label1, AppCompatTextView label2,
      AppCompatTextView label3, AppCompatTextView label4) {
    this.rootView = rootView;
    this.content = content;
    this.footer = footer;
    this.guideline = guideline;
    this.icon = icon;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent shapes the layout parameters during inflation and is touched again only when
   * attachToParent is true, in which case it must be non-null.
   */
  public static GuidelineListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(StringIds.guidelineList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GuidelineListBinding bind(View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    missingId: {
      // The guideline is the first id checked. If it and label2 are both missing, the message
      // names the guideline's id.
      id = ResourceIds.guidelineListGuideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ResourceIds.guidelineListIcon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast sits between the icon and footer lookups. A root that is not a LinearLayout
      // therefore throws ClassCastException here before the footer or any label is checked, even
      // if one of them is missing.
      LinearLayout content = (LinearLayout) rootView;

      id = ResourceIds.guidelineListFooter;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = ResourceIds.guidelineListLabel1;
      AppCompatTextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = ResourceIds.guidelineListLabel2;
      AppCompatTextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = ResourceIds.guidelineListLabel3;
      AppCompatTextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = ResourceIds.guidelineListLabel4;
      AppCompatTextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      // The same rootView reference is cast again for the root and passed alongside content.
      return new GuidelineListBinding((LinearLayout) rootView, content, footer, guideline, icon,
          label1, label2, label3, label4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
