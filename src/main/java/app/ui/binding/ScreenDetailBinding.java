/*
 * Binds an inflated detail screen, rooted in a ConstraintLayout, to twenty-nine children: four
 * images, nine nested ConstraintLayouts, an included row and fifteen text views. Instances come
 * only from bind, so callers inflate the layout themselves and pass its root in. bind resolves the
 * children in a fixed order and wraps the included row in its own IncludedRowBinding. It builds
 * the binding only when all children are present, and otherwise throws a NullPointerException
 * naming the first id that did not resolve. Every field is final, and all are public except root,
 * which getRoot returns.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class ScreenDetailBinding implements ViewBinding {
    private final ConstraintLayout root;
    /**
     * Four image children, filled from detailImageOne through detailImageFour in that order.
     */
    public final AppCompatImageView imageViewOne, imageViewTwo, imageViewThree, imageViewFour;
    /**
     * The first six nested layouts. In bind these are resolved before the included row, while
     * layouts seven to nine come after it.
     */
    public final ConstraintLayout layoutOne, layoutTwo, layoutThree, layoutFour, layoutFive, layoutSix;
    /**
     * Holds the IncludedRowBinding built from the view under detailIncludedRow, not that view
     * itself.
     */
    public final IncludedRowBinding includedRow;
    public final ConstraintLayout layoutSeven, layoutEight, layoutNine;
    /**
     * Fifteen text views split over three declarations of five. bind fetches them in numeric order
     * in batches of four, four, four and three.
     */
    public final AppCompatTextView textViewOne, textViewTwo, textViewThree, textViewFour, textViewFive;
    public final AppCompatTextView textViewSix, textViewSeven, textViewEight, textViewNine, textViewTen;
    public final AppCompatTextView textViewEleven, textViewTwelve, textViewThirteen, textViewFourteen, textViewFifteen;

    /**
     * Private, with thirty parameters in field order. Most neighbours share a type, so swapping
     * two arguments would still compile; the call in bind must match this list position by
     * position.
     */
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
        // Stores references only, so the fields point at the live views in the tree passed to
        // bind.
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
     * Twenty-nine lookups, each nested in the success of the previous one, so the exception names
     * the earliest absent id in lookup order. Example: with layoutEight and textViewSix both
     * absent, lay8 is reported, because every layout is checked before any text view.
     */
    public static ScreenDetailBinding bind(View root) {
        // All four image ids are read up front so that the throws closing each nested block can
        // still name them.
        int imgId = ResourceIds.detailImageOne, imgId2 = ResourceIds.detailImageTwo, imgId3 = ResourceIds.detailImageThree, imgId4 = ResourceIds.detailImageFour;
        AppCompatImageView imageViewOne = (AppCompatImageView) ViewBindings.findChildViewById(root, imgId);
        if (imageViewOne != null) {
            AppCompatImageView imageViewTwo = (AppCompatImageView) ViewBindings.findChildViewById(root, imgId2);
            if (imageViewTwo != null) {
                AppCompatImageView imageViewThree = (AppCompatImageView) ViewBindings.findChildViewById(root, imgId3);
                if (imageViewThree != null) {
                    AppCompatImageView imageViewFour = (AppCompatImageView) ViewBindings.findChildViewById(root, imgId4);
                    if (imageViewFour != null) {
                        // All nine layout ids are read here, although layouts seven to nine are
                        // looked up only after the included row. Declaring them in this block
                        // keeps them in scope for every throw further down that reports them.
                        int lay1 = ResourceIds.detailLayoutOne, lay2 = ResourceIds.detailLayoutTwo,
                            lay3 = ResourceIds.detailLayoutThree,
                            lay4 = ResourceIds.detailLayoutFour,
                            lay5 = ResourceIds.detailLayoutFive,
                            lay6 = ResourceIds.detailLayoutSix,
                            lay7 = ResourceIds.detailLayoutSeven,
                            lay8 = ResourceIds.detailLayoutEight,
                            lay9 = ResourceIds.detailLayoutNine;
                        ConstraintLayout layoutOne = (ConstraintLayout) ViewBindings.findChildViewById(root, lay1);
                        if (layoutOne != null) {
                            ConstraintLayout layoutTwo = (ConstraintLayout) ViewBindings.findChildViewById(root, lay2);
                            if (layoutTwo != null) {
                                ConstraintLayout layoutThree = (ConstraintLayout) ViewBindings.findChildViewById(root, lay3);
                                if (layoutThree != null) {
                                    ConstraintLayout layoutFour = (ConstraintLayout) ViewBindings.findChildViewById(root, lay4);
                                    if (layoutFour != null) {
                                        ConstraintLayout layoutFive = (ConstraintLayout) ViewBindings.findChildViewById(root, lay5);
                                        if (layoutFive != null) {
                                            ConstraintLayout layoutSix = (ConstraintLayout) ViewBindings.findChildViewById(root, lay6);
                                            if (layoutSix != null) {
                                                // The included row is looked up as a plain View,
                                                // because its binding rather than the view is what
                                                // gets stored.
                                                int idInc = ResourceIds.detailIncludedRow;
                                                View includedRowView = ViewBindings.findChildViewById(root, idInc);
                                                if (includedRowView != null) {
                                                    // IncludedRowBinding.bind runs before layouts seven
                                                    // to nine are checked, so it executes even when one
                                                    // of them later turns out to be missing.
                                                    IncludedRowBinding includedRow = IncludedRowBinding.bind(includedRowView);
                                                    ConstraintLayout layoutSeven = (ConstraintLayout) ViewBindings.findChildViewById(root, lay7);
                                                    if (layoutSeven != null) {
                                                        ConstraintLayout layoutEight = (ConstraintLayout) ViewBindings.findChildViewById(root, lay8);
                                                        if (layoutEight != null) {
                                                            ConstraintLayout layoutNine = (ConstraintLayout) ViewBindings.findChildViewById(root, lay9);
                                                            if (layoutNine != null) {
                                                                // Text ids are declared in batches just before use.
                                                                // Each batch lives in the block that also holds its
                                                                // throws.
                                                                int txt1 = ResourceIds.detailTextOne, txt2 = ResourceIds.detailTextTwo;
                                                                int txt3 = ResourceIds.detailTextThree, txt4 = ResourceIds.detailTextFour;
                                                                AppCompatTextView textViewOne = (AppCompatTextView) ViewBindings.findChildViewById(root, txt1);
                                                                if (textViewOne != null) {
                                                                    AppCompatTextView textViewTwo = (AppCompatTextView) ViewBindings.findChildViewById(root, txt2);
                                                                    if (textViewTwo != null) {
                                                                        AppCompatTextView textViewThree = (AppCompatTextView) ViewBindings.findChildViewById(root, txt3);
                                                                        if (textViewThree != null) {
                                                                            AppCompatTextView textViewFour = (AppCompatTextView) ViewBindings.findChildViewById(root, txt4);
                                                                            if (textViewFour != null) {
                                                                                // Second batch: text views five to eight are looked
                                                                                // up only once the first four, all nine layouts and
                                                                                // the included row are confirmed.
                                                                                int txt5 = ResourceIds.detailTextFive, txt6 = ResourceIds.detailTextSix, txt7 = ResourceIds.detailTextSeven, txt8 = ResourceIds.detailTextEight;
                                                                                AppCompatTextView textViewFive = (AppCompatTextView) ViewBindings.findChildViewById(root, txt5);
                                                                                if (textViewFive != null) {
                                                                                    AppCompatTextView textViewSix = (AppCompatTextView) ViewBindings.findChildViewById(root, txt6);
                                                                                    if (textViewSix != null) {
                                                                                        AppCompatTextView textViewSeven = (AppCompatTextView) ViewBindings.findChildViewById(root, txt7);
                                                                                        if (textViewSeven != null) {
                                                                                            AppCompatTextView textViewEight = (AppCompatTextView) ViewBindings.findChildViewById(root, txt8);
                                                                                            if (textViewEight != null) {
                                                                                                int txt9 = ResourceIds.detailTextNine, txt10 = ResourceIds.detailTextTen, txt11 = ResourceIds.detailTextEleven, txt12 = ResourceIds.detailTextTwelve;
                                                                                                AppCompatTextView textViewNine = (AppCompatTextView) ViewBindings.findChildViewById(root, txt9);
                                                                                                if (textViewNine != null) {
                                                                                                    AppCompatTextView textViewTen = (AppCompatTextView) ViewBindings.findChildViewById(root, txt10);
                                                                                                    if (textViewTen != null) {
                                                                                                        AppCompatTextView textViewEleven = (AppCompatTextView) ViewBindings.findChildViewById(root, txt11);
                                                                                                        if (textViewEleven != null) {
                                                                                                            AppCompatTextView textViewTwelve = (AppCompatTextView) ViewBindings.findChildViewById(root, txt12);
                                                                                                            if (textViewTwelve != null) {
                                                                                                                // The last batch holds three ids, ending the fifteen
                                                                                                                // text lookups at textViewFifteen.
                                                                                                                int txt13 = ResourceIds.detailTextThirteen, txt14 = ResourceIds.detailTextFourteen, txt15 = ResourceIds.detailTextFifteen;
                                                                                                                AppCompatTextView textViewThirteen = (AppCompatTextView) ViewBindings.findChildViewById(root, txt13);
                                                                                                                if (textViewThirteen != null) {
                                                                                                                    AppCompatTextView textViewFourteen = (AppCompatTextView) ViewBindings.findChildViewById(root, txt14);
                                                                                                                    if (textViewFourteen != null) {
                                                                                                                        AppCompatTextView textViewFifteen = (AppCompatTextView) ViewBindings.findChildViewById(root, txt15);
                                                                                                                        if (textViewFifteen != null) {
                                                                                                                            // Reached only after all twenty-nine lookups
                                                                                                                            // succeed. The cast of root to ConstraintLayout
                                                                                                                            // happens here, so a root of another type throws
                                                                                                                            // ClassCastException instead of the missing-view
                                                                                                                            // message.
                                                                                                                            return new ScreenDetailBinding((ConstraintLayout) root, imageViewOne, imageViewTwo, imageViewThree, imageViewFour, layoutOne, layoutTwo, layoutThree, layoutFour, layoutFive, layoutSix, includedRow, layoutSeven, layoutEight, layoutNine, textViewOne, textViewTwo, textViewThree, textViewFour, textViewFive, textViewSix, textViewSeven, textViewEight, textViewNine, textViewTen, textViewEleven, textViewTwelve, textViewThirteen, textViewFourteen, textViewFifteen);
                                                                                                                        }
                                                                                                                        // Last possible failure: twenty-eight views were
                                                                                                                        // found, yet none is kept, because the exception
                                                                                                                        // discards the locals.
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
                                                                                // Reached when textViewFive is missing; the four
                                                                                // images, all nine layouts, the included row and the
                                                                                // first four text views resolved before this point,
                                                                                // eighteen lookups in all.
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
                                                // Thrown when nothing under the root has
                                                // detailIncludedRow, before IncludedRowBinding.bind
                                                // is called, so that call never receives null.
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
                        // Reached when the first nested layout is missing, after all four images
                        // resolved.
                        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(lay1)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(imgId4)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(imgId3)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(imgId2)));
        }
        // First check, so a root from a different layout that has none of these children is
        // reported with the first image id.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(imgId)));
    }

    /**
     * Returns the root given to bind, typed as ConstraintLayout so callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() { return root; }
}
