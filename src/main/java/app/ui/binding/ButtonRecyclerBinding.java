/*
 * Wraps an inflated button-and-list layout in typed references: inflate builds the view tree and
 * passes it to bind, which looks up five required descendants by ID and only then builds the
 * holder. A caller may also call bind directly on a tree it already has. The root and every child
 * field are final and set once in the private constructor, so an instance exists only if every
 * lookup succeeded.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ResourceIds;
import app.res.StringIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonRecyclerBinding implements ViewBinding {
  private final FrameLayout root;

  public final AppCompatButton button;

  public final CardView cardTop;

  public final CardView cardBottom;

  public final RecyclerView recyclerView;

  public final AppCompatTextView text;

  private ButtonRecyclerBinding(FrameLayout root, AppCompatButton button, CardView cardTop,
      CardView cardBottom, RecyclerView recyclerView, AppCompatTextView text) {
    this.root = root;
    this.button = button;
    this.cardTop = cardTop;
    this.cardBottom = cardBottom;
    this.recyclerView = recyclerView;
    this.text = text;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Checks the five views in a fixed order and stops at the first missing one, so later IDs are
   * not looked up once one fails; rootView must be a FrameLayout or the cast at construction
   * throws ClassCastException.
   */
  public static ButtonRecyclerBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.actionButton;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.cardTop;
      CardView cardTop = ViewBindings.findChildViewById(rootView, id);
      if (cardTop == null) {
        break missingId;
      }

      id = ResourceIds.cardBottom;
      CardView cardBottom = ViewBindings.findChildViewById(rootView, id);
      if (cardBottom == null) {
        break missingId;
      }

      id = ResourceIds.buttonRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.buttonRecyclerText;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ButtonRecyclerBinding((FrameLayout) rootView, button, cardTop, cardBottom,
          recyclerView, text);
    }
    // Reached only through a break, so id still holds the constant of the view that was not found;
    // e.g. if cardTop is absent, the message carries the resource name for ResourceIds.cardTop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ButtonRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false returns the new root for bind, and the flag is applied
    // by hand below; passing true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(StringIds.buttonRecycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
