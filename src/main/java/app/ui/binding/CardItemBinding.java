/*
 * Collects the button, image, relative layout and four text labels of a card item whose root is a
 * CardView. Only bind is offered, so the caller inflates the card layout and passes its root. bind
 * resolves each child by id in declaration order and aborts with a NullPointerException naming the
 * first id not found. It then casts the root to CardView and stores everything in final fields,
 * and getRoot returns that same CardView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

/**
 * Binding class for a CardView-based item view.
 */
public final class CardItemBinding implements ViewBinding {
    /**
     * Typed as CardView, so getRoot hands callers the card itself, and bind fails with
     * ClassCastException if the passed root is any other view class.
     */
    @NonNull
    private final CardView root;

    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final AppCompatImageView image;

    /**
     * A RelativeLayout inside the card found by card_layout; it is a child lookup and a different
     * object from root.
     */
    @NonNull
    public final RelativeLayout layout;

    @NonNull
    public final AppCompatTextView label1;

    @NonNull
    public final AppCompatTextView label2;

    @NonNull
    public final AppCompatTextView label3;

    @NonNull
    public final AppCompatTextView label4;

    private CardItemBinding(
            @NonNull CardView root,
            @NonNull AppCompatButton button,
            @NonNull AppCompatImageView image,
            @NonNull RelativeLayout layout,
            @NonNull AppCompatTextView label1,
            @NonNull AppCompatTextView label2,
            @NonNull AppCompatTextView label3,
            @NonNull AppCompatTextView label4
    ) {
        this.root = root;
        this.button = button;
        this.image = image;
        this.layout = layout;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
    }

    /**
     * The four labels are looked up in numeric order. Each check uses the id assigned just above
     * it, so moving a lookup without its assignment would make missingView name the wrong
     * resource.
     */
    public static CardItemBinding bind(@NonNull View rootView) {
        int id = ResourceIds.card_button;
        AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (button == null) {
            throw missingView(rootView, id);
        }

        id = ResourceIds.card_image;
        AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            throw missingView(rootView, id);
        }

        id = ResourceIds.card_layout;
        RelativeLayout layout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (layout == null) {
            throw missingView(rootView, id);
        }

        id = ResourceIds.card_label1;
        AppCompatTextView label1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (label1 == null) {
            throw missingView(rootView, id);
        }

        id = ResourceIds.card_label2;
        AppCompatTextView label2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (label2 == null) {
            throw missingView(rootView, id);
        }

        id = ResourceIds.card_label3;
        AppCompatTextView label3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (label3 == null) {
            throw missingView(rootView, id);
        }

        id = ResourceIds.card_label4;
        AppCompatTextView label4 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (label4 == null) {
            throw missingView(rootView, id);
        }

        // Construction happens only after all seven children are found, so a CardItemBinding never
        // holds a null field.
        return new CardItemBinding(
                (CardView) rootView,
                button,
                image,
                layout,
                label1,
                label2,
                label3,
                label4
        );
    }

    /** Builds the exception thrown when a required child view is absent. */
    private static NullPointerException missingView(View rootView, int id) {
        // missingView returns the exception rather than throwing it, so each call site writes
        // throw missingView(...). That lets the compiler see the branch end there and treat each
        // view as non-null afterwards.
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return root;
    }
}
