/*
 * Binds an already-inflated ConstraintLayout tree of option rows, radio buttons and labels. bind
 * checks 23 child ids in one fixed order, then passes the views to the private constructor in that
 * same order. An icon, eight ConstraintLayout option containers, three radio buttons and ten text
 * labels are kept as views, while radio_section is wrapped in a nested HeaderListBinding. The
 * first id not found ends the search and is reported by resource name in a NullPointerException.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.R;

public final class RadioOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * One of eight option containers, each a ConstraintLayout found by id below the root; none of
   * them is the root, even though the root has the same class.
   */
  @NonNull
  public final ConstraintLayout firstOption;

  @NonNull
  public final ConstraintLayout secondOption;

  /**
   * Nested binding over the radio_section view. It sits between secondOption and thirdOption in
   * the field list, the lookup order and the constructor parameters alike.
   */
  @NonNull
  public final HeaderListBinding radioSection;

  @NonNull
  public final ConstraintLayout thirdOption;

  @NonNull
  public final ConstraintLayout fourthOption;

  @NonNull
  public final ConstraintLayout fifthOption;

  @NonNull
  public final ConstraintLayout sixthOption;

  @NonNull
  public final ConstraintLayout seventhOption;

  @NonNull
  public final ConstraintLayout eighthOption;

  /**
   * Three radio buttons are bound against eight option containers, and the binding does not pair
   * any radio button with any option.
   */
  @NonNull
  public final AppCompatRadioButton firstRadio;

  @NonNull
  public final AppCompatRadioButton secondRadio;

  @NonNull
  public final AppCompatRadioButton thirdRadio;

  /**
   * First of ten labels bound by id. They are kept separately from the option containers, so the
   * binding gives no mapping from a label to its option.
   */
  @NonNull
  public final AppCompatTextView firstLabel;

  @NonNull
  public final AppCompatTextView secondLabel;

  @NonNull
  public final AppCompatTextView thirdLabel;

  @NonNull
  public final AppCompatTextView fourthLabel;

  @NonNull
  public final AppCompatTextView fifthLabel;

  @NonNull
  public final AppCompatTextView sixthLabel;

  @NonNull
  public final AppCompatTextView seventhLabel;

  @NonNull
  public final AppCompatTextView eighthLabel;

  @NonNull
  public final AppCompatTextView ninthLabel;

  @NonNull
  public final AppCompatTextView tenthLabel;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. The 24 parameters must stay in the order bind passes them; most share a type, so a
   * swap would still compile.
   */
  private RadioOptionsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull ConstraintLayout firstOption, @NonNull ConstraintLayout secondOption,
      @NonNull HeaderListBinding radioSection, @NonNull ConstraintLayout thirdOption,
      @NonNull ConstraintLayout fourthOption, @NonNull ConstraintLayout fifthOption,
      @NonNull ConstraintLayout sixthOption, @NonNull ConstraintLayout seventhOption,
      @NonNull ConstraintLayout eighthOption, @NonNull AppCompatRadioButton firstRadio,
      @NonNull AppCompatRadioButton secondRadio, @NonNull AppCompatRadioButton thirdRadio,
      @NonNull AppCompatTextView firstLabel, @NonNull AppCompatTextView secondLabel,
      @NonNull AppCompatTextView thirdLabel, @NonNull AppCompatTextView fourthLabel,
      @NonNull AppCompatTextView fifthLabel, @NonNull AppCompatTextView sixthLabel,
      @NonNull AppCompatTextView seventhLabel, @NonNull AppCompatTextView eighthLabel,
      @NonNull AppCompatTextView ninthLabel, @NonNull AppCompatTextView tenthLabel) {
    this.rootView = rootView;
    this.icon = icon;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
    this.radioSection = radioSection;
    this.thirdOption = thirdOption;
    this.fourthOption = fourthOption;
    this.fifthOption = fifthOption;
    this.sixthOption = sixthOption;
    this.seventhOption = seventhOption;
    this.eighthOption = eighthOption;
    this.firstRadio = firstRadio;
    this.secondRadio = secondRadio;
    this.thirdRadio = thirdRadio;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
    this.sixthLabel = sixthLabel;
    this.seventhLabel = seventhLabel;
    this.eighthLabel = eighthLabel;
    this.ninthLabel = ninthLabel;
    this.tenthLabel = tenthLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Takes a view that is already inflated, leaving inflation and attaching to the caller. Lookups
   * search only the root's descendants, so an id carried by the root itself is reported as
   * missing.
   */
  @NonNull
  public static RadioOptionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.radio_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.first_option;
      ConstraintLayout firstOption = ViewBindings.findChildViewById(rootView, id);
      if (firstOption == null) {
        break missingId;
      }

      id = R.id.second_option;
      ConstraintLayout secondOption = ViewBindings.findChildViewById(rootView, id);
      if (secondOption == null) {
        break missingId;
      }

      id = R.id.radio_section;
      // Fetched as a plain View because only the nested binding is stored. HeaderListBinding.bind
      // runs at once, so an exception from it propagates before third_option and the later ids are
      // searched.
      View radioSection = ViewBindings.findChildViewById(rootView, id);
      if (radioSection == null) {
        break missingId;
      }
      HeaderListBinding radioSectionBinding = HeaderListBinding.bind(radioSection);

      id = R.id.third_option;
      ConstraintLayout thirdOption = ViewBindings.findChildViewById(rootView, id);
      if (thirdOption == null) {
        break missingId;
      }

      id = R.id.fourth_option;
      ConstraintLayout fourthOption = ViewBindings.findChildViewById(rootView, id);
      if (fourthOption == null) {
        break missingId;
      }

      id = R.id.fifth_option;
      ConstraintLayout fifthOption = ViewBindings.findChildViewById(rootView, id);
      if (fifthOption == null) {
        break missingId;
      }

      id = R.id.sixth_option;
      ConstraintLayout sixthOption = ViewBindings.findChildViewById(rootView, id);
      if (sixthOption == null) {
        break missingId;
      }

      id = R.id.seventh_option;
      ConstraintLayout seventhOption = ViewBindings.findChildViewById(rootView, id);
      if (seventhOption == null) {
        break missingId;
      }

      id = R.id.eighth_option;
      ConstraintLayout eighthOption = ViewBindings.findChildViewById(rootView, id);
      if (eighthOption == null) {
        break missingId;
      }

      id = R.id.first_radio;
      // The generic lookup result is cast to AppCompatRadioButton at this assignment. A view of
      // another class under first_radio throws ClassCastException rather than breaking out to the
      // missing-id message.
      AppCompatRadioButton firstRadio = ViewBindings.findChildViewById(rootView, id);
      if (firstRadio == null) {
        break missingId;
      }

      id = R.id.second_radio;
      AppCompatRadioButton secondRadio = ViewBindings.findChildViewById(rootView, id);
      if (secondRadio == null) {
        break missingId;
      }

      id = R.id.third_radio;
      AppCompatRadioButton thirdRadio = ViewBindings.findChildViewById(rootView, id);
      if (thirdRadio == null) {
        break missingId;
      }

      // The label lookups run from first to tenth. If, say, fifth_label is absent, id holds
      // R.id.fifth_label at the break, so the message names it and sixth_label through tenth_label
      // are never searched.
      id = R.id.first_label;
      AppCompatTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.second_label;
      AppCompatTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.third_label;
      AppCompatTextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.fourth_label;
      AppCompatTextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = R.id.fifth_label;
      AppCompatTextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fifthLabel == null) {
        break missingId;
      }

      id = R.id.sixth_label;
      AppCompatTextView sixthLabel = ViewBindings.findChildViewById(rootView, id);
      if (sixthLabel == null) {
        break missingId;
      }

      id = R.id.seventh_label;
      AppCompatTextView seventhLabel = ViewBindings.findChildViewById(rootView, id);
      if (seventhLabel == null) {
        break missingId;
      }

      id = R.id.eighth_label;
      AppCompatTextView eighthLabel = ViewBindings.findChildViewById(rootView, id);
      if (eighthLabel == null) {
        break missingId;
      }

      id = R.id.ninth_label;
      AppCompatTextView ninthLabel = ViewBindings.findChildViewById(rootView, id);
      if (ninthLabel == null) {
        break missingId;
      }

      id = R.id.tenth_label;
      AppCompatTextView tenthLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenthLabel == null) {
        break missingId;
      }

      // Reached only after all 23 lookups succeed. The root is cast here, so a root that is not a
      // ConstraintLayout fails with ClassCastException only once every child has been found.
      return new RadioOptionsBinding((ConstraintLayout) rootView, icon, firstOption, secondOption,
          radioSectionBinding, thirdOption, fourthOption, fifthOption, sixthOption, seventhOption,
          eighthOption, firstRadio, secondRadio, thirdRadio, firstLabel, secondLabel, thirdLabel,
          fourthLabel, fifthLabel, sixthLabel, seventhLabel, eighthLabel, ninthLabel, tenthLabel);
    }
    // Runs only after a break. getResourceName turns the id into its full resource name for the
    // message, and it throws Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
