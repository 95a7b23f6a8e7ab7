/*
 * Binds a product info block rooted in a ConstraintLayout, made up of a Flow helper, a thumbnail
 * image and eight text views. Unlike the other bindings here it has only bind and no inflate, so
 * the caller must supply a view tree that already exists. bind resolves the ten children in a
 * fixed order and throws, naming the first one absent; otherwise it returns a binding whose fields
 * all point into that tree.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class ProductInfoBinding2 implements ViewBinding {
    /**
     * The view passed to bind. The cast at construction requires it to be a ConstraintLayout.
     */
    private final ConstraintLayout rootLayout;
    /**
     * Resolved first, under ResourceIds.p4, so a missing Flow is reported before any other absent
     * view.
     */
    public final Flow flowGroup;

    /**
     * Looked up under ResourceIds.S6, after the Flow and before any text view.
     */
    public final AppCompatImageView thumbnailImage;

    /**
     * The name and detail texts come from ResourceIds.Jn and ResourceIds.No, in that order.
     */
    public final AppCompatTextView nameText;

    public final AppCompatTextView detailText;

    /**
     * The six value fields are looked up in declaration order, from ResourceIds.is to
     * ResourceIds.uw. Nothing here sets their text.
     */
    public final AppCompatTextView firstValueText;

    public final AppCompatTextView secondValueText;

    public final AppCompatTextView thirdValueText;

    public final AppCompatTextView fourthValueText;

    public final AppCompatTextView fifthValueText;

    public final AppCompatTextView sixthValueText;

    /**
     * Called only from bind once all ten lookups succeed. The arguments follow the lookup order,
     * after the root.
     */
    private ProductInfoBinding2(ConstraintLayout rootLayout, Flow flowGroup,
            AppCompatImageView thumbnailImage, AppCompatTextView nameText,
            AppCompatTextView detailText, AppCompatTextView firstValueText,
            AppCompatTextView secondValueText, AppCompatTextView thirdValueText,
            AppCompatTextView fourthValueText, AppCompatTextView fifthValueText,
            AppCompatTextView sixthValueText) {
        this.rootLayout = rootLayout;
        this.flowGroup = flowGroup;
        this.thumbnailImage = thumbnailImage;
        this.nameText = nameText;
        this.detailText = detailText;
        this.firstValueText = firstValueText;
        this.secondValueText = secondValueText;
        this.thirdValueText = thirdValueText;
        this.fourthValueText = fourthValueText;
        this.fifthValueText = fifthValueText;
        this.sixthValueText = sixthValueText;
    }

    /**
     * Each lookup sits inside the previous one's null check, so at most one failure is reported
     * per call. For example, if the flow, thumbnail, name and detail text are found but
     * ResourceIds.is is absent, id is ResourceIds.is when control reaches the throw, and the five
     * lookups after it are skipped.
     */
    public static ProductInfoBinding2 bind(View rootView) {
        int id;
        id = ResourceIds.p4;
        Flow flowGroup = (Flow) ViewBindings.findChildViewById(rootView, id);
        if (flowGroup != null) {
            id = ResourceIds.S6;
            AppCompatImageView thumbnailImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (thumbnailImage != null) {
                id = ResourceIds.Jn;
                AppCompatTextView nameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (nameText != null) {
                    id = ResourceIds.No;
                    AppCompatTextView detailText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (detailText != null) {
                        id = ResourceIds.is;
                        AppCompatTextView firstValueText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (firstValueText != null) {
                            id = ResourceIds.ks;
                            AppCompatTextView secondValueText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (secondValueText != null) {
                                id = ResourceIds.ms;
                                AppCompatTextView thirdValueText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (thirdValueText != null) {
                                    id = ResourceIds.ns;
                                    AppCompatTextView fourthValueText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (fourthValueText != null) {
                                        id = ResourceIds.Nv;
                                        AppCompatTextView fifthValueText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (fifthValueText != null) {
                                            id = ResourceIds.uw;
                                            AppCompatTextView sixthValueText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (sixthValueText != null) {
                                                // The root is cast only here, after all lookups. A
                                                // root of the wrong type therefore surfaces as
                                                // ClassCastException only when every child was
                                                // found.
                                                return new ProductInfoBinding2((ConstraintLayout) rootView, flowGroup, thumbnailImage, nameText, detailText, firstValueText, secondValueText, thirdValueText, fourthValueText, fifthValueText, sixthValueText);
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
        // id still holds the last ID tried, which is the one that returned null, so the
        // message points at that view.
        String missingId = rootView.getResources().getResourceName(id);
        // The fixed prefix is joined with the resource name, so the message ends with the name of
        // the view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the root given to bind, typed as ConstraintLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
