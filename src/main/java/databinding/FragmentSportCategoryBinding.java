/*
 * Binds the fragment_sport_category layout to typed fields: an app bar, a list, a title and one
 * nested block held as its own binding object. bind looks up the four children in a fixed order.
 * For the nested block it finds the container by id and passes it to
 * FragmentSportCategorySlantCardBinding.bind before checking the rest. A missing direct child
 * throws, naming the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.zalrador.evacustomer.R;

/**
 * Holds the views of the fragment_sport_category layout that the code reads.
 */
public final class FragmentSportCategoryBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppBarLayout appBar;

    public final RecyclerView recyclerView;

    /**
     * Built by FragmentSportCategorySlantCardBinding.bind from the view with id slantCard.
     */
    public final FragmentSportCategorySlantCardBinding slantCard;

    public final AppCompatTextView titleText;

    /**
     * Only bind calls this, so each field is set from a lookup that returned non-null.
     */
    private FragmentSportCategoryBinding(ConstraintLayout rootView, AppBarLayout appBar, RecyclerView recyclerView, FragmentSportCategorySlantCardBinding slantCard, AppCompatTextView titleText) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.recyclerView = recyclerView;
        this.slantCard = slantCard;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentSportCategoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attaching off and attaches afterwards, so bind searches the inflated layout
     * and not parent. A true attachToParent needs a non-null parent.
     */
    public static FragmentSportCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_sport_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws at the first required view that is missing, naming it.
     */
    public static FragmentSportCategoryBinding bind(View rootView) {
        // Last id tried; the error path uses it to build the message.
        int id;
        missingId: {
            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.slantCard;
            // Found as a plain View; the typed binding is built from it on the next step.
            View slantCardView = ViewBindings.findChildViewById(rootView, id);
            if (slantCardView == null) {
                break missingId;
            }
            // Runs before titleText is checked, so anything the nested bind raises surfaces before
            // a missing titleText would be reported.
            FragmentSportCategorySlantCardBinding slantCard = FragmentSportCategorySlantCardBinding.bind(slantCardView);
            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            return new FragmentSportCategoryBinding((ConstraintLayout) rootView, appBar, recyclerView, slantCard, titleText);
        }
        // For example, a missing titleText gives "Missing required view with ID:
        // com.zalrador.evacustomer:id/titleText".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
