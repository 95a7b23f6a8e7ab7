/*
 * Binds a footer layout rooted at a ConstraintLayout that holds a header layout and five text
 * fields. bind resolves the header, takes the root itself as body, then resolves the text views.
 * The constructor receives the same root object twice, once as root and once as body.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class FooterBinding implements ViewBinding {
        @NonNull
        private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout header;

    /**
     * body refers to the same view as getRoot, so changes made through body also change the root.
     */
    @NonNull
    public final ConstraintLayout body;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView emailText;

    @NonNull
    public final AppCompatTextView phoneText;

    @NonNull
    public final AppCompatTextView addressText;

    @NonNull
    public final AppCompatTextView noteText;

    private FooterBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout header, @NonNull ConstraintLayout body, @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView emailText, @NonNull AppCompatTextView phoneText, @NonNull AppCompatTextView addressText, @NonNull AppCompatTextView noteText) {
        this.root = root;
        this.header = header;
        this.body = body;
        this.nameText = nameText;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.addressText = addressText;
        this.noteText = noteText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FooterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
        // findChildViewById never matches the view it searches from. Only children such as the
        // header are looked up; the root is taken directly.
        id = ResourceIds.footer_header;
        ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
        if (header == null) {
            break missingId;
        }
        // 루트 뷰 자체가 body 로도 쓰인다
        ConstraintLayout root = (ConstraintLayout) rootView;

        id = ResourceIds.footer_name;
        AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
        if (nameText == null) {
            break missingId;
        }

        id = ResourceIds.footer_email;
        AppCompatTextView emailText = ViewBindings.findChildViewById(rootView, id);
        if (emailText == null) {
            break missingId;
        }

        id = ResourceIds.footer_phone;
        AppCompatTextView phoneText = ViewBindings.findChildViewById(rootView, id);
        if (phoneText == null) {
            break missingId;
        }

        // The address text is found under info_text, an ID that CheckoutOptionBinding also uses.
        // The lookup is scoped to this root, so only the footer's own view is matched.
        id = ResourceIds.info_text;
        AppCompatTextView addressText = ViewBindings.findChildViewById(rootView, id);
        if (addressText == null) {
            break missingId;
        }

        id = ResourceIds.footer_note;
        AppCompatTextView noteText = ViewBindings.findChildViewById(rootView, id);
        if (noteText == null) {
            break missingId;
        }

        // root fills both the root and body parameters. It was cast before the text lookups, so a
        // root of another type throws ClassCastException before any text view is checked.
        return new FooterBinding(root, header, root, nameText, emailText, phoneText, addressText, noteText);
        }
                // This throw is reachable from any of the six lookups; id then names the one that
                // returned null.
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
