/*
 * Binds a form screen rooted in a ConstraintLayout to seventeen typed child views: a button, an
 * edit field, three images, two Lottie animations, two linear and two frame layouts, three text
 * views, two RecyclerViews and a NestedScrollView. inflate builds the tree from the layout
 * resource, can add it to the parent, and then calls bind. bind resolves every child in a fixed
 * order and constructs the binding only after all of them are found. The first missing child ends
 * the call with a NullPointerException naming its resource, and getRoot hands back the root passed
 * to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.StringIds;

public final class FormScreenBinding2 implements ViewBinding {
    private final ConstraintLayout root;
    public final AppCompatButton button;
    public final LinearLayout linearLayoutOne;
    public final AppCompatEditText editText;
    public final AppCompatImageView imageViewOne, imageViewTwo, imageViewThree;
    public final LottieAnimationView animationViewOne, animationViewTwo;
    public final FrameLayout frameLayoutOne;
    public final LinearLayout linearLayoutTwo;
    public final FrameLayout frameLayoutTwo;
    public final AppCompatTextView textViewOne;
    public final RecyclerView recyclerViewOne, recyclerViewTwo;
    public final NestedScrollView scrollView;
    public final AppCompatTextView textViewTwo, textViewThree;

    /**
     * Private, so instances come only from bind or inflate. The eighteen arguments must be passed
     * in exactly this order: several neighbours share a type, so swapping two of them would still
     * compile and wire the wrong view to a field.
     */
    private FormScreenBinding2(
        ConstraintLayout root,
        AppCompatButton button,
        LinearLayout linearLayoutOne,
        AppCompatEditText editText,
        AppCompatImageView imageViewOne,
        AppCompatImageView imageViewTwo,
        AppCompatImageView imageViewThree,
        LottieAnimationView animationViewOne,
        LottieAnimationView animationViewTwo,
        FrameLayout frameLayoutOne,
        LinearLayout linearLayoutTwo,
        FrameLayout frameLayoutTwo,
        AppCompatTextView textViewOne,
        RecyclerView recyclerViewOne,
        RecyclerView recyclerViewTwo,
        NestedScrollView scrollView,
        AppCompatTextView textViewTwo,
        AppCompatTextView textViewThree
    ) {
        // Plain reference assignment with no checks: the fields point at the very views bind
        // found, so changes made through them act on the live tree.
        this.root = root;
        this.button = button;
        this.linearLayoutOne = linearLayoutOne;
        this.editText = editText;
        this.imageViewOne = imageViewOne;
        this.imageViewTwo = imageViewTwo;
        this.imageViewThree = imageViewThree;
        this.animationViewOne = animationViewOne;
        this.animationViewTwo = animationViewTwo;
        this.frameLayoutOne = frameLayoutOne;
        this.linearLayoutTwo = linearLayoutTwo;
        this.frameLayoutTwo = frameLayoutTwo;
        this.textViewOne = textViewOne;
        this.recyclerViewOne = recyclerViewOne;
        this.recyclerViewTwo = recyclerViewTwo;
        this.scrollView = scrollView;
        this.textViewTwo = textViewTwo;
        this.textViewThree = textViewThree;
    }

    /**
     * Lookups run from the button to textViewThree, each nested in the success of the one before,
     * so the exception always names the earliest absent id in that order. If the edit field and
     * the second text view are both missing, the message is built from editId, and textTwoId is
     * never reached.
     */
    public static FormScreenBinding2 bind(View view) {
        int buttonId = ResourceIds.formButton;
        AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(view, buttonId);
        if (button != null) {
            int linearOneId = ResourceIds.formLinearLayoutOne;
            LinearLayout linearOne = (LinearLayout) ViewBindings.findChildViewById(view, linearOneId);
            if (linearOne != null) {
                int editId = ResourceIds.formEditText;
                AppCompatEditText edit = (AppCompatEditText) ViewBindings.findChildViewById(view, editId);
                if (edit != null) {
                    int imgOneId = ResourceIds.formImageOne;
                    AppCompatImageView imgOne = (AppCompatImageView) ViewBindings.findChildViewById(view, imgOneId);
                    if (imgOne != null) {
                        int imgTwoId = ResourceIds.formImageTwo;
                        AppCompatImageView imgTwo = (AppCompatImageView) ViewBindings.findChildViewById(view, imgTwoId);
                        if (imgTwo != null) {
                            int imgThreeId = ResourceIds.formImageThree;
                            AppCompatImageView imgThree = (AppCompatImageView) ViewBindings.findChildViewById(view, imgThreeId);
                            if (imgThree != null) {
                                // This lookup uses the ResourceIds.animationView constant, the
                                // same one CollapsingHeaderBinding looks up. Each search is
                                // confined to the tree under the given root, so the two layouts do
                                // not interfere.
                                int animOneId = ResourceIds.animationView;
                                LottieAnimationView animOne = (LottieAnimationView) ViewBindings.findChildViewById(view, animOneId);
                                if (animOne != null) {
                                    int animTwoId = ResourceIds.formAnimationTwo;
                                    LottieAnimationView animTwo = (LottieAnimationView) ViewBindings.findChildViewById(view, animTwoId);
                                    if (animTwo != null) {
                                        int frameOneId = ResourceIds.formFrameOne;
                                        FrameLayout frameOne = (FrameLayout) ViewBindings.findChildViewById(view, frameOneId);
                                        if (frameOne != null) {
                                            int linearTwoId = ResourceIds.formLinearLayoutTwo;
                                            LinearLayout linearTwo = (LinearLayout) ViewBindings.findChildViewById(view, linearTwoId);
                                            if (linearTwo != null) {
                                                int frameTwoId = ResourceIds.formFrameTwo;
                                                FrameLayout frameTwo = (FrameLayout) ViewBindings.findChildViewById(view, frameTwoId);
                                                if (frameTwo != null) {
                                                    // textOne is resolved between the frames and the
                                                    // RecyclerViews, while textTwo and textThree come
                                                    // after the scroll view, so the three text views are
                                                    // not checked as a group.
                                                    int textOneId = ResourceIds.formTextOne;
                                                    AppCompatTextView textOne = (AppCompatTextView) ViewBindings.findChildViewById(view, textOneId);
                                                    if (textOne != null) {
                                                        int recyclerOneId = ResourceIds.formRecyclerOne;
                                                        RecyclerView recyclerOne = (RecyclerView) ViewBindings.findChildViewById(view, recyclerOneId);
                                                        if (recyclerOne != null) {
                                                            int recyclerTwoId = ResourceIds.formRecyclerTwo;
                                                            RecyclerView recyclerTwo = (RecyclerView) ViewBindings.findChildViewById(view, recyclerTwoId);
                                                            if (recyclerTwo != null) {
                                                                // Each lookup searches the full subtree below the
                                                                // root, so the order of these checks is not tied to
                                                                // how deeply a view is nested.
                                                                int scrollId = ResourceIds.formScrollView;
                                                                NestedScrollView scroll = (NestedScrollView) ViewBindings.findChildViewById(view, scrollId);
                                                                if (scroll != null) {
                                                                    int textTwoId = ResourceIds.formTextTwo;
                                                                    AppCompatTextView textTwo = (AppCompatTextView) ViewBindings.findChildViewById(view, textTwoId);
                                                                    if (textTwo != null) {
                                                                        int textThreeId = ResourceIds.formTextThree;
                                                                        AppCompatTextView textThree = (AppCompatTextView) ViewBindings.findChildViewById(view, textThreeId);
                                                                        if (textThree != null) {
                                                                            // All seventeen children have resolved at this
                                                                            // point. The root cast happens only here, so a root
                                                                            // that is not a ConstraintLayout throws
                                                                            // ClassCastException after every lookup has already
                                                                            // succeeded.
                                                                            return new FormScreenBinding2((ConstraintLayout) view, button, linearOne, edit, imgOne, imgTwo, imgThree, animOne, animTwo, frameOne, linearTwo, frameTwo, textOne, recyclerOne, recyclerTwo, scroll, textTwo, textThree);
                                                                        }
                                                                        // Only the last lookup failed. The sixteen views
                                                                        // found before it are dropped with the locals, so
                                                                        // bind never yields a partial result.
                                                                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(textThreeId)));
                                                                    }
                                                                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(textTwoId)));
                                                                }
                                                                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(scrollId)));
                                                            }
                                                            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(recyclerTwoId)));
                                                        }
                                                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(recyclerOneId)));
                                                    }
                                                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(textOneId)));
                                                }
                                                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(frameTwoId)));
                                            }
                                            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(linearTwoId)));
                                        }
                                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(frameOneId)));
                                    }
                                    // Reached when animTwo is absent after the first seven lookups
                                    // succeeded, including the one on the shared animationView id.
                                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(animTwoId)));
                                }
                                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(animOneId)));
                            }
                            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(imgThreeId)));
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(imgTwoId)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(imgOneId)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(editId)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(linearOneId)));
        }
        // The button is checked first, so a root from an unrelated layout that has none of these
        // children is reported with buttonId.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(buttonId)));
    }

    public static FormScreenBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // attachToRoot is false so inflate returns the new root rather than the parent, and the
        // attach flag alone decides whether addView runs. The add happens before bind checks the
        // children, so a bind failure leaves the view attached to parent.
        View root = inflater.inflate(StringIds.formScreen, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }

    /**
     * Returns the root passed to bind, typed as ConstraintLayout so callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() { return root; }
}
