/*
 * Binds an existing card view tree to typed fields. Unlike most bindings here it offers only bind,
 * so the caller must inflate the layout itself. bind requires rootView to be a CardView, looks up
 * a guideline, four rows and five labels in order, and throws with the resource name of the first
 * one missing. The card field and the root both refer to rootView itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;

import app.res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardListBinding implements ViewBinding {
  private final CardView root;

  public final Guideline guideline;

  public final CardView card;

  public final LinearLayout row1;

  public final LinearLayout row2;

  public final LinearLayout row3;

  public final LinearLayout row4;

  public final AppCompatTextView label1;

  public final AppCompatTextView label2;

  public final AppCompatTextView label3;

  public final AppCompatTextView label4;

  public final AppCompatTextView label5;

  private CardListBinding(CardView root, Guideline guideline, CardView card, LinearLayout row1,
      LinearLayout row2, LinearLayout row3, LinearLayout row4, AppCompatTextView label1,
      AppCompatTextView label2, AppCompatTextView label3, AppCompatTextView label4,
      AppCompatTextView label5) {
    this.root = root;
    this.guideline = guideline;
    this.card = card;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
  }

  @Override
  public CardView getRoot() {
    return root;
  }

  /**
   * The order of lookups fixes which ID is reported when several are missing: the guideline is
   * checked first, then rows 1 to 4, then labels 1 to 5.
   */
  public static CardListBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.cardGuideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The card is the root itself, taken by cast rather than by ID lookup; a root of any other
      // type throws ClassCastException here, after the guideline is found and before any row is
      // checked.
      CardView card = (CardView) rootView;

      id = ResourceIds.cardRow1;
      LinearLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = ResourceIds.cardRow2;
      LinearLayout row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = ResourceIds.cardRow3;
      LinearLayout row3 = ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }

      id = ResourceIds.cardRow4;
      LinearLayout row4 = ViewBindings.findChildViewById(rootView, id);
      if (row4 == null) {
        break missingId;
      }

      id = ResourceIds.cardLabel1;
      AppCompatTextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = ResourceIds.cardLabel2;
      AppCompatTextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = ResourceIds.cardLabel3;
      AppCompatTextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = ResourceIds.cardLabel4;
      AppCompatTextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = ResourceIds.cardLabel5;
      AppCompatTextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      // The cast repeats the one above on the same object, so root and card end up identical.
      return new CardListBinding((CardView) rootView, guideline, card, row1, row2, row3, row4,
          label1, label2, label3, label4, label5);
    }
    // id names the last lookup attempted, which is the one that returned null; if label3 is
    // missing after every row and the first two labels were found, the message names
    // ResourceIds.cardLabel3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
