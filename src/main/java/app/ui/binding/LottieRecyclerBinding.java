/*
 * Binds a screen section with a button, a buttons container, a Lottie animation view, a
 * RecyclerView, a text view and a plain view. inflate builds the tree from
 * LayoutIds.lottieRecycler and passes it to bind. bind finds the six children in a fixed order,
 * fails on the first absent one, and builds the binding only when all are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import res.LayoutIds;
import app.res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LottieRecyclerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatButton appCompatButton;

  public final LinearLayout buttonsLayout;

  public final LottieAnimationView lottieAnimationView;

  /**
   * Same object as rootView: bind casts the root twice and stores both, so root and getRoot()
   * return one view.
   */
  public final ConstraintLayout root;

  public final RecyclerView recyclerView;

  public final AppCompatTextView textView;

  public final View view;

  private LottieRecyclerBinding(ConstraintLayout rootView,
      AppCompatButton appCompatButton, LinearLayout buttonsLayout,
      LottieAnimationView lottieAnimationView, ConstraintLayout root,
      RecyclerView recyclerView, AppCompatTextView textView,
      View view) {
    this.rootView = rootView;
    this.appCompatButton = appCompatButton;
    this.buttonsLayout = buttonsLayout;
    this.lottieAnimationView = lottieAnimationView;
    this.root = root;
    this.recyclerView = recyclerView;
    this.textView = textView;
    this.view = view;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates unattached and adds the root by hand only when attachToParent is true, which then
   * needs a non-null parent.
   */
  public static LottieRecyclerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.lottieRecycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If, say, lottieAnimation is absent, the button and buttonsLayout were already found, id equals
   * lottieAnimation at the break, and the list, text and view are never searched.
   */
  public static LottieRecyclerBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.lottieRecyclerButton;
      AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (appCompatButton == null) {
        break missingId;
      }

      id = ResourceIds.buttonsLayout;
      LinearLayout buttonsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = ResourceIds.lottieAnimation;
      LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      // The root is not looked up, so id is not changed; a root that is not a ConstraintLayout
      // fails this cast before lottieRecyclerList is searched.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = ResourceIds.lottieRecyclerList;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.lottieRecyclerText;
      AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ResourceIds.lottieRecyclerView;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new LottieRecyclerBinding((ConstraintLayout) rootView, appCompatButton, buttonsLayout,
          lottieAnimationView, root, recyclerView, textView, view);
    }
    // Only the breaks reach this line, with id naming the missing child.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
