/*
 * Binds a LinearLayout root holding a single CustomPeltedorView. inflate builds the tree from
 * LayoutIds.peltedor2 and bind looks up that one child, throwing if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalrador.evacustomer.common.view.storylyview.CustomPeltedorView;

import res.LayoutIds;
import app.res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PeltedorBinding2 implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Same object as rootView, stored again under this name.
   */
  public final LinearLayout linearLayout;

  public final CustomPeltedorView peltedorViewStories;

  private PeltedorBinding2(LinearLayout rootView, LinearLayout linearLayout,
      CustomPeltedorView peltedorViewStories) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.peltedorViewStories = peltedorViewStories;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PeltedorBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.peltedor2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PeltedorBinding2 bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is unassigned at this point, but no break comes before it is set; a root that is not a
      // LinearLayout fails this cast.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = ResourceIds.peltedorViewStories;
      CustomPeltedorView peltedorViewStories = (CustomPeltedorView) ViewBindings.findChildViewById(rootView, id);
      if (peltedorViewStories == null) {
        break missingId;
      }

      return new PeltedorBinding2((LinearLayout) rootView, linearLayout, peltedorViewStories);
    }
    // Only reached when peltedorViewStories was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
