/*
 * Binds a form layout whose root must be a ConstraintLayout, resolving its required children into
 * public final fields. Six of those children are wrapped in their own binding classes instead of
 * being kept as raw views. inflate inflates the layout, optionally adds it to a parent, and passes
 * the root to bind. bind checks the children in a fixed order, builds each nested binding as soon
 * as its view is found, and finishes by calling the private constructor. If any lookup returns
 * null, bind throws with that child's resource name and no instance is made.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;

import app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollFormBinding implements ViewBinding {
    /**
     * getRoot returns this ConstraintLayout, the view that was passed to bind and under which
     * every child was found.
     */
    private final ConstraintLayout root;

    public final AppCompatTextView titleText;

    public final CardView card;

    public final AppCompatCheckBox checkBox;

    public final AppCompatTextView summaryText;

    public final ConstraintLayout firstSection;

    public final ConstraintLayout secondSection;

    /**
     * Holds a GuidelinePanelBinding built from the view with ID R.id.section_one, not the view
     * itself. rowOne through rowFive likewise hold bindings of their own types.
     */
    public final GuidelinePanelBinding sectionOne;

    public final LottieAnimationView animation;

    public final ConstraintLayout footer;

    public final RadioOptionsBinding rowOne;

    public final CheckoutOptionBinding rowTwo;

    public final ScreenDetailBinding rowThree;

    public final FormScreenBinding rowFour;

    public final ConstraintLayout bottomBar;

    public final ItemBarrierBinding rowFive;

    public final LinearLayout buttonRow;

    public final ConstraintLayout panelLeft;

    public final ConstraintLayout panelRight;

    public final AppCompatRadioButton radioOne;

    public final AppCompatRadioButton radioTwo;

    /**
     * radioGroup, radioOne and radioTwo are each found on their own; bind does not check how the
     * radio buttons relate to the group.
     */
    public final RadioGroup radioGroup;

    public final NestedScrollView scrollView;

    public final AppCompatButton submitButton;

    public final AppCompatTextView captionOne;

    public final AppCompatTextView captionTwo;

    public final AppCompatTextView captionThree;

    public final AppCompatTextView captionFour;

    public final AppCompatTextView captionFive;

    public final AppCompatTextView captionSix;

    public final AppCompatTextView captionSeven;

    public final AppCompatTextView captionEight;

    public final AppCompatTextView captionNine;

    public final AppCompatTextView captionTen;

    /**
     * Private and reached only from bind, which has already checked every view argument for null
     * and built every nested binding.
     */
    private ScrollFormBinding(ConstraintLayout root, AppCompatTextView titleText, CardView card,
      AppCompatCheckBox checkBox, AppCompatTextView summaryText, ConstraintLayout firstSection,
      ConstraintLayout secondSection, GuidelinePanelBinding sectionOne, LottieAnimationView animation,
      ConstraintLayout footer, RadioOptionsBinding rowOne, CheckoutOptionBinding rowTwo,
      ScreenDetailBinding rowThree, FormScreenBinding rowFour, ConstraintLayout bottomBar,
      ItemBarrierBinding rowFive, LinearLayout buttonRow, ConstraintLayout panelLeft,
      ConstraintLayout panelRight, AppCompatRadioButton radioOne, AppCompatRadioButton radioTwo,
      RadioGroup radioGroup, NestedScrollView scrollView, AppCompatButton submitButton,
      AppCompatTextView captionOne, AppCompatTextView captionTwo, AppCompatTextView captionThree,
      AppCompatTextView captionFour, AppCompatTextView captionFive, AppCompatTextView captionSix,
      AppCompatTextView captionSeven, AppCompatTextView captionEight, AppCompatTextView captionNine,
      AppCompatTextView captionTen) {
        this.root = root;
        this.titleText = titleText;
        this.card = card;
        this.checkBox = checkBox;
        this.summaryText = summaryText;
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.sectionOne = sectionOne;
        this.animation = animation;
        this.footer = footer;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.bottomBar = bottomBar;
        this.rowFive = rowFive;
        this.buttonRow = buttonRow;
        this.panelLeft = panelLeft;
        this.panelRight = panelRight;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.radioGroup = radioGroup;
        this.scrollView = scrollView;
        this.submitButton = submitButton;
        this.captionOne = captionOne;
        this.captionTwo = captionTwo;
        this.captionThree = captionThree;
        this.captionFour = captionFour;
        this.captionFive = captionFive;
        this.captionSix = captionSix;
        this.captionSeven = captionSeven;
        this.captionEight = captionEight;
        this.captionNine = captionNine;
        this.captionTen = captionTen;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ScrollFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
        // The parent only supplies layout params during inflation; attaching happens separately
        // below.
        View root = inflater.inflate(R.layout.scroll_form, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, because addView is called on it
            // directly.
            parent.addView(root);
        }
        // A missing child throws after the view has already been added to parent.
        return bind(root);
    }

    public static ScrollFormBinding bind(View rootView) {
        // Looks up every required child; the first missing one is reported by its resource name.
        int id;
        // A null lookup breaks out with id left at the failed child's ID and skips the return. For
        // example, if R.id.title1 and R.id.check_box are found but R.id.summary_text is not, id
        // stays R.id.summary_text and that name is reported.
        missingId: {
            // The field titleText is filled from R.id.title1, so the field name and the ID name
            // differ here.
            id = R.id.title1;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // card is filled from R.id.card_view, not from an ID named card.
            id = R.id.card_view;
            CardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.check_box;
            AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.summary_text;
            AppCompatTextView summaryText = ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missingId;
            }

            id = R.id.first_section;
            ConstraintLayout firstSection = ViewBindings.findChildViewById(rootView, id);
            if (firstSection == null) {
                break missingId;
            }

            id = R.id.second_section;
            ConstraintLayout secondSection = ViewBindings.findChildViewById(rootView, id);
            if (secondSection == null) {
                break missingId;
            }

            id = R.id.section_one;
            // Found as a plain View, because the field holds a binding rather than a widget; the
            // wrapping happens right after.
            View sectionOne = ViewBindings.findChildViewById(rootView, id);
            if (sectionOne == null) {
                break missingId;
            }
            // This runs before the remaining lookups. If a later child is missing, the nested
            // binding built here is discarded when the exception is thrown. Any exception this
            // call throws itself is not caught and leaves bind directly.
            GuidelinePanelBinding binding_sectionOne = GuidelinePanelBinding.bind(sectionOne);

            id = R.id.animation;
            LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
            if (animation == null) {
                break missingId;
            }

            id = R.id.footer;
            ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            // Each of the five row children follows this pattern: find it as a View, stop on null,
            // then wrap it with that row's binding class before the next lookup.
            id = R.id.row_one;
            View rowOne = ViewBindings.findChildViewById(rootView, id);
            if (rowOne == null) {
                break missingId;
            }
            RadioOptionsBinding binding_rowOne = RadioOptionsBinding.bind(rowOne);

            id = R.id.row_two;
            View rowTwo = ViewBindings.findChildViewById(rootView, id);
            if (rowTwo == null) {
                break missingId;
            }
            CheckoutOptionBinding binding_rowTwo = CheckoutOptionBinding.bind(rowTwo);

            id = R.id.row_three;
            View rowThree = ViewBindings.findChildViewById(rootView, id);
            if (rowThree == null) {
                break missingId;
            }
            ScreenDetailBinding binding_rowThree = ScreenDetailBinding.bind(rowThree);

            id = R.id.row_four;
            View rowFour = ViewBindings.findChildViewById(rootView, id);
            if (rowFour == null) {
                break missingId;
            }
            FormScreenBinding binding_rowFour = FormScreenBinding.bind(rowFour);

            id = R.id.bottom_bar;
            ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            id = R.id.row_five;
            View rowFive = ViewBindings.findChildViewById(rootView, id);
            if (rowFive == null) {
                break missingId;
            }
            // rowFive is looked up after bottomBar, so if both are missing, bottom_bar is the one
            // named in the message.
            ItemBarrierBinding binding_rowFive = ItemBarrierBinding.bind(rowFive);

            id = R.id.button_row;
            LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
            if (buttonRow == null) {
                break missingId;
            }

            id = R.id.panel_left;
            ConstraintLayout panelLeft = ViewBindings.findChildViewById(rootView, id);
            if (panelLeft == null) {
                break missingId;
            }

            id = R.id.panel_right;
            ConstraintLayout panelRight = ViewBindings.findChildViewById(rootView, id);
            if (panelRight == null) {
                break missingId;
            }

            id = R.id.radio_one;
            AppCompatRadioButton radioOne = ViewBindings.findChildViewById(rootView, id);
            if (radioOne == null) {
                break missingId;
            }

            id = R.id.radio_two;
            AppCompatRadioButton radioTwo = ViewBindings.findChildViewById(rootView, id);
            if (radioTwo == null) {
                break missingId;
            }

            // The radio group is checked after both radio buttons; this order comes from these
            // lines, not from how the views are nested in the layout.
            id = R.id.radio_group;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.submit_button;
            AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // The ten caption fields map one-to-one, in order, to R.id.caption_one through
            // R.id.caption_ten. If several captions are missing, the lowest-numbered one is
            // reported.
            id = R.id.caption_one;
            AppCompatTextView captionOne = ViewBindings.findChildViewById(rootView, id);
            if (captionOne == null) {
                break missingId;
            }

            id = R.id.caption_two;
            AppCompatTextView captionTwo = ViewBindings.findChildViewById(rootView, id);
            if (captionTwo == null) {
                break missingId;
            }

            id = R.id.caption_three;
            AppCompatTextView captionThree = ViewBindings.findChildViewById(rootView, id);
            if (captionThree == null) {
                break missingId;
            }

            id = R.id.caption_four;
            AppCompatTextView captionFour = ViewBindings.findChildViewById(rootView, id);
            if (captionFour == null) {
                break missingId;
            }

            id = R.id.caption_five;
            AppCompatTextView captionFive = ViewBindings.findChildViewById(rootView, id);
            if (captionFive == null) {
                break missingId;
            }

            id = R.id.caption_six;
            AppCompatTextView captionSix = ViewBindings.findChildViewById(rootView, id);
            if (captionSix == null) {
                break missingId;
            }

            id = R.id.caption_seven;
            AppCompatTextView captionSeven = ViewBindings.findChildViewById(rootView, id);
            if (captionSeven == null) {
                break missingId;
            }

            id = R.id.caption_eight;
            AppCompatTextView captionEight = ViewBindings.findChildViewById(rootView, id);
            if (captionEight == null) {
                break missingId;
            }

            id = R.id.caption_nine;
            AppCompatTextView captionNine = ViewBindings.findChildViewById(rootView, id);
            if (captionNine == null) {
                break missingId;
            }

            id = R.id.caption_ten;
            AppCompatTextView captionTen = ViewBindings.findChildViewById(rootView, id);
            if (captionTen == null) {
                break missingId;
            }

            // The cast to ConstraintLayout runs only after every lookup and nested bind succeeds,
            // so a root of another type throws ClassCastException. The nested bindings are passed
            // in place of their raw views.
            return new ScrollFormBinding((ConstraintLayout) rootView, titleText, card, checkBox,
                summaryText, firstSection, secondSection, binding_sectionOne, animation, footer,
                binding_rowOne, binding_rowTwo, binding_rowThree, binding_rowFour, bottomBar,
                binding_rowFive, buttonRow, panelLeft, panelRight, radioOne, radioTwo, radioGroup,
                scrollView, submitButton, captionOne, captionTwo, captionThree, captionFour,
                captionFive, captionSix, captionSeven, captionEight, captionNine, captionTen);
        }
        // id still holds the failed lookup's ID. getResourceName gives its full package:id/name
        // form, for example ending in id/row_three when that row is the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // This unchecked exception is not caught here or in inflate, so it reaches the caller of
        // either method.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
