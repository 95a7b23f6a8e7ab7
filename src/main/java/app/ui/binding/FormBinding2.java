/*
 * Gives typed access to a form layout rooted in a FrameLayout. inflate creates it from
 * StringIds.form and passes the root to bind, which resolves fifteen child views by their
 * ResourceIds constants and hands them, with the root, to the private constructor. bind may also
 * be called directly on an existing view tree. Lookups run in declaration order, and the first
 * view that cannot be found ends binding with a NullPointerException naming that view's resource.
 * All fields are final, so a binding keeps the views that existed when bind ran.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.StringIds;

/**
 * ViewBinding формы: чекбокс, поля ввода, радио-группа и спиннер.
 */
public final class FormBinding2 implements ViewBinding {
    /** Корневой контейнер формы. */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Taken from ResourceIds.nameCheckBox and checked first, so a layout missing both this and
     * later views reports this one.
     */
    @NonNull
    public final AppCompatCheckBox nameCheckBox;

    /**
     * nameInput, emailInput and phoneInput share the type AppCompatEditText and differ only in the
     * ResourceIds constant bind uses for each; swapping two constants would swap the fields
     * without any error.
     */
    @NonNull
    public final AppCompatEditText nameInput;

    @NonNull
    public final AppCompatEditText emailInput;

    @NonNull
    public final AppCompatEditText phoneInput;

    /** Вспомогательный гайдлайн. */
    @NonNull
    public final Guideline guideline;

    /** Контейнер радио-кнопок. */
    @NonNull
    public final RadioGroup radioGroup;

    /** Первая радио-кнопка выбора. */
    @NonNull
    public final AppCompatRadioButton radioFirst;

    /** Вторая радио-кнопка выбора. */
    @NonNull
    public final AppCompatRadioButton radioSecond;

    /** Спиннер с вариантами. */
    @NonNull
    public final AppCompatSpinner spinner;

    /**
     * labelOne through labelSix map in order to ResourceIds.labelOne through ResourceIds.labelSix
     * and are resolved after the spinner.
     */
    @NonNull
    public final AppCompatTextView labelOne;

    @NonNull
    public final AppCompatTextView labelTwo;

    @NonNull
    public final AppCompatTextView labelThree;

    @NonNull
    public final AppCompatTextView labelFour;

    @NonNull
    public final AppCompatTextView labelFive;

    @NonNull
    public final AppCompatTextView labelSix;

    /**
     * Private so that only bind creates instances, after every argument has passed its null check;
     * rootView is stored apart from the fifteen children and is exposed only by getRoot.
     */
    private FormBinding2(@NonNull FrameLayout rootView, @NonNull AppCompatCheckBox nameCheckBox,
            @NonNull AppCompatEditText nameInput, @NonNull AppCompatEditText emailInput,
            @NonNull AppCompatEditText phoneInput, @NonNull Guideline guideline,
            @NonNull RadioGroup radioGroup, @NonNull AppCompatRadioButton radioFirst,
            @NonNull AppCompatRadioButton radioSecond, @NonNull AppCompatSpinner spinner,
            @NonNull AppCompatTextView labelOne, @NonNull AppCompatTextView labelTwo,
            @NonNull AppCompatTextView labelThree, @NonNull AppCompatTextView labelFour,
            @NonNull AppCompatTextView labelFive, @NonNull AppCompatTextView labelSix) {
        this.rootView = rootView;
        this.nameCheckBox = nameCheckBox;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.guideline = guideline;
        this.radioGroup = radioGroup;
        this.radioFirst = radioFirst;
        this.radioSecond = radioSecond;
        this.spinner = spinner;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
    }

    /**
     * Returns the FrameLayout root with a narrower type than ViewBinding requires, so callers need
     * no cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToParent fixed to false and adds the root with addView only when asked,
     * so bind always receives the inflated root rather than the parent that inflating with true
     * would return; parent is still passed so the inflater can build the root's layout params.
     */
    @NonNull
    public static FormBinding2 inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(StringIds.form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormBinding2 bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // id is assigned before each lookup so that a break leaves it holding the id that
            // failed; any view added to this chain needs the same assign-then-find step, or the
            // error would name the view before it.
            id = ResourceIds.nameCheckBox;
            AppCompatCheckBox nameCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (nameCheckBox == null) {
                break missingId;
            }

            id = ResourceIds.nameInput;
            AppCompatEditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = ResourceIds.emailInput;
            AppCompatEditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }

            id = ResourceIds.phoneInput;
            AppCompatEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }

            id = ResourceIds.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = ResourceIds.radioGroup;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            // The radio buttons are looked up from rootView, not from radioGroup, so bind accepts
            // them wherever they sit in the tree and does not check that they belong to the group.
            id = ResourceIds.radioFirst;
            AppCompatRadioButton radioFirst = ViewBindings.findChildViewById(rootView, id);
            if (radioFirst == null) {
                break missingId;
            }

            id = ResourceIds.radioSecond;
            AppCompatRadioButton radioSecond = ViewBindings.findChildViewById(rootView, id);
            if (radioSecond == null) {
                break missingId;
            }

            id = ResourceIds.spinner;
            AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            id = ResourceIds.labelOne;
            AppCompatTextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = ResourceIds.labelTwo;
            AppCompatTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = ResourceIds.labelThree;
            AppCompatTextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = ResourceIds.labelFour;
            AppCompatTextView labelFour = ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            id = ResourceIds.labelFive;
            AppCompatTextView labelFive = ViewBindings.findChildViewById(rootView, id);
            if (labelFive == null) {
                break missingId;
            }

            id = ResourceIds.labelSix;
            AppCompatTextView labelSix = ViewBindings.findChildViewById(rootView, id);
            if (labelSix == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout; another root type fails here
            // with ClassCastException, after all fifteen lookups have passed.
            return new FormBinding2((FrameLayout) rootView, nameCheckBox, nameInput, emailInput,
                    phoneInput, guideline, radioGroup, radioFirst, radioSecond, spinner, labelOne,
                    labelTwo, labelThree, labelFour, labelFive, labelSix);
        }
        // Reached only by a break; getResourceName turns the failing id into a package:type/entry
        // name for the message and throws Resources.NotFoundException itself if these resources do
        // not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
