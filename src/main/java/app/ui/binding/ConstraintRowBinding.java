/*
 * Holds typed references to every identified child of the constraint_row layout: constraint
 * sections, an icon, two radio buttons, labels, texts, two linear groups and four dividers.
 * inflate builds the view tree and passes it to bind. bind fetches each child in a fixed order,
 * keeping the current id in a local so a failure can name the view it was looking for. When every
 * lookup succeeds, bind fills all fields through the private constructor. Nothing is looked up
 * again afterwards, so the fields reflect the tree as it stood when bind ran.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;

import res.LayoutIds;
import app.res.ResourceIds;

public final class ConstraintRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final ConstraintLayout layoutMiddle;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutStart;

  @NonNull
  public final ConstraintLayout layoutEnd;

  /**
   * Not found by id: bind fills it with the root view itself, so this field and getRoot refer to
   * one view.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  /**
   * Typed as a plain ImageView. findChildViewById is generic, so the value is cast at each
   * assignment in bind. A layout view of an incompatible class therefore fails there with
   * ClassCastException, not with the missing-view exception.
   */
  @NonNull
  public final ImageView imageIcon;

  /**
   * radioFirst and radioSecond are two separate fields, and nothing in this class links them to
   * each other.
   */
  @NonNull
  public final MaterialRadioButton radioFirst;

  @NonNull
  public final MaterialRadioButton radioSecond;

  @NonNull
  public final LinearLayoutCompat groupOptions;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final TextView labelSubtitle;

  @NonNull
  public final TextView labelValue;

  @NonNull
  public final LinearLayoutCompat groupDetails;

  @NonNull
  public final TextView textPrimary;

  @NonNull
  public final TextView textSecondary;

  @NonNull
  public final AppCompatTextView textBadge;

  @NonNull
  public final AppCompatTextView textAction;

  @NonNull
  public final TextView textCaption;

  @NonNull
  public final TextView textNote;

  @NonNull
  public final AppCompatTextView textHint;

  @NonNull
  public final AppCompatTextView textTag;

  @NonNull
  public final TextView textCount;

  /**
   * The four divider fields are typed as plain View, so any view class placed at those ids is
   * accepted.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerStart;

  @NonNull
  public final View dividerEnd;

  private ConstraintRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutTop, @NonNull ConstraintLayout layoutMiddle,
      @NonNull ConstraintLayout layoutBottom, @NonNull ConstraintLayout layoutStart,
      @NonNull ConstraintLayout layoutEnd, @NonNull ConstraintLayout layoutContent,
      @NonNull ImageView imageIcon, @NonNull MaterialRadioButton radioFirst,
      @NonNull MaterialRadioButton radioSecond, @NonNull LinearLayoutCompat groupOptions,
      @NonNull TextView labelTitle, @NonNull TextView labelSubtitle, @NonNull TextView labelValue,
      @NonNull LinearLayoutCompat groupDetails, @NonNull TextView textPrimary,
      @NonNull TextView textSecondary, @NonNull AppCompatTextView textBadge,
      @NonNull AppCompatTextView textAction, @NonNull TextView textCaption,
      @NonNull TextView textNote, @NonNull AppCompatTextView textHint,
      @NonNull AppCompatTextView textTag, @NonNull TextView textCount, @NonNull View dividerTop,
      @NonNull View dividerBottom, @NonNull View dividerStart, @NonNull View dividerEnd) {
    this.rootLayout = rootView;
    this.layoutTop = layoutTop;
    this.layoutMiddle = layoutMiddle;
    this.layoutBottom = layoutBottom;
    this.layoutStart = layoutStart;
    this.layoutEnd = layoutEnd;
    this.layoutContent = layoutContent;
    this.imageIcon = imageIcon;
    this.radioFirst = radioFirst;
    this.radioSecond = radioSecond;
    this.groupOptions = groupOptions;
    this.labelTitle = labelTitle;
    this.labelSubtitle = labelSubtitle;
    this.labelValue = labelValue;
    this.groupDetails = groupDetails;
    this.textPrimary = textPrimary;
    this.textSecondary = textSecondary;
    this.textBadge = textBadge;
    this.textAction = textAction;
    this.textCaption = textCaption;
    this.textNote = textNote;
    this.textHint = textHint;
    this.textTag = textTag;
    this.textCount = textCount;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.dividerStart = dividerStart;
    this.dividerEnd = dividerEnd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ConstraintRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent provide layout params without attaching the view. The explicit
    // addView then requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.constraint_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintRowBinding bind(@NonNull View rootView) {
    // Each missing child breaks out so the id of the first missing view is reported.
    int id;
    // Twenty-six ids are checked here, from row_layout_top to row_divider_end. The labelled block
    // costs one branch per view and builds no exception until a child is found missing.
    missingId: {
      id = ResourceIds.row_layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = ResourceIds.row_layout_middle;
      ConstraintLayout layoutMiddle = ViewBindings.findChildViewById(rootView, id);
      if (layoutMiddle == null) {
        break missingId;
      }

      id = ResourceIds.row_layout_bottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = ResourceIds.row_layout_start;
      ConstraintLayout layoutStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutStart == null) {
        break missingId;
      }

      id = ResourceIds.row_layout_end;
      ConstraintLayout layoutEnd = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnd == null) {
        break missingId;
      }

      // The root is cast here, part way through the lookups and without updating id. A root that
      // is not a ConstraintLayout therefore fails with ClassCastException after the first five
      // lookups succeed and before any later child is checked. id still holds row_layout_end at
      // that moment, but that exception does not use it.
      ConstraintLayout layoutContent = (ConstraintLayout) rootView;

      id = ResourceIds.row_image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = ResourceIds.row_radio_first;
      MaterialRadioButton radioFirst = ViewBindings.findChildViewById(rootView, id);
      if (radioFirst == null) {
        break missingId;
      }

      id = ResourceIds.row_radio_second;
      MaterialRadioButton radioSecond = ViewBindings.findChildViewById(rootView, id);
      if (radioSecond == null) {
        break missingId;
      }

      id = ResourceIds.row_group_options;
      LinearLayoutCompat groupOptions = ViewBindings.findChildViewById(rootView, id);
      if (groupOptions == null) {
        break missingId;
      }

      // Example of the first-missing rule: if row_label_title and row_text_count are both missing,
      // the exception names only row_label_title. It is the tenth lookup, while row_text_count is
      // the twenty-second and is never reached.
      id = ResourceIds.row_label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = ResourceIds.row_label_subtitle;
      TextView labelSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (labelSubtitle == null) {
        break missingId;
      }

      id = ResourceIds.row_label_value;
      TextView labelValue = ViewBindings.findChildViewById(rootView, id);
      if (labelValue == null) {
        break missingId;
      }

      id = ResourceIds.row_group_details;
      LinearLayoutCompat groupDetails = ViewBindings.findChildViewById(rootView, id);
      if (groupDetails == null) {
        break missingId;
      }

      id = ResourceIds.row_text_primary;
      TextView textPrimary = ViewBindings.findChildViewById(rootView, id);
      if (textPrimary == null) {
        break missingId;
      }

      id = ResourceIds.row_text_secondary;
      TextView textSecondary = ViewBindings.findChildViewById(rootView, id);
      if (textSecondary == null) {
        break missingId;
      }

      id = ResourceIds.row_text_badge;
      AppCompatTextView textBadge = ViewBindings.findChildViewById(rootView, id);
      if (textBadge == null) {
        break missingId;
      }

      id = ResourceIds.row_text_action;
      AppCompatTextView textAction = ViewBindings.findChildViewById(rootView, id);
      if (textAction == null) {
        break missingId;
      }

      id = ResourceIds.row_text_caption;
      TextView textCaption = ViewBindings.findChildViewById(rootView, id);
      if (textCaption == null) {
        break missingId;
      }

      id = ResourceIds.row_text_note;
      TextView textNote = ViewBindings.findChildViewById(rootView, id);
      if (textNote == null) {
        break missingId;
      }

      id = ResourceIds.row_text_hint;
      AppCompatTextView textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      id = ResourceIds.row_text_tag;
      AppCompatTextView textTag = ViewBindings.findChildViewById(rootView, id);
      if (textTag == null) {
        break missingId;
      }

      id = ResourceIds.row_text_count;
      TextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      // The four dividers are checked last, so a layout missing only a divider still passes
      // twenty-two lookups before failing.
      id = ResourceIds.row_divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = ResourceIds.row_divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = ResourceIds.row_divider_start;
      View dividerStart = ViewBindings.findChildViewById(rootView, id);
      if (dividerStart == null) {
        break missingId;
      }

      id = ResourceIds.row_divider_end;
      View dividerEnd = ViewBindings.findChildViewById(rootView, id);
      if (dividerEnd == null) {
        break missingId;
      }

      // The root was already cast once for layoutContent, so this second cast cannot fail.
      return new ConstraintRowBinding((ConstraintLayout) rootView, layoutTop, layoutMiddle,
          layoutBottom, layoutStart, layoutEnd, layoutContent, imageIcon, radioFirst, radioSecond,
          groupOptions, labelTitle, labelSubtitle, labelValue, groupDetails, textPrimary,
          textSecondary, textBadge, textAction, textCaption, textNote, textHint, textTag, textCount,
          dividerTop, dividerBottom, dividerStart, dividerEnd);
    }
    // getResourceName gives the package:type/entry name of the remembered id. An id unknown to the
    // resources would raise Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
