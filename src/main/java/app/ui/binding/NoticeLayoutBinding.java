/*
 * Wraps an already inflated notice layout whose root is a ConstraintLayout. bind finds a
 * CustomNoticeView, an image, a placeholder LinearLayout and two text views, and stores the root a
 * second time as content. There is no inflate method here, so the caller inflates the view and
 * passes it to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import com.zalrador.evacustomer.common.view.noticeview.CustomNoticeView;

public final class NoticeLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CustomNoticeView notice;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final LinearLayout layoutPlaceholder;

    /**
     * Found under ResourceIds.noticeName; the field is called title while the id says name.
     */
    @NonNull
    public final AppCompatTextView title;

    /**
     * Found under ResourceIds.noticePrice; the field is called subtitle while the id says price.
     */
    @NonNull
    public final AppCompatTextView subtitle;

    /**
     * Refers to the same object as rootView, so anything done through content acts on the root
     * itself.
     */
    @NonNull
    public final ConstraintLayout content;

    private NoticeLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull CustomNoticeView notice,
                                @NonNull AppCompatImageView image, @NonNull LinearLayout layoutPlaceholder,
                                @NonNull AppCompatTextView title, @NonNull AppCompatTextView subtitle,
                                @NonNull ConstraintLayout content) {
        this.rootView = rootView;
        this.notice = notice;
        this.image = image;
        this.layoutPlaceholder = layoutPlaceholder;
        this.title = title;
        this.subtitle = subtitle;
        this.content = content;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoticeLayoutBinding bind(@NonNull View rootView) {
        // Lookups run notice, noticeImage, noticePlaceholder, noticeName, noticePrice, and stop at
        // the first one that returns null.
        int id = ResourceIds.notice;
        CustomNoticeView notice = ViewBindings.findChildViewById(rootView, id);
        if (notice != null) {
            id = ResourceIds.noticeImage;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image != null) {
                id = ResourceIds.noticePlaceholder;
                LinearLayout layoutPlaceholder = ViewBindings.findChildViewById(rootView, id);
                if (layoutPlaceholder != null) {
                    id = ResourceIds.noticeName;
                    AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
                    if (title != null) {
                        id = ResourceIds.noticePrice;
                        AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
                        if (subtitle != null) {
                            // The root view also serves as the content container.
                            return new NoticeLayoutBinding((ConstraintLayout) rootView, notice, image,
                                                           layoutPlaceholder, title, subtitle,
                                                           (ConstraintLayout) rootView);
                        }
                    }
                }
            }
        }

        // id names the first missing view. For example, it holds ResourceIds.noticePlaceholder
        // when the notice view and image were found but the placeholder was not.
        int resourceId = id;
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(resourceId));
    }
}
