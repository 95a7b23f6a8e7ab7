/*
 * Binds the settings_screen layout to nineteen public fields: a header, a Flow helper, two nested
 * ConstraintLayouts, a Lottie animation view, two LinearLayouts, a scroll view, text views and two
 * radio buttons. inflate creates the tree from the layout resource and delegates to bind. bind
 * looks up every field by resource ID in a fixed order and builds the binding only when all
 * nineteen are found. The binding holds references only; the views keep their own state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.res.R;

public final class SettingsScreenBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; unlike some layouts, no public field aliases it.
   */
  private final ConstraintLayout rootView;

  public final AppCompatTextView headerText;

  /**
   * A ConstraintLayout helper; it is looked up by ID and is required like the other children.
   */
  public final Flow optionsFlow;

  public final ConstraintLayout primaryLayout;

  public final ConstraintLayout secondaryLayout;

  /**
   * Animation view from the Lottie library, required like the others; bind does not start or
   * configure it.
   */
  public final LottieAnimationView animationView;

  public final LinearLayout firstList;

  public final LinearLayout secondList;

  public final NestedScrollView scrollView;

  public final AppCompatTextView bodyText;

  public final AppCompatTextView captionText;

  public final AppCompatTextView footerText;

  public final AppCompatTextView priceText;

  public final AppCompatTextView totalText;

  public final AppCompatTextView amountText;

  /**
   * The two radio buttons are separate fields; bind neither groups them nor sets a checked state.
   */
  public final AppCompatRadioButton optionRadio;

  public final AppCompatRadioButton altOptionRadio;

  public final AppCompatTextView noteText;

  public final AppCompatTextView hintText;

  public final AppCompatTextView statusText;

  private SettingsScreenBinding(ConstraintLayout rootView,
      AppCompatTextView headerText, Flow optionsFlow,
      ConstraintLayout primaryLayout, ConstraintLayout secondaryLayout,
      LottieAnimationView animationView, LinearLayout firstList,
      LinearLayout secondList, NestedScrollView scrollView,
      AppCompatTextView bodyText, AppCompatTextView captionText,
      AppCompatTextView footerText, AppCompatTextView priceText,
      AppCompatTextView totalText, AppCompatTextView amountText,
      AppCompatRadioButton optionRadio, AppCompatRadioButton altOptionRadio,
      AppCompatTextView noteText, AppCompatTextView hintText,
      AppCompatTextView statusText) {
   this.rootView = rootView; 
   this.headerText = headerText; 
   this.optionsFlow = optionsFlow; 
   this.primaryLayout = primaryLayout; 
   this.secondaryLayout = secondaryLayout; 
   this.animationView = animationView; 
   this.firstList = firstList; 
   this.secondList = secondList; 
   this.scrollView = scrollView; 
   this.bodyText = bodyText; 
   this.captionText = captionText; 
   this.footerText = footerText; 
   this.priceText = priceText; 
   this.totalText = totalText; 
   this.amountText = amountText; 
   this.optionRadio = optionRadio; 
   this.altOptionRadio = altOptionRadio; 
   this.noteText = noteText; 
   this.hintText = hintText; 
   this.statusText = statusText;
  }

  @Override
  public ConstraintLayout getRoot() {
   return rootView;
  }

  public static SettingsScreenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the screen root; attaching is done afterwards when
    // requested and then needs a non-null parent.
    final View root = inflater.inflate(R.layout.settings_screen, parent, false);
    if (attachToParent) {
     parent.addView(root);
    }
   return bind(root);
  }

  public static SettingsScreenBinding bind(View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // A break leaves id at the lookup that failed, so the code after the block reports that view.
    // For example, if everything up to the secondary layout resolves but the animation view does
    // not, id is R.id.settings_screen_animation_view.
    missingId: {
      id =  R.id.settings_screen_header_text;
     final AppCompatTextView headerText;
     final Flow optionsFlow;
     final ConstraintLayout primaryLayout;
     final ConstraintLayout secondaryLayout;
     final LottieAnimationView animationView;
      // The type is inferred from the local variable, so a view of another class under this ID
      // throws ClassCastException rather than the missing-view message.
      headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
     break missingId;
      }

     // Declarations are spread among the lookups, but each local is assigned once and read only in
     // the final constructor call, so their placement does not change the lookup order.
     final LinearLayout firstList;
     final LinearLayout secondList;
     final NestedScrollView scrollView;
     id =  R.id.settings_screen_options_flow;
      optionsFlow = ViewBindings.findChildViewById(rootView, id);
      if (optionsFlow == null) {
     break missingId;
      }

      id =  R.id.settings_screen_primary_layout;
      primaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (primaryLayout == null) {
     break missingId;
      }

      id =  R.id.settings_screen_secondary_layout;
      secondaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondaryLayout == null) {
     break missingId;
      }

      id =  R.id.settings_screen_animation_view;
      animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
     break missingId;
      }

      id =  R.id.settings_screen_first_list;
      firstList = ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
     break missingId;
      }

      id =  R.id.settings_screen_second_list;
      secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
     break missingId;
      }

      id =  R.id.settings_screen_scroll_view;
      scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
     break missingId;
      }

     final AppCompatTextView bodyText;
     final AppCompatTextView captionText;
     final AppCompatTextView footerText;
     final AppCompatTextView priceText;
     // The text and radio lookups follow. Their order decides which view is named when several are
     // absent: if both priceText and noteText are missing, priceText is checked first, so only its
     // name appears in the message.
     id =  R.id.settings_screen_body_text;
      bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
     break missingId;
      }

     final AppCompatTextView totalText;
      id =  R.id.settings_screen_caption_text;
      captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
     break missingId;
      }

      id =  R.id.settings_screen_footer_text;
      footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
     break missingId;
      }

      id =  R.id.settings_screen_price_text;
      priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
     break missingId;
      }

     final AppCompatTextView amountText;
     final AppCompatRadioButton optionRadio;
     final AppCompatRadioButton altOptionRadio;
     final AppCompatTextView noteText;
     final AppCompatTextView hintText;
     id =  R.id.settings_screen_total_text;
      totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
     break missingId;
      }

     final AppCompatTextView statusText;
      id =  R.id.settings_screen_amount_text;
      amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
     break missingId;
      }

      id =  R.id.settings_screen_option_radio;
      optionRadio = ViewBindings.findChildViewById(rootView, id);
      if (optionRadio == null) {
     break missingId;
      }

      id =  R.id.settings_screen_alt_option_radio;
      altOptionRadio = ViewBindings.findChildViewById(rootView, id);
      if (altOptionRadio == null) {
     break missingId;
      }

      id =  R.id.settings_screen_note_text;
      noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
     break missingId;
      }

      id =  R.id.settings_screen_hint_text;
      hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
     break missingId;
      }

      id =  R.id.settings_screen_status_text;
      statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
     break missingId;
      }

     // Reached only when all nineteen lookups succeed. The root cast then throws
     // ClassCastException if the root is not a ConstraintLayout.
     return new SettingsScreenBinding((ConstraintLayout) rootView, headerText, optionsFlow,
          primaryLayout, secondaryLayout, animationView, firstList, secondList, scrollView,
          bodyText, captionText, footerText, priceText, totalText, amountText, optionRadio,
          altOptionRadio, noteText, hintText, statusText);
    }
    // Resolves the ID of the failed lookup to its resource name and throws it as a
    // NullPointerException message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
