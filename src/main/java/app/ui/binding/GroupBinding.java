/*
 * Binds a layout with an inner ConstraintLayout, a Group helper, a RecyclerView, three text views
 * and a nested single-view binding. inflate builds the tree from LayoutIds.group and hands it to
 * bind. bind finds each child by id in a fixed order and aborts at the first absent one, so a
 * returned binding has all its fields set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import res.LayoutIds;
import app.res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GroupBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * This is the child with id groupConstraint, a different view from rootView although both are
   * ConstraintLayouts.
   */
  public final ConstraintLayout constraintLayout;

  public final Group group;

  public final RecyclerView recyclerView;

  public final AppCompatTextView textView;

  public final AppCompatTextView textView2;

  public final AppCompatTextView textView3;

  /**
   * Built by SingleViewBinding2.bind from the view found under singleView; the wrapped views are
   * reached through it.
   */
  public final SingleViewBinding2 singleView;

  private GroupBinding(ConstraintLayout rootView,
      ConstraintLayout constraintLayout, Group group,
      RecyclerView recyclerView, AppCompatTextView textView,
      AppCompatTextView textView2, AppCompatTextView textView3,
      SingleViewBinding2 singleView) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.group = group;
    this.recyclerView = recyclerView;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.singleView = singleView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates unattached and adds the root by hand when attachToParent is true, which needs a
   * non-null parent.
   */
  public static GroupBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is groupConstraint, group, groupList, groupText1 to groupText3, then singleView, so the
   * error names the earliest missing id in that order.
   */
  public static GroupBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.groupConstraint;
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = ResourceIds.group;
      Group group = (Group) ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = ResourceIds.groupList;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.groupText1;
      AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ResourceIds.groupText2;
      AppCompatTextView textView2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = ResourceIds.groupText3;
      AppCompatTextView textView3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = ResourceIds.singleView;
      View singleView = ViewBindings.findChildViewById(rootView, id);
      if (singleView == null) {
        break missingId;
      }
      // Runs only after every plain child was found; an exception from this nested bind propagates
      // out of this method.
      SingleViewBinding2 binding_singleView = SingleViewBinding2.bind(singleView);

      return new GroupBinding((ConstraintLayout) rootView, constraintLayout, group, recyclerView,
          textView, textView2, textView3, binding_singleView);
    }
    // Only the breaks reach this line, with id naming the missing child.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
