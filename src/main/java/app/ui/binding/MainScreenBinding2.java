/*
 * Gives typed access to a ConstraintLayout screen made of a heading text, panel layouts, a nested
 * guideline panel, a LinearLayoutCompat container, a RecyclerView and ten more text views. inflate
 * builds the tree from its layout resource, attaches it when asked, and passes it to bind. bind
 * resolves twenty-one children one by one in a fixed order and builds the nested
 * GuidelinePanelBinding as soon as its view is found. It returns only when every lookup succeeds,
 * and the first null lookup ends the chain with a NullPointerException that names that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.StringIds;

public final class MainScreenBinding2 implements ViewBinding {

    /**
     * The inflated screen root, which getRoot returns. bind fills it from the view passed in, cast
     * to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final AppCompatTextView firstText;

    public final ConstraintLayout firstPanel;

    /**
     * Filled from the same lookup id as firstPanel, so both fields refer to the one view that this
     * lookup returns.
     */
    public final ConstraintLayout secondPanel;

    /**
     * Nested binding over the guideline panel child. Its own bind runs inside this class's bind,
     * so any exception it throws propagates out before thirdPanel is searched.
     */
    public final GuidelinePanelBinding guidelinePanel;

    public final ConstraintLayout thirdPanel;

    public final ConstraintLayout fourthPanel;

    /**
     * Unlike the panels, this is a LinearLayoutCompat, so the cast in bind must match the layout's
     * actual type at this id.
     */
    public final LinearLayoutCompat linearContainer;

    /**
     * The list view. This binding only locates it and sets no adapter or layout manager.
     */
    public final RecyclerView recyclerView;

    /**
     * secondText through eleventhText are looked up in numeric order after recyclerView. A missing
     * view earlier in that run hides any later missing ones from the error message.
     */
    public final AppCompatTextView secondText;

    public final AppCompatTextView thirdText;

    public final AppCompatTextView fourthText;

    public final AppCompatTextView fifthText;

    public final AppCompatTextView sixthText;

    public final AppCompatTextView seventhText;

    public final AppCompatTextView eighthText;

    public final AppCompatTextView ninthText;

    public final AppCompatTextView tenthText;

    public final AppCompatTextView eleventhText;

    /**
     * fifthPanel, sixthPanel and seventhPanel are the last three lookups. A missing one is
     * reported only after all eleven text views have resolved.
     */
    public final ConstraintLayout fifthPanel;

    public final ConstraintLayout sixthPanel;

    public final ConstraintLayout seventhPanel;

    /**
     * Only bind calls this private constructor. Every child argument it passes has already been
     * checked as non-null.
     */
    private MainScreenBinding2(
            ConstraintLayout rootView,
            AppCompatTextView firstText,
            ConstraintLayout firstPanel,
            ConstraintLayout secondPanel,
            GuidelinePanelBinding guidelinePanel,
            ConstraintLayout thirdPanel,
            ConstraintLayout fourthPanel,
            LinearLayoutCompat linearContainer,
            RecyclerView recyclerView,
            AppCompatTextView secondText,
            AppCompatTextView thirdText,
            AppCompatTextView fourthText,
            AppCompatTextView fifthText,
            AppCompatTextView sixthText,
            AppCompatTextView seventhText,
            AppCompatTextView eighthText,
            AppCompatTextView ninthText,
            AppCompatTextView tenthText,
            AppCompatTextView eleventhText,
            ConstraintLayout fifthPanel,
            ConstraintLayout sixthPanel,
            ConstraintLayout seventhPanel) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.guidelinePanel = guidelinePanel;
        this.thirdPanel = thirdPanel;
        this.fourthPanel = fourthPanel;
        this.linearContainer = linearContainer;
        this.recyclerView = recyclerView;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
        this.ninthText = ninthText;
        this.tenthText = tenthText;
        this.eleventhText = eleventhText;
        this.fifthPanel = fifthPanel;
        this.sixthPanel = sixthPanel;
        this.seventhPanel = seventhPanel;
    }

    /**
     * Each step sets id before its lookup and then tests the result, and each test is the only way
     * further in. The return therefore sits at the deepest level, and any null drops out of all
     * enclosing ifs to the throw below.
     */
    public static MainScreenBinding2 bind(View view) {
        int id = ResourceIds.mainFirstText;
        AppCompatTextView firstText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (firstText != null) {
            id = ResourceIds.mainFirstPanel;
            ConstraintLayout firstPanel = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (firstPanel != null) {
                // Both panel fields are looked up by the same id
                id = ResourceIds.mainFirstPanel;
                ConstraintLayout secondPanel = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (secondPanel != null) {
                    id = ResourceIds.mainGuidelinePanel;
                    // Fetched as a plain View because the child is wrapped by
                    // GuidelinePanelBinding rather than stored directly.
                    View guidelinePanelView = ViewBindings.findChildViewById(view, id);
                    if (guidelinePanelView != null) {
                        // The nested panel is bound here, before id moves on, so thirdPanel and
                        // the views after it are searched only once the guideline panel binding is
                        // built.
                        GuidelinePanelBinding guidelinePanel = GuidelinePanelBinding.bind(guidelinePanelView);
                        id = ResourceIds.mainThirdPanel;
                        ConstraintLayout thirdPanel = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                        if (thirdPanel != null) {
                            id = ResourceIds.mainFourthPanel;
                            ConstraintLayout fourthPanel = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                            if (fourthPanel != null) {
                                id = ResourceIds.mainLinearContainer;
                                // Cast to LinearLayoutCompat. If the layout declares a different
                                // class at this id, a ClassCastException is thrown rather than the
                                // missing-view error.
                                LinearLayoutCompat linearContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
                                if (linearContainer != null) {
                                    id = ResourceIds.mainRecycler;
                                    // Cast to RecyclerView, so the layout must place the androidx
                                    // RecyclerView or a subclass of it at mainRecycler.
                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                    if (recyclerView != null) {
                                        id = ResourceIds.mainSecondText;
                                        // Worked case: every view up to recyclerView is found and
                                        // mainSecondText is absent. id equals mainSecondText when
                                        // control reaches the throw, so the message names that
                                        // resource, and the remaining nine text views and three
                                        // panels are never searched.
                                        AppCompatTextView secondText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                        if (secondText != null) {
                                            id = ResourceIds.mainThirdText;
                                            AppCompatTextView thirdText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                            if (thirdText != null) {
                                                id = ResourceIds.mainFourthText;
                                                AppCompatTextView fourthText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                if (fourthText != null) {
                                                    id = ResourceIds.mainFifthText;
                                                    AppCompatTextView fifthText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                    if (fifthText != null) {
                                                        id = ResourceIds.mainSixthText;
                                                        AppCompatTextView sixthText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                        if (sixthText != null) {
                                                            id = ResourceIds.mainSeventhText;
                                                            AppCompatTextView seventhText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                            if (seventhText != null) {
                                                                id = ResourceIds.mainEighthText;
                                                                AppCompatTextView eighthText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                if (eighthText != null) {
                                                                    id = ResourceIds.mainNinthText;
                                                                    AppCompatTextView ninthText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                    if (ninthText != null) {
                                                                        id = ResourceIds.mainTenthText;
                                                                        AppCompatTextView tenthText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                        if (tenthText != null) {
                                                                            id = ResourceIds.mainEleventhText;
                                                                            // eleventhText is the last text lookup. The three
                                                                            // panel lookups that follow run only once all eleven
                                                                            // text views are present.
                                                                            AppCompatTextView eleventhText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                            if (eleventhText != null) {
                                                                                id = ResourceIds.mainFifthPanel;
                                                                                ConstraintLayout fifthPanel = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                                if (fifthPanel != null) {
                                                                                    id = ResourceIds.mainSixthPanel;
                                                                                    ConstraintLayout sixthPanel = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                                    if (sixthPanel != null) {
                                                                                        id = ResourceIds.mainSeventhPanel;
                                                                                        ConstraintLayout seventhPanel = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                                        if (seventhPanel != null) {
                                                                                            // The root is cast to ConstraintLayout only here,
                                                                                            // after all twenty-one lookups have succeeded. A
                                                                                            // root of another type fails with ClassCastException
                                                                                            // even though every child is present.
                                                                                            return new MainScreenBinding2(
                                                                                                (ConstraintLayout) view,
                                                                                                firstText,
                                                                                                firstPanel,
                                                                                                secondPanel,
                                                                                                guidelinePanel,
                                                                                                thirdPanel,
                                                                                                fourthPanel,
                                                                                                linearContainer,
                                                                                                recyclerView,
                                                                                                secondText,
                                                                                                thirdText,
                                                                                                fourthText,
                                                                                                fifthText,
                                                                                                sixthText,
                                                                                                seventhText,
                                                                                                eighthText,
                                                                                                ninthText,
                                                                                                tenthText,
                                                                                                eleventhText,
                                                                                                fifthPanel,
                                                                                                sixthPanel,
                                                                                                seventhPanel);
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

        // Here id is the id of the one lookup that returned null, since every later assignment is
        // skipped once a check fails.
        String resourceName = view.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers of bind and inflate need no throws clause.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static MainScreenBinding2 inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached, with parent given for layout params. The parent then receives the
        // view only when attachToParent is true, which requires parent to be non-null.
        View view = inflater.inflate(StringIds.mainScreen2, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs after any attach, so a missing child throws after the view has already been
        // added to parent.
        return MainScreenBinding2.bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout root, the same object that was passed to bind.
        return this.rootView;
    }
}
