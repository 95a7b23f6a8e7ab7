/*
 * Binds a card layout: a ConstraintLayout root holding two CardViews, a checkbox, an inner
 * container, a KenBurnsView and two text views. Both inflate overloads end in bind, which looks up
 * each view by ID under the root and calls the private constructor only once all seven are found.
 * The public final fields are set once there, so a returned binding never holds a null view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalrador.evacustomer.R;
import com.zalrador.evacustomer.common.view.kenburnsview.KenBurnsView;

/**
 * Holds the views of the fragment_sport_category_slant_card layout that the code reads.
 */
public final class FragmentSportCategorySlantCardBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final CardView cardBottom;

    public final CardView cardTop;

    public final AppCompatCheckBox checkBox;

    public final ConstraintLayout container;

    public final KenBurnsView kenBurnsView;

    public final AppCompatTextView priceText;

    public final AppCompatTextView subtitleText;

    private FragmentSportCategorySlantCardBinding(ConstraintLayout rootView, CardView cardBottom, CardView cardTop, AppCompatCheckBox checkBox, ConstraintLayout container, KenBurnsView kenBurnsView, AppCompatTextView priceText, AppCompatTextView subtitleText) {
        this.rootView = rootView;
        this.cardBottom = cardBottom;
        this.cardTop = cardTop;
        this.checkBox = checkBox;
        this.container = container;
        this.kenBurnsView = kenBurnsView;
        this.priceText = priceText;
        this.subtitleText = subtitleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentSportCategorySlantCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSportCategorySlantCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the new root rather than parent, while
        // parent still supplies layout params. Because the view is added by hand afterwards,
        // parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_sport_category_slant_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws at the first required view that is missing, naming it.
     */
    public static FragmentSportCategorySlantCardBinding bind(View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so a break leaves id naming the view
        // that failed. For example, if cardBottom is found but cardTop is absent, the break
        // happens with id equal to R.id.cardTop, and the message names cardTop.
        missingId: {
            id = R.id.cardBottom;
            CardView cardBottom = ViewBindings.findChildViewById(rootView, id);
            if (cardBottom == null) {
                break missingId;
            }
            id = R.id.cardTop;
            CardView cardTop = ViewBindings.findChildViewById(rootView, id);
            if (cardTop == null) {
                break missingId;
            }
            id = R.id.checkBox;
            AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }
            id = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.kenBurnsView;
            KenBurnsView kenBurnsView = ViewBindings.findChildViewById(rootView, id);
            if (kenBurnsView == null) {
                break missingId;
            }
            id = R.id.priceText;
            AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }
            id = R.id.subtitleText;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            // Reached only when every lookup succeeded; the cast throws ClassCastException if the
            // root view is not a ConstraintLayout.
            return new FragmentSportCategorySlantCardBinding((ConstraintLayout) rootView, cardBottom, cardTop, checkBox, container, kenBurnsView, priceText, subtitleText);
        }
        // getResourceName turns the numeric ID into its resource name so the exception text is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
