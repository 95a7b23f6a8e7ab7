/*
 * Binds a layout with two RecyclerViews, a container, a footer and four text views to typed fields
 * on a ConstraintLayout root. inflate creates the view from StringIds.recyclerPair and passes it
 * to bind. bind resolves the children in order and throws on the first missing one. The content
 * field is the root itself, so content and getRoot refer to the same object.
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

import app.res.ResourceIds;
import app.res.StringIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerPairBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * bind fills this from the cast root, not from a child lookup. It is therefore identical to
   * rootView.
   */
  @NonNull
  public final ConstraintLayout content;

  /**
   * The two lists share a type. Which one is first and which is second comes only from the ids
   * pairFirstList and pairSecondList used in bind.
   */
  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView actionText;

  /**
   * The parameters are in field order. The neighbouring same-typed pairs (container and content,
   * the two lists, the four text views) would still compile if swapped.
   */
  private RecyclerPairBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout container, @NonNull final ConstraintLayout content,
      @NonNull final RecyclerView firstList, @NonNull final RecyclerView secondList,
      @NonNull final ConstraintLayout footer, @NonNull final AppCompatTextView titleText,
      @NonNull final AppCompatTextView subtitleText, @NonNull final AppCompatTextView timeText,
      @NonNull final AppCompatTextView actionText) {
    this.rootView = rootView;
    this.container = container;
    this.content = content;
    this.firstList = firstList;
    this.secondList = secondList;
    this.footer = footer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerPairBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent is used only to build layout params for the unattached view. When attachToParent is
    // true, the following addView requires it to be non-null.
    final View root = inflater.inflate(StringIds.recyclerPair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerPairBinding bind(@NonNull final View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = ResourceIds.pairContainer;
      // container is a real child looked up by id, unlike content, which is the root.
      ConstraintLayout container = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is cast only after the container is found. A non-ConstraintLayout root throws
      // ClassCastException at this point, before the lists are checked.
      final ConstraintLayout content = (ConstraintLayout) rootView;

      id = ResourceIds.pairFirstList;
      RecyclerView firstList = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = ResourceIds.pairSecondList;
      RecyclerView secondList = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = ResourceIds.pairFooter;
      ConstraintLayout footer = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = ResourceIds.pairTitleText;
      AppCompatTextView titleText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.pairSubtitleText;
      AppCompatTextView subtitleText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // timeText is looked up only after both lists, the footer and the other two texts are found.
      // If it is missing, only pairTimeText is reported.
      id = ResourceIds.pairTimeText;
      AppCompatTextView timeText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = ResourceIds.pairActionText;
      AppCompatTextView actionText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // The root is passed both as rootView and as content, which is why the two fields are the
      // same object.
      return new RecyclerPairBinding((ConstraintLayout) rootView, container, content, firstList,
          secondList, footer, titleText, subtitleText, timeText, actionText);
    }
    // Only break paths reach this line. id names the first child not found, for example
    // ResourceIds.pairFooter when the footer is absent.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
