/*
 * Binds a ConstraintLayout-rooted layout holding two RecyclerViews, header and footer layouts,
 * five text views and an included section. bind looks up ten children in a fixed order. It hands
 * the last one, the include root, to SingleViewBinding2.bind, which binds that root's children as
 * a nested binding stored in sectionBinding. In both inflate and bind, the first id not found is
 * converted to its resource name and thrown as a NullPointerException.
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

import res.LayoutIds;
import res.ViewIds;

public final class ConstraintListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final AppCompatTextView priceView;

  @NonNull
  public final AppCompatTextView detailView;

  @NonNull
  public final AppCompatTextView statusView;

  /**
   * A nested binding rather than a view. Callers reach the included layout's children through it,
   * and its root is the view found under the sectionInclude id.
   */
  @NonNull
  public final SingleViewBinding2 sectionBinding;

  private ConstraintListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout footerLayout,
      @NonNull RecyclerView firstList, @NonNull RecyclerView secondList,
      @NonNull AppCompatTextView titleView, @NonNull AppCompatTextView subtitleView,
      @NonNull AppCompatTextView priceView, @NonNull AppCompatTextView detailView,
      @NonNull AppCompatTextView statusView, @NonNull SingleViewBinding2 sectionBinding) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.firstList = firstList;
    this.secondList = secondList;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.priceView = priceView;
    this.detailView = detailView;
    this.statusView = statusView;
    this.sectionBinding = sectionBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching is done separately below, so inflate
    // returns the layout root.
    View root = inflater.inflate(LayoutIds.constraintList, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null, since no check
      // comes before this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ViewIds.footerLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ViewIds.firstList;
      RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = ViewIds.secondList;
      RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      // Stored as titleView although the id is listTitle. priceView and detailView below reuse the
      // priceText and detailText ids that ActionButtonsBinding also binds.
      id = ViewIds.listTitle;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.subtitleView;
      AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ViewIds.priceText;
      AppCompatTextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = ViewIds.detailText;
      AppCompatTextView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = ViewIds.statusView;
      AppCompatTextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = ViewIds.sectionInclude;
      // Looked up as a plain View because only its existence is checked here. Its type and
      // contents are checked by the nested bind.
      View sectionView = ViewBindings.findChildViewById(rootView, id);
      if (sectionView == null) {
        break missingId;
      }
      // Runs only after the include root was found. Anything SingleViewBinding2.bind throws
      // propagates unchanged and is not turned into this method's missing-view message.
      SingleViewBinding2 sectionBinding = SingleViewBinding2.bind(sectionView);

      return new ConstraintListBinding((ConstraintLayout) rootView, headerLayout, footerLayout,
          firstList, secondList, titleView, subtitleView, priceView, detailView, statusView,
          sectionBinding);
    }
    // id holds the last value assigned before the break, which is the id of the view that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
