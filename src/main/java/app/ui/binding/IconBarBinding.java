/*
 * Binds an icon bar layout, whose root is a ConstraintLayout, to typed fields: three
 * LinearLayoutCompat bars, three image icons, an action row and a nested toolbar binding. inflate
 * creates the view from StringIds.iconBar and passes it to bind. bind resolves the children in a
 * fixed order and hands the toolbar subtree to SingleViewBinding2.bind. It throws as soon as any
 * required child is missing, so a returned binding has every field filled.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.ResourceIds;
import app.res.StringIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IconBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat leftBar;

  @NonNull
  public final LinearLayoutCompat centerBar;

  @NonNull
  public final LinearLayoutCompat rightBar;

  /**
   * The three icons share one type. Their identities come only from the ids used in bind
   * (iconBarIconOne, iconBarIconTwo, iconBarIconThree).
   */
  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final ConstraintLayout actionRow;

  /**
   * This is a nested binding for an included subtree, not a view. Reach its views through this
   * object, not through getRoot.
   */
  @NonNull
  public final SingleViewBinding2 toolbar;

  /**
   * The parameters are in field order. Because bars and icons come in same-typed triples, a
   * reordering here or in bind would still compile.
   */
  private IconBarBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final LinearLayoutCompat leftBar, @NonNull final LinearLayoutCompat centerBar,
      @NonNull final LinearLayoutCompat rightBar, @NonNull final AppCompatImageView iconOne,
      @NonNull final AppCompatImageView iconTwo, @NonNull final AppCompatImageView iconThree,
      @NonNull final ConstraintLayout actionRow, @NonNull final SingleViewBinding2 toolbar) {
    this.rootView = rootView;
    this.leftBar = leftBar;
    this.centerBar = centerBar;
    this.rightBar = rightBar;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.actionRow = actionRow;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconBarBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attachment happens through addView,
    // which needs a non-null parent whenever attachToParent is true.
    final View root = inflater.inflate(StringIds.iconBar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconBarBinding bind(@NonNull final View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // The bars are checked first, then the icons, the action row and the toolbar. That order
      // decides which missing id is reported when more than one is absent.
      id = ResourceIds.iconBarLeft;
      LinearLayoutCompat leftBar = (LinearLayoutCompat)ViewBindings.findChildViewById(rootView, id);
      if (leftBar == null) {
        break missingId;
      }

      id = ResourceIds.iconBarCenter;
      LinearLayoutCompat centerBar = (LinearLayoutCompat)ViewBindings.findChildViewById(rootView, id);
      if (centerBar == null) {
        break missingId;
      }

      id = ResourceIds.iconBarRight;
      LinearLayoutCompat rightBar = (LinearLayoutCompat)ViewBindings.findChildViewById(rootView, id);
      if (rightBar == null) {
        break missingId;
      }

      id = ResourceIds.iconBarIconOne;
      AppCompatImageView iconOne = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = ResourceIds.iconBarIconTwo;
      AppCompatImageView iconTwo = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = ResourceIds.iconBarIconThree;
      AppCompatImageView iconThree = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = ResourceIds.iconBarActionRow;
      ConstraintLayout actionRow = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
      if (actionRow == null) {
        break missingId;
      }

      id = ResourceIds.iconBarToolbar;
      // Only the included root's presence is checked here. Its inner views are resolved by the
      // nested bind on the next step.
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The toolbar is bound last, so every other child has already been found by the time its
      // nested bind runs.
      SingleViewBinding2 toolbar = SingleViewBinding2.bind(toolbarView);

      // The root cast comes after every lookup. A non-ConstraintLayout root throws
      // ClassCastException here rather than the missing-view error.
      return new IconBarBinding((ConstraintLayout) rootView, leftBar, centerBar, rightBar, iconOne,
          iconTwo, iconThree, actionRow, toolbar);
    }
    // Reached only through a break, with id naming the first missing child. For example, a missing
    // iconTwo reports ResourceIds.iconBarIconTwo.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
