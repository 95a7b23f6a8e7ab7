/*
 * Binds a layout rooted in a LinearLayout that holds an icon, a header RelativeLayout, a
 * RecyclerView, a text view and an included sub-layout. bind checks each child by ID in order and
 * throws, naming the first one that is missing. The included sub-layout is found as a plain View
 * and then handed to SingleViewBinding2.bind, whose result is stored as includedHeader. inflate
 * creates the layout and then runs bind on it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.StringIds;

public final class ListHeaderBinding implements ViewBinding {
    private final LinearLayout rootLayout;
    public final AppCompatImageView iconImage;

    public final RelativeLayout headerLayout;

    public final RecyclerView itemList;

    public final AppCompatTextView emptyText;

    /**
     * Wraps the view found under ResourceIds.Sy. It is built by SingleViewBinding2.bind rather
     * than by a cast.
     */
    public final SingleViewBinding2 includedHeader;

    private ListHeaderBinding(LinearLayout rootLayout, AppCompatImageView iconImage,
            RelativeLayout headerLayout, RecyclerView itemList, AppCompatTextView emptyText,
            SingleViewBinding2 includedHeader) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.headerLayout = headerLayout;
        this.itemList = itemList;
        this.emptyText = emptyText;
        this.includedHeader = includedHeader;
    }

    /**
     * The included view is checked for null before SingleViewBinding2.bind is called, so a missing
     * include is reported here with id set to ResourceIds.Sy. Anything that
     * SingleViewBinding2.bind throws for its own children propagates out of this method, since
     * nothing here catches it.
     */
    public static ListHeaderBinding bind(View rootView) {
        int id;
        id = ResourceIds.v2;
        AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconImage != null) {
            id = ResourceIds.tb;
            RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerLayout != null) {
                id = ResourceIds.Wg;
                RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (itemList != null) {
                    id = ResourceIds.Yn;
                    AppCompatTextView emptyText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (emptyText != null) {
                        id = ResourceIds.Sy;
                        // Kept as a plain View with no cast, because only its presence is checked
                        // here before it is wrapped.
                        View view = ViewBindings.findChildViewById(rootView, id);
                        if (view != null) {
                            SingleViewBinding2 includedHeader = SingleViewBinding2.bind(view);
                            return new ListHeaderBinding((LinearLayout) rootView, iconImage, headerLayout, itemList, emptyText, includedHeader);
                        }
                    }
                }
            }
        }
        // id is still the ID of the lookup that returned null, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ListHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching, so parent only supplies layout parameters. When asked,
        // addView attaches the view afterwards, which requires a non-null parent.
        View view = inflater.inflate(StringIds.I3, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * Returns the LinearLayout root that bind received.
     */
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
