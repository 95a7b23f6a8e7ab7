/*
 * Binds the cart screen's layout, whose FrameLayout root holds seven required children: a
 * RecyclerView, a ShimmerFrameLayout from the Facebook Shimmer library, two TextViews, a
 * LinearLayout and two Buttons. bind resolves the IDs in field order and fails with a
 * NullPointerException naming the first absent ID. Only after all seven lookups succeed does it
 * cast the root and build the object. The @NonNull annotations record that every field of a
 * returned binding is set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import res.R;

/**
 * Holds the cart screen: the cart list, its loading skeleton, the empty state and the error
 * panel with its message and button, and the checkout button.
 */
public final class CartFragmentBinding implements ViewBinding {
  /**
   * Typed FrameLayout, so getRoot returns it without a cast and bind requires the layout's root to
   * be that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView cartList;

  @NonNull
  public final ShimmerFrameLayout cartShimmer;

  @NonNull
  public final TextView cartEmpty;

  @NonNull
  public final LinearLayout cartError;

  @NonNull
  public final TextView cartErrorMessage;

  @NonNull
  public final Button cartErrorButton;

  @NonNull
  public final Button cartCheckout;

  private CartFragmentBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView cartList,
      @NonNull ShimmerFrameLayout cartShimmer, @NonNull TextView cartEmpty,
      @NonNull LinearLayout cartError, @NonNull TextView cartErrorMessage,
      @NonNull Button cartErrorButton, @NonNull Button cartCheckout) {
    this.rootView = rootView;
    this.cartList = cartList;
    this.cartShimmer = cartShimmer;
    this.cartEmpty = cartEmpty;
    this.cartError = cartError;
    this.cartErrorMessage = cartErrorMessage;
    this.cartErrorButton = cartErrorButton;
    this.cartCheckout = cartCheckout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static CartFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root rather than parent, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.cart_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartFragmentBinding bind(@NonNull View rootView) {
    // Keeps the ID tried last, so after a break the message names the view that was not found.
    int id;
    missingId: {
      // Resource IDs here are snake_case, such as cart_list, while the fields are camelCase, such
      // as cartList; renaming an ID in the layout means changing this R.id reference, not the
      // field.
      id = R.id.cart_list;
      RecyclerView cartList = ViewBindings.findChildViewById(rootView, id);
      if (cartList == null) {
        break missingId;
      }
      id = R.id.cart_shimmer;
      // The generic lookup casts on assignment, so a view of another class under cart_shimmer
      // throws ClassCastException rather than the missing-view message.
      ShimmerFrameLayout cartShimmer = ViewBindings.findChildViewById(rootView, id);
      if (cartShimmer == null) {
        break missingId;
      }
      id = R.id.cart_empty;
      TextView cartEmpty = ViewBindings.findChildViewById(rootView, id);
      if (cartEmpty == null) {
        break missingId;
      }
      id = R.id.cart_error;
      LinearLayout cartError = ViewBindings.findChildViewById(rootView, id);
      if (cartError == null) {
        break missingId;
      }
      id = R.id.cart_error_message;
      TextView cartErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (cartErrorMessage == null) {
        break missingId;
      }
      id = R.id.cart_error_button;
      Button cartErrorButton = ViewBindings.findChildViewById(rootView, id);
      if (cartErrorButton == null) {
        break missingId;
      }
      id = R.id.cart_checkout;
      Button cartCheckout = ViewBindings.findChildViewById(rootView, id);
      if (cartCheckout == null) {
        break missingId;
      }
      // Throws ClassCastException if the root is not a FrameLayout, even when every child was
      // found.
      return new CartFragmentBinding((FrameLayout) rootView, cartList, cartShimmer, cartEmpty,
          cartError, cartErrorMessage, cartErrorButton, cartCheckout);
    }
    // Reached only after a break; getResourceName turns the failing numeric ID into its
    // package:type/name form for the message.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
