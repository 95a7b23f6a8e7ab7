/*
 * Binds a layout with a ConstraintLayout root holding two Flow helpers, a container, an icon, an
 * image and six text labels. inflate builds the view tree from a layout resource and then calls
 * bind. bind looks each child up by id and throws on the first one absent; only then does it cast
 * the root and pass all views to the private constructor. Here container is a separate child found
 * by its own id, not the root itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.ResourceIds;
import app.res.StringIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FlowGridBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Flow bottomFlow;

  public final ConstraintLayout container;

  public final AppCompatImageView icon;

  public final ImageView image;

  public final AppCompatTextView label1;

  public final AppCompatTextView label2;

  public final AppCompatTextView label3;

  public final AppCompatTextView label4;

  public final AppCompatTextView label5;

  public final AppCompatTextView label6;

  public final Flow topFlow;

  private FlowGridBinding(ConstraintLayout rootView, Flow bottomFlow,
      ConstraintLayout container, AppCompatImageView icon,
      ImageView image, AppCompatTextView label1,
      AppCompatTextView label2, AppCompatTextView label3,
      AppCompatTextView label4, AppCompatTextView label5,
      AppCompatTextView label6, Flow topFlow) {
    this.rootView = rootView;
    this.bottomFlow = bottomFlow;
    this.container = container;
    this.icon = icon;
    this.image = image;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.topFlow = topFlow;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with attachToParent false lets parent supply layout parameters for the new root
   * without adding it. Adding happens afterwards only when asked, so a null parent works only when
   * attachToParent is false.
   */
  public static FlowGridBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(StringIds.flowGrid, parent, false);
    if (attachToParent) {
      // The view is added before it is bound. If an id is missing, bind still throws, but by then
      // the root is already a child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FlowGridBinding bind(View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    // Lookup order is bottomFlow, icon, image, topFlow, container, then the labels, and it decides
    // which id is named when several are missing. For example, with image and label3 both absent,
    // the message names image.
    missingId: {
      id = ResourceIds.flowGridBottomFlow;
      Flow bottomFlow = ViewBindings.findChildViewById(rootView, id);
      if (bottomFlow == null) {
        break missingId;
      }

      id = ResourceIds.flowGridIcon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The field is a plain ImageView, so any ImageView subclass carrying this id is accepted
      // here.
      id = ResourceIds.flowGridImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.flowGridTopFlow;
      Flow topFlow = ViewBindings.findChildViewById(rootView, id);
      if (topFlow == null) {
        break missingId;
      }

      id = ResourceIds.flowGridContainer;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ResourceIds.flowGridLabel1;
      AppCompatTextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = ResourceIds.flowGridLabel2;
      AppCompatTextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = ResourceIds.flowGridLabel3;
      AppCompatTextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = ResourceIds.flowGridLabel4;
      AppCompatTextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = ResourceIds.flowGridLabel5;
      AppCompatTextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = ResourceIds.flowGridLabel6;
      AppCompatTextView label6 = ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, but only
      // after all eleven child lookups have passed.
      return new FlowGridBinding((ConstraintLayout) rootView, bottomFlow, container, icon, image,
          label1, label2, label3, label4, label5, label6, topFlow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
