/*
 * Binds a small layout with a leading image and one text view on a ConstraintLayout root, either
 * by inflating R.layout.image_text_binding4 or by wrapping a root the caller already has.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.R;

/**
 * Holds the views of R.layout.image_text_binding4. The field main is the root itself, so only iv_lead and
 * stt_i1 are looked up.
 */
public final class ImageTextBinding4 implements ViewBinding {
  /**
   * This is the same object as main; both hold the root passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLead;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final AppCompatTextView sttI1;

  private ImageTextBinding4(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLead,
      @NonNull ConstraintLayout main, @NonNull AppCompatTextView sttI1) {
    this.rootView = rootView;
    this.ivLead = ivLead;
    this.main = main;
    this.sttI1 = sttI1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attaching happens only through addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.image_text_binding4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextBinding4 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_lead;
      ImageView ivLead = ViewBindings.findChildViewById(rootView, id);
      if (ivLead == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a root of the wrong type throws
      // ClassCastException only after iv_lead was found.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.stt_i1;
      AppCompatTextView sttI1 = ViewBindings.findChildViewById(rootView, id);
      if (sttI1 == null) {
        break missingId;
      }

      return new ImageTextBinding4((ConstraintLayout) rootView, ivLead, main, sttI1);
    }
    // Only two IDs can appear here, iv_lead or stt_i1, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
