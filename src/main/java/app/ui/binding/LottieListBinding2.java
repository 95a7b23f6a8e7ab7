/*
 * Binds a ConstraintLayout-rooted screen that combines a Lottie animation view, a RecyclerView,
 * two divider views and four text labels. inflate creates the view tree, and bind resolves all
 * eight children one after another, in an order different from the field declarations, then hands
 * them to the private constructor. If any lookup returns null, the rest are skipped and a
 * NullPointerException names that id. Callers therefore get either a fully populated binding or
 * none.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import res.LayoutIds;
import app.res.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LottieListBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatTextView firstLabel;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final AppCompatTextView thirdLabel;

  @NonNull
  public final AppCompatTextView secondLabel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final AppCompatTextView fourthLabel;

  /**
   * All four labels are AppCompatTextView and both dividers are plain Views, so the positional
   * arguments in bind must match this parameter order exactly. A swap would compile and attach the
   * wrong views to the fields without any error.
   */
  private LottieListBinding2(@NonNull ConstraintLayout root, @NonNull View firstDivider,
      @NonNull View secondDivider, @NonNull LottieAnimationView animationView,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView firstLabel,
      @NonNull AppCompatTextView secondLabel, @NonNull AppCompatTextView thirdLabel,
      @NonNull AppCompatTextView fourthLabel) {
    this.root = root;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.animationView = animationView;
    this.recyclerView = recyclerView;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LottieListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root for bind. When attachToParent is
    // true, the parent must not be null.
    View root = inflater.inflate(LayoutIds.lottieList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieListBinding2 bind(@NonNull View rootView) {
    // The first required child that is missing is reported by its resource name.
    int id;
    missingId: {
      // The top divider id is checked first, so when several children are absent the exception
      // names this one.
      id = ResourceIds.topDivider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = ResourceIds.lottieSecondDivider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = ResourceIds.loadingView;
      // The loadingView id is also used in ShimmerListBinding7 for a different view type. The cast
      // here succeeds only when, in this layout, that id belongs to a LottieAnimationView.
      LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = ResourceIds.lottieRecyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.lottieFirstLabel;
      AppCompatTextView firstLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = ResourceIds.lottieSecondLabel;
      AppCompatTextView secondLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = ResourceIds.lottieThirdLabel;
      AppCompatTextView thirdLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = ResourceIds.lottieFourthLabel;
      AppCompatTextView fourthLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups have succeeded.
      return new LottieListBinding2((ConstraintLayout) rootView, firstDivider, secondDivider,
          animationView, recyclerView, firstLabel, secondLabel, thirdLabel, fourthLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
