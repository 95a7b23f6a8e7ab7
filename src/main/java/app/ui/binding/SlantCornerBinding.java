/*
 * Binds a layout rooted in a RelativeLayout that holds an icon, a LinearLayout, a SlantLayout,
 * three text views and three RoundRectCornerView children. bind looks up nine ids in a fixed
 * order, nesting each lookup inside the previous success. It throws a NullPointerException with
 * the first missing id's resource name. inflate builds the tree from its layout resource before
 * calling bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.res.ResourceIds;
import app.res.StringIds;
import com.zalrador.evacustomer.common.view.RoundRectCornerView;
import com.zalrador.evacustomer.common.view.diagonallayout.SlantLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SlantCornerBinding implements ViewBinding {

    /**
     * bind casts the given view to RelativeLayout, so a tree with any other root class fails.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final LinearLayout contentRow;

    /**
     * SlantLayout found under ResourceIds.slant, the same id SlantIconBinding uses; each lookup
     * stays within its own root.
     */
    @NonNull
    public final SlantLayout slant;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatTextView subtitleView;

    /**
     * Resolved under ResourceIds.caption, an id that other bindings here also use for their text
     * views; the search covers only this tree.
     */
    @NonNull
    public final AppCompatTextView priceView;

    /**
     * The three corner views share one class and differ only by id: cornerTop, cornerMiddle and
     * cornerBottom.
     */
    @NonNull
    public final RoundRectCornerView cornerTop;

    @NonNull
    public final RoundRectCornerView cornerMiddle;

    @NonNull
    public final RoundRectCornerView cornerBottom;

    private SlantCornerBinding(@NonNull RelativeLayout rootView,
                               @NonNull AppCompatImageView icon,
                               @NonNull LinearLayout contentRow,
                               @NonNull SlantLayout slant,
                               @NonNull AppCompatTextView titleView,
                               @NonNull AppCompatTextView subtitleView,
                               @NonNull AppCompatTextView priceView,
                               @NonNull RoundRectCornerView cornerTop,
                               @NonNull RoundRectCornerView cornerMiddle,
                               @NonNull RoundRectCornerView cornerBottom) {
        this.rootView = rootView;
        this.icon = icon;
        this.contentRow = contentRow;
        this.slant = slant;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.cornerTop = cornerTop;
        this.cornerMiddle = cornerMiddle;
        this.cornerBottom = cornerBottom;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Example: if icon, contentRow and slant resolve but cornerTitle does not, id stays
     * ResourceIds.cornerTitle and the other five views are never looked up.
     */
    @NonNull
    public static SlantCornerBinding bind(@NonNull View rootView) {
        int id;

        id = ResourceIds.cornerIcon;
        // Checked first; a layout lacking it fails before anything else is searched.
        AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);

        if (icon != null) {
            id = ResourceIds.contentRow;
            LinearLayout contentRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);

            if (contentRow != null) {
                id = ResourceIds.slant;
                SlantLayout slant = (SlantLayout) ViewBindings.findChildViewById(rootView, id);

                if (slant != null) {
                    id = ResourceIds.cornerTitle;
                    AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);

                    if (titleView != null) {
                        id = ResourceIds.cornerSubtitle;
                        AppCompatTextView subtitleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);

                        if (subtitleView != null) {
                            id = ResourceIds.caption;
                            // The field name and the id differ: priceView is filled from
                            // ResourceIds.caption.
                            AppCompatTextView priceView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);

                            if (priceView != null) {
                                id = ResourceIds.cornerTop;
                                // Each of the three corner lookups casts to RoundRectCornerView
                                // and throws ClassCastException if another class sits at that id.
                                RoundRectCornerView cornerTop =
                                        (RoundRectCornerView) ViewBindings.findChildViewById(rootView, id);

                                if (cornerTop != null) {
                                    id = ResourceIds.cornerMiddle;
                                    RoundRectCornerView cornerMiddle =
                                            (RoundRectCornerView) ViewBindings.findChildViewById(rootView, id);

                                    if (cornerMiddle != null) {
                                        id = ResourceIds.cornerBottom;
                                        RoundRectCornerView cornerBottom =
                                                (RoundRectCornerView) ViewBindings.findChildViewById(rootView, id);

                                        if (cornerBottom != null) {
                                            // Reached only after all nine lookups succeed; the
                                            // constructor takes its arguments in the same order as
                                            // the fields are declared.
                                            return new SlantCornerBinding(
                                                    (RelativeLayout) rootView,
                                                    icon,
                                                    contentRow,
                                                    slant,
                                                    titleView,
                                                    subtitleView,
                                                    priceView,
                                                    cornerTop,
                                                    cornerMiddle,
                                                    cornerBottom);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // id holds the failing lookup's id because no assignment after it ran; getResourceName
        // turns it into the full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SlantCornerBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {

        // attachToRoot false means parent only provides layout params; the flag below decides
        // whether the view is added.
        View root = inflater.inflate(StringIds.slantCornerLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
            // bind runs after any addView, so it sees the same tree either way.
            return bind(root);
        }

}
