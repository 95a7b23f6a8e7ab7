package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

/**
 * Holds typed references to every view the detail layout must contain, so callers reach them
 * without repeated lookups; instances come only from bind, which refuses to build one if any
 * required view is absent.
 */
public final class ScreenDetailBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final AppCompatImageView imageViewOne, imageViewTwo, imageViewThree, imageViewFour;
    public final ConstraintLayout layoutOne, layoutTwo, layoutThree, layoutFour, layoutFive, layoutSix;
    public final IncludedRowBinding includedRow;
    public final ConstraintLayout layoutSeven, layoutEight, layoutNine;
    public final AppCompatTextView textViewOne, textViewTwo, textViewThree, textViewFour, textViewFive;
    public final AppCompatTextView textViewSix, textViewSeven, textViewEight, textViewNine, textViewTen;
    public final AppCompatTextView textViewEleven, textViewTwelve, textViewThirteen, textViewFourteen, textViewFifteen;

    private ScreenDetailBinding(
        ConstraintLayout root,
        AppCompatImageView imageViewOne,
        AppCompatImageView imageViewTwo,
        AppCompatImageView imageViewThree,
        AppCompatImageView imageViewFour,
        ConstraintLayout layoutOne,
        ConstraintLayout layoutTwo,
        ConstraintLayout layoutThree,
        ConstraintLayout layoutFour,
        ConstraintLayout layoutFive,
        ConstraintLayout layoutSix,
        IncludedRowBinding includedRow,
        ConstraintLayout layoutSeven,
        ConstraintLayout layoutEight,
        ConstraintLayout layoutNine,
        AppCompatTextView textViewOne,
        AppCompatTextView textViewTwo,
        AppCompatTextView textViewThree,
        AppCompatTextView textViewFour,
        AppCompatTextView textViewFive,
        AppCompatTextView textViewSix,
        AppCompatTextView textViewSeven,
        AppCompatTextView textViewEight,
        AppCompatTextView textViewNine,
        AppCompatTextView textViewTen,
        AppCompatTextView textViewEleven,
        AppCompatTextView textViewTwelve,
        AppCompatTextView textViewThirteen,
        AppCompatTextView textViewFourteen,
        AppCompatTextView textViewFifteen
    ) {
        this.root = root;
        this.imageViewOne = imageViewOne;
        this.imageViewTwo = imageViewTwo;
        this.imageViewThree = imageViewThree;
        this.imageViewFour = imageViewFour;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
        this.layoutFive = layoutFive;
        this.layoutSix = layoutSix;
        this.includedRow = includedRow;
        this.layoutSeven = layoutSeven;
        this.layoutEight = layoutEight;
        this.layoutNine = layoutNine;
        this.textViewOne = textViewOne;
        this.textViewTwo = textViewTwo;
        this.textViewThree = textViewThree;
        this.textViewFour = textViewFour;
        this.textViewFive = textViewFive;
        this.textViewSix = textViewSix;
        this.textViewSeven = textViewSeven;
        this.textViewEight = textViewEight;
        this.textViewNine = textViewNine;
        this.textViewTen = textViewTen;
        this.textViewEleven = textViewEleven;
        this.textViewTwelve = textViewTwelve;
        this.textViewThirteen = textViewThirteen;
        this.textViewFourteen = textViewFourteen;
        this.textViewFifteen = textViewFifteen;
    }

    /**
     * Looks up each required child under root by id and fails on the first one missing, so a
     * returned binding never holds a null field. The checks run in a fixed order: images, then
     * layouts one to six, the included row, layouts seven to nine, then texts one to fifteen, and
     * that order decides which id is named when several are missing.
     */
    public static ScreenDetailBinding bind(View root) {
        // The four image ids are read into locals so the same value serves both the lookup and the
        // error message for that view.
        int imgId = ResourceIds.detailImageOne, imgId2 = ResourceIds.detailImageTwo, imgId3 = ResourceIds.detailImageThree, imgId4 = ResourceIds.detailImageFour;
        // The cast assumes the layout declares this id as an AppCompatImageView; a different
        // widget type under the same id fails with ClassCastException rather than the missing-view
        // error.
        AppCompatImageView img = (AppCompatImageView) ViewBindings.findChildViewById(root, imgId);
        if (img != null) {
            AppCompatImageView img2 = (AppCompatImageView) ViewBindings.findChildViewById(root, imgId2);
            if (img2 != null) {
                AppCompatImageView img3 = (AppCompatImageView) ViewBindings.findChildViewById(root, imgId3);
                if (img3 != null) {
                    AppCompatImageView img4 = (AppCompatImageView) ViewBindings.findChildViewById(root, imgId4);
                    if (img4 != null) {
                        // All nine layout ids are read here, but layouts seven to nine are looked
                        // up only after the included row has been found and bound.
                        int lay1 = ResourceIds.detailLayoutOne, lay2 = ResourceIds.detailLayoutTwo,
                            lay3 = ResourceIds.detailLayoutThree,
                            lay4 = ResourceIds.detailLayoutFour,
                            lay5 = ResourceIds.detailLayoutFive,
                            lay6 = ResourceIds.detailLayoutSix,
                            lay7 = ResourceIds.detailLayoutSeven,
                            lay8 = ResourceIds.detailLayoutEight,
                            lay9 = ResourceIds.detailLayoutNine;
                        ConstraintLayout l1 = (ConstraintLayout) ViewBindings.findChildViewById(root, lay1);
                        if (l1 != null) {
                            ConstraintLayout l2 = (ConstraintLayout) ViewBindings.findChildViewById(root, lay2);
                            if (l2 != null) {
                                ConstraintLayout l3 = (ConstraintLayout) ViewBindings.findChildViewById(root, lay3);
                                if (l3 != null) {
                                    ConstraintLayout l4 = (ConstraintLayout) ViewBindings.findChildViewById(root, lay4);
                                    if (l4 != null) {
                                        ConstraintLayout l5 = (ConstraintLayout) ViewBindings.findChildViewById(root, lay5);
                                        if (l5 != null) {
                                            ConstraintLayout l6 = (ConstraintLayout) ViewBindings.findChildViewById(root, lay6);
                                            if (l6 != null) {
                                                // The included row is found as a plain View and
                                                // handed to its own binding, which checks the row's
                                                // inner views; a failure there surfaces before
                                                // layouts seven to nine are examined.
                                                int idInc = ResourceIds.detailIncludedRow;
                                                View inc = ViewBindings.findChildViewById(root, idInc);
                                                if (inc != null) {
                                                    // This nested bind runs before layout seven is
                                                    // looked up, so an error inside the included row is
                                                    // reported even when later views are also missing.
                                                    IncludedRowBinding incBind = IncludedRowBinding.bind(inc);
                                                    ConstraintLayout l7 = (ConstraintLayout) ViewBindings.findChildViewById(root, lay7);
                                                    if (l7 != null) {
                                                        ConstraintLayout l8 = (ConstraintLayout) ViewBindings.findChildViewById(root, lay8);
                                                        if (l8 != null) {
                                                            ConstraintLayout l9 = (ConstraintLayout) ViewBindings.findChildViewById(root, lay9);
                                                            if (l9 != null) {
                                                                // Text ids are read in small groups just before
                                                                // their lookups; each id is needed again in its
                                                                // matching throw further down.
                                                                int txt1 = ResourceIds.detailTextOne, txt2 = ResourceIds.detailTextTwo;
                                                                int txt3 = ResourceIds.detailTextThree, txt4 = ResourceIds.detailTextFour;
                                                                AppCompatTextView tv1 = (AppCompatTextView) ViewBindings.findChildViewById(root, txt1);
                                                                if (tv1 != null) {
                                                                    AppCompatTextView tv2 = (AppCompatTextView) ViewBindings.findChildViewById(root, txt2);
                                                                    if (tv2 != null) {
                                                                        AppCompatTextView tv3 = (AppCompatTextView) ViewBindings.findChildViewById(root, txt3);
                                                                        if (tv3 != null) {
                                                                            AppCompatTextView tv4 = (AppCompatTextView) ViewBindings.findChildViewById(root, txt4);
                                                                            if (tv4 != null) {
                                                                                int txt5 = ResourceIds.detailTextFive, txt6 = ResourceIds.detailTextSix, txt7 = ResourceIds.detailTextSeven, txt8 = ResourceIds.detailTextEight;
                                                                                AppCompatTextView tv5 = (AppCompatTextView) ViewBindings.findChildViewById(root, txt5);
                                                                                if (tv5 != null) {
                                                                                    AppCompatTextView tv6 = (AppCompatTextView) ViewBindings.findChildViewById(root, txt6);
                                                                                    if (tv6 != null) {
                                                                                        AppCompatTextView tv7 = (AppCompatTextView) ViewBindings.findChildViewById(root, txt7);
                                                                                        if (tv7 != null) {
                                                                                            AppCompatTextView tv8 = (AppCompatTextView) ViewBindings.findChildViewById(root, txt8);
                                                                                            if (tv8 != null) {
                                                                                                int txt9 = ResourceIds.detailTextNine, txt10 = ResourceIds.detailTextTen, txt11 = ResourceIds.detailTextEleven, txt12 = ResourceIds.detailTextTwelve;
                                                                                                AppCompatTextView tv9 = (AppCompatTextView) ViewBindings.findChildViewById(root, txt9);
                                                                                                if (tv9 != null) {
                                                                                                    AppCompatTextView tv10 = (AppCompatTextView) ViewBindings.findChildViewById(root, txt10);
                                                                                                    if (tv10 != null) {
                                                                                                        AppCompatTextView tv11 = (AppCompatTextView) ViewBindings.findChildViewById(root, txt11);
                                                                                                        if (tv11 != null) {
                                                                                                            AppCompatTextView tv12 = (AppCompatTextView) ViewBindings.findChildViewById(root, txt12);
                                                                                                            if (tv12 != null) {
                                                                                                                int txt13 = ResourceIds.detailTextThirteen, txt14 = ResourceIds.detailTextFourteen, txt15 = ResourceIds.detailTextFifteen;
                                                                                                                AppCompatTextView tv13 = (AppCompatTextView) ViewBindings.findChildViewById(root, txt13);
                                                                                                                if (tv13 != null) {
                                                                                                                    AppCompatTextView tv14 = (AppCompatTextView) ViewBindings.findChildViewById(root, txt14);
                                                                                                                    if (tv14 != null) {
                                                                                                                        AppCompatTextView tv15 = (AppCompatTextView) ViewBindings.findChildViewById(root, txt15);
                                                                                                                        if (tv15 != null) {
                                                                                                                            // Casting root to ConstraintLayout assumes the
                                                                                                                            // inflated layout's top element is one; any other
                                                                                                                            // root type throws ClassCastException here, after
                                                                                                                            // every child lookup has already succeeded.
                                                                                                                            return new ScreenDetailBinding((ConstraintLayout) root, img, img2, img3, img4, l1, l2, l3, l4, l5, l6, incBind, l7, l8, l9, tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9, tv10, tv11, tv12, tv13, tv14, tv15);
                                                                                                                        }
                                                                                                                        // Each throw names the resource of the first id not
                                                                                                                        // found, and getResourceName needs that id to exist
                                                                                                                        // in root's resources.
                                                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(txt15)));
                                                                                                                    }
                                                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(txt14)));
                                                                                                                }
                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(txt13)));
                                                                                                            }
                                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(txt12)));
                                                                                                        }
                                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(txt11)));
                                                                                                    }
                                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(txt10)));
                                                                                                }
                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(txt9)));
                                                                                            }
                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(txt8)));
                                                                                        }
                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(txt7)));
                                                                                    }
                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(txt6)));
                                                                                }
                                                                                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(txt5)));
                                                                            }
                                                                            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(txt4)));
                                                                        }
                                                                        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(txt3)));
                                                                    }
                                                                    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(txt2)));
                                                                }
                                                                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(txt1)));
                                                            }
                                                            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(lay9)));
                                                        }
                                                        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(lay8)));
                                                    }
                                                    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(lay7)));
                                                }
                                                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(idInc)));
                                            }
                                            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(lay6)));
                                        }
                                        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(lay5)));
                                    }
                                    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(lay4)));
                                }
                                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(lay3)));
                            }
                            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(lay2)));
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(lay1)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(imgId4)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(imgId3)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(imgId2)));
        }
        // Reached only when the very first image is missing, so no other view has been checked
        // yet.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(imgId)));
    }

    /**
     * Returns the view passed to bind, cast to ConstraintLayout.
     */
    @Override
    public ConstraintLayout getRoot() { return root; }
}
