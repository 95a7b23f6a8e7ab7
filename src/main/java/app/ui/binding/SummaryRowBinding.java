/*
 * Binds the summary row layout: a LinearLayoutCompat root holding two nested LinearLayoutCompat
 * rows, twoRow and threeRow, and three text views. inflate builds the view from
 * StringIds.summaryRow and hands it to bind. bind looks up the five children in order and builds
 * the binding only when all are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.res.ResourceIds;
import app.res.StringIds;

public final class SummaryRowBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayoutCompat rootView;
    public final LinearLayoutCompat twoRow;
    public final LinearLayoutCompat threeRow;
    public final AppCompatTextView titleTv;
    public final AppCompatTextView subtitleTv;
    public final AppCompatTextView valueTv;

    private SummaryRowBinding(LinearLayoutCompat rootView, LinearLayoutCompat twoRow, LinearLayoutCompat threeRow, AppCompatTextView titleTv, AppCompatTextView subtitleTv, AppCompatTextView valueTv) {
        this.rootView = rootView;
        this.twoRow = twoRow;
        this.threeRow = threeRow;
        this.titleTv = titleTv;
        this.subtitleTv = subtitleTv;
        this.valueTv = valueTv;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without attaching so parent can supply layout params, then adds the view to parent
     * only if attachToRoot is true. That step needs a non-null parent.
     */
    public static SummaryRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View root = inflater.inflate(StringIds.summaryRow, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SummaryRowBinding bind(View view) {
        // id moves forward with each lookup. If subtitleTv is absent, then twoRow, threeRow and
        // titleTv were found, id equals ResourceIds.subtitleTv, and the thrown message names it;
        // valueTv is never searched.
        int id = ResourceIds.twoRow;
        LinearLayoutCompat twoRow = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (twoRow != null) {
            id = ResourceIds.threeRow;
            LinearLayoutCompat threeRow = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (threeRow != null) {
                // titleTv and valueTv use the summaryTitleTv and summaryValueTv ids, not ids named
                // after the fields.
                id = ResourceIds.summaryTitleTv;
                AppCompatTextView titleTv = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (titleTv != null) {
                    id = ResourceIds.subtitleTv;
                    AppCompatTextView subtitleTv = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (subtitleTv != null) {
                        id = ResourceIds.summaryValueTv;
                        AppCompatTextView valueTv = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (valueTv != null) {
                            // The root cast happens only after all five lookups pass; a root that
                            // is not a LinearLayoutCompat throws ClassCastException here.
                            return new SummaryRowBinding((LinearLayoutCompat) view, twoRow, threeRow, titleTv, subtitleTv, valueTv);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
