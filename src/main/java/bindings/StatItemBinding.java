/*
 * Binds the stat_item layout to typed views: inflate builds the layout and hands its root to bind,
 * bind finds each of the seven required children by id and wraps them with the root, and getRoot
 * returns that root. Callers use the public final fields, which the private constructor sets once
 * and which are non-null whenever bind returns.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalrador.evacustomer.R;

/**
 * Holds the views of the stat_item layout that the code reads.
 */
public final class StatItemBinding implements ViewBinding {
    /**
     * Private so callers reach the root only through getRoot, typed as the ConstraintLayout that
     * bind cast.
     */
    private final ConstraintLayout rootView;

    public final AppCompatTextView badgeText;

    public final ConstraintLayout headerLayout;

    public final AppCompatImageView iconImage;

    public final AppCompatImageView image;

    public final AppCompatTextView includedHeader;

    public final RecyclerView rvCompareProducts;

    public final RecyclerView rvQuestionAnswer;

    private StatItemBinding(ConstraintLayout rootView, AppCompatTextView badgeText, ConstraintLayout headerLayout, AppCompatImageView iconImage, AppCompatImageView image, AppCompatTextView includedHeader, RecyclerView rvCompareProducts, RecyclerView rvQuestionAnswer) {
        this.rootView = rootView;
        this.badgeText = badgeText;
        this.headerLayout = headerLayout;
        this.iconImage = iconImage;
        this.image = image;
        this.includedHeader = includedHeader;
        this.rvCompareProducts = rvCompareProducts;
        this.rvQuestionAnswer = rvQuestionAnswer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static StatItemBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToParent false leaves the root detached from any view group.
        return inflate(inflater, null, false);
    }

    public static StatItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false and adds the root itself afterwards, so bind always receives
        // the layout's own root rather than the parent; a true attachToParent with a null parent
        // throws at addView.
        View root = inflater.inflate(R.layout.stat_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws at the first required view that is missing, naming it.
     */
    public static StatItemBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so when a null result breaks out of this block it still
        // holds that view's id for the message after it.
        missingId: {
            id = R.id.badgeText;
            AppCompatTextView badgeText = ViewBindings.findChildViewById(rootView, id);
            if (badgeText == null) {
                break missingId;
            }
            id = R.id.headerLayout;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            id = R.id.iconImage;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }
            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.includedHeader;
            AppCompatTextView includedHeader = ViewBindings.findChildViewById(rootView, id);
            if (includedHeader == null) {
                break missingId;
            }
            id = R.id.rvCompareProducts;
            RecyclerView rvCompareProducts = ViewBindings.findChildViewById(rootView, id);
            if (rvCompareProducts == null) {
                break missingId;
            }
            id = R.id.rvQuestionAnswer;
            RecyclerView rvQuestionAnswer = ViewBindings.findChildViewById(rootView, id);
            if (rvQuestionAnswer == null) {
                break missingId;
            }
            // Reached only after all seven lookups succeed; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new StatItemBinding((ConstraintLayout) rootView, badgeText, headerLayout, iconImage, image, includedHeader, rvCompareProducts, rvQuestionAnswer);
        }
        // getResourceName turns the numeric id into its full package:id/name form, so the message
        // reads as the view's id name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
