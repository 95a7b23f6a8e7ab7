/*
 * Binds a search list layout: inflate creates the view tree from the layout resource and passes it
 * to bind. bind finds nine children under the root in a fixed order, throws on the first one
 * absent, and otherwise stores them in public final fields. The children are a header, an edit
 * text for input, a clear image, a Lottie animation view, an empty-state container with title and
 * message, the results RecyclerView and a footer. Nothing here sets text, listeners or adapters;
 * callers own all behaviour after binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.LayoutIds;
import app.res.ResourceIds;

public final class SearchListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final AppCompatImageView clearButton;

  /**
   * A LottieAnimationView from the Lottie library; bind only locates it, so any animation source
   * or playback must be set by the caller.
   */
  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final FrameLayout emptyContainer;

  @NonNull
  public final RecyclerView resultsList;

  @NonNull
  public final AppCompatTextView emptyTitle;

  @NonNull
  public final AppCompatTextView emptyMessage;

  @NonNull
  public final AppCompatTextView footerText;

  private SearchListBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView headerText,
      @NonNull AppCompatEditText searchInput, @NonNull AppCompatImageView clearButton,
      @NonNull LottieAnimationView loadingAnimation, @NonNull FrameLayout emptyContainer,
      @NonNull RecyclerView resultsList, @NonNull AppCompatTextView emptyTitle,
      @NonNull AppCompatTextView emptyMessage, @NonNull AppCompatTextView footerText) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.searchInput = searchInput;
    this.clearButton = clearButton;
    this.loadingAnimation = loadingAnimation;
    this.emptyContainer = emptyContainer;
    this.resultsList = resultsList;
    this.emptyTitle = emptyTitle;
    this.emptyMessage = emptyMessage;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the root, but attachment is done separately by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.searchList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out with the id of the first view that is missing.
    missingId: {
      id = ResourceIds.searchHeader;
      AppCompatTextView headerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = ResourceIds.searchInput;
      AppCompatEditText searchInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = ResourceIds.searchClear;
      AppCompatImageView clearButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = ResourceIds.searchLoading;
      // A view with this id but of any class other than LottieAnimationView throws
      // ClassCastException here rather than reaching the missing-view message.
      LottieAnimationView loadingAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = ResourceIds.searchEmptyContainer;
      FrameLayout emptyContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      // Lookup order sets the reported id: with both searchResults and searchFooter missing, the
      // break here fires first and the footer is never examined.
      id = ResourceIds.searchResults;
      RecyclerView resultsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (resultsList == null) {
        break missingId;
      }

      id = ResourceIds.searchEmptyTitle;
      AppCompatTextView emptyTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = ResourceIds.searchEmptyMessage;
      AppCompatTextView emptyMessage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = ResourceIds.searchFooter;
      AppCompatTextView footerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only now; if it is another class, all nine lookups
      // succeed and this cast throws ClassCastException.
      return new SearchListBinding((ConstraintLayout) rootView, headerText, searchInput,
          clearButton, loadingAnimation, emptyContainer, resultsList, emptyTitle, emptyMessage,
          footerText);
    }
    // The id left from the last assignment names the view that broke out, so the message gives its
    // resource name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
