/*
 * Collects the views of a form of text inputs, their surrounding input layouts, labels and
 * constraint guidelines into one object. Only bind is provided, so the caller must obtain the
 * layout's root view and pass it in. bind looks up twenty child views by ID in a fixed chain, and
 * each lookup runs only after the previous one found its view. The first miss ends the chain with
 * a NullPointerException that names that ID. On success, the private constructor stores all twenty
 * views and the root, so every public field of a returned instance is non-null.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrador.evacustomer.common.view.diagonallayout.SlantLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.res.ResourceIds;

/**
 * Implementing ViewBinding lets code that handles bindings generically reach the root through
 * getRoot.
 */
public final class FormLayoutBinding implements ViewBinding {
    /**
     * contentLayout is a ConstraintLayout found inside the root; it is a different view from
     * rootView, which is also a ConstraintLayout.
     */
    public final ConstraintLayout contentLayout;
    /**
     * The three Guideline fields are found by ID like the other views, so bind fails if the layout
     * lacks any of them.
     */
    public final Guideline guidelineEnd;
    public final Guideline guidelineMiddle;
    public final Guideline guidelineStart;
    public final AppCompatTextView noteView;
    public final AppCompatTextView firstLabelView;
    public final AppCompatTextView secondLabelView;
    public final AppCompatTextView thirdLabelView;
    /**
     * rootView is private even though it is declared among the public fields; only getRoot exposes
     * it.
     */
    private final ConstraintLayout rootView;
    /**
     * Each TextInputLayout and TextInputEditText field is found under its own ID; nothing in this
     * class links an edit text to the layout around it.
     */
    public final TextInputLayout cityInputLayout;
    public final TextInputEditText nameInput;
    public final TextInputEditText emailInput;
    /**
     * phoneInput has type TextInputLayout, unlike nameInput, emailInput, addressInput, cityInput
     * and zipInput, which are TextInputEditText. It comes from phone_input, a lookup separate from
     * phoneInputLayout, so its text is read through TextInputLayout rather than EditText methods.
     */
    public final TextInputLayout phoneInput;
    public final TextInputEditText addressInput;
    public final TextInputEditText cityInput;
    public final TextInputEditText zipInput;
    public final TextInputLayout phoneInputLayout;
    public final TextInputLayout emailInputLayout;
    public final TextInputLayout zipInputLayout;
    /**
     * slantLayout is a custom view type from another package; bind only casts and stores it.
     */
    public final SlantLayout slantLayout;
    public final AppCompatTextView titleView;

    /**
     * Parameter order differs from lookup order in bind, and the call there passes arguments by
     * position. Five TextInputEditText, five TextInputLayout, five AppCompatTextView and three
     * Guideline values share types, so a swap within one type compiles without error; change both
     * sides together.
     */
    private FormLayoutBinding(
        ConstraintLayout rootView,
        ConstraintLayout contentLayout,
        Guideline guidelineEnd,
        Guideline guidelineMiddle,
        Guideline guidelineStart,
        AppCompatTextView noteView,
        TextInputLayout cityInputLayout,
        TextInputEditText nameInput,
        TextInputEditText emailInput,
        TextInputLayout phoneInput,
        TextInputEditText addressInput,
        TextInputEditText cityInput,
        TextInputEditText zipInput,
        TextInputLayout phoneInputLayout,
        TextInputLayout emailInputLayout,
        TextInputLayout zipInputLayout,
        SlantLayout slantLayout,
        AppCompatTextView titleView,
        AppCompatTextView firstLabelView,
        AppCompatTextView secondLabelView,
        AppCompatTextView thirdLabelView
    ) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.guidelineEnd = guidelineEnd;
        this.guidelineMiddle = guidelineMiddle;
        this.guidelineStart = guidelineStart;
        this.noteView = noteView;
        this.cityInputLayout = cityInputLayout;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.addressInput = addressInput;
        this.cityInput = cityInput;
        this.zipInput = zipInput;
        this.phoneInputLayout = phoneInputLayout;
        this.emailInputLayout = emailInputLayout;
        this.zipInputLayout = zipInputLayout;
        this.slantLayout = slantLayout;
        this.titleView = titleView;
        this.firstLabelView = firstLabelView;
        this.secondLabelView = secondLabelView;
        this.thirdLabelView = thirdLabelView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be the layout's top view, because it is searched for children and then cast to
     * ConstraintLayout for the root field.
     */
    public static FormLayoutBinding bind(View rootView) {
        // id holds the ID of whichever lookup is running, so the code after the nested blocks
        // knows which one failed.
        int id = ResourceIds.content_layout;
        // findChildViewById searches below rootView; a null result means no view with this ID
        // exists in that tree, and the nested if skips every later lookup.
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentLayout != null) {
            id = ResourceIds.title_view;
            AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView != null) {
                id = ResourceIds.slant_layout;
                // A view of a different class under this ID throws ClassCastException here instead
                // of reaching the missing-view error.
                SlantLayout slantLayout = (SlantLayout) ViewBindings.findChildViewById(rootView, id);
                if (slantLayout != null) {
                    id = ResourceIds.name_input;
                    TextInputEditText nameInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                    if (nameInput != null) {
                        id = ResourceIds.email_input;
                        TextInputEditText emailInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                        if (emailInput != null) {
                            id = ResourceIds.phone_input;
                            // This lookup uses phone_input and casts to TextInputLayout;
                            // phone_input_layout later in the chain is a second, distinct lookup.
                            TextInputLayout phoneInput = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                            if (phoneInput != null) {
                                id = ResourceIds.address_input;
                                TextInputEditText addressInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                                if (addressInput != null) {
                                    id = ResourceIds.city_input;
                                    TextInputEditText cityInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                                    if (cityInput != null) {
                                        id = ResourceIds.zip_input;
                                        TextInputEditText zipInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                                        if (zipInput != null) {
                                            // Guidelines are checked after all the edit texts; if
                                            // both an edit text and a guideline are missing, the
                                            // error names the edit text, because the chain stops
                                            // at the first miss.
                                            id = ResourceIds.guideline_start;
                                            Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                            if (guidelineStart != null) {
                                                id = ResourceIds.guideline_middle;
                                                Guideline guidelineMiddle = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                                if (guidelineMiddle != null) {
                                                    id = ResourceIds.guideline_end;
                                                    Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                                    if (guidelineEnd != null) {
                                                        id = ResourceIds.note_view;
                                                        AppCompatTextView noteView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (noteView != null) {
                                                            // The four input layouts come near the end, so a
                                                            // layout missing only phone_input_layout fails after
                                                            // thirteen lookups have succeeded.
                                                            id = ResourceIds.phone_input_layout;
                                                            TextInputLayout phoneInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (phoneInputLayout != null) {
                                                                id = ResourceIds.email_input_layout;
                                                                TextInputLayout emailInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (emailInputLayout != null) {
                                                                    id = ResourceIds.city_input_layout;
                                                                    TextInputLayout cityInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                                                    if (cityInputLayout != null) {
                                                                        id = ResourceIds.zip_input_layout;
                                                                        TextInputLayout zipInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                                                        if (zipInputLayout != null) {
                                                                            id = ResourceIds.first_label_view;
                                                                            AppCompatTextView firstLabelView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (firstLabelView != null) {
                                                                                id = ResourceIds.second_label_view;
                                                                                AppCompatTextView secondLabelView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (secondLabelView != null) {
                                                                                    // The labels are checked last; a layout lacking only
                                                                                    // third_label_view passes nineteen lookups before
                                                                                    // this one fails.
                                                                                    id = ResourceIds.third_label_view;
                                                                                    AppCompatTextView thirdLabelView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (thirdLabelView != null) {
                                                                                        // All twenty lookups succeeded. The root is cast to
                                                                                        // ConstraintLayout and passed first, followed by the
                                                                                        // views in constructor order rather than lookup
                                                                                        // order.
                                                                                        return new FormLayoutBinding(
                                                                                            (ConstraintLayout) rootView,
                                                                                            contentLayout,
                                                                                            guidelineEnd,
                                                                                            guidelineMiddle,
                                                                                            guidelineStart,
                                                                                            noteView,
                                                                                            cityInputLayout,
                                                                                            nameInput,
                                                                                            emailInput,
                                                                                            phoneInput,
                                                                                            addressInput,
                                                                                            cityInput,
                                                                                            zipInput,
                                                                                            phoneInputLayout,
                                                                                            emailInputLayout,
                                                                                            zipInputLayout,
                                                                                            slantLayout,
                                                                                            titleView,
                                                                                            firstLabelView,
                                                                                            secondLabelView,
                                                                                            thirdLabelView
                                                                                        );
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed check falls through to here; getResourceName maps id to its
        // package:type/entry name, so the message names the resource rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller never holds an instance with an unset
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
