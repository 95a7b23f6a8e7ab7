/*
 * Wraps the views of the fragment_list layout in typed final fields, so callers do no id lookups
 * of their own. inflate builds the view tree and hands its root to bind. bind finds each required
 * child by id and binds the nested header row through LinearTextPairBinding. It throws a
 * NullPointerException naming the first id it cannot find, so the binding is returned only when
 * every lookup succeeds.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class FragmentListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the child whose id is header, not from a child with id headerContainer.
   */
  @NonNull
  public final LinearTextPairBinding headerContainer;

  /**
   * Holds the root view itself, so it is the same object that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final AppCompatTextView txtLoading;

  @NonNull
  public final AppCompatTextView txtMessage;

  private FragmentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearTextPairBinding headerContainer, @NonNull ConstraintLayout header,
      @NonNull RecyclerView listView, @NonNull AppCompatTextView txtLoading,
      @NonNull AppCompatTextView txtMessage) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.header = header;
    this.listView = listView;
    this.txtLoading = txtLoading;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false gives the root the parent's layout parameters
    // without adding it. When attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.header;
      View headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }
      LinearTextPairBinding binding_header = LinearTextPairBinding.bind(headerContainer);

      // No lookup is done here: the root cast to ConstraintLayout fills the header field, so a
      // root of another type throws ClassCastException.
      ConstraintLayout header = (ConstraintLayout) rootView;

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.txtLoading;
      AppCompatTextView txtLoading = ViewBindings.findChildViewById(rootView, id);
      if (txtLoading == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      AppCompatTextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      return new FragmentListBinding((ConstraintLayout) rootView, binding_header, header, listView,
          txtLoading, txtMessage);
    }
    // id still holds the id whose lookup failed, and getResourceName expands it into the full
    // package:type/entry name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
