/*
 * Binds the main screen layout, a LinearLayout root with twenty required descendants. They are a
 * status text, frame, two images, a toolbar row, a Lottie animation view, header and slanted
 * layouts, a body ConstraintLayout, a RecyclerView, tabs, title and subtitle texts, an action
 * button and six numbered labels. inflate creates the tree from main_screen3 and passes the root
 * to bind. bind checks the ids in a fixed order, each check nested inside the previous success,
 * and builds the instance only after all twenty are found. Otherwise it throws a
 * NullPointerException naming the first id that was absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalrador.evacustomer.common.view.CenteredIconButton;
import com.zalrador.evacustomer.common.view.diagonallayout.SlantLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * All fields are final and set only in the constructor, so an instance keeps the same view
 * references for its whole life.
 */
public final class MainScreenBinding3 implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which the ViewBinding interface requires.
     */
    private final LinearLayout root;
    public final TextView statusText;
    public final FrameLayout frame;
    public final AppCompatImageView imageStart;
    public final AppCompatImageView imageEnd;
    public final LinearLayoutCompat toolbarRow;
    /**
     * Found by main_animation; bind requires it like every other child, so the layout must contain
     * a LottieAnimationView with that id.
     */
    public final LottieAnimationView animation;
    public final RelativeLayout headerLayout;
    /**
     * Typed as the app's SlantLayout, so the view with id main_slant must be that class or a
     * subclass, or the assignment in bind throws ClassCastException.
     */
    public final SlantLayout slantLayout;
    public final ConstraintLayout bodyLayout;
    public final RecyclerView recycler;
    public final TabLayout tabs;
    public final AppCompatTextView title;
    public final AppCompatTextView subtitle;
    /**
     * Typed as the app's CenteredIconButton; the same type rule applies to the view with id
     * main_action_button.
     */
    public final CenteredIconButton actionButton;
    /**
     * label1 to label6 map one-to-one to main_label1 through main_label6 and are checked last, in
     * numeric order.
     */
    public final AppCompatTextView label1;
    public final AppCompatTextView label2;
    public final AppCompatTextView label3;
    public final AppCompatTextView label4;
    public final AppCompatTextView label5;
    public final AppCompatTextView label6;

    /**
     * Takes the root first, then the children in lookup order. Several parameters share a type,
     * such as the six labels, so swapping two of them in bind would compile but bind the wrong
     * views.
     */
    private MainScreenBinding3(LinearLayout root, TextView statusText, FrameLayout frame, AppCompatImageView imageStart, AppCompatImageView imageEnd, LinearLayoutCompat toolbarRow, LottieAnimationView animation, RelativeLayout headerLayout, SlantLayout slantLayout, ConstraintLayout bodyLayout, RecyclerView recycler, TabLayout tabs, AppCompatTextView title, AppCompatTextView subtitle, CenteredIconButton actionButton, AppCompatTextView label1, AppCompatTextView label2, AppCompatTextView label3, AppCompatTextView label4, AppCompatTextView label5, AppCompatTextView label6) {
        this.root = root;
        this.statusText = statusText;
        this.frame = frame;
        this.imageStart = imageStart;
        this.imageEnd = imageEnd;
        this.toolbarRow = toolbarRow;
        this.animation = animation;
        this.headerLayout = headerLayout;
        this.slantLayout = slantLayout;
        this.bodyLayout = bodyLayout;
        this.recycler = recycler;
        this.tabs = tabs;
        this.title = title;
        this.subtitle = subtitle;
        this.actionButton = actionButton;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
    }

    public static MainScreenBinding3 bind(View view) {

        // The lookup order decides only which id the error names when several are missing, not
        // whether binding succeeds.
        int id = com.zalrador.evacustomer.R.id.main_status;
        TextView statusText = ViewBindings.findChildViewById(view, id);
        if (statusText != null) {

            id = com.zalrador.evacustomer.R.id.main_frame;
            FrameLayout frame = ViewBindings.findChildViewById(view, id);
            if (frame != null) {

                id = com.zalrador.evacustomer.R.id.main_image_start;
                AppCompatImageView imageStart = ViewBindings.findChildViewById(view, id);
                if (imageStart != null) {

                    id = com.zalrador.evacustomer.R.id.main_image_end;
                    AppCompatImageView imageEnd = ViewBindings.findChildViewById(view, id);
                    if (imageEnd != null) {

                        id = com.zalrador.evacustomer.R.id.main_toolbar_row;
                        LinearLayoutCompat toolbarRow = ViewBindings.findChildViewById(view, id);
                        if (toolbarRow != null) {

                            id = com.zalrador.evacustomer.R.id.main_animation;
                            // The generic result of findChildViewById is cast to
                            // LottieAnimationView at this assignment; a view of another type with
                            // this id throws ClassCastException.
                            LottieAnimationView animation = ViewBindings.findChildViewById(view, id);
                            if (animation != null) {

                                id = com.zalrador.evacustomer.R.id.main_header;
                                RelativeLayout headerLayout = ViewBindings.findChildViewById(view, id);
                                if (headerLayout != null) {

                                    id = com.zalrador.evacustomer.R.id.main_slant;
                                    SlantLayout slantLayout = ViewBindings.findChildViewById(view, id);
                                    if (slantLayout != null) {

                                        id = com.zalrador.evacustomer.R.id.main_body;
                                        ConstraintLayout bodyLayout = ViewBindings.findChildViewById(view, id);
                                        if (bodyLayout != null) {

                                            id = com.zalrador.evacustomer.R.id.main_recycler;
                                            RecyclerView recycler = ViewBindings.findChildViewById(view, id);
                                            if (recycler != null) {

                                                id = com.zalrador.evacustomer.R.id.main_tabs;
                                                // TabLayout from the Material components library;
                                                // the assignment casts the found view to it.
                                                TabLayout tabs = ViewBindings.findChildViewById(view, id);
                                                if (tabs != null) {

                                                    id = com.zalrador.evacustomer.R.id.main_title;
                                                    AppCompatTextView title = ViewBindings.findChildViewById(view, id);
                                                    if (title != null) {

                                                        id = com.zalrador.evacustomer.R.id.main_subtitle;
                                                        AppCompatTextView subtitle = ViewBindings.findChildViewById(view, id);
                                                        if (subtitle != null) {

                                                            id = com.zalrador.evacustomer.R.id.main_action_button;
                                                            CenteredIconButton actionButton = ViewBindings.findChildViewById(view, id);
                                                            if (actionButton != null) {

                                                                // From here the six labels are looked up one by one;
                                                                // each must exist before the next is tried.
                                                                id = com.zalrador.evacustomer.R.id.main_label1;
                                                                AppCompatTextView label1 = ViewBindings.findChildViewById(view, id);
                                                                if (label1 != null) {

                                                                    id = com.zalrador.evacustomer.R.id.main_label2;
                                                                    AppCompatTextView label2 = ViewBindings.findChildViewById(view, id);
                                                                    if (label2 != null) {

                                                                        id = com.zalrador.evacustomer.R.id.main_label3;
                                                                        AppCompatTextView label3 = ViewBindings.findChildViewById(view, id);
                                                                        if (label3 != null) {

                                                                            id = com.zalrador.evacustomer.R.id.main_label4;
                                                                            AppCompatTextView label4 = ViewBindings.findChildViewById(view, id);
                                                                            if (label4 != null) {

                                                                                id = com.zalrador.evacustomer.R.id.main_label5;
                                                                                AppCompatTextView label5 = ViewBindings.findChildViewById(view, id);
                                                                                if (label5 != null) {

                                                                                    id = com.zalrador.evacustomer.R.id.main_label6;
                                                                                    AppCompatTextView label6 = ViewBindings.findChildViewById(view, id);
                                                                                    // Innermost check: only when label6 is also found
                                                                                    // have all twenty lookups succeeded.
                                                                                    if (label6 != null) {
                                                                                        // The root cast is the last step, so missing
                                                                                        // children are reported ahead of a root that is not
                                                                                        // a LinearLayout.
                                                                                        return new MainScreenBinding3(
                                                                                                (LinearLayout) view,
                                                                                                statusText,
                                                                                                frame,
                                                                                                imageStart,
                                                                                                imageEnd,
                                                                                                toolbarRow,
                                                                                                animation,
                                                                                                headerLayout,
                                                                                                slantLayout,
                                                                                                bodyLayout,
                                                                                                recycler,
                                                                                                tabs,
                                                                                                title,
                                                                                                subtitle,
                                                                                                actionButton,
                                                                                                label1,
                                                                                                label2,
                                                                                                label3,
                                                                                                label4,
                                                                                                label5,
                                                                                                label6);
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
        // Example: with all views present except main_tabs, the ten earlier lookups succeed, id is
        // left at main_tabs and the message ends with its resource name; the later ids are never
        // tried.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static MainScreenBinding3 inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {

        // Inflated detached with parent supplying layout params, so the tree passed to bind is the
        // same whether or not it is attached below.
        View root = inflater.inflate(com.zalrador.evacustomer.R.layout.main_screen3, parent, false);

        // When attachToParent is true, parent must be non-null or addView throws.
        if (attachToParent) {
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
