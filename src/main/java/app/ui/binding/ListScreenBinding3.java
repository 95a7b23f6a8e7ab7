/*
 * Binds a ConstraintLayout screen with a footer button group, two included sections wrapped in
 * their own bindings, a content RelativeLayout, a RecyclerView and an empty-state text. inflate
 * creates the tree and calls bind. bind looks up each id in order and delegates the included
 * sections to ItemBadgeBinding.bind and ImageTextBinding6.bind. A missing child throws
 * NullPointerException with its resource name, while an exception from a nested bind propagates
 * from that call.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.R;

public final class ListScreenBinding3 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayoutCompat buttonBar;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextView emptyText;

    /**
     * Result of ItemBadgeBinding.bind on the view under R.id.include.
     */
    @NonNull
    public final ItemBadgeBinding itemHeader;

    /**
     * Result of ImageTextBinding6.bind on the view under R.id.include2.
     */
    @NonNull
    public final ImageTextBinding6 itemFooter;

    @NonNull
    public final RecyclerView listView;

    /**
     * Parameter order differs from the field declarations, so the call in bind must follow this
     * signature.
     */
    private ListScreenBinding3(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayoutCompat buttonBar, @NonNull ItemBadgeBinding itemHeader,
            @NonNull ImageTextBinding6 itemFooter, @NonNull RelativeLayout contentLayout,
            @NonNull RecyclerView listView, @NonNull TextView emptyText) {
        this.rootView = rootView;
        this.buttonBar = buttonBar;
        this.itemHeader = itemHeader;
        this.itemFooter = itemFooter;
        this.contentLayout = contentLayout;
        this.listView = listView;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListScreenBinding3 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; when attachToParent is true, the root is added to parent
        // before bind runs.
        View root = inflater.inflate(R.layout.activity_notes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListScreenBinding3 bind(@NonNull View rootView) {
        // A missing required child breaks out of the block to the error below.
        int id;
        // Six lookups run in this order; the first one that yields null stops the sequence, and id
        // then names it in the message.
        missingId: {
            id = R.id.footer_btn_group;
            LinearLayoutCompat buttonBar = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (buttonBar == null) {
                break missingId;
            }

            id = R.id.include;
            // Only the root of the include is checked here; ItemBadgeBinding.bind then makes its
            // own lookups.
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            ItemBadgeBinding itemHeader = ItemBadgeBinding.bind(headerView);

            id = R.id.include2;
            // The footer include is looked up only after the header include has bound, so a
            // failure in the header include is reported first.
            View footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }
            ImageTextBinding6 itemFooter = ImageTextBinding6.bind(footerView);

            id = R.id.layout_audio;
            RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.recyclerViewRecords;
            RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.txtNoData;
            TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            // Every reference is non-null here; the root is cast to ConstraintLayout.
            return new ListScreenBinding3((ConstraintLayout) rootView, buttonBar, itemHeader, itemFooter, contentLayout, listView, emptyText);
        }
        // Converts the id of the failed lookup into a resource name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
