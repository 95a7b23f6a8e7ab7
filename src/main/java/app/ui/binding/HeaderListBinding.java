/*
 * Wraps an already-created view whose root is a ConstraintLayout into typed fields for a header, a
 * panel, a footer, a list and three text views. Unlike the other bindings shown, it has no inflate
 * method, so callers must create the view themselves and pass it to bind. bind resolves nine
 * children in order, and delegates one included subtree to ItemBarrierBinding.bind. The first
 * missing child raises an exception naming its id.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HeaderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ConstraintLayout panel;

  /**
   * This is a nested binding, not a raw view. Its inner children are resolved by
   * ItemBarrierBinding.bind, using the subtree found under ResourceIds.headerSubheader.
   */
  @NonNull
  public final ItemBarrierBinding subheader;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView actionText;

  /**
   * The parameters are in the same order as the fields. The three AppCompatTextViews and three
   * ConstraintLayouts are still easy to swap at the call site without a compile error.
   */
  private HeaderListBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatImageView image, @NonNull final ConstraintLayout header,
      @NonNull final ConstraintLayout panel, @NonNull final ItemBarrierBinding subheader,
      @NonNull final ConstraintLayout footer, @NonNull final RecyclerView list,
      @NonNull final AppCompatTextView titleText, @NonNull final AppCompatTextView subtitleText,
      @NonNull final AppCompatTextView actionText) {
    this.rootView = rootView;
    this.image = image;
    this.header = header;
    this.panel = panel;
    this.subheader = subheader;
    this.footer = footer;
    this.list = list;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderListBinding bind(@NonNull final View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // Steps run in a fixed order. When several children are missing, the earliest one checked
      // here, starting with the header image, is the one reported.
      id = ResourceIds.headerImage;
      AppCompatImageView image = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.headerLayout;
      ConstraintLayout header = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = ResourceIds.headerPanel;
      ConstraintLayout panel = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = ResourceIds.headerSubheader;
      // Only the presence of the included root is checked here. Its own children are handled by
      // the nested bind on the next step.
      View subheaderView = ViewBindings.findChildViewById(rootView, id);
      if (subheaderView == null) {
        break missingId;
      }
      // The nested bind runs before the footer, list and text views are checked. Whatever happens
      // inside it happens before those later ids are looked up.
      ItemBarrierBinding subheader = ItemBarrierBinding.bind(subheaderView);

      id = ResourceIds.headerFooter;
      ConstraintLayout footer = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = ResourceIds.headerList;
      RecyclerView list = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ResourceIds.headerTitleText;
      AppCompatTextView titleText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.headerSubtitleText;
      AppCompatTextView subtitleText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.headerActionText;
      AppCompatTextView actionText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // The cast comes after all lookups. A root that is not a ConstraintLayout throws
      // ClassCastException only once every child is found.
      return new HeaderListBinding((ConstraintLayout) rootView, image, header, panel, subheader,
          footer, list, titleText, subtitleText, actionText);
    }
    // id still holds the value from the failed step. For example, a missing footer reports the
    // ResourceIds.headerFooter name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
