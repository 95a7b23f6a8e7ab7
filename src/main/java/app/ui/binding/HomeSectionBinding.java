/*
 * Binds the home_section layout: relative-layout regions, an icon, two RecyclerViews, several text
 * views, and four included sub-layouts, each wrapped in its own binding type. inflate creates the
 * tree and passes it to bind. bind looks up children in a fixed order and calls the matching
 * binding's bind on each included view immediately after finding it. Callers reach the included
 * layouts' children only through the nested binding fields, and the ConstraintLayout root through
 * getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ResourceIds;

public final class HomeSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final RelativeLayout layoutBody;

  /**
   * Nested binding for the view at section_header. It is built eagerly during bind, not on first
   * use.
   */
  @NonNull
  public final OverlayBinding2 headerBinding;

  @NonNull
  public final RelativeLayout layoutFooter;

  @NonNull
  public final RelativeLayout layoutLeft;

  @NonNull
  public final RelativeLayout layoutRight;

  @NonNull
  public final RelativeLayout layoutTop;

  /**
   * Holds a SpinnerFormBinding built from the view at section_form. itemBinding is built the same
   * way, from section_item, as a StatsBinding.
   */
  @NonNull
  public final SpinnerFormBinding sectionBinding;

  @NonNull
  public final StatsBinding itemBinding;

  @NonNull
  public final AppCompatImageView imageIcon;

  /**
   * Both lists are only located here. Nothing in this class sets an adapter or a layout manager on
   * them.
   */
  @NonNull
  public final RecyclerView listPrimary;

  @NonNull
  public final RecyclerView listSecondary;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final AppCompatTextView textPrice;

  @NonNull
  public final AppCompatTextView textAction;

  @NonNull
  public final AppCompatTextView textBadge;

  /**
   * Nested binding for the view at section_bottom, the last child bind looks up.
   */
  @NonNull
  public final SingleViewBinding2 bottomBinding;

  private HomeSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout layoutHeader, @NonNull RelativeLayout layoutBody,
      @NonNull OverlayBinding2 headerBinding, @NonNull RelativeLayout layoutFooter,
      @NonNull RelativeLayout layoutLeft, @NonNull RelativeLayout layoutRight,
      @NonNull RelativeLayout layoutTop, @NonNull SpinnerFormBinding sectionBinding,
      @NonNull StatsBinding itemBinding, @NonNull AppCompatImageView imageIcon,
      @NonNull RecyclerView listPrimary, @NonNull RecyclerView listSecondary,
      @NonNull AppCompatTextView textTitle, @NonNull TextView textLabel,
      @NonNull AppCompatTextView textPrice, @NonNull AppCompatTextView textAction,
      @NonNull AppCompatTextView textBadge, @NonNull SingleViewBinding2 bottomBinding) {
    this.rootLayout = rootView;
    this.layoutHeader = layoutHeader;
    this.layoutBody = layoutBody;
    this.headerBinding = headerBinding;
    this.layoutFooter = layoutFooter;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.layoutTop = layoutTop;
    this.sectionBinding = sectionBinding;
    this.itemBinding = itemBinding;
    this.imageIcon = imageIcon;
    this.listPrimary = listPrimary;
    this.listSecondary = listSecondary;
    this.textTitle = textTitle;
    this.textLabel = textLabel;
    this.textPrice = textPrice;
    this.textAction = textAction;
    this.textBadge = textBadge;
    this.bottomBinding = bottomBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static HomeSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent provide layout params without attaching the view. parent must be
    // non-null when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(LayoutIds.home_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSectionBinding bind(@NonNull View rootView) {
    // Each missing child breaks out so the id of the first missing view is reported.
    int id;
    // Eighteen lookups happen here. Four of them, section_header, section_form, section_item and
    // section_bottom, are each followed directly by a nested bind.
    missingId: {
      id = ResourceIds.section_layout_header;
      RelativeLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = ResourceIds.section_layout_body;
      RelativeLayout layoutBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutBody == null) {
        break missingId;
      }

      id = ResourceIds.section_header;
      // Fetched as a plain View because only the nested binding's bind needs its concrete type.
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // This nested bind runs before section_layout_footer is looked up. Anything it throws
      // therefore surfaces ahead of a missing footer or any later view. The local id still holds
      // section_header, but the message below uses it only if this method itself breaks out.
      OverlayBinding2 binding_headerBinding = OverlayBinding2.bind(headerBinding);

      id = ResourceIds.section_layout_footer;
      RelativeLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = ResourceIds.section_layout_left;
      RelativeLayout layoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeft == null) {
        break missingId;
      }

      id = ResourceIds.section_layout_right;
      RelativeLayout layoutRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      id = ResourceIds.section_layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = ResourceIds.section_form;
      View sectionBinding = ViewBindings.findChildViewById(rootView, id);
      if (sectionBinding == null) {
        break missingId;
      }
      // Runs between the section_form and section_item lookups, so the order of the nested binds
      // matches the order of their views in this method.
      SpinnerFormBinding binding_sectionBinding = SpinnerFormBinding.bind(sectionBinding);

      id = ResourceIds.section_item;
      View itemBinding = ViewBindings.findChildViewById(rootView, id);
      if (itemBinding == null) {
        break missingId;
      }
      StatsBinding binding_itemBinding = StatsBinding.bind(itemBinding);

      id = ResourceIds.section_image_icon;
      AppCompatImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = ResourceIds.section_list_primary;
      RecyclerView listPrimary = ViewBindings.findChildViewById(rootView, id);
      if (listPrimary == null) {
        break missingId;
      }

      id = ResourceIds.section_list_secondary;
      RecyclerView listSecondary = ViewBindings.findChildViewById(rootView, id);
      if (listSecondary == null) {
        break missingId;
      }

      id = ResourceIds.section_text_title;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = ResourceIds.section_text_label;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      id = ResourceIds.section_text_price;
      AppCompatTextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = ResourceIds.section_text_action;
      AppCompatTextView textAction = ViewBindings.findChildViewById(rootView, id);
      if (textAction == null) {
        break missingId;
      }

      id = ResourceIds.section_text_badge;
      AppCompatTextView textBadge = ViewBindings.findChildViewById(rootView, id);
      if (textBadge == null) {
        break missingId;
      }

      id = ResourceIds.section_bottom;
      View bottomBinding = ViewBindings.findChildViewById(rootView, id);
      if (bottomBinding == null) {
        break missingId;
      }
      // The last lookup: a missing section_bottom is reported only after the seventeen earlier
      // lookups and three nested binds have all succeeded.
      SingleViewBinding2 binding_bottomBinding = SingleViewBinding2.bind(bottomBinding);

      // The ConstraintLayout cast of the root comes last, so a root of the wrong type is caught
      // only after every child lookup has passed.
      return new HomeSectionBinding((ConstraintLayout) rootView, layoutHeader, layoutBody,
          binding_headerBinding, layoutFooter, layoutLeft, layoutRight, layoutTop,
          binding_sectionBinding, binding_itemBinding, imageIcon, listPrimary, listSecondary,
          textTitle, textLabel, textPrice, textAction, textBadge, binding_bottomBinding);
    }
    // Resolves the remembered id to its package:type/entry resource name for the message. An id
    // unknown to the resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
