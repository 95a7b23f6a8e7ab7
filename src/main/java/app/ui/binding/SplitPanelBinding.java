/*
 * Binds the split_panel layout, whose two children are wrapped in bindings of their own:
 * ToolbarActionsBinding for the left panel and CheckboxFormBinding for the right. bind finds each
 * container by ID, hands it to that class's bind and keeps the resulting binding objects as
 * fields. inflate creates the tree and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.R;

public final class SplitPanelBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ToolbarActionsBinding leftPanel;

  public final CheckboxFormBinding rightPanel;

  private SplitPanelBinding(RelativeLayout rootView, ToolbarActionsBinding leftPanel,
      CheckboxFormBinding rightPanel) {
   this.rootView = rootView; 
   this.leftPanel = leftPanel; 
   this.rightPanel = rightPanel;
  }

  @Override
  public RelativeLayout getRoot() {
   return rootView;
  }

  public static SplitPanelBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    final View root = inflater.inflate(R.layout.split_panel, parent, false);
    if (attachToParent) {
     parent.addView(root);
    }
   return bind(root);
  }

  public static SplitPanelBinding bind(View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id =  R.id.split_panel_left_panel;
      final ToolbarActionsBinding leftPanel;
      final CheckboxFormBinding rightPanel;
      final View leftPanelView = ViewBindings.findChildViewById(rootView, id);
      if (leftPanelView == null) {
     break missingId;
      }
      // The nested bind runs before the right panel is looked up. Anything it throws leaves this
      // method directly and bypasses the missing-ID report below.
      leftPanel = ToolbarActionsBinding.bind(leftPanelView);

     id =  R.id.split_panel_right_panel;
      final View rightPanelView = ViewBindings.findChildViewById(rootView, id);
      if (rightPanelView == null) {
     break missingId;
      }
      // As with the left panel, a failure inside this nested bind propagates unchanged, not as
      // this method's missing-view exception.
      rightPanel = CheckboxFormBinding.bind(rightPanelView);

     // The root cast throws ClassCastException if the root is not a RelativeLayout.
     return new SplitPanelBinding((RelativeLayout) rootView, leftPanel, rightPanel);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
