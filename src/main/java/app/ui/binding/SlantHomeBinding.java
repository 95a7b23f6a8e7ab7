/*
 * Binds a large ConstraintLayout screen made of an animation view, three ConstraintLayout cards,
 * two SlantLayout panels, six images and twelve text views. inflate creates the view tree and
 * hands its root to bind, which looks up twenty-four children one after another, each lookup
 * nested inside the success of the one before. The first lookup that returns null ends the search
 * and the method throws a NullPointerException naming that resource ID. The resulting object only
 * stores references and configures none of the views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.StringIds;

import com.airbnb.lottie.LottieAnimationView;
import com.zalrador.evacustomer.common.view.diagonallayout.SlantLayout;

/**
 * Layout with an animation view, three constraint containers, two slant
 * layouts, six images and twelve text views.
 */
public final class SlantHomeBinding implements ViewBinding {

    /**
     * The root passed to bind, the view whose descendants hold every field below; getRoot returns
     * it for attaching to a window or parent.
     */
    private final ConstraintLayout root;

    /**
     * Looked up sixth, after the five images, with ID homeAnimation; finding it only proves it
     * exists, and playback is not touched here.
     */
    public final LottieAnimationView animationView;

    /**
     * Cards are looked up interleaved with the slant layouts: homeCardOne, then homeSlantOne, then
     * homeCardTwo, homeCardThree and homeSlantTwo.
     */
    public final ConstraintLayout cardOne;
    public final ConstraintLayout cardTwo;
    public final ConstraintLayout cardThree;

    /**
     * Both slant layouts are required; either one missing aborts bind with its own ID in the
     * message.
     */
    public final SlantLayout slantOne;
    public final SlantLayout slantTwo;

    /**
     * imageOne to imageFive are the first five lookups, while imageSix is the very last, after all
     * twelve text views.
     */
    public final AppCompatImageView imageOne;
    public final AppCompatImageView imageTwo;
    public final AppCompatImageView imageThree;
    public final AppCompatImageView imageFour;
    public final AppCompatImageView imageFive;
    public final AppCompatImageView imageSix;

    /**
     * Looked up in order homeTextOne to homeTextTwelve, between the second slant layout and the
     * sixth image.
     */
    public final AppCompatTextView textOne;
    public final AppCompatTextView textTwo;
    public final AppCompatTextView textThree;
    public final AppCompatTextView textFour;
    public final AppCompatTextView textFive;
    public final AppCompatTextView textSix;
    public final AppCompatTextView textSeven;
    public final AppCompatTextView textEight;
    public final AppCompatTextView textNine;
    public final AppCompatTextView textTen;
    public final AppCompatTextView textEleven;
    public final AppCompatTextView textTwelve;

    /**
     * Parameter order follows neither field order nor lookup order exactly: imageSix sits between
     * slantTwo and textOne here but is found after textTwelve in bind. Many parameters share a
     * type, so reordering them here or in the call in bind would still compile and put views in
     * the wrong fields.
     */
    private SlantHomeBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView imageOne,
            @NonNull AppCompatImageView imageTwo,
            @NonNull AppCompatImageView imageThree,
            @NonNull AppCompatImageView imageFour,
            @NonNull AppCompatImageView imageFive,
            @NonNull LottieAnimationView animationView,
            @NonNull ConstraintLayout cardOne,
            @NonNull SlantLayout slantOne,
            @NonNull ConstraintLayout cardTwo,
            @NonNull ConstraintLayout cardThree,
            @NonNull SlantLayout slantTwo,
            @NonNull AppCompatImageView imageSix,
            @NonNull AppCompatTextView textOne,
            @NonNull AppCompatTextView textTwo,
            @NonNull AppCompatTextView textThree,
            @NonNull AppCompatTextView textFour,
            @NonNull AppCompatTextView textFive,
            @NonNull AppCompatTextView textSix,
            @NonNull AppCompatTextView textSeven,
            @NonNull AppCompatTextView textEight,
            @NonNull AppCompatTextView textNine,
            @NonNull AppCompatTextView textTen,
            @NonNull AppCompatTextView textEleven,
            @NonNull AppCompatTextView textTwelve
    ) {
        // Each parameter goes to the field of the same name; the order of these assignments has no
        // effect on the result, so imageSix being set last changes nothing.
        this.root = rootView;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.animationView = animationView;
        this.cardOne = cardOne;
        this.slantOne = slantOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.slantTwo = slantTwo;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
        this.textTen = textTen;
        this.textEleven = textEleven;
        this.textTwelve = textTwelve;
        this.imageSix = imageSix;
    }

    /**
     * Takes the root of an already inflated tree; callers that inflate elsewhere can call this
     * directly instead of inflate.
     */
    @NonNull
    public static SlantHomeBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress; it is reassigned before every call, so at the
        // throw it equals the first ID whose view was missing.
        int id;

        // findChildViewById searches the descendants of rootView, not rootView itself, and returns
        // null when no view carries the ID or when rootView is not a ViewGroup.
        id = ResourceIds.homeImageOne;
        // Assigning to AppCompatImageView casts the result, so a view with this ID but another
        // class throws ClassCastException instead of reaching the null check.
        AppCompatImageView image1 = ViewBindings.findChildViewById(rootView, id);

        if (image1 != null) {
            id = ResourceIds.homeImageTwo;
            AppCompatImageView image2 = ViewBindings.findChildViewById(rootView, id);

            if (image2 != null) {
                id = ResourceIds.homeImageThree;
                AppCompatImageView image3 = ViewBindings.findChildViewById(rootView, id);

                if (image3 != null) {
                    id = ResourceIds.homeImageFour;
                    AppCompatImageView image4 = ViewBindings.findChildViewById(rootView, id);

                    if (image4 != null) {
                        id = ResourceIds.homeImageFive;
                        AppCompatImageView image5 = ViewBindings.findChildViewById(rootView, id);

                        if (image5 != null) {
                            id = ResourceIds.homeAnimation;
                            LottieAnimationView anim = ViewBindings.findChildViewById(rootView, id);

                            if (anim != null) {
                                id = ResourceIds.homeCardOne;
                                ConstraintLayout card1 = ViewBindings.findChildViewById(rootView, id);

                                if (card1 != null) {
                                    // Only the presence and the type of this SlantLayout are
                                    // checked here, like every other child.
                                    id = ResourceIds.homeSlantOne;
                                    SlantLayout slant1 = ViewBindings.findChildViewById(rootView, id);

                                    if (slant1 != null) {
                                        id = ResourceIds.homeCardTwo;
                                        ConstraintLayout card2 = ViewBindings.findChildViewById(rootView, id);

                                        if (card2 != null) {
                                            id = ResourceIds.homeCardThree;
                                            ConstraintLayout card3 = ViewBindings.findChildViewById(rootView, id);

                                            if (card3 != null) {
                                                id = ResourceIds.homeSlantTwo;
                                                SlantLayout slant2 = ViewBindings.findChildViewById(rootView, id);

                                                if (slant2 != null) {
                                                    // The twelve text lookups follow the same pattern; a
                                                    // gap anywhere, for example a layout without
                                                    // homeTextSeven, stops the chain there, so texts
                                                    // eight to twelve and image six are never searched
                                                    // and the message names homeTextSeven.
                                                    id = ResourceIds.homeTextOne;
                                                    AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);

                                                    if (text1 != null) {
                                                        id = ResourceIds.homeTextTwo;
                                                        AppCompatTextView text2 = ViewBindings.findChildViewById(rootView, id);

                                                        if (text2 != null) {
                                                            id = ResourceIds.homeTextThree;
                                                            AppCompatTextView text3 = ViewBindings.findChildViewById(rootView, id);

                                                            if (text3 != null) {
                                                                id = ResourceIds.homeTextFour;
                                                                AppCompatTextView text4 = ViewBindings.findChildViewById(rootView, id);

                                                                if (text4 != null) {
                                                                    id = ResourceIds.homeTextFive;
                                                                    AppCompatTextView text5 = ViewBindings.findChildViewById(rootView, id);

                                                                    if (text5 != null) {
                                                                        id = ResourceIds.homeTextSix;
                                                                        AppCompatTextView text6 = ViewBindings.findChildViewById(rootView, id);

                                                                        if (text6 != null) {
                                                                            id = ResourceIds.homeTextSeven;
                                                                            AppCompatTextView text7 = ViewBindings.findChildViewById(rootView, id);

                                                                            if (text7 != null) {
                                                                                id = ResourceIds.homeTextEight;
                                                                                AppCompatTextView text8 = ViewBindings.findChildViewById(rootView, id);

                                                                                if (text8 != null) {
                                                                                    id = ResourceIds.homeTextNine;
                                                                                    AppCompatTextView text9 = ViewBindings.findChildViewById(rootView, id);

                                                                                    if (text9 != null) {
                                                                                        id = ResourceIds.homeTextTen;
                                                                                        AppCompatTextView text10 = ViewBindings.findChildViewById(rootView, id);

                                                                                        if (text10 != null) {
                                                                                            id = ResourceIds.homeTextEleven;
                                                                                            AppCompatTextView text11 = ViewBindings.findChildViewById(rootView, id);

                                                                                            if (text11 != null) {
                                                                                                id = ResourceIds.homeTextTwelve;
                                                                                                AppCompatTextView text12 = ViewBindings.findChildViewById(rootView, id);

                                                                                                if (text12 != null) {
                                                                                                    // Looked up last even though its field and
                                                                                                    // constructor slot come earlier; a missing
                                                                                                    // homeImageSix is only reported after all
                                                                                                    // twenty-three earlier views were found.
                                                                                                    id = ResourceIds.homeImageSix;
                                                                                                    AppCompatImageView image6 = ViewBindings.findChildViewById(rootView, id);

                                                                                                    if (image6 != null) {
                                                                                                        // The root is cast to ConstraintLayout only at this
                                                                                                        // point, so a root of another type fails with
                                                                                                        // ClassCastException after every child was found.
                                                                                                        // Arguments are listed in constructor order, not
                                                                                                        // lookup order, which is why image6 appears before
                                                                                                        // the texts.
                                                                                                        return new SlantHomeBinding(
                                                                                                                (ConstraintLayout) rootView,
                                                                                                                image1, image2, image3, image4, image5,
                                                                                                                anim,
                                                                                                                card1, slant1,
                                                                                                                card2, card3, slant2,
                                                                                                                image6,
                                                                                                                text1, text2, text3,
                                                                                                                text4, text5, text6, text7, text8,
                                                                                                                text9, text10, text11,
                                                                                                                text12
                                                                                                        );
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

        // Reached from any failed check; getResourceName turns the numeric ID into its package,
        // type and entry name for the message.
        throw new NullPointerException(
                "Missing required view with ID: "
                        + rootView.getResources().getResourceName(id)
        );
    }

    @NonNull
    public static SlantHomeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attach
    ) {
        // Inflated with attachToRoot false so a non-null parent only provides layout params; this
        // way inflate returns the layout's own root, which bind needs, rather than the parent it
        // would return when attaching.
        View root = inflater.inflate(StringIds.slantHome, parent, false);
        // With attach true the view is added to parent here, so parent must be non-null in that
        // case.
        if (attach) parent.addView(root);
        // Binding runs after attaching, so a layout missing a child throws while the view is
        // already in the parent.
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The same object passed in as rootView; the field is final and never replaced.
        return root;
    }
}
