/*
 * Gives typed access to the single fragment container in the purchase_flow layout: inflate creates
 * the layout and passes its root to bind, which finds the container and wraps root and container
 * in a binding, throwing with the id's resource name if the container is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.R;

/**
 * Holds the fragment container of the purchase-flow activity layout.
 */
public final class PurchaseFlowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView container;

  private PurchaseFlowBinding(@NonNull FrameLayout rootView, @NonNull FragmentContainerView container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so the addView below attaches the root only when asked; parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.purchase_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseFlowBinding bind(@NonNull View rootView) {
    int id = R.id.purchase_flow_container;
    // Searches only below the root; the root must be a FrameLayout for the cast in the return to
    // succeed.
    FragmentContainerView container = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
    if (container == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new PurchaseFlowBinding((FrameLayout) rootView, container);
  }
}
