/*
 * Binds the selectable_item layout, a LinearLayout root holding a check box, four image views, two
 * text views and a divider, to public final fields. inflate inflates the item and calls bind. bind
 * resolves the eight children in declaration order and constructs the binding only when every one
 * is present. None of the public fields refers to the root, which is reachable only through
 * getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import app.res.R;

public final class SelectableItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialCheckBox selectCheckBox;

  public final ImageView firstIcon;

  public final ImageView secondIcon;

  public final ImageView thirdIcon;

  public final ImageView fourthIcon;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  /**
   * Held as a plain View, so any view class found under this ID is accepted.
   */
  public final View dividerView;

  private SelectableItemBinding(LinearLayout rootView,
      MaterialCheckBox selectCheckBox, ImageView firstIcon,
      ImageView secondIcon, ImageView thirdIcon, ImageView fourthIcon,
      AppCompatTextView titleText, AppCompatTextView subtitleText,
      View dividerView) {
   this.rootView = rootView; 
   this.selectCheckBox = selectCheckBox; 
   this.firstIcon = firstIcon; 
   this.secondIcon = secondIcon; 
   this.thirdIcon = thirdIcon; 
   this.fourthIcon = fourthIcon; 
   this.titleText = titleText; 
   this.subtitleText = subtitleText; 
   this.dividerView = dividerView;
  }

  @Override
  public LinearLayout getRoot() {
   return rootView;
  }

  public static SelectableItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the item root; attaching is done below when requested
    // and then needs a non-null parent.
    final View root = inflater.inflate(R.layout.selectable_item, parent, false);
    if (attachToParent) {
     parent.addView(root);
    }
   return bind(root);
  }

  public static SelectableItemBinding bind(View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Each break leaves id at the lookup that failed. For example, if the check box and the first
    // three icons resolve but the fourth icon does not, id is R.id.selectable_item_fourth_icon,
    // and only that name is reported even if later views are also missing.
    missingId: {
      id =  R.id.selectable_item_select_check_box;
     final MaterialCheckBox selectCheckBox;
     final ImageView firstIcon;
     final ImageView secondIcon;
     final ImageView thirdIcon;
      // The result type comes from the variable, so a view of another class under this ID throws
      // ClassCastException instead of the missing-view message.
      selectCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectCheckBox == null) {
     break missingId;
      }

      id =  R.id.selectable_item_first_icon;
      firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
     break missingId;
      }

      id =  R.id.selectable_item_second_icon;
      secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
     break missingId;
      }

      id =  R.id.selectable_item_third_icon;
      thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
     break missingId;
      }

     // These locals are declared partway through but are each assigned once and read only in the
     // constructor call, so moving the declarations does not change the lookup order.
     final ImageView fourthIcon;
     final AppCompatTextView titleText;
     final AppCompatTextView subtitleText;
     final View dividerView;
     id =  R.id.selectable_item_fourth_icon;
      fourthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fourthIcon == null) {
     break missingId;
      }

     id =  R.id.selectable_item_title_text;
      titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
     break missingId;
      }

     id =  R.id.selectable_item_subtitle_text;
      subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
     break missingId;
      }

     id =  R.id.selectable_item_divider_view;
      dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
     break missingId;
      }

     // The root is cast only here, after all eight lookups; a root that is not a LinearLayout then
     // throws ClassCastException.
     return new SelectableItemBinding((LinearLayout) rootView, selectCheckBox, firstIcon, secondIcon,
          thirdIcon, fourthIcon, titleText, subtitleText, dividerView);
    }
    // Converts the failing ID to its resource name and reports it as a NullPointerException.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
