/*
 * Builds typed access to an item panel layout with a LinearLayout root: an icon, two side panels,
 * five text views, a material button and a nested form bound through ConstraintFormBinding.
 * inflate creates the layout from R.layout.item_panel and hands its root to bind. bind checks ten
 * ids in a fixed order and either returns a complete binding or throws a NullPointerException
 * naming the first missing id. The nested binding is created partway through that sequence, so
 * anything it throws propagates before the later ids are checked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ItemPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppCompatImageView iconView;

  /**
   * Holds a binding for the included sub-layout rather than a raw view, so callers reach its
   * children through ConstraintFormBinding's own fields.
   */
  @NonNull
  public final ConstraintFormBinding includedItem;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView statusText;

  private ItemPanelBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView iconView,
      @NonNull ConstraintFormBinding includedItem, @NonNull LinearLayout leftPanel,
      @NonNull LinearLayout rightPanel, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView descriptionText,
      @NonNull MaterialButton actionButton, @NonNull AppCompatTextView priceText,
      @NonNull AppCompatTextView statusText) {
    this.root = rootView;
    this.iconView = iconView;
    this.includedItem = includedItem;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.actionButton = actionButton;
    this.priceText = priceText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root instead of
    // parent, which is the view bind expects to cast. When a parent is given, it still supplies
    // layout parameters for that root.
    View root = inflater.inflate(R.layout.item_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPanelBinding bind(@NonNull View rootView) {
    // A missing view breaks out of this block with its id still set.
    int id;
    missingId: {
      id = R.id.item_icon;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.item_included;
      // The include is first found as a plain View, so its absence is reported here as
      // item_included before the nested binding is asked to bind it.
      View includedItem = ViewBindings.findChildViewById(rootView, id);
      if (includedItem == null) {
        break missingId;
      }
      // The nested lookups run inside ConstraintFormBinding.bind, against the included view rather
      // than this root.
      ConstraintFormBinding binding_includedItem = ConstraintFormBinding.bind(includedItem);

      id = R.id.item_left_panel;
      LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.item_right_panel;
      LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = R.id.item_title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.item_subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.item_description_text;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.item_action_button;
      // The action button must be a MaterialButton; a different view type under item_action_button
      // throws ClassCastException on this assignment.
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.item_price_text;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.item_status_text;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The LinearLayout cast of the root is the last check. A root of another type fails here
      // with ClassCastException after every child lookup has succeeded.
      return new ItemPanelBinding((LinearLayout) rootView, iconView, binding_includedItem,
          leftPanel, rightPanel, titleText, subtitleText, descriptionText, actionButton, priceText,
          statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
