/*
 * Binds the profile card layout: a ConstraintLayout root with a card, two Flow helpers, an
 * included header, a title, five text views, an action button and four tag views. inflate creates
 * the tree and passes its root to bind. bind resolves fifteen children one by one in a fixed
 * nested order and hands the header view to SingleTextBinding3.bind, so that included layout's
 * children are bound too. The first lookup that returns null ends the chain, and its id becomes a
 * NullPointerException message. Otherwise all fifteen references and the root go to the private
 * constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.StringIds;

public final class ProfileCardBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final CardView cardView;

    public final Flow flowEnd;

    public final Flow flowStart;

    /**
     * Holds the result of SingleTextBinding3.bind, not a raw View; bind builds it from the view
     * found under profile_header.
     */
    public final SingleTextBinding3 headerLayout;

    /**
     * Declared as plain TextView, unlike the other texts. The lookup result is cast to the
     * declared type on assignment, so the title only has to be a TextView or a subclass.
     */
    public final TextView titleText;

    public final AppCompatTextView subtitleText;

    /**
     * This and the other AppCompatTextView fields need views of that class in the layout, because
     * the assignment in bind casts to it.
     */
    public final AppCompatTextView descriptionText;

    public final AppCompatTextView priceText;

    public final AppCompatTextView ratingText;

    public final AppCompatTextView dateText;

    /**
     * Found after the five text views and before the tags, so a missing button is reported only
     * when every text above it exists.
     */
    public final AppCompatButton actionButton;

    /**
     * The four tags are looked up last and in order one to four, so a missing tag is reported only
     * when every other child is present.
     */
    public final AppCompatTextView tagOne;

    public final AppCompatTextView tagTwo;

    public final AppCompatTextView tagThree;

    public final AppCompatTextView tagFour;

    /**
     * Only bind calls this, and only after each argument was checked non-null. Arguments are
     * matched by position, so a change to the parameter order must be mirrored in the call in
     * bind.
     */
    private ProfileCardBinding(ConstraintLayout rootView, CardView cardView,
                               Flow flowEnd, Flow flowStart,
                               SingleTextBinding3 headerLayout, TextView titleText,
                               AppCompatTextView subtitleText, AppCompatTextView descriptionText,
                               AppCompatTextView priceText, AppCompatTextView ratingText,
                               AppCompatTextView dateText, AppCompatButton actionButton,
                               AppCompatTextView tagOne, AppCompatTextView tagTwo,
                               AppCompatTextView tagThree, AppCompatTextView tagFour) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.flowEnd = flowEnd;
        this.flowStart = flowStart;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.priceText = priceText;
        this.ratingText = ratingText;
        this.dateText = dateText;
        this.actionButton = actionButton;
        this.tagOne = tagOne;
        this.tagTwo = tagTwo;
        this.tagThree = tagThree;
        this.tagFour = tagFour;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ProfileCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                             boolean attachToParent) {
        // The parent supplies layout params only; with attach set to false the inflater returns
        // the inflated ConstraintLayout itself, which bind requires.
        View root = inflater.inflate(StringIds.profile_card, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, or addView throws.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProfileCardBinding bind(View rootView) {
        int id;
        // id records the most recent lookup. Because it is reassigned only after a success, the
        // message thrown at the end names the exact child that was missing.
        id = ResourceIds.profile_card_view;
        CardView cardView = ViewBindings.findChildViewById(rootView, id);
        if (cardView != null) {
            id = ResourceIds.profile_flow_end;
            Flow flowEnd = ViewBindings.findChildViewById(rootView, id);
            if (flowEnd != null) {
                id = ResourceIds.profile_flow_start;
                Flow flowStart = ViewBindings.findChildViewById(rootView, id);
                if (flowStart != null) {
                    id = ResourceIds.profile_header;
                    // The header is fetched as a plain View because it is then given to
                    // SingleTextBinding3.bind rather than stored directly.
                    View headerLayout = ViewBindings.findChildViewById(rootView, id);
                    if (headerLayout != null) {
                        // Runs before the remaining eleven lookups, so any exception it raises
                        // propagates before the title and later children are checked.
                        SingleTextBinding3 binding_headerLayout = SingleTextBinding3.bind(headerLayout);
                        id = ResourceIds.profile_title;
                        TextView titleText = ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                            id = ResourceIds.profile_subtitle;
                            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                            if (subtitleText != null) {
                                id = ResourceIds.profile_description;
                                AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
                                if (descriptionText != null) {
                                    id = ResourceIds.profile_price;
                                    AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
                                    if (priceText != null) {
                                        id = ResourceIds.profile_rating;
                                        AppCompatTextView ratingText = ViewBindings.findChildViewById(rootView, id);
                                        if (ratingText != null) {
                                            id = ResourceIds.profile_date;
                                            AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
                                            if (dateText != null) {
                                                id = ResourceIds.profile_action_button;
                                                AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
                                                if (actionButton != null) {
                                                    id = ResourceIds.profile_tag_one;
                                                    AppCompatTextView tagOne = ViewBindings.findChildViewById(rootView, id);
                                                    if (tagOne != null) {
                                                        id = ResourceIds.profile_tag_two;
                                                        AppCompatTextView tagTwo = ViewBindings.findChildViewById(rootView, id);
                                                        if (tagTwo != null) {
                                                            id = ResourceIds.profile_tag_three;
                                                            AppCompatTextView tagThree = ViewBindings.findChildViewById(rootView, id);
                                                            if (tagThree != null) {
                                                                id = ResourceIds.profile_tag_four;
                                                                AppCompatTextView tagFour = ViewBindings.findChildViewById(rootView, id);
                                                                if (tagFour != null) {
                                                                    // The root is cast only here, so a root that is not
                                                                    // a ConstraintLayout throws ClassCastException only
                                                                    // after all fifteen children were found.
                                                                    return new ProfileCardBinding((ConstraintLayout) rootView, cardView,
                                                                            flowEnd, flowStart, binding_headerLayout, titleText, subtitleText,
                                                                            descriptionText, priceText, ratingText, dateText, actionButton, tagOne,
                                                                            tagTwo, tagThree, tagFour);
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
        // Resources.getResourceName returns the full name, in package:type/entry form, of the id
        // that failed; with every view found except tagFour, that is the name for
        // profile_tag_four.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
