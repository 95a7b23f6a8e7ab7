/*
 * Binds a card-and-list layout whose root must be a LinearLayout, resolving twenty required
 * children into public final fields: layouts, a card, an image, a Lottie animation, two radio
 * buttons, a RecyclerView and ten text labels. Only the three-argument inflate exists. It inflates
 * the layout and passes the root to bind. bind checks the children in a fixed order and either
 * builds the instance through the private constructor or throws, naming the first absent ID.
 * Callers reach the children through the fields and the root through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardRecyclerBinding implements ViewBinding {
    /**
     * getRoot returns this view, the same one the children were searched under in bind.
     */
    private final LinearLayout root;

    public final LinearLayout innerLayout;

    public final CardView card;

    public final AppCompatImageView icon;

    public final LottieAnimationView animation;

    public final ConstraintLayout headerLayout;

    public final ConstraintLayout contentLayout;

    public final FrameLayout frame;

    public final AppCompatRadioButton firstRadio;

    public final AppCompatRadioButton secondRadio;

    public final RecyclerView list;

    public final AppCompatTextView label1;

    public final AppCompatTextView label2;

    public final AppCompatTextView label3;

    public final AppCompatTextView label4;

    public final AppCompatTextView label5;

    public final AppCompatTextView label6;

    public final AppCompatTextView label7;

    public final AppCompatTextView label8;

    public final AppCompatTextView label9;

    public final AppCompatTextView label10;

    /**
     * Private, with bind as its only caller, and bind passes each child only after checking it is
     * non-null, so no field ends up null.
     */
    private CardRecyclerBinding(LinearLayout root, LinearLayout innerLayout, CardView card, AppCompatImageView icon, LottieAnimationView animation, ConstraintLayout headerLayout, ConstraintLayout contentLayout, FrameLayout frame, AppCompatRadioButton firstRadio, AppCompatRadioButton secondRadio, RecyclerView list, AppCompatTextView label1, AppCompatTextView label2, AppCompatTextView label3, AppCompatTextView label4, AppCompatTextView label5, AppCompatTextView label6, AppCompatTextView label7, AppCompatTextView label8, AppCompatTextView label9, AppCompatTextView label10) {
        this.root = root;
        this.innerLayout = innerLayout;
        this.card = card;
        this.icon = icon;
        this.animation = animation;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.frame = frame;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.list = list;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
        this.label9 = label9;
        this.label10 = label10;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static CardRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
        // With attachToRoot false, the given parent only supplies layout params during inflation;
        // any attaching is done by hand below.
        View root = inflater.inflate(R.layout.card_recycler, parent, false);
        // When attachToParent is true the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any addView, so a missing child throws while the inflated view
        // stays attached to parent.
        return bind(root);
    }

    public static CardRecyclerBinding bind(View rootView) {
        // Looks up every required child; the first missing one is reported by its resource name.
        int id;
        // On a null result the break leaves the block with id holding the ID of the failed lookup,
        // so control reaches the throw instead of the return.
        missingId: {
            // This order decides which ID is reported when several children are missing. For
            // example, with both R.id.label3 and R.id.label7 absent, the block stops at label3, so
            // only label3 is named.
            id = R.id.inner_layout;
            LinearLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
            if (innerLayout == null) {
                break missingId;
            }

            id = R.id.card;
            CardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            // ActionRowBinding uses R.id.icon for its leadingIcon, but each bind searches only
            // under the root it is given, so the shared ID does not mix the two layouts up.
            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.animation;
            LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
            if (animation == null) {
                break missingId;
            }

            id = R.id.header_layout;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.frame;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = R.id.first_radio;
            AppCompatRadioButton firstRadio = ViewBindings.findChildViewById(rootView, id);
            if (firstRadio == null) {
                break missingId;
            }

            id = R.id.second_radio;
            AppCompatRadioButton secondRadio = ViewBindings.findChildViewById(rootView, id);
            if (secondRadio == null) {
                break missingId;
            }

            // bind only finds the RecyclerView; it sets no adapter or layout manager on it.
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.label1;
            AppCompatTextView label1 = ViewBindings.findChildViewById(rootView, id);
            if (label1 == null) {
                break missingId;
            }

            id = R.id.label2;
            AppCompatTextView label2 = ViewBindings.findChildViewById(rootView, id);
            if (label2 == null) {
                break missingId;
            }

            id = R.id.label3;
            AppCompatTextView label3 = ViewBindings.findChildViewById(rootView, id);
            if (label3 == null) {
                break missingId;
            }

            id = R.id.label4;
            AppCompatTextView label4 = ViewBindings.findChildViewById(rootView, id);
            if (label4 == null) {
                break missingId;
            }

            id = R.id.label5;
            AppCompatTextView label5 = ViewBindings.findChildViewById(rootView, id);
            if (label5 == null) {
                break missingId;
            }

            id = R.id.label6;
            AppCompatTextView label6 = ViewBindings.findChildViewById(rootView, id);
            if (label6 == null) {
                break missingId;
            }

            id = R.id.label7;
            AppCompatTextView label7 = ViewBindings.findChildViewById(rootView, id);
            if (label7 == null) {
                break missingId;
            }

            id = R.id.label8;
            AppCompatTextView label8 = ViewBindings.findChildViewById(rootView, id);
            if (label8 == null) {
                break missingId;
            }

            id = R.id.label9;
            AppCompatTextView label9 = ViewBindings.findChildViewById(rootView, id);
            if (label9 == null) {
                break missingId;
            }

            id = R.id.label10;
            AppCompatTextView label10 = ViewBindings.findChildViewById(rootView, id);
            if (label10 == null) {
                break missingId;
            }

            // The cast happens only after all twenty lookups succeed, so a root of another type
            // throws ClassCastException rather than the missing-view error.
            return new CardRecyclerBinding((LinearLayout) rootView, innerLayout, card, icon,
                animation, headerLayout, contentLayout, frame, firstRadio, secondRadio, list, label1,
                label2, label3, label4, label5, label6, label7, label8, label9, label10);
        }
        // id still holds the ID that failed. getResourceName turns it into the full
        // package:type/entry form, for example ending in id/label10 when that view is the missing
        // one, and concat appends this to the fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing here catches this unchecked exception, so it also escapes from inflate to
        // whoever called it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
