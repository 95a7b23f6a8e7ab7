/*
 * Wraps a LinearLayout-rooted layout that combines a guideline, an image, an inner
 * ConstraintLayout, a RecyclerView and four text views, giving callers typed fields instead of
 * repeated lookups. inflate builds the layout from StringIds.guidedList and passes the result to
 * bind, which checks eight children in a fixed order. Each lookup is nested inside the success of
 * the previous one, so the first absent view stops the chain and its id ends up in the
 * NullPointerException message. The root itself is never looked up by id; it is the view given to
 * bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.StringIds;

public final class GuidedListBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is the same view bind received, cast to
     * LinearLayout.
     */
    @NonNull private final LinearLayout root;
    @NonNull public final Guideline guideline;
    @NonNull public final AppCompatImageView image;
    @NonNull public final ConstraintLayout layout;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final AppCompatTextView primaryText;
    @NonNull public final AppCompatTextView secondaryText;
    @NonNull public final AppCompatTextView tertiaryText;
    @NonNull public final AppCompatTextView quaternaryText;

    private GuidedListBinding(@NonNull LinearLayout root, @NonNull Guideline guideline,
            @NonNull AppCompatImageView image, @NonNull ConstraintLayout layout,
            @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView primaryText,
            @NonNull AppCompatTextView secondaryText, @NonNull AppCompatTextView tertiaryText,
            @NonNull AppCompatTextView quaternaryText) {
        this.root = root; this.guideline = guideline; this.image = image; this.layout = layout;
        this.recyclerView = recyclerView; this.primaryText = primaryText; this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText; this.quaternaryText = quaternaryText;
    }
    @Override @NonNull public LinearLayout getRoot() { return root; }

    @NonNull public static GuidedListBinding bind(@NonNull View rootView) {
        // Lookup order matters for error reporting: if two views are absent, say recyclerView and
        // quaternaryText, the message names recyclerView, because the chain stops at the first
        // null.
        int id = ResourceIds.listGuideline;
        Guideline guideline = ViewBindings.findChildViewById(rootView, id);
        if (guideline != null) {
            id = ResourceIds.listImage;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image != null) {
                id = ResourceIds.listLayout;
                ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
                if (layout != null) {
                    id = ResourceIds.listRecyclerView;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView != null) {
                        id = ResourceIds.listPrimaryText;
                        AppCompatTextView primaryText = ViewBindings.findChildViewById(rootView, id);
                        if (primaryText != null) {
                            id = ResourceIds.listSecondaryText;
                            AppCompatTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
                            if (secondaryText != null) {
                                id = ResourceIds.listTertiaryText;
                                AppCompatTextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
                                if (tertiaryText != null) {
                                    id = ResourceIds.listQuaternaryText;
                                    AppCompatTextView quaternaryText = ViewBindings.findChildViewById(rootView, id);
                                    if (quaternaryText != null) {
                                        // The LinearLayout cast happens only after all eight
                                        // lookups succeed.
                                        return new GuidedListBinding((LinearLayout) rootView, guideline, image, layout,
                                                recyclerView, primaryText, secondaryText, tertiaryText, quaternaryText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id here is the last value assigned, which is always the id whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull public static GuidedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // attachToRoot is false, so the inflate call returns the new view rather than parent; when
        // attach is true the view is added afterwards with addView.
        View view = inflater.inflate(StringIds.guidedList, parent, false);
        if (attach) parent.addView(view);
        return bind(view);
    }
}
