/*
 * Inflates or wraps a screen whose root is a ConstraintLayout and exposes its app bar,
 * coordinator, frame and compose hosts as typed fields. inflate builds the tree from
 * R.layout.coordinator_screen and hands the root to bind. bind resolves each child by ID and
 * either returns a complete binding or throws for the first one that is absent. Every field except
 * constraintLayout1 comes from a lookup; constraintLayout1 is the root itself, so it and getRoot
 * refer to one object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import res.R;

public final class CoordinatorScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ComposeView composeView1;

  @NonNull
  public final ComposeView composeView2;

  @NonNull
  public final ComposeView composeView3;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ComposeView frameComposeView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatTextView textview17;

  private CoordinatorScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView1, @NonNull AppBarLayout appbar,
      @NonNull ConstraintLayout constraintLayout1,
      @NonNull ComposeView composeView2,
      @NonNull ComposeView composeView3, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ComposeView frameComposeView, @NonNull FrameLayout frameLayout,
      @NonNull AppCompatTextView textview17) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.constraintLayout1 = constraintLayout1;
    this.composeView1 = composeView1;
    this.composeView2 = composeView2;
    this.composeView3 = composeView3;
    this.coordinatorLayout = coordinatorLayout;
    this.frameComposeView = frameComposeView;
    this.frameLayout = frameLayout;
    this.textview17 = textview17;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinatorScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the inflater use parent to build layout params,
    // while attaching is left to the flag; when attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.coordinator_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a child is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static CoordinatorScreenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in constructor-argument order, not field order. findChildViewById searches the
      // root's descendants but never the root itself, and it returns null when the root is not a
      // ViewGroup.
      id = R.id.compose_view1;
      ComposeView composeView1 = ViewBindings.findChildViewById(rootView, id);
      if (composeView1 == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // No lookup is needed because this field names the root, so it can never be missing; the
      // cast still fails with ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout constraintLayout1 = (ConstraintLayout) rootView;

      id = R.id.compose_view2;
      ComposeView composeView2 = ViewBindings.findChildViewById(rootView, id);
      if (composeView2 == null) {
        break missingId;
      }

      id = R.id.compose_view3;
      ComposeView composeView3 = ViewBindings.findChildViewById(rootView, id);
      if (composeView3 == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.frame_compose_view;
      ComposeView frameComposeView = ViewBindings.findChildViewById(rootView, id);
      if (frameComposeView == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.textview17;
      AppCompatTextView textview17 = ViewBindings.findChildViewById(rootView, id);
      if (textview17 == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order, which puts composeView1 before
      // appbar. Four of them share the ComposeView type, so swapping two would still compile but
      // bind the wrong views.
      return new CoordinatorScreenBinding((ConstraintLayout) rootView, composeView1, appbar,
          constraintLayout1, composeView2, composeView3, coordinatorLayout, frameComposeView,
          frameLayout, textview17);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
