/*
 * Wraps a view tree whose root is a LinearLayoutCompat and gives typed, final references to its
 * child views. inflate builds the tree from a layout resource, optionally adds it to a parent, and
 * hands it to bind. bind looks up each required child by id, stops at the first one that is absent
 * and throws with that id's resource name; otherwise it builds the binding. The footer reference
 * is not looked up: bind passes the root view itself, so footer and getRoot() return the same
 * object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.ResourceIds;
import app.res.StringIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CompatLayoutBinding implements ViewBinding {
  private final LinearLayoutCompat root;

  public final LinearLayoutCompat innerLayout;

  public final AppCompatImageView iconStart;

  public final AppCompatImageView iconEnd;

  public final ConstraintLayout panel;

  /**
   * Holds the same view as root, because bind passes the cast root view for this argument instead
   * of looking up a child.
   */
  public final LinearLayoutCompat footer;

  public final AppCompatTextView labelPrimary;

  public final AppCompatTextView labelSecondary;

  private CompatLayoutBinding(@NonNull LinearLayoutCompat root,
      @NonNull LinearLayoutCompat innerLayout, @NonNull AppCompatImageView iconStart,
      @NonNull AppCompatImageView iconEnd, @NonNull ConstraintLayout panel,
      @NonNull LinearLayoutCompat footer, @NonNull AppCompatTextView labelPrimary,
      @NonNull AppCompatTextView labelSecondary) {
    this.root = root;
    this.innerLayout = innerLayout;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.panel = panel;
    this.footer = footer;
    this.labelPrimary = labelPrimary;
    this.labelSecondary = labelSecondary;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static CompatLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = ResourceIds.innerLayout;
      // findChildViewById searches only the views below rootView, so the root itself can never
      // match one of these ids; that is why the root is obtained by a cast instead.
      LinearLayoutCompat innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = ResourceIds.iconStart;
      AppCompatImageView iconStart = ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) {
        break missingId;
      }

      id = ResourceIds.iconEnd;
      AppCompatImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
      if (iconEnd == null) {
        break missingId;
      }

      id = ResourceIds.panel;
      ConstraintLayout panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      // The cast happens between lookups. A root that is not a LinearLayoutCompat throws
      // ClassCastException here, before a missing labelPrimary or labelSecondary would be
      // reported.
      LinearLayoutCompat root = (LinearLayoutCompat) rootView;

      id = ResourceIds.labelPrimary;
      AppCompatTextView labelPrimary = ViewBindings.findChildViewById(rootView, id);
      if (labelPrimary == null) {
        break missingId;
      }

      id = ResourceIds.labelSecondary;
      AppCompatTextView labelSecondary = ViewBindings.findChildViewById(rootView, id);
      if (labelSecondary == null) {
        break missingId;
      }

      return new CompatLayoutBinding(root, innerLayout, iconStart, iconEnd, panel, root,
          labelPrimary, labelSecondary);
    }
    // getResourceName turns the failing int id into its full resource name. For example, if
    // iconEnd is absent, id still holds ResourceIds.iconEnd and the message ends with that
    // resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CompatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout root, not the parent,
    // while parent still supplies layout params. Attaching is done by hand afterwards, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(StringIds.compatLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
