/*
 * Maps the director_dept layout, whose root is a LinearLayout, onto typed fields for a
 * RecyclerviewHorizontalScroll, a ShimmerFrameLayout, a LinearLayout, a RecyclerView and an
 * AppCompatTextView. inflate creates the layout and passes it to bind. bind finds each child by id
 * and throws a NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrador.evacustomer.common.view.RecyclerviewHorizontalScroll;
import com.facebook.shimmer.ShimmerFrameLayout;

import res.R;

public final class HorizontalListBinding implements ViewBinding {
    private final LinearLayout root;

    public final RecyclerviewHorizontalScroll departmentList;

    public final ShimmerFrameLayout deptShimmer;

    public final LinearLayout imgBack;

    /**
     * Not found by id: bind takes it from rootView itself, so layoutView and getRoot() always
     * return the same object.
     */
    public final LinearLayout layoutView;

    public final RecyclerView listDepartment;

    public final AppCompatTextView title;

    private HorizontalListBinding(LinearLayout root,
            RecyclerviewHorizontalScroll departmentList,
            ShimmerFrameLayout deptShimmer, LinearLayout imgBack,
            LinearLayout layoutView, RecyclerView listDepartment,
            AppCompatTextView title) {
        this.root = root;
        this.departmentList = departmentList;
        this.deptShimmer = deptShimmer;
        this.imgBack = imgBack;
        this.layoutView = layoutView;
        this.listDepartment = listDepartment;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static HorizontalListBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params here. Attaching is done by addView below, so the
        // returned root stays the inflated LinearLayout.
        View root = inflater.inflate(R.layout.director_dept, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HorizontalListBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.data_list;
            RecyclerviewHorizontalScroll departmentList = ViewBindings.findChildViewById(rootView, id);
            if (departmentList == null) {
                break missingId;
            }

            id = R.id.dept_shimmer;
            ShimmerFrameLayout deptShimmer = ViewBindings.findChildViewById(rootView, id);
            if (deptShimmer == null) {
                break missingId;
            }

            id = R.id.img_back;
            LinearLayout imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            // Cast of rootView itself, between two lookups. A root that is not a LinearLayout
            // throws ClassCastException here, before list_department and title are checked.
            LinearLayout layoutView = (LinearLayout) rootView;

            id = R.id.list_department;
            RecyclerView listDepartment = ViewBindings.findChildViewById(rootView, id);
            if (listDepartment == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new HorizontalListBinding((LinearLayout) rootView, departmentList, deptShimmer,
                    imgBack, layoutView, listDepartment, title);
        }
        // Example: if only the title view is absent, every earlier lookup passes and id holds
        // R.id.title. The message then shows that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
