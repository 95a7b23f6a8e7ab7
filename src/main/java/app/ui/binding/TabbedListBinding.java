/*
 * Binds the tabbed_list layout: a ConstraintLayout root with a toolbar, a list container,
 * empty-state and header layouts, a RecyclerView, a TabLayout, four text views and an included
 * footer. inflate creates the tree and calls bind. bind looks up eleven children in order, reuses
 * the root as contentLayout, wraps the footer container in SingleViewBinding2 and passes
 * everything to the constructor. Adapters, tabs and texts are not set here; the binding only holds
 * references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import app.res.R;

public final class TabbedListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayoutCompat toolbar;

  public final LinearLayout listContainer;

  /**
   * Same object as the private root; bind sets it by casting, not by lookup.
   */
  public final ConstraintLayout contentLayout;

  public final RelativeLayout emptyStateLayout;

  public final ConstraintLayout headerLayout;

  public final RecyclerView recyclerView;

  public final TabLayout tabLayout;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView emptyText;

  public final AppCompatTextView actionText;

  /**
   * A nested binding over the footer container, not a view itself; its root is the view found
   * under the footer ID.
   */
  public final SingleViewBinding2 footerInclude;

  private TabbedListBinding(ConstraintLayout rootView,
      LinearLayoutCompat toolbar, LinearLayout listContainer,
      ConstraintLayout contentLayout, RelativeLayout emptyStateLayout,
      ConstraintLayout headerLayout, RecyclerView recyclerView,
      TabLayout tabLayout, AppCompatTextView titleText,
      AppCompatTextView subtitleText, AppCompatTextView emptyText,
      AppCompatTextView actionText, SingleViewBinding2 footerInclude) {
   this.rootView = rootView; 
   this.toolbar = toolbar; 
   this.listContainer = listContainer; 
   this.contentLayout = contentLayout; 
   this.emptyStateLayout = emptyStateLayout; 
   this.headerLayout = headerLayout; 
   this.recyclerView = recyclerView; 
   this.tabLayout = tabLayout; 
   this.titleText = titleText; 
   this.subtitleText = subtitleText; 
   this.emptyText = emptyText; 
   this.actionText = actionText; 
   this.footerInclude = footerInclude;
  }

  @Override
  public ConstraintLayout getRoot() {
   return rootView;
  }

  public static TabbedListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the list root; attaching happens below when requested
    // and then needs a non-null parent.
    final View root = inflater.inflate(R.layout.tabbed_list, parent, false);
    if (attachToParent) {
     parent.addView(root);
    }
   return bind(root);
  }

  public static TabbedListBinding bind(View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // A break leaves id at the lookup that failed. For example, if the toolbar and list container
    // resolve but the empty-state layout does not, the message names
    // R.id.tabbed_list_empty_state_layout.
    missingId: {
      id =  R.id.tabbed_list_toolbar;
     final LinearLayoutCompat toolbar;
     final LinearLayout listContainer;
     final ConstraintLayout contentLayout;
     final RelativeLayout emptyStateLayout;
      // The type is inferred from the variable, so a view of another class under this ID throws
      // ClassCastException instead of the missing-view message.
      toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
     break missingId;
      }

     id =  R.id.tabbed_list_list_container;
      listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
     break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; it runs after
      // the list container lookup and before the empty-state lookup.
      contentLayout = (ConstraintLayout) rootView;

     id =  R.id.tabbed_list_empty_state_layout;
      emptyStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLayout == null) {
     break missingId;
      }

     final ConstraintLayout headerLayout;
     id =  R.id.tabbed_list_header_layout;
      headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
     break missingId;
      }

     final RecyclerView recyclerView;
     id =  R.id.tabbed_list_recycler_view;
      recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
     break missingId;
      }

     final TabLayout tabLayout;
     id =  R.id.tabbed_list_tab_layout;
      tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
     break missingId;
      }

     final AppCompatTextView titleText;
     id =  R.id.tabbed_list_title_text;
      titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
     break missingId;
      }

     final AppCompatTextView subtitleText;
     id =  R.id.tabbed_list_subtitle_text;
      subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
     break missingId;
      }

     final AppCompatTextView emptyText;
     final AppCompatTextView actionText;
     final SingleViewBinding2 footerInclude;
      id =  R.id.tabbed_list_empty_text;
      emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
     break missingId;
      }

      id =  R.id.tabbed_list_action_text;
      actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
     break missingId;
      }

      id =  R.id.tabbed_list_footer_include;
      final View footerIncludeView = ViewBindings.findChildViewById(rootView, id);
      if (footerIncludeView == null) {
     break missingId;
      }
      // The footer's own bind runs last. Anything it throws propagates directly and bypasses the
      // missing-ID report below.
      footerInclude = SingleViewBinding2.bind(footerIncludeView);

     // Reached only when all eleven lookups and the nested bind succeed; the root is passed twice,
     // as rootView and contentLayout.
     return new TabbedListBinding((ConstraintLayout) rootView, toolbar, listContainer, contentLayout,
          emptyStateLayout, headerLayout, recyclerView, tabLayout, titleText, subtitleText,
          emptyText, actionText, footerInclude);
    }
    // Converts the ID of the failed lookup to its resource name for the exception message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
