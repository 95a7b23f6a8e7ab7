/*
 * Gives typed access to the detail banner layout. inflate builds the layout and hands its root to
 * bind. bind looks up the guideline, the frame, the image and five text views below that root and
 * keeps them in final fields. Lookups run in a fixed order and stop at the first id that is
 * absent, which is then reported by name in a NullPointerException. A binding object therefore
 * exists only when every view was found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ResourceIds;

public final class DetailBannerBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot; it is the same view that was passed to bind, cast
     * to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final Guideline guideline;

    public final FrameLayout frameLayout;

    public final AppCompatImageView imageView;

    public final AppCompatTextView textView1;

    public final AppCompatTextView textView2;

    public final AppCompatTextView textView3;

    public final AppCompatTextView textView4;

    public final AppCompatTextView textView5;

    private DetailBannerBinding(
        ConstraintLayout rootView,
        Guideline guideline,
        FrameLayout frameLayout,
        AppCompatImageView imageView,
        AppCompatTextView textView1,
        AppCompatTextView textView2,
        AppCompatTextView textView3,
        AppCompatTextView textView4,
        AppCompatTextView textView5
    ) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes parent to the inflater with attachToRoot false so the root gets layout params suited
     * to parent, then adds it by hand only when asked; parent must be non-null when attachToParent
     * is true, since addView is called on it.
     */
    public static DetailBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.detailBanner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DetailBannerBinding bind(View view) {
        int id;
        // Each step stores its id in id before searching, so breaking out leaves id holding the
        // one that failed; e.g. if the guideline and frame are found but the image view is not, id
        // equals ResourceIds.bannerImageView and the five text views are never searched.
        search: {
            id = ResourceIds.bannerGuideline;
            Guideline guideline = ViewBindings.findChildViewById(view, id);
            if (guideline == null) {
                break search;
            }
            id = ResourceIds.bannerFrameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(view, id);
            if (frameLayout == null) {
                break search;
            }
            id = ResourceIds.bannerImageView;
            AppCompatImageView imageView = ViewBindings.findChildViewById(view, id);
            if (imageView == null) {
                break search;
            }
            id = ResourceIds.bannerTextView1;
            AppCompatTextView textView1 = ViewBindings.findChildViewById(view, id);
            if (textView1 == null) {
                break search;
            }
            id = ResourceIds.bannerTextView2;
            AppCompatTextView textView2 = ViewBindings.findChildViewById(view, id);
            if (textView2 == null) {
                break search;
            }
            id = ResourceIds.bannerTextView3;
            AppCompatTextView textView3 = ViewBindings.findChildViewById(view, id);
            if (textView3 == null) {
                break search;
            }
            id = ResourceIds.bannerTextView4;
            AppCompatTextView textView4 = ViewBindings.findChildViewById(view, id);
            if (textView4 == null) {
                break search;
            }
            id = ResourceIds.bannerTextView5;
            AppCompatTextView textView5 = ViewBindings.findChildViewById(view, id);
            if (textView5 == null) {
                break search;
            }
            // The root cast runs only after all eight children are found, so a root that is not a
            // ConstraintLayout fails here with ClassCastException rather than with the
            // missing-view message.
            return new DetailBannerBinding(
                (ConstraintLayout) view,
                guideline,
                frameLayout,
                imageView,
                textView1,
                textView2,
                textView3,
                textView4,
                textView5
            );
        }
        // Reached only through a break; getResourceName turns the numeric id into its resource
        // name so the message names the view that was absent.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException(String.valueOf("Missing required view with ID: ").concat(missingId));
    }
}
