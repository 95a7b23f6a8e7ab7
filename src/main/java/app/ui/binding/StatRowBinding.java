/*
 * Wraps the stat_row layout. inflate creates the tree, and bind looks up an icon, a second row,
 * three stat views and three value texts, then casts the root itself to serve as firstRow. Each
 * stat view is wrapped in its own ShimmerListBinding8, so their children are reached through
 * firstStat, secondStat and thirdStat. The first id not found ends bind with a
 * NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.R;

public final class StatRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * The same object that getRoot returns, not a separate child; bind fills it by casting the root.
   */
  @NonNull
  public final ConstraintLayout firstRow;

  @NonNull
  public final ConstraintLayout secondRow;

  /**
   * Three nested bindings of one class, one for each stat view, each built by its own
   * ShimmerListBinding8.bind call on a different child.
   */
  @NonNull
  public final ShimmerListBinding8 firstStat;

  @NonNull
  public final ShimmerListBinding8 secondStat;

  @NonNull
  public final ShimmerListBinding8 thirdStat;

  @NonNull
  public final TextView firstValue;

  @NonNull
  public final TextView secondValue;

  @NonNull
  public final TextView thirdValue;

  private StatRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ConstraintLayout firstRow, @NonNull ConstraintLayout secondRow,
      @NonNull ShimmerListBinding8 firstStat, @NonNull ShimmerListBinding8 secondStat,
      @NonNull ShimmerListBinding8 thirdStat, @NonNull TextView firstValue,
      @NonNull TextView secondValue, @NonNull TextView thirdValue) {
    this.rootView = rootView;
    this.icon = icon;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.firstStat = firstStat;
    this.secondStat = secondStat;
    this.thirdStat = thirdStat;
    this.firstValue = firstValue;
    this.secondValue = secondValue;
    this.thirdValue = thirdValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, so the inflated root is returned; parent must be
    // non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.stat_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.stat_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // findChildViewById never returns the root, so the root is cast to serve as firstRow. This
      // comes after the stat_icon check, so a missing icon is reported before a root of the wrong
      // class throws ClassCastException.
      ConstraintLayout firstRow = (ConstraintLayout) rootView;

      id = R.id.second_row;
      ConstraintLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.first_stat;
      View firstStat = ViewBindings.findChildViewById(rootView, id);
      if (firstStat == null) {
        break missingId;
      }
      // Each stat binding is built right after its view is found, so an exception from
      // ShimmerListBinding8.bind on first_stat propagates before second_stat is searched.
      ShimmerListBinding8 firstStatBinding = ShimmerListBinding8.bind(firstStat);

      id = R.id.second_stat;
      View secondStat = ViewBindings.findChildViewById(rootView, id);
      if (secondStat == null) {
        break missingId;
      }
      ShimmerListBinding8 secondStatBinding = ShimmerListBinding8.bind(secondStat);

      id = R.id.third_stat;
      View thirdStat = ViewBindings.findChildViewById(rootView, id);
      if (thirdStat == null) {
        break missingId;
      }
      ShimmerListBinding8 thirdStatBinding = ShimmerListBinding8.bind(thirdStat);

      id = R.id.first_value;
      TextView firstValue = ViewBindings.findChildViewById(rootView, id);
      if (firstValue == null) {
        break missingId;
      }

      id = R.id.second_value;
      TextView secondValue = ViewBindings.findChildViewById(rootView, id);
      if (secondValue == null) {
        break missingId;
      }

      id = R.id.third_value;
      TextView thirdValue = ViewBindings.findChildViewById(rootView, id);
      if (thirdValue == null) {
        break missingId;
      }

      // firstRow is passed twice, as the root and as the field, so getRoot() and firstRow return
      // the same ConstraintLayout.
      return new StatRowBinding(firstRow, icon, firstRow, secondRow, firstStatBinding,
          secondStatBinding, thirdStatBinding, firstValue, secondValue, thirdValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
