/*
 * Binds a statistics layout whose ConstraintLayout root carries a divider, six Flow helpers, a
 * LinearLayout of ratings, five progress bars, a rating bar, a heading and twelve labels. Unlike
 * the other bindings in the package it has no inflate method, so the caller must already hold the
 * inflated view tree and pass its root to bind. bind runs twenty-seven lookups in a fixed nested
 * order and casts the root to ConstraintLayout partway through. It stops at the first null with a
 * NullPointerException naming that id. When every lookup succeeds, the root reaches the
 * constructor twice, as rootView and as contentLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class StatsBinding implements ViewBinding {
    /**
     * Set from the root cast in bind and returned by getRoot; it is the same object as
     * contentLayout.
     */
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so any view class carrying the stats_divider id satisfies the lookup.
     * It is the first child bind checks.
     */
    public final View dividerView;

    /**
     * The flow fields are declared eight, eleven, five, four, nine, six. bind looks up the first
     * five before ratingsLayout and flowSix only after the root cast, so a missing flowSix is
     * reported only when those earlier views exist.
     */
    public final Flow flowEight;

    public final Flow flowEleven;

    public final Flow flowFive;

    public final Flow flowFour;

    public final Flow flowNine;

    /**
     * The last lookup before the root is cast; the nested check returns here with a failure
     * message if it is absent.
     */
    public final LinearLayout ratingsLayout;

    /**
     * Not looked up by id: bind fills it by casting the root, so it always refers to the same
     * ConstraintLayout as rootView.
     */
    public final ConstraintLayout contentLayout;

    public final Flow flowSix;

    /**
     * The five progress bars are looked up one after another, one through five, straight after
     * flowSix.
     */
    public final ProgressBar progressOne;

    public final ProgressBar progressTwo;

    public final ProgressBar progressThree;

    public final ProgressBar progressFour;

    public final ProgressBar progressFive;

    /**
     * Checked right after progressFive and before the heading, so its absence is reported only
     * when all five bars exist.
     */
    public final RatingBar ratingBar;

    /**
     * Declared as plain TextView, while the labels are AppCompatTextView; the assignment in bind
     * casts each result to its field's type.
     */
    public final TextView headingText;

    /**
     * Labels one to twelve are the last twelve lookups, made consecutively. A missing label is
     * therefore reported only once every other child, including all earlier labels, was found.
     */
    public final AppCompatTextView labelOne;

    public final AppCompatTextView labelTwo;

    public final AppCompatTextView labelThree;

    public final AppCompatTextView labelFour;

    public final AppCompatTextView labelFive;

    public final AppCompatTextView labelSix;

    public final AppCompatTextView labelSeven;

    public final AppCompatTextView labelEight;

    public final AppCompatTextView labelNine;

    public final AppCompatTextView labelTen;

    public final AppCompatTextView labelEleven;

    public final AppCompatTextView labelTwelve;

    /**
     * Takes the twenty-nine references in field-declaration order, which differs from bind's
     * lookup order. Only bind calls it, after every argument was checked non-null, so all fields
     * are non-null.
     */
    private StatsBinding(ConstraintLayout rootView, View dividerView,
                         Flow flowEight, Flow flowEleven, Flow flowFive,
                         Flow flowFour, Flow flowNine,
                         LinearLayout ratingsLayout, ConstraintLayout contentLayout,
                         Flow flowSix, ProgressBar progressOne,
                         ProgressBar progressTwo, ProgressBar progressThree,
                         ProgressBar progressFour, ProgressBar progressFive,
                         RatingBar ratingBar, TextView headingText,
                         AppCompatTextView labelOne, AppCompatTextView labelTwo,
                         AppCompatTextView labelThree, AppCompatTextView labelFour,
                         AppCompatTextView labelFive, AppCompatTextView labelSix,
                         AppCompatTextView labelSeven, AppCompatTextView labelEight,
                         AppCompatTextView labelNine, AppCompatTextView labelTen,
                         AppCompatTextView labelEleven, AppCompatTextView labelTwelve) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.flowEight = flowEight;
        this.flowEleven = flowEleven;
        this.flowFive = flowFive;
        this.flowFour = flowFour;
        this.flowNine = flowNine;
        this.ratingsLayout = ratingsLayout;
        this.contentLayout = contentLayout;
        this.flowSix = flowSix;
        this.progressOne = progressOne;
        this.progressTwo = progressTwo;
        this.progressThree = progressThree;
        this.progressFour = progressFour;
        this.progressFive = progressFive;
        this.ratingBar = ratingBar;
        this.headingText = headingText;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
        this.labelTen = labelTen;
        this.labelEleven = labelEleven;
        this.labelTwelve = labelTwelve;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be a ConstraintLayout whose subtree holds all twenty-seven ids. A root of
     * another type fails at the cast only after the first seven lookups succeed.
     */
    public static StatsBinding bind(View rootView) {
        int id;
        // id holds the id of the current lookup and changes only after a success. That lets the
        // shared throw at the end name the child that stopped the chain.
        id = ResourceIds.stats_divider;
        View dividerView = ViewBindings.findChildViewById(rootView, id);
        if (dividerView != null) {
            id = ResourceIds.stats_flow_eight;
            Flow flowEight = ViewBindings.findChildViewById(rootView, id);
            if (flowEight != null) {
                id = ResourceIds.stats_flow_eleven;
                Flow flowEleven = ViewBindings.findChildViewById(rootView, id);
                if (flowEleven != null) {
                    id = ResourceIds.stats_flow_five;
                    Flow flowFive = ViewBindings.findChildViewById(rootView, id);
                    if (flowFive != null) {
                        id = ResourceIds.stats_flow_four;
                        Flow flowFour = ViewBindings.findChildViewById(rootView, id);
                        if (flowFour != null) {
                            id = ResourceIds.stats_flow_nine;
                            Flow flowNine = ViewBindings.findChildViewById(rootView, id);
                            if (flowNine != null) {
                                id = ResourceIds.stats_ratings_layout;
                                // The outcome depends on order here: if any of the first seven
                                // views is absent, the missing id is reported even when the root
                                // is the wrong type.
                                LinearLayout ratingsLayout = ViewBindings.findChildViewById(rootView, id);
                                if (ratingsLayout != null) {
                                    // The cast sits between the ratings layout and flowSix
                                    // lookups. A root that is not a ConstraintLayout throws
                                    // ClassCastException here rather than a missing-view error.
                                    ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                                    id = ResourceIds.stats_flow_six;
                                    // flowSix is the only Flow looked up after the cast, which is
                                    // why it is separate from the other five.
                                    Flow flowSix = ViewBindings.findChildViewById(rootView, id);
                                    if (flowSix != null) {
                                        id = ResourceIds.stats_progress_one;
                                        // The progress lookups run one to five, so id moves
                                        // through stats_progress_one to stats_progress_five as
                                        // each bar is found.
                                        ProgressBar progressOne = ViewBindings.findChildViewById(rootView, id);
                                        if (progressOne != null) {
                                            id = ResourceIds.stats_progress_two;
                                            ProgressBar progressTwo = ViewBindings.findChildViewById(rootView, id);
                                            if (progressTwo != null) {
                                                id = ResourceIds.stats_progress_three;
                                                ProgressBar progressThree = ViewBindings.findChildViewById(rootView, id);
                                                if (progressThree != null) {
                                                    id = ResourceIds.stats_progress_four;
                                                    ProgressBar progressFour = ViewBindings.findChildViewById(rootView, id);
                                                    if (progressFour != null) {
                                                        id = ResourceIds.stats_progress_five;
                                                        ProgressBar progressFive = ViewBindings.findChildViewById(rootView, id);
                                                        if (progressFive != null) {
                                                            id = ResourceIds.stats_rating_bar;
                                                            // The rating bar follows the last progress bar and
                                                            // precedes the heading in the chain.
                                                            RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
                                                            if (ratingBar != null) {
                                                                id = ResourceIds.stats_heading;
                                                                // The result is cast to TextView on assignment; a
                                                                // view of another class under this id throws
                                                                // ClassCastException instead of reaching the null
                                                                // check.
                                                                TextView headingText = ViewBindings.findChildViewById(rootView, id);
                                                                if (headingText != null) {
                                                                    id = ResourceIds.stats_label_one;
                                                                    // The labels start here and form the deepest twelve
                                                                    // levels of the nesting.
                                                                    AppCompatTextView labelOne = ViewBindings.findChildViewById(rootView, id);
                                                                    if (labelOne != null) {
                                                                        id = ResourceIds.stats_label_two;
                                                                        AppCompatTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
                                                                        if (labelTwo != null) {
                                                                            id = ResourceIds.stats_label_three;
                                                                            AppCompatTextView labelThree = ViewBindings.findChildViewById(rootView, id);
                                                                            if (labelThree != null) {
                                                                                id = ResourceIds.stats_label_four;
                                                                                AppCompatTextView labelFour = ViewBindings.findChildViewById(rootView, id);
                                                                                if (labelFour != null) {
                                                                                    id = ResourceIds.stats_label_five;
                                                                                    AppCompatTextView labelFive = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (labelFive != null) {
                                                                                        id = ResourceIds.stats_label_six;
                                                                                        AppCompatTextView labelSix = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (labelSix != null) {
                                                                                            id = ResourceIds.stats_label_seven;
                                                                                            AppCompatTextView labelSeven = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (labelSeven != null) {
                                                                                                id = ResourceIds.stats_label_eight;
                                                                                                AppCompatTextView labelEight = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (labelEight != null) {
                                                                                                    id = ResourceIds.stats_label_nine;
                                                                                                    AppCompatTextView labelNine = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (labelNine != null) {
                                                                                                        id = ResourceIds.stats_label_ten;
                                                                                                        AppCompatTextView labelTen = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (labelTen != null) {
                                                                                                            id = ResourceIds.stats_label_eleven;
                                                                                                            AppCompatTextView labelEleven = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (labelEleven != null) {
                                                                                                                id = ResourceIds.stats_label_twelve;
                                                                                                                AppCompatTextView labelTwelve = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (labelTwelve != null) {
                                                                                                                    // contentLayout is passed as both the first and the
                                                                                                                    // ninth argument, so getRoot and the contentLayout
                                                                                                                    // field return the same object.
                                                                                                                    return new StatsBinding(contentLayout, dividerView, flowEight,
                                                                                                                            flowEleven, flowFive, flowFour, flowNine, ratingsLayout,
                                                                                                                            contentLayout, flowSix, progressOne, progressTwo, progressThree,
                                                                                                                            progressFour, progressFive, ratingBar, headingText, labelOne, labelTwo,
                                                                                                                            labelThree, labelFour, labelFive, labelSix, labelSeven, labelEight,
                                                                                                                            labelNine, labelTen, labelEleven, labelTwelve);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: when every view through labelEleven exists but labelTwelve is absent, id still
        // holds stats_label_twelve. Resources.getResourceName gives its full package:type/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
