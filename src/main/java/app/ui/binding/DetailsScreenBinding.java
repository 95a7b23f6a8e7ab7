/*
 * Binds an already inflated details screen: bind takes the root view, looks for twenty-six child
 * views by id in a fixed order, and builds an immutable holder whose public final fields expose
 * them. The class has no inflate method, so the caller must supply a view tree from the matching
 * layout. The root must itself be a ConstraintLayout, because it is cast twice: once into
 * headerLayout and once into the private rootView. If any child is absent, bind throws a
 * NullPointerException naming that child's resource instead of returning a partly filled binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.ResourceIds;

public final class DetailsScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled with the root view itself rather than by an id lookup, so headerLayout and getRoot()
   * are the same object.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout bodyLayout;

  /**
   * Flow is a ConstraintLayout virtual-layout helper that positions the views it references; both
   * tagFlow and chipFlow must exist under the root or bind fails.
   */
  @NonNull
  public final Flow tagFlow;

  @NonNull
  public final Flow chipFlow;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ConstraintLayout summaryLayout;

  /**
   * The RecyclerView is handed over as found; no adapter or layout manager is set here, so callers
   * must configure it before it shows rows.
   */
  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final AppCompatTextView titleLabel;

  @NonNull
  public final AppCompatTextView subtitleLabel;

  @NonNull
  public final AppCompatTextView dateLabel;

  @NonNull
  public final AppCompatTextView timeLabel;

  @NonNull
  public final AppCompatTextView priceLabel;

  @NonNull
  public final AppCompatTextView amountLabel;

  @NonNull
  public final AppCompatTextView nameLabel;

  @NonNull
  public final AppCompatTextView addressLabel;

  @NonNull
  public final AppCompatTextView phoneLabel;

  @NonNull
  public final AppCompatTextView emailLabel;

  @NonNull
  public final AppCompatTextView noteLabel;

  @NonNull
  public final AppCompatTextView statusLabel;

  @NonNull
  public final AppCompatTextView categoryLabel;

  @NonNull
  public final AppCompatTextView tagLabel;

  @NonNull
  public final AppCompatTextView countLabel;

  @NonNull
  public final AppCompatTextView totalLabel;

  @NonNull
  public final AppCompatTextView durationLabel;

  @NonNull
  public final AppCompatTextView ratingLabel;

  @NonNull
  public final AppCompatTextView footerLabel;

  /**
   * Typed as plain View, so bind needs no cast for it and accepts a view of any class that carries
   * the divider id.
   */
  @NonNull
  public final View divider;

  /**
   * Private so that every instance comes from bind, which has already checked that none of these
   * arguments is null; the constructor only stores them.
   */
  private DetailsScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout bodyLayout,
      @NonNull Flow tagFlow, @NonNull Flow chipFlow, @NonNull ConstraintLayout footerLayout,
      @NonNull ConstraintLayout summaryLayout, @NonNull RecyclerView itemList,
      @NonNull AppCompatTextView titleLabel, @NonNull AppCompatTextView subtitleLabel,
      @NonNull AppCompatTextView dateLabel, @NonNull AppCompatTextView timeLabel,
      @NonNull AppCompatTextView priceLabel, @NonNull AppCompatTextView amountLabel,
      @NonNull AppCompatTextView nameLabel, @NonNull AppCompatTextView addressLabel,
      @NonNull AppCompatTextView phoneLabel, @NonNull AppCompatTextView emailLabel,
      @NonNull AppCompatTextView noteLabel, @NonNull AppCompatTextView statusLabel,
      @NonNull AppCompatTextView categoryLabel, @NonNull AppCompatTextView tagLabel,
      @NonNull AppCompatTextView countLabel, @NonNull AppCompatTextView totalLabel,
      @NonNull AppCompatTextView durationLabel, @NonNull AppCompatTextView ratingLabel,
      @NonNull AppCompatTextView footerLabel, @NonNull View divider) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.tagFlow = tagFlow;
    this.chipFlow = chipFlow;
    this.footerLayout = footerLayout;
    this.summaryLayout = summaryLayout;
    this.itemList = itemList;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.dateLabel = dateLabel;
    this.timeLabel = timeLabel;
    this.priceLabel = priceLabel;
    this.amountLabel = amountLabel;
    this.nameLabel = nameLabel;
    this.addressLabel = addressLabel;
    this.phoneLabel = phoneLabel;
    this.emailLabel = emailLabel;
    this.noteLabel = noteLabel;
    this.statusLabel = statusLabel;
    this.categoryLabel = categoryLabel;
    this.tagLabel = tagLabel;
    this.countLabel = countLabel;
    this.totalLabel = totalLabel;
    this.durationLabel = durationLabel;
    this.ratingLabel = ratingLabel;
    this.footerLabel = footerLabel;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout held in headerLayout, because bind passes the root into
    // both.
    return rootView;
  }

  @NonNull
  public static DetailsScreenBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so when a null result breaks out of the block it still
    // holds that lookup's id. Every break follows an assignment, which satisfies Java's
    // definite-assignment rule for the use after the block.
    int id;
    // Each lookup breaks out with the id of the first view that is missing.
    missingId: {
      // Taken from the root before any lookup; a root of another class throws ClassCastException
      // here, before any missing-view check runs.
      ConstraintLayout headerLayout = (ConstraintLayout) rootView;

      id = ResourceIds.detailsBody;
      // findChildViewById searches the views under the root, not the root itself, so each id here
      // must belong to a descendant of the inflated layout.
      ConstraintLayout bodyLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = ResourceIds.detailsTagFlow;
      Flow tagFlow = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (tagFlow == null) {
        break missingId;
      }

      id = ResourceIds.detailsChipFlow;
      Flow chipFlow = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (chipFlow == null) {
        break missingId;
      }

      id = ResourceIds.detailsFooter;
      ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ResourceIds.detailsSummary;
      ConstraintLayout summaryLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = ResourceIds.detailsItemList;
      RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = ResourceIds.detailsTitle;
      AppCompatTextView titleLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = ResourceIds.detailsSubtitle;
      AppCompatTextView subtitleLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = ResourceIds.detailsDate;
      AppCompatTextView dateLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = ResourceIds.detailsTime;
      AppCompatTextView timeLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (timeLabel == null) {
        break missingId;
      }

      id = ResourceIds.detailsPrice;
      AppCompatTextView priceLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = ResourceIds.detailsAmount;
      AppCompatTextView amountLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = ResourceIds.detailsName;
      AppCompatTextView nameLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = ResourceIds.detailsAddress;
      AppCompatTextView addressLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (addressLabel == null) {
        break missingId;
      }

      id = ResourceIds.detailsPhone;
      AppCompatTextView phoneLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = ResourceIds.detailsEmail;
      AppCompatTextView emailLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = ResourceIds.detailsNote;
      AppCompatTextView noteLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (noteLabel == null) {
        break missingId;
      }

      id = ResourceIds.detailsStatus;
      AppCompatTextView statusLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = ResourceIds.detailsCategory;
      AppCompatTextView categoryLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (categoryLabel == null) {
        break missingId;
      }

      id = ResourceIds.detailsTag;
      AppCompatTextView tagLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tagLabel == null) {
        break missingId;
      }

      id = ResourceIds.detailsCount;
      AppCompatTextView countLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (countLabel == null) {
        break missingId;
      }

      id = ResourceIds.detailsTotal;
      AppCompatTextView totalLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      id = ResourceIds.detailsDuration;
      AppCompatTextView durationLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (durationLabel == null) {
        break missingId;
      }

      id = ResourceIds.detailsRating;
      AppCompatTextView ratingLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingLabel == null) {
        break missingId;
      }

      // Lookups run in declaration order, so when several views are missing only the earliest is
      // reported. For example, if both detailsRating and detailsFooterText are absent, the message
      // names detailsRating's resource and the footer text is never checked.
      id = ResourceIds.detailsFooterText;
      AppCompatTextView footerLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (footerLabel == null) {
        break missingId;
      }

      id = ResourceIds.detailsDivider;
      // No cast, matching the View-typed field; only a null result stops the binding.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the root is cast again for rootView, which cannot
      // fail here since the same cast already passed for headerLayout.
      return new DetailsScreenBinding((ConstraintLayout) rootView, headerLayout, bodyLayout,
          tagFlow, chipFlow, footerLayout, summaryLayout, itemList, titleLabel, subtitleLabel,
          dateLabel, timeLabel, priceLabel, amountLabel, nameLabel, addressLabel, phoneLabel,
          emailLabel, noteLabel, statusLabel, categoryLabel, tagLabel, countLabel, totalLabel,
          durationLabel, ratingLabel, footerLabel, divider);
    }
    // getResourceName converts the stored id to its package:type/entry name, so the exception
    // message names the absent view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception means the layout lacks a required view; the caller gets no binding, and no
    // field of a returned instance is ever null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
