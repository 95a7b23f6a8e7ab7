/*
 * Gives typed access to the views of a scrolling profile screen rooted in a NestedScrollView,
 * exposing 53 views and three bindings of included layouts as public final fields. inflate creates
 * the view tree and delegates to bind. bind walks every required id in one fixed sequence, going
 * one nesting level deeper for each view it finds. Only when the last lookup succeeds does bind
 * call the private constructor, so callers never receive a partly filled binding. The first
 * missing view ends the walk with a NullPointerException that carries that view's resource name,
 * and a view of an unexpected type fails its cast instead.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import res.LayoutIds;
import app.res.ResourceIds;

/**
 * Instances only hold the references that bind found. No method here changes a view, so text,
 * visibility, listeners and any other view state are set by callers through the public fields.
 */
public final class ProfileFragmentBinding implements ViewBinding {

    /**
     * Kept private and returned by getRoot. getRoot narrows the View return type declared by
     * ViewBinding to NestedScrollView, so callers can use scrolling methods without a cast.
     */
    private final NestedScrollView rootScroll;

    /**
     * Every public field is final and set once in the constructor. Only bind calls the
     * constructor, and only after all of its null checks pass, so none of these fields is ever
     * null.
     */
    public final LinearLayoutCompat compatHeader;
    public final LinearLayout linearContent;
    /**
     * Both dividers are typed as plain View and bind applies no cast to them. Any widget under
     * divider_top or divider_bottom is therefore accepted; only its presence is required.
     */
    public final View dividerTop;
    public final View dividerBottom;
    /**
     * Flow is a ConstraintLayout helper that is itself a View in the hierarchy, so the three flows
     * are found by id and required exactly like visible children.
     */
    public final Flow flowFirst;
    /**
     * The three flows are resolved before any icon. A missing flow is therefore the one reported,
     * even if several icons are also absent.
     */
    public final Flow flowSecond;
    public final Flow flowThird;
    /**
     * The first five icons are looked up in order right after the flows. iconSix is declared and
     * resolved much later, between labelNine and labelTen, because the lookup sequence follows
     * field order.
     */
    public final AppCompatImageView iconOne;
    public final AppCompatImageView iconTwo;
    public final AppCompatImageView iconThree;
    public final AppCompatImageView iconFour;
    public final AppCompatImageView iconFive;
    /**
     * Holds the binding of the included layout under toolbar_section, not the view itself. bind
     * creates it with LinearTextPairBinding2.bind as soon as that view is found.
     */
    public final LinearTextPairBinding2 toolbarSection;
    /**
     * compatFooter is looked up right after the toolbar_section binding is built. It is reached
     * only if that nested bind returned normally.
     */
    public final LinearLayoutCompat compatFooter;
    /**
     * All twelve sections are cast to ConstraintLayout. Replacing any of them with another layout
     * type in the layout resource makes bind throw ClassCastException at that section's lookup.
     */
    public final ConstraintLayout sectionOne;
    public final ConstraintLayout sectionTwo;
    public final ConstraintLayout sectionThree;
    public final ConstraintLayout sectionFour;
    public final ConstraintLayout sectionFive;
    public final ConstraintLayout sectionSix;
    public final ConstraintLayout sectionSeven;
    /**
     * Uses the same animation_view id constant as CollapsingListBinding. This works because each
     * binding searches only beneath its own root view.
     */
    public final LottieAnimationView animationView;
    /**
     * Binding of the included layout under panel_section. It is built right after animationView is
     * found and before sectionEight is looked up.
     */
    public final SingleTextBinding3 panelSection;
    public final ConstraintLayout sectionEight;
    public final ConstraintLayout sectionNine;
    public final ConstraintLayout sectionTen;
    /**
     * Binding of the included layout under the button_bar id. ShimmerListBinding3.bind creates it
     * after sectionTen is found and before frameContainer is sought.
     */
    public final ShimmerListBinding3 buttonBar;
    /**
     * Any exception from ShimmerListBinding3.bind is not caught here. It leaves this bind before
     * frame_container is sought, so that lookup and all later ones never run.
     */
    public final FrameLayout frameContainer;
    public final ConstraintLayout sectionEleven;
    /**
     * The RecyclerView is only located. This class sets no adapter and no layout manager on it.
     */
    public final RecyclerView recyclerList;
    public final ConstraintLayout sectionTwelve;
    public final AppCompatTextView labelOne;
    /**
     * The only text field typed as TextView instead of AppCompatTextView, matching the TextView
     * cast in bind. That cast accepts any TextView subclass at title_text, including
     * AppCompatTextView.
     */
    public final TextView titleText;
    public final AppCompatTextView labelTwo;
    public final AppCompatTextView labelThree;
    public final AppCompatTextView labelFour;
    public final AppCompatTextView labelFive;
    public final AppCompatTextView labelSix;
    public final AppCompatTextView labelSeven;
    public final AppCompatTextView labelEight;
    public final AppCompatTextView labelNine;
    /**
     * Declared among the labels because lookups follow field order. A missing icon_six is
     * therefore reported before any problem with label_ten through label_twenty_three.
     */
    public final AppCompatImageView iconSix;
    public final AppCompatTextView labelTen;
    public final AppCompatTextView labelEleven;
    public final AppCompatTextView labelTwelve;
    public final AppCompatTextView labelThirteen;
    public final AppCompatTextView labelFourteen;
    public final AppCompatTextView labelFifteen;
    public final AppCompatTextView labelSixteen;
    public final AppCompatTextView labelSeventeen;
    public final AppCompatTextView labelEighteen;
    public final AppCompatTextView labelNineteen;
    public final AppCompatTextView labelTwenty;
    public final AppCompatTextView labelTwentyOne;
    public final AppCompatTextView labelTwentyTwo;
    /**
     * labelTwentyThree is the last lookup in bind; the constructor runs only after it is found.
     */
    public final AppCompatTextView labelTwentyThree;

    /**
     * Private and positional: bind passes 57 values in declaration order. Many parameters share a
     * type, so reordering parameters without reordering that call still compiles but silently
     * swaps views, for example putting the label_two view into labelThree.
     */
    private ProfileFragmentBinding(NestedScrollView rootScroll, LinearLayoutCompat compatHeader, LinearLayout linearContent, View dividerTop, View dividerBottom, Flow flowFirst, Flow flowSecond, Flow flowThird, AppCompatImageView iconOne, AppCompatImageView iconTwo, AppCompatImageView iconThree, AppCompatImageView iconFour, AppCompatImageView iconFive, LinearTextPairBinding2 toolbarSection, LinearLayoutCompat compatFooter, ConstraintLayout sectionOne, ConstraintLayout sectionTwo, ConstraintLayout sectionThree, ConstraintLayout sectionFour, ConstraintLayout sectionFive, ConstraintLayout sectionSix, ConstraintLayout sectionSeven, LottieAnimationView animationView, SingleTextBinding3 panelSection, ConstraintLayout sectionEight, ConstraintLayout sectionNine, ConstraintLayout sectionTen, ShimmerListBinding3 buttonBar, FrameLayout frameContainer, ConstraintLayout sectionEleven, RecyclerView recyclerList, ConstraintLayout sectionTwelve, AppCompatTextView labelOne, TextView titleText, AppCompatTextView labelTwo, AppCompatTextView labelThree, AppCompatTextView labelFour, AppCompatTextView labelFive, AppCompatTextView labelSix, AppCompatTextView labelSeven, AppCompatTextView labelEight, AppCompatTextView labelNine, AppCompatImageView iconSix, AppCompatTextView labelTen, AppCompatTextView labelEleven, AppCompatTextView labelTwelve, AppCompatTextView labelThirteen, AppCompatTextView labelFourteen, AppCompatTextView labelFifteen, AppCompatTextView labelSixteen, AppCompatTextView labelSeventeen, AppCompatTextView labelEighteen, AppCompatTextView labelNineteen, AppCompatTextView labelTwenty, AppCompatTextView labelTwentyOne, AppCompatTextView labelTwentyTwo, AppCompatTextView labelTwentyThree) {
        // Assignments only. No view is touched here, so constructing the binding has no effect on
        // the view tree.
        this.rootScroll = rootScroll;
        this.compatHeader = compatHeader;
        this.linearContent = linearContent;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.flowFirst = flowFirst;
        this.flowSecond = flowSecond;
        this.flowThird = flowThird;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.toolbarSection = toolbarSection;
        this.compatFooter = compatFooter;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.sectionFour = sectionFour;
        this.sectionFive = sectionFive;
        this.sectionSix = sectionSix;
        this.sectionSeven = sectionSeven;
        this.animationView = animationView;
        this.panelSection = panelSection;
        this.sectionEight = sectionEight;
        this.sectionNine = sectionNine;
        this.sectionTen = sectionTen;
        this.buttonBar = buttonBar;
        this.frameContainer = frameContainer;
        this.sectionEleven = sectionEleven;
        this.recyclerList = recyclerList;
        this.sectionTwelve = sectionTwelve;
        this.labelOne = labelOne;
        this.titleText = titleText;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
        this.iconSix = iconSix;
        this.labelTen = labelTen;
        this.labelEleven = labelEleven;
        this.labelTwelve = labelTwelve;
        this.labelThirteen = labelThirteen;
        this.labelFourteen = labelFourteen;
        this.labelFifteen = labelFifteen;
        this.labelSixteen = labelSixteen;
        this.labelSeventeen = labelSeventeen;
        this.labelEighteen = labelEighteen;
        this.labelNineteen = labelNineteen;
        this.labelTwenty = labelTwenty;
        this.labelTwentyOne = labelTwentyOne;
        this.labelTwentyTwo = labelTwentyTwo;
        this.labelTwentyThree = labelTwentyThree;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        // Returns the same NestedScrollView reference that bind received. This class attaches it
        // to a container only in inflate with attachToParent true; otherwise the caller does that.
        return rootScroll;
    }

    @NonNull
    public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only so layout params can be generated from it.
        // Attach is false because attaching is handled explicitly below.
        View view = inflater.inflate(LayoutIds.profile_fragment, parent, false);
        // When attachToParent is true the parent must be non-null, since addView is called on it
        // directly. When attachToParent is false the parent may be null.
        if (attachToParent) {
            parent.addView(view);
        }
        // Inflated views go through the same bind checks as views supplied by a caller. addView
        // runs first, so with attachToParent true a layout lacking a required id is already in the
        // parent when bind throws.
        return bind(view);
    }

    @NonNull
    public static ProfileFragmentBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. It is assigned before every findChildViewById
        // call, so the shared throw at the end can report exactly which id failed.
        int id;
        id = ResourceIds.compat_header;
        // findChildViewById searches beneath rootView, so rootView must be a ViewGroup. If it is
        // not, this first lookup yields null and the error names compat_header whatever the real
        // cause. If two descendants share an id, the lookup takes whichever the search reaches
        // first.
        LinearLayoutCompat compatHeader = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
        // Each found view opens one more nested block, so the constructor call sits inside all 56
        // checks. A null drops out of every enclosing block to the throw at the end.
        if (compatHeader != null) {
            id = ResourceIds.linear_content;
            LinearLayout linearContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearContent != null) {
                id = ResourceIds.divider_top;
                // No cast is applied, so this lookup cannot fail with ClassCastException. It fails
                // only when divider_top is absent.
                View dividerTop = ViewBindings.findChildViewById(rootView, id);
                if (dividerTop != null) {
                    id = ResourceIds.divider_bottom;
                    View dividerBottom = ViewBindings.findChildViewById(rootView, id);
                    if (dividerBottom != null) {
                        id = ResourceIds.flow_first;
                        // If flow_first resolves to something other than a Flow, the cast throws
                        // ClassCastException before the null check runs. The missing-view message
                        // is therefore never produced for a view of the wrong type.
                        Flow flowFirst = (Flow) ViewBindings.findChildViewById(rootView, id);
                        if (flowFirst != null) {
                            id = ResourceIds.flow_second;
                            Flow flowSecond = (Flow) ViewBindings.findChildViewById(rootView, id);
                            if (flowSecond != null) {
                                id = ResourceIds.flow_third;
                                Flow flowThird = (Flow) ViewBindings.findChildViewById(rootView, id);
                                if (flowThird != null) {
                                    id = ResourceIds.icon_one;
                                    // The five icons are checked one after another. If icon_two
                                    // and icon_four are both missing, the walk stops at icon_two
                                    // and only that name appears in the message.
                                    AppCompatImageView iconOne = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (iconOne != null) {
                                        id = ResourceIds.icon_two;
                                        AppCompatImageView iconTwo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (iconTwo != null) {
                                            id = ResourceIds.icon_three;
                                            AppCompatImageView iconThree = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (iconThree != null) {
                                                id = ResourceIds.icon_four;
                                                AppCompatImageView iconFour = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (iconFour != null) {
                                                    id = ResourceIds.icon_five;
                                                    // icon_five closes the first run of icons. The next
                                                    // lookup is the included layout under
                                                    // toolbar_section.
                                                    AppCompatImageView iconFive = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                    if (iconFive != null) {
                                                        id = ResourceIds.toolbar_section;
                                                        // The included layout's root is fetched as a plain
                                                        // View. Its presence is the only thing checked at
                                                        // this level.
                                                        View toolbarSectionView = ViewBindings.findChildViewById(rootView, id);
                                                        if (toolbarSectionView != null) {
                                                            // LinearTextPairBinding2.bind runs immediately,
                                                            // before compat_footer is sought. Whatever it
                                                            // requires of the included layout is therefore
                                                            // enforced at this point in the sequence.
                                                            LinearTextPairBinding2 toolbarSection = LinearTextPairBinding2.bind(toolbarSectionView);
                                                            id = ResourceIds.compat_footer;
                                                            LinearLayoutCompat compatFooter = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
                                                            if (compatFooter != null) {
                                                                id = ResourceIds.section_one;
                                                                // Sections one to seven follow back to back. A
                                                                // section that exists but is, say, a FrameLayout
                                                                // stops bind with ClassCastException on a cast like
                                                                // this one.
                                                                ConstraintLayout sectionOne = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (sectionOne != null) {
                                                                    id = ResourceIds.section_two;
                                                                    // Example: section_one exists but section_two does
                                                                    // not. id was set to section_two just before this
                                                                    // call, so the message names section_two and
                                                                    // sections three onward are never looked up.
                                                                    ConstraintLayout sectionTwo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                    if (sectionTwo != null) {
                                                                        id = ResourceIds.section_three;
                                                                        ConstraintLayout sectionThree = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                        if (sectionThree != null) {
                                                                            id = ResourceIds.section_four;
                                                                            ConstraintLayout sectionFour = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                            if (sectionFour != null) {
                                                                                id = ResourceIds.section_five;
                                                                                ConstraintLayout sectionFive = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                if (sectionFive != null) {
                                                                                    id = ResourceIds.section_six;
                                                                                    ConstraintLayout sectionSix = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (sectionSix != null) {
                                                                                        id = ResourceIds.section_seven;
                                                                                        // section_seven is the last of the first seven
                                                                                        // sections. The animation view and the panel_section
                                                                                        // include come before sections eight to ten.
                                                                                        ConstraintLayout sectionSeven = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (sectionSeven != null) {
                                                                                            id = ResourceIds.animation_view;
                                                                                            // The Lottie view is only located; no animation is
                                                                                            // set or started here.
                                                                                            LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (animationView != null) {
                                                                                                id = ResourceIds.panel_section;
                                                                                                // Same two-step pattern as toolbar_section: the
                                                                                                // view's presence is checked here, then
                                                                                                // SingleTextBinding3.bind wraps it before
                                                                                                // section_eight is looked up.
                                                                                                View panelSectionView = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (panelSectionView != null) {
                                                                                                    SingleTextBinding3 panelSection = SingleTextBinding3.bind(panelSectionView);
                                                                                                    id = ResourceIds.section_eight;
                                                                                                    // Reached only if SingleTextBinding3.bind returned
                                                                                                    // normally. An exception from it is not caught here
                                                                                                    // and leaves bind before section_eight is sought.
                                                                                                    ConstraintLayout sectionEight = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (sectionEight != null) {
                                                                                                        id = ResourceIds.section_nine;
                                                                                                        ConstraintLayout sectionNine = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (sectionNine != null) {
                                                                                                            id = ResourceIds.section_ten;
                                                                                                            ConstraintLayout sectionTen = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (sectionTen != null) {
                                                                                                                id = ResourceIds.button_bar;
                                                                                                                // Third and last included layout. After
                                                                                                                // ShimmerListBinding3.bind returns, the walk
                                                                                                                // continues with frame_container.
                                                                                                                View buttonBarView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (buttonBarView != null) {
                                                                                                                    ShimmerListBinding3 buttonBar = ShimmerListBinding3.bind(buttonBarView);
                                                                                                                    id = ResourceIds.frame_container;
                                                                                                                    // Java casts accept subclasses, so any FrameLayout
                                                                                                                    // subclass under frame_container also passes.
                                                                                                                    FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (frameContainer != null) {
                                                                                                                        id = ResourceIds.section_eleven;
                                                                                                                        // sectionEleven and sectionTwelve bracket the
                                                                                                                        // RecyclerView in the lookup order, so the list is
                                                                                                                        // checked between them.
                                                                                                                        ConstraintLayout sectionEleven = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (sectionEleven != null) {
                                                                                                                            id = ResourceIds.recycler_list;
                                                                                                                            RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (recyclerList != null) {
                                                                                                                                id = ResourceIds.section_twelve;
                                                                                                                                // section_twelve is the last ConstraintLayout
                                                                                                                                // section. Every lookup after it is a text view or
                                                                                                                                // an image view.
                                                                                                                                ConstraintLayout sectionTwelve = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (sectionTwelve != null) {
                                                                                                                                    id = ResourceIds.label_one;
                                                                                                                                    // The text-view stretch starts here. It places
                                                                                                                                    // title_text right after label_one and icon_six
                                                                                                                                    // right after label_nine, and those two ids are
                                                                                                                                    // reported at those positions when missing.
                                                                                                                                    AppCompatTextView labelOne = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (labelOne != null) {
                                                                                                                                        id = ResourceIds.title_text;
                                                                                                                                        // Cast to TextView, so a TextView or any subclass of
                                                                                                                                        // it, such as AppCompatTextView, is accepted at
                                                                                                                                        // title_text.
                                                                                                                                        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (titleText != null) {
                                                                                                                                            id = ResourceIds.label_two;
                                                                                                                                            // From label_two onward each label must be an
                                                                                                                                            // AppCompatTextView. A plain TextView at one of
                                                                                                                                            // these ids is not an AppCompatTextView, so the cast
                                                                                                                                            // throws ClassCastException instead of producing the
                                                                                                                                            // missing-view message.
                                                                                                                                            AppCompatTextView labelTwo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (labelTwo != null) {
                                                                                                                                                id = ResourceIds.label_three;
                                                                                                                                                AppCompatTextView labelThree = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (labelThree != null) {
                                                                                                                                                    id = ResourceIds.label_four;
                                                                                                                                                    AppCompatTextView labelFour = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (labelFour != null) {
                                                                                                                                                        id = ResourceIds.label_five;
                                                                                                                                                        AppCompatTextView labelFive = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (labelFive != null) {
                                                                                                                                                            id = ResourceIds.label_six;
                                                                                                                                                            AppCompatTextView labelSix = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (labelSix != null) {
                                                                                                                                                                id = ResourceIds.label_seven;
                                                                                                                                                                AppCompatTextView labelSeven = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (labelSeven != null) {
                                                                                                                                                                    id = ResourceIds.label_eight;
                                                                                                                                                                    AppCompatTextView labelEight = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (labelEight != null) {
                                                                                                                                                                        id = ResourceIds.label_nine;
                                                                                                                                                                        AppCompatTextView labelNine = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (labelNine != null) {
                                                                                                                                                                            id = ResourceIds.icon_six;
                                                                                                                                                                            // If icon_six is missing, the message names it even
                                                                                                                                                                            // when all later labels exist, because the walk
                                                                                                                                                                            // never reaches them.
                                                                                                                                                                            AppCompatImageView iconSix = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (iconSix != null) {
                                                                                                                                                                                id = ResourceIds.label_ten;
                                                                                                                                                                                // Labels ten to twenty-three follow the same
                                                                                                                                                                                // pattern, with no nested bindings left. Every
                                                                                                                                                                                // remaining failure is therefore either a null or a
                                                                                                                                                                                // failed cast.
                                                                                                                                                                                AppCompatTextView labelTen = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                if (labelTen != null) {
                                                                                                                                                                                    id = ResourceIds.label_eleven;
                                                                                                                                                                                    AppCompatTextView labelEleven = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                    if (labelEleven != null) {
                                                                                                                                                                                        id = ResourceIds.label_twelve;
                                                                                                                                                                                        AppCompatTextView labelTwelve = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (labelTwelve != null) {
                                                                                                                                                                                            id = ResourceIds.label_thirteen;
                                                                                                                                                                                            AppCompatTextView labelThirteen = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (labelThirteen != null) {
                                                                                                                                                                                                id = ResourceIds.label_fourteen;
                                                                                                                                                                                                AppCompatTextView labelFourteen = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                if (labelFourteen != null) {
                                                                                                                                                                                                    id = ResourceIds.label_fifteen;
                                                                                                                                                                                                    AppCompatTextView labelFifteen = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                    if (labelFifteen != null) {
                                                                                                                                                                                                        id = ResourceIds.label_sixteen;
                                                                                                                                                                                                        // Worked case: every view is present except
                                                                                                                                                                                                        // label_sixteen. The walk passes label_one to
                                                                                                                                                                                                        // label_fifteen and ends here with id set to
                                                                                                                                                                                                        // label_sixteen, which getResourceName then expands
                                                                                                                                                                                                        // for the message.
                                                                                                                                                                                                        AppCompatTextView labelSixteen = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                        if (labelSixteen != null) {
                                                                                                                                                                                                            id = ResourceIds.label_seventeen;
                                                                                                                                                                                                            AppCompatTextView labelSeventeen = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                            if (labelSeventeen != null) {
                                                                                                                                                                                                                id = ResourceIds.label_eighteen;
                                                                                                                                                                                                                AppCompatTextView labelEighteen = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                if (labelEighteen != null) {
                                                                                                                                                                                                                    id = ResourceIds.label_nineteen;
                                                                                                                                                                                                                    AppCompatTextView labelNineteen = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                    if (labelNineteen != null) {
                                                                                                                                                                                                                        id = ResourceIds.label_twenty;
                                                                                                                                                                                                                        AppCompatTextView labelTwenty = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                        if (labelTwenty != null) {
                                                                                                                                                                                                                            id = ResourceIds.label_twenty_one;
                                                                                                                                                                                                                            // label_twenty_one and label_twenty_two follow. Each
                                                                                                                                                                                                                            // deeper level adds one more enclosing block, which
                                                                                                                                                                                                                            // is why the closing braces below match the 56
                                                                                                                                                                                                                            // lookups one for one.
                                                                                                                                                                                                                            AppCompatTextView labelTwentyOne = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                            if (labelTwentyOne != null) {
                                                                                                                                                                                                                                id = ResourceIds.label_twenty_two;
                                                                                                                                                                                                                                AppCompatTextView labelTwentyTwo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                if (labelTwentyTwo != null) {
                                                                                                                                                                                                                                    id = ResourceIds.label_twenty_three;
                                                                                                                                                                                                                                    // Last lookup; success here is the only path to a
                                                                                                                                                                                                                                    // returned binding.
                                                                                                                                                                                                                                    AppCompatTextView labelTwentyThree = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                    if (labelTwentyThree != null) {
                                                                                                                                                                                                                                        // The root is cast only now, after all children are
                                                                                                                                                                                                                                        // found. A layout whose root is not a
                                                                                                                                                                                                                                        // NestedScrollView passes every child check and then
                                                                                                                                                                                                                                        // throws ClassCastException here.
                                                                                                                                                                                                                                        return new ProfileFragmentBinding((NestedScrollView) rootView, compatHeader, linearContent, dividerTop, dividerBottom, flowFirst, flowSecond, flowThird, iconOne, iconTwo, iconThree, iconFour, iconFive, toolbarSection, compatFooter, sectionOne, sectionTwo, sectionThree, sectionFour, sectionFive, sectionSix, sectionSeven, animationView, panelSection, sectionEight, sectionNine, sectionTen, buttonBar, frameContainer, sectionEleven, recyclerList, sectionTwelve, labelOne, titleText, labelTwo, labelThree, labelFour, labelFive, labelSix, labelSeven, labelEight, labelNine, iconSix, labelTen, labelEleven, labelTwelve, labelThirteen, labelFourteen, labelFifteen, labelSixteen, labelSeventeen, labelEighteen, labelNineteen, labelTwenty, labelTwentyOne, labelTwentyTwo, labelTwentyThree);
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
        // Reached after any failed null check. id still holds the id of the failing lookup, and
        // getResourceName expands it to that id's full package:type/entry resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown instead of returning null, so bind and inflate never
        // return a partial or null binding. Callers that must tolerate a missing view have to
        // catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
