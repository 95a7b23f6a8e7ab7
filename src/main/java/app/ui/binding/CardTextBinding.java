/*
 * Binds a card layout whose root is a CardView: bind looks up a guideline and four text views
 * beneath the given root by fixed resource ids and keeps them in public final fields. The lookups
 * run in a set order, and the first id not found becomes a NullPointerException naming that
 * resource, so a returned binding always holds every view. getRoot hands back the same CardView
 * that was passed to bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class CardTextBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView value;

  @NonNull
  public final AppCompatTextView label;

  private CardTextBinding(@NonNull CardView rootView, @NonNull Guideline guideline,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView subtitle,
      @NonNull AppCompatTextView value, @NonNull AppCompatTextView label) {
    this.root = rootView;
    this.guideline = guideline;
    this.title = title;
    this.subtitle = subtitle;
    this.value = value;
    this.label = label;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static CardTextBinding bind(@NonNull View rootView) {
    // A missing view breaks out of this block with its id still set.
    int id;
    missingId: {
      id = R.id.card_guideline;
      // findChildViewById is generic, so this assignment casts its result. A view with this id but
      // of another type throws ClassCastException here instead of being reported as missing.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.card_title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.card_subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.card_value;
      AppCompatTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.card_label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root is cast only after all five children are found, so a root that is not a CardView
      // fails here with ClassCastException.
      return new CardTextBinding((CardView) rootView, guideline, title, subtitle, value, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
