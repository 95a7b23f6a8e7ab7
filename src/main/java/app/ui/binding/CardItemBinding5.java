/*
 * Wraps a card layout that holds a frame, an image, an included sub-layout, a title and a
 * subtitle. inflate creates the tree, and bind resolves each child in a fixed order, stopping at
 * the first one that is absent. The included sub-layout is turned into its own SlantLabelBinding,
 * so callers reach its views through includedItem rather than as a bare View.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import res.LayoutIds;
import app.res.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardItemBinding5 implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final SlantLabelBinding includedItem;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView subtitleView;

  /**
   * The parameters run in a different order than the fields are declared. bind passes them by
   * position, so reordering either side must be done together; the two AppCompatTextView
   * parameters would still compile if swapped.
   */
  private CardItemBinding5(@NonNull CardView root, @NonNull FrameLayout frameLayout,
      @NonNull AppCompatImageView imageView, @NonNull SlantLabelBinding includedItem,
      @NonNull AppCompatTextView titleView, @NonNull AppCompatTextView subtitleView) {
    this.root = root;
    this.frameLayout = frameLayout;
    this.includedItem = includedItem;
    this.imageView = imageView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static CardItemBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is referenced through the generated R class rather than LayoutIds. Inflating
    // without attaching keeps the card root as the returned view, and attachToParent set to true
    // needs a non-null parent.
    View root = inflater.inflate(com.zalrador.evacustomer.R.layout.card_item_binding5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding5 bind(@NonNull View rootView) {
    // The first required child that is missing is reported by its resource name.
    int id;
    missingId: {
      id = ResourceIds.cardFrame;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ResourceIds.cardImage;
      AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.slantLabel;
      View includedItem = ViewBindings.findChildViewById(rootView, id);
      if (includedItem == null) {
        break missingId;
      }
      // Any exception from SlantLabelBinding.bind is not caught here, so it leaves this method
      // before the title and subtitle checks run.
      SlantLabelBinding binding_includedItem = SlantLabelBinding.bind(includedItem);

      id = ResourceIds.cardTitle;
      AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ResourceIds.cardSubtitle;
      AppCompatTextView subtitleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      return new CardItemBinding5((CardView) rootView, frameLayout, imageView, binding_includedItem,
          titleView, subtitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
