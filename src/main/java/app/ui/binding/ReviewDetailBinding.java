/*
 * Binds the review detail layout, rooted at a ConstraintLayout, to twenty-four typed child views:
 * fifteen text views, four nested containers, a footer row, two images, a rating bar and a
 * recycler view. inflate creates the tree without the inflater attaching it and passes it to bind.
 * bind resolves each child by id in an order of its own, independent of field and constructor
 * order. It throws on the first id it cannot find, so a returned binding holds no null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ResourceIds;

public final class ReviewDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView, so bind accepts any TextView subclass under this id.
   */
  @NonNull
  public final TextView caption;

  @NonNull
  public final ConstraintLayout container1;

  @NonNull
  public final ConstraintLayout container2;

  @NonNull
  public final ConstraintLayout container3;

  @NonNull
  public final ConstraintLayout container4;

  @NonNull
  public final TextView footnote;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatTextView label1;

  @NonNull
  public final AppCompatTextView label2;

  @NonNull
  public final AppCompatTextView label3;

  @NonNull
  public final AppCompatTextView label4;

  /**
   * note1 is cast to TextView while note2 and note3 require AppCompatTextView. If the layout uses
   * another widget class for either of those two, bind throws ClassCastException.
   */
  @NonNull
  public final TextView note1;

  /**
   * This field is resolved through the trailing_text id rather than a review_ id. TextRowBinding
   * looks up the same constant for text3, so both layouts must keep a view with that id.
   */
  @NonNull
  public final AppCompatTextView note2;

  @NonNull
  public final AppCompatTextView note3;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * This binding only holds the reference and sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final AppCompatTextView value1;

  @NonNull
  public final AppCompatTextView value2;

  @NonNull
  public final AppCompatTextView value3;

  @NonNull
  public final AppCompatTextView value4;

  @NonNull
  public final AppCompatTextView value5;

  @NonNull
  public final AppCompatTextView value6;

  /**
   * Parameters follow the field declaration order. bind passes its locals in this order regardless
   * of the order in which it found them.
   */
  private ReviewDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView caption,
      @NonNull ConstraintLayout container1, @NonNull ConstraintLayout container2,
      @NonNull ConstraintLayout container3, @NonNull ConstraintLayout container4,
      @NonNull TextView footnote, @NonNull LinearLayout footer, @NonNull ImageView icon,
      @NonNull AppCompatTextView label1, @NonNull AppCompatTextView label2,
      @NonNull AppCompatTextView label3, @NonNull AppCompatTextView label4,
      @NonNull TextView note1, @NonNull AppCompatTextView note2,
      @NonNull AppCompatTextView note3,
      @NonNull RatingBar ratingBar, @NonNull RecyclerView recyclerView, @NonNull ImageView badge,
      @NonNull AppCompatTextView value1, @NonNull AppCompatTextView value2,
      @NonNull AppCompatTextView value3, @NonNull AppCompatTextView value4,
      @NonNull AppCompatTextView value5, @NonNull AppCompatTextView value6) {
    this.rootView = rootView;
    this.caption = caption;
    this.container1 = container1;
    this.container2 = container2;
    this.container3 = container3;
    this.container4 = container4;
    this.footnote = footnote;
    this.footer = footer;
    this.icon = icon;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.note1 = note1;
    this.note2 = note2;
    this.note3 = note3;
    this.ratingBar = ratingBar;
    this.recyclerView = recyclerView;
    this.badge = badge;
    this.value1 = value1;
    this.value2 = value2;
    this.value3 = value3;
    this.value4 = value4;
    this.value5 = value5;
    this.value6 = value6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.review_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The search order is icon, badge, footer, the four containers, ratingBar, recyclerView,
    // caption, the four labels, footnote, the six values, then note1 to note3. When several ids
    // are missing, only the earliest in this sequence is reported. For example, a layout lacking
    // both footer and value2 yields an exception naming review_footer.
    missingId: {
      id = ResourceIds.review_icon;
      // If a view is found under the id but has another class, the cast throws ClassCastException
      // instead of taking the missing-id path.
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.review_badge;
      ImageView badge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = ResourceIds.review_footer;
      LinearLayout footer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = ResourceIds.review_container1;
      ConstraintLayout container1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = ResourceIds.review_container2;
      ConstraintLayout container2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (container2 == null) {
        break missingId;
      }

      id = ResourceIds.review_container3;
      ConstraintLayout container3 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (container3 == null) {
        break missingId;
      }

      id = ResourceIds.review_container4;
      ConstraintLayout container4 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (container4 == null) {
        break missingId;
      }

      id = ResourceIds.review_rating_bar;
      RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = ResourceIds.review_recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.review_caption;
      TextView caption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = ResourceIds.review_label1;
      AppCompatTextView label1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = ResourceIds.review_label2;
      AppCompatTextView label2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = ResourceIds.review_label3;
      AppCompatTextView label3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = ResourceIds.review_label4;
      AppCompatTextView label4 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = ResourceIds.review_footnote;
      TextView footnote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footnote == null) {
        break missingId;
      }

      id = ResourceIds.review_value1;
      AppCompatTextView value1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (value1 == null) {
        break missingId;
      }

      id = ResourceIds.review_value2;
      AppCompatTextView value2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (value2 == null) {
        break missingId;
      }

      id = ResourceIds.review_value3;
      AppCompatTextView value3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (value3 == null) {
        break missingId;
      }

      id = ResourceIds.review_value4;
      AppCompatTextView value4 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (value4 == null) {
        break missingId;
      }

      id = ResourceIds.review_value5;
      AppCompatTextView value5 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (value5 == null) {
        break missingId;
      }

      id = ResourceIds.review_value6;
      AppCompatTextView value6 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (value6 == null) {
        break missingId;
      }

      id = ResourceIds.review_note1;
      TextView note1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (note1 == null) {
        break missingId;
      }

      id = ResourceIds.trailing_text;
      // The local is named note2 but is looked up through trailing_text, so a failure here names
      // that shared id rather than a review_ one.
      AppCompatTextView note2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (note2 == null) {
        break missingId;
      }

      id = ResourceIds.review_note3;
      AppCompatTextView note3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (note3 == null) {
        break missingId;
      }

      // This is reached only after all twenty-four lookups succeed. Arguments go by constructor
      // position, not lookup order. Many parameters share AppCompatTextView, so a swapped pair
      // would still compile.
      return new ReviewDetailBinding((ConstraintLayout) rootView, caption, container1, container2,
          container3, container4, footnote, footer, icon, label1, label2, label3, label4, note1,
          note2, note3, ratingBar, recyclerView, badge, value1, value2, value3, value4, value5,
          value6);
    }
    // The break leaves id at the last value assigned, and getResourceName resolves it through the
    // root's Resources for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
