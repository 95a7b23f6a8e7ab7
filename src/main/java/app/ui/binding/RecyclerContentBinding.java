/*
 * Wraps a layout that pairs a header and a RecyclerView with two text views. bind takes the root
 * as the content field by cast, then resolves header, list and both texts by ID, so any missing
 * one raises an exception naming its resource. inflate builds the detached tree, optionally
 * appends it to parent, and passes it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ResourceIds;
import app.res.StringIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerContentBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final ConstraintLayout header;

  public final ConstraintLayout content;

  public final RecyclerView list;

  public final AppCompatTextView firstText;

  public final AppCompatTextView secondText;

  private RecyclerContentBinding(ConstraintLayout root, ConstraintLayout header,
      ConstraintLayout content, RecyclerView list, AppCompatTextView firstText,
      AppCompatTextView secondText) {
    this.root = root;
    this.header = header;
    this.content = content;
    this.list = list;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static RecyclerContentBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.contentHeader;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // content is rootView itself, not a child, which is why it is cast instead of looked up; a
      // root that is not a ConstraintLayout throws ClassCastException here, after header has been
      // found.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = ResourceIds.contentList;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ResourceIds.contentFirstText;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ResourceIds.contentSecondText;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      return new RecyclerContentBinding((ConstraintLayout) rootView, header, content, list,
          firstText, secondText);
    }
    // Because each lookup writes id first, this resolves the failing view's name; with header
    // present and list absent, the message names ResourceIds.contentList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static RecyclerContentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Returns the inflated root, not parent, since attachment is left to addView.
    View root = inflater.inflate(StringIds.recyclerContent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
