/*
 * Binds a layout whose ConstraintLayout root holds eight text views, a LinearLayout and two
 * further text views. bind resolves the eleven children by ID in a set order and throws at the
 * first absent one; the private constructor then copies them into public final fields. The inflate
 * overloads only create the view tree and defer to bind, so every path to a binding runs the same
 * checks.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalrador.evacustomer.R;

/**
 * Holds the views of the item_pd_basic_details layout that the code reads.
 */
public final class ItemPdBasicDetailsBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatTextView txvBrand;

    public final AppCompatTextView txvMRPLabel;

    public final AppCompatTextView txvModelId;

    public final AppCompatTextView txvOriginalPrice;

    public final AppCompatTextView txvPercentDiscount;

    public final AppCompatTextView txvPrice;

    public final AppCompatTextView txvProductName;

    public final AppCompatTextView txvMRPLabelMain;


    /**
     * A plain android.widget.LinearLayout rather than an AppCompat type; bind looks it up like the
     * others, and it is just as required.
     */
    public final LinearLayout linAxio;



    public final AppCompatTextView txvEmi;




    public final AppCompatTextView txvEmiLink;





    private ItemPdBasicDetailsBinding(ConstraintLayout rootView, AppCompatTextView txvBrand, AppCompatTextView txvMRPLabel, AppCompatTextView txvModelId, AppCompatTextView txvOriginalPrice, AppCompatTextView txvPercentDiscount, AppCompatTextView txvPrice, AppCompatTextView txvProductName, AppCompatTextView txvMRPLabelMain, LinearLayout linAxio, AppCompatTextView txvEmi, AppCompatTextView txvEmiLink) {
        // Assignment order differs from the parameter order but has no effect, since each final
        // field is set once from its own parameter before the constructor returns.
        this.txvEmiLink = txvEmiLink;
        this.txvEmi = txvEmi;
        this.linAxio = linAxio;
        this.txvMRPLabelMain = txvMRPLabelMain;
        this.rootView = rootView;
        this.txvBrand = txvBrand;
        this.txvMRPLabel = txvMRPLabel;
        this.txvModelId = txvModelId;
        this.txvOriginalPrice = txvOriginalPrice;
        this.txvPercentDiscount = txvPercentDiscount;
        this.txvPrice = txvPrice;
        this.txvProductName = txvProductName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemPdBasicDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemPdBasicDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // inflate returns the new root because attachToRoot is false. When parent is given, it
        // only supplies layout params until addView attaches the view.
        View root = inflater.inflate(R.layout.item_pd_basic_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws at the first required view that is missing, naming it.
     */
    public static ItemPdBasicDetailsBinding bind(View rootView) {
        int id;
        // A break from this labeled block skips the return and falls through to the error lines,
        // with id naming the lookup that failed. For example, if only txvEmiLink is absent, ten
        // lookups pass, id is R.id.txvEmiLink, and the exception names it.
        missingId: {
            id = R.id.txvBrand;
            AppCompatTextView txvBrand = ViewBindings.findChildViewById(rootView, id);
            if (txvBrand == null) {
                break missingId;
            }
            id = R.id.txvMRPLabel;
            AppCompatTextView txvMRPLabel = ViewBindings.findChildViewById(rootView, id);
            if (txvMRPLabel == null) {
                break missingId;
            }
            id = R.id.txvModelId;
            AppCompatTextView txvModelId = ViewBindings.findChildViewById(rootView, id);
            if (txvModelId == null) {
                break missingId;
            }
            id = R.id.txvOriginalPrice;
            AppCompatTextView txvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
            if (txvOriginalPrice == null) {
                break missingId;
            }
            id = R.id.txvPercentDiscount;
            AppCompatTextView txvPercentDiscount = ViewBindings.findChildViewById(rootView, id);
            if (txvPercentDiscount == null) {
                break missingId;
            }
            id = R.id.txvPrice;
            AppCompatTextView txvPrice = ViewBindings.findChildViewById(rootView, id);
            if (txvPrice == null) {
                break missingId;
            }
            id = R.id.txvProductName;
            AppCompatTextView txvProductName = ViewBindings.findChildViewById(rootView, id);
            if (txvProductName == null) {
                break missingId;
            }
            id = R.id.txvMRPLabelMain;
            AppCompatTextView txvMRPLabelMain = ViewBindings.findChildViewById(rootView, id);
            if (txvMRPLabelMain == null) {
                break missingId;
            }
            id = R.id.linAxio;
            // The result is typed by the local variable, so if the view with this ID is not a
            // LinearLayout, this assignment throws ClassCastException.
            LinearLayout linAxio = ViewBindings.findChildViewById(rootView, id);
            if (linAxio == null) {
                break missingId;
            }
            id = R.id.txvEmi;
            AppCompatTextView txvEmi = ViewBindings.findChildViewById(rootView, id);
            if (txvEmi == null) {
                break missingId;
            }
            id = R.id.txvEmiLink;
            AppCompatTextView txvEmiLink = ViewBindings.findChildViewById(rootView, id);
            if (txvEmiLink == null) {
                break missingId;
            }
            // Only reached when all eleven views exist; the root must be a ConstraintLayout for
            // this cast to succeed.
            return new ItemPdBasicDetailsBinding((ConstraintLayout) rootView, txvBrand, txvMRPLabel, txvModelId, txvOriginalPrice, txvPercentDiscount, txvPrice, txvProductName, txvMRPLabelMain, linAxio, txvEmi, txvEmiLink);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Throws NullPointerException rather than returning null, so a caller never receives a
        // binding with a missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
