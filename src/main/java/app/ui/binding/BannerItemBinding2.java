/*
 * Wraps an inflated banner item layout so that its ConstraintLayout root, one FrameLayout, one
 * image view and three text views can be reached as typed fields. inflate builds the view tree and
 * passes it to bind. bind looks up each required child by id in a fixed order, then either returns
 * a complete instance or throws with the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ResourceIds;

public final class BannerItemBinding2 implements ViewBinding {

    private final ConstraintLayout rootConstraint;

    public final FrameLayout frameContainer;
    public final AppCompatImageView imageIcon;
    public final AppCompatTextView labelOne;
    public final AppCompatTextView labelTwo;
    public final AppCompatTextView labelThree;

    private BannerItemBinding2(ConstraintLayout rootConstraint, FrameLayout frameContainer, AppCompatImageView imageIcon, AppCompatTextView labelOne, AppCompatTextView labelTwo, AppCompatTextView labelThree) {
        this.rootConstraint = rootConstraint;
        this.frameContainer = frameContainer;
        this.imageIcon = imageIcon;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootConstraint;
    }

    @NonNull
    public static BannerItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false still lets the parent supply layout params. Attaching is
        // done by the branch below, which needs a non-null parent when attachToParent is true.
        View view = inflater.inflate(LayoutIds.banner_item2, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static BannerItemBinding2 bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so on failure it holds the id being sought. If
        // banner_icon and banner_label_two are both absent, the exception names banner_icon.
        id = ResourceIds.banner_frame;
        FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (frameContainer != null) {
            id = ResourceIds.banner_icon;
            AppCompatImageView imageIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageIcon != null) {
                id = ResourceIds.banner_label_one;
                AppCompatTextView labelOne = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (labelOne != null) {
                    id = ResourceIds.banner_label_two;
                    AppCompatTextView labelTwo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (labelTwo != null) {
                        id = ResourceIds.banner_label_three;
                        AppCompatTextView labelThree = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (labelThree != null) {
                            // This root cast means rootView must be a ConstraintLayout. A wrong
                            // root type, or a child of the wrong type above, ends in
                            // ClassCastException rather than the missing-view message.
                            return new BannerItemBinding2((ConstraintLayout) rootView, frameContainer, imageIcon, labelOne, labelTwo, labelThree);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
