/*
 * Binds a LinearLayout row of three image-and-text groups plus an included footer. inflate builds
 * it from three_image_row. bind checks the three images, the three RelativeLayout rows, the three
 * texts and the footer in that order, then wraps the footer view in its own SingleViewBinding2
 * before constructing. A missing child ends in a NullPointerException naming the first id not
 * found. The root cast runs only after all ten children exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ThreeImageRowBinding implements ViewBinding {
    private final LinearLayout root;
    /**
     * imageOne to imageThree, rowOne to rowThree and textOne to textThree pair by number with the
     * row_image_one, row_one and row_text_one ids and their two and three counterparts.
     */
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ImageView imageThree;
    public final RelativeLayout rowOne;
    public final RelativeLayout rowTwo;
    public final RelativeLayout rowThree;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    /**
     * Nested binding built from the view with id row_footer rather than that view itself; the
     * footer's children are reached through it.
     */
    public final SingleViewBinding2 footer;

    /**
     * Several parameters share a type, such as three ImageViews and three TextViews, so swapping
     * two arguments in bind would compile and bind the wrong views.
     */
    private ThreeImageRowBinding(LinearLayout root, ImageView imageOne, ImageView imageTwo, ImageView imageThree, RelativeLayout rowOne, RelativeLayout rowTwo, RelativeLayout rowThree, TextView textOne, TextView textTwo, TextView textThree, SingleViewBinding2 footer) {
        this.root = root;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.footer = footer;
    }

    public static ThreeImageRowBinding bind(View view) {

        int id = com.zalrador.evacustomer.R.id.row_image_one;
        // Returns null when no descendant of view has row_image_one, leaving id set for the error
        // below.
        ImageView imageOne = ViewBindings.findChildViewById(view, id);
        if (imageOne != null) {

            id = com.zalrador.evacustomer.R.id.row_image_two;
            ImageView imageTwo = ViewBindings.findChildViewById(view, id);
            if (imageTwo != null) {

                id = com.zalrador.evacustomer.R.id.row_image_three;
                ImageView imageThree = ViewBindings.findChildViewById(view, id);
                if (imageThree != null) {

                    // Lookups move from the images to the row containers; all nine image, row and
                    // text lookups must succeed before the footer is tried.
                    id = com.zalrador.evacustomer.R.id.row_one;
                    RelativeLayout rowOne = ViewBindings.findChildViewById(view, id);
                    if (rowOne != null) {

                        id = com.zalrador.evacustomer.R.id.row_two;
                        RelativeLayout rowTwo = ViewBindings.findChildViewById(view, id);
                        if (rowTwo != null) {

                            id = com.zalrador.evacustomer.R.id.row_three;
                            RelativeLayout rowThree = ViewBindings.findChildViewById(view, id);
                            if (rowThree != null) {

                                id = com.zalrador.evacustomer.R.id.row_text_one;
                                TextView textOne = ViewBindings.findChildViewById(view, id);
                                if (textOne != null) {

                                    id = com.zalrador.evacustomer.R.id.row_text_two;
                                    TextView textTwo = ViewBindings.findChildViewById(view, id);
                                    if (textTwo != null) {

                                        id = com.zalrador.evacustomer.R.id.row_text_three;
                                        TextView textThree = ViewBindings.findChildViewById(view, id);
                                        if (textThree != null) {

                                            id = com.zalrador.evacustomer.R.id.row_footer;
                                            // Fetched as a plain View, since only
                                            // SingleViewBinding2.bind uses it.
                                            View footerView = ViewBindings.findChildViewById(view, id);
                                            if (footerView != null) {

                                                // Called only after the nine other lookups; if it
                                                // throws, the exception leaves this method as is,
                                                // since nothing here catches it.
                                                SingleViewBinding2 footer = SingleViewBinding2.bind(footerView);

                                                return new ThreeImageRowBinding(
                                                        (LinearLayout) view,
                                                        imageOne,
                                                        imageTwo,
                                                        imageThree,
                                                        rowOne,
                                                        rowTwo,
                                                        rowThree,
                                                        textOne,
                                                        textTwo,
                                                        textThree,
                                                        footer);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if row_text_two is absent, seven lookups succeeded and the message reports
        // row_text_two; later ids, including the footer, are not checked.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ThreeImageRowBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {

        // Inflated detached so that attaching is decided only by attachToParent below.
        View root = inflater.inflate(com.zalrador.evacustomer.R.layout.three_image_row, parent, false);

        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or addView throws.
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the root that bind cast to LinearLayout.
        return root;
    }
}
