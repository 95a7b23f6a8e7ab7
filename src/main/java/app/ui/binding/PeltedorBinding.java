/*
 * inflate creates the view tree, attaches it if asked and passes it to bind. bind casts the root,
 * then looks up the two required children, failing with the resource name of the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentavio.peltedor.PeltedorView;

import app.res.ResourceIds;
import app.res.StringIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a layout with a ConstraintLayout root that holds a PeltedorView and a label.
 */
public final class PeltedorBinding implements ViewBinding {
  private final ConstraintLayout root;

  /**
   * The same object as root, because bind passes the cast root view for both constructor
   * arguments.
   */
  public final ConstraintLayout content;

  public final PeltedorView storyView;

  public final AppCompatTextView label;

  private PeltedorBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout content,
      @NonNull PeltedorView storyView, @NonNull AppCompatTextView label) {
    this.root = root;
    this.content = content;
    this.storyView = storyView;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PeltedorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type throws ClassCastException
      // even when both children are present.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = ResourceIds.storyView;
      PeltedorView storyView = ViewBindings.findChildViewById(rootView, id);
      if (storyView == null) {
        break missingId;
      }

      id = ResourceIds.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new PeltedorBinding(root, root, storyView, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PeltedorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation, not through inflate, keeps the return value the new layout root.
    // A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(StringIds.peltedor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
