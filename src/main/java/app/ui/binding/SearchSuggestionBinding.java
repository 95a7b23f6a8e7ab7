/*
 * Binds the search_suggestion layout. inflate creates the view tree, and bind resolves one text
 * input and two RecyclerViews by id, returning a binding only when all three exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalrador.evacustomer.R;

/**
 * Holds the views of the search_suggestion layout that the suggestion screen reads.
 */
public final class SearchSuggestionBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final AppCompatEditText inputField;

    public final RecyclerView recyclerView;

    public final RecyclerView recentList;

    private SearchSuggestionBinding(LinearLayout rootView, AppCompatEditText inputField, RecyclerView recyclerView,
            RecyclerView recentList) {
        this.rootView = rootView;
        this.inputField = inputField;
        this.recyclerView = recyclerView;
        this.recentList = recentList;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no parent layout params and is left detached.
     */
    public static SearchSuggestionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to the inflater so that attachment happens here through addView. A null parent
     * with attachToParent true would fail at addView.
     */
    public static SearchSuggestionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.search_suggestion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws at the first required view that is missing, naming it.
     */
    public static SearchSuggestionBinding bind(View rootView) {
        // Lookups run inputField, recyclerView, recentList, and id is reassigned before each one.
        // The exception therefore names the first absent view, for example recyclerView when the
        // input field exists but that list does not.
        int id;
        missingId: {
            id = R.id.inputField;
            AppCompatEditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.recentList;
            RecyclerView recentList = ViewBindings.findChildViewById(rootView, id);
            if (recentList == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a LinearLayout.
            return new SearchSuggestionBinding((LinearLayout) rootView, inputField, recyclerView, recentList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
