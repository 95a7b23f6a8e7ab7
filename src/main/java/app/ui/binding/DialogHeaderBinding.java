/*
 * Binds a dialog header whose root is a RelativeLayout, holding an image, a ConstraintLayout
 * section and four text views. inflate builds the tree from R.layout.dialog_header and passes it
 * to bind, which looks up each child by ID and throws on the first one that is absent. dialogAddRl
 * is not looked up: it is the root itself, so it and getRoot return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.R;

public final class DialogHeaderBinding implements ViewBinding {
  /**
   * Because the root is declared as RelativeLayout, getRoot narrows the ViewBinding return type,
   * and callers get RelativeLayout methods without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView dialogAddImage;

  @NonNull
  public final ConstraintLayout dialogAddMain;

  @NonNull
  public final RelativeLayout dialogAddRl;

  @NonNull
  public final AppCompatTextView dialogAddTvSubTitle;

  @NonNull
  public final AppCompatTextView dialogAddTvSubTitle2;

  @NonNull
  public final AppCompatTextView dialogAddTvSubTitle3;

  @NonNull
  public final AppCompatTextView dialogAddTvTitle;

  private DialogHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView dialogAddImage, @NonNull ConstraintLayout dialogAddMain,
      @NonNull RelativeLayout dialogAddRl, @NonNull AppCompatTextView dialogAddTvSubTitle,
      @NonNull AppCompatTextView dialogAddTvSubTitle2,
      @NonNull AppCompatTextView dialogAddTvSubTitle3,
      @NonNull AppCompatTextView dialogAddTvTitle) {
    this.rootView = rootView;
    this.dialogAddImage = dialogAddImage;
    this.dialogAddMain = dialogAddMain;
    this.dialogAddRl = dialogAddRl;
    this.dialogAddTvSubTitle = dialogAddTvSubTitle;
    this.dialogAddTvSubTitle2 = dialogAddTvSubTitle2;
    this.dialogAddTvSubTitle3 = dialogAddTvSubTitle3;
    this.dialogAddTvTitle = dialogAddTvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params. Attaching is decided by
    // attachToParent, and a true flag with a null parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.dialog_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.dialog_add_image;
      AppCompatImageView dialogAddImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogAddImage == null) {
        break missingId;
      }

      id = R.id.dialog_add_main;
      ConstraintLayout dialogAddMain = ViewBindings.findChildViewById(rootView, id);
      if (dialogAddMain == null) {
        break missingId;
      }

      // The cast sits between the lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only after dialog_add_image and dialog_add_main were found, and before
      // the text lookups run.
      RelativeLayout dialogAddRl = (RelativeLayout) rootView;

      // The three sub-title views differ only by a suffix and share one type, so each ID must
      // match its field exactly; a swap would still compile but bind the wrong view to the field.
      id = R.id.dialog_add_tv_sub_title;
      AppCompatTextView dialogAddTvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogAddTvSubTitle == null) {
        break missingId;
      }

      id = R.id.dialog_add_tv_sub_title2;
      AppCompatTextView dialogAddTvSubTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogAddTvSubTitle2 == null) {
        break missingId;
      }

      id = R.id.dialog_add_tv_sub_title3;
      AppCompatTextView dialogAddTvSubTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (dialogAddTvSubTitle3 == null) {
        break missingId;
      }

      id = R.id.dialog_add_tv_title;
      AppCompatTextView dialogAddTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogAddTvTitle == null) {
        break missingId;
      }

      // Argument order mirrors the constructor: the root first, then the seven fields in
      // alphabetical order, with the root alias dialogAddRl third.
      return new DialogHeaderBinding((RelativeLayout) rootView, dialogAddImage, dialogAddMain,
          dialogAddRl, dialogAddTvSubTitle, dialogAddTvSubTitle2, dialogAddTvSubTitle3,
          dialogAddTvTitle);
    }
    // The name is read from the root's Resources, so a missing dialog_add_tv_title is reported
    // under that entry rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
