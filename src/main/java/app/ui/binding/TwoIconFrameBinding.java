/*
 * Binds a FrameLayout holding two image views. inflate builds it from LayoutIds.twoIconFrame, and
 * bind finds both images by id, storing them with the root or throwing with the name of the first
 * absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class TwoIconFrameBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final AppCompatImageView iconFirst;

    @NonNull
    public final AppCompatImageView iconSecond;

    private TwoIconFrameBinding(
        @NonNull FrameLayout root,
        @NonNull AppCompatImageView iconFirst,
        @NonNull AppCompatImageView iconSecond
    ) {
        this.root = root;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
    }

    /**
     * Both children share a type and differ only by id, so ResourceIds.frameIconFirst and
     * ResourceIds.frameIconSecond decide which field gets which image. The first is checked first,
     * so it is the one named when both are absent.
     */
    public static TwoIconFrameBinding bind(View rootView) {
        int id = ResourceIds.frameIconFirst;
        AppCompatImageView iconFirst = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconFirst != null) {
            id = ResourceIds.frameIconSecond;
            AppCompatImageView iconSecond = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconSecond != null) {
                return new TwoIconFrameBinding((FrameLayout) rootView, iconFirst, iconSecond);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static TwoIconFrameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then adds the view to parent on request. A null parent is
        // accepted only when attachToParent is false.
        View rootView = inflater.inflate(LayoutIds.twoIconFrame, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
