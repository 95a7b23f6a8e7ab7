/*
 * Binds a web page layout whose root is a RelativeLayout: an image, a nested content layout, three
 * text views and a WebView. bind finds them in that order and returns a binding in which the root
 * also fills the public container field. It throws, naming the first identifier not found. inflate
 * builds the tree and passes its root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.StringIds;

public final class WebPageBinding implements ViewBinding {
    public final ImageView imageView;
    /**
     * Private and returned by getRoot; it is the same object as container.
     */
    private final RelativeLayout rootLayout;
    /**
     * Public alias of the root layout, set to the same object as rootLayout in bind.
     */
    public final RelativeLayout container;
    public final RelativeLayout contentLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView detailView;
    public final WebView webView;

    private WebPageBinding(
        final RelativeLayout rootLayout,
        final ImageView imageView,
        final RelativeLayout container,
        final RelativeLayout contentLayout,
        final TextView titleView,
        final TextView subtitleView,
        final TextView detailView,
        final WebView webView
    ) {
        this.imageView = imageView;
        this.container = container;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.webView = webView;
        this.rootLayout = rootLayout;
    }

    /**
     * Each successful lookup moves id on to the next identifier, so when a lookup fails, the throw
     * below reports the one that failed.
     */
    public static WebPageBinding bind(@NonNull View rootLayout) {
        int id = ResourceIds.webPageImage;
        final ImageView imageView = ViewBindings.findChildViewById(rootLayout, id);
        if (imageView != null) {
            // The cast runs only after imageView is found. If the image is missing, the
            // missing-view message is thrown even when the root is not a RelativeLayout.
            final RelativeLayout root = (RelativeLayout) rootLayout;
            id = ResourceIds.webPageContent;
            // This is a nested RelativeLayout found by identifier, separate from the root cast
            // just above.
            final RelativeLayout contentLayout = ViewBindings.findChildViewById(rootLayout, id);
            if (contentLayout != null) {
                id = ResourceIds.webPageTitle;
                final TextView titleView = ViewBindings.findChildViewById(rootLayout, id);
                if (titleView != null) {
                    id = ResourceIds.webPageSubtitle;
                    final TextView subtitleView = ViewBindings.findChildViewById(rootLayout, id);
                    if (subtitleView != null) {
                        id = ResourceIds.webPageDetail;
                        final TextView detailView = ViewBindings.findChildViewById(rootLayout, id);
                        if (detailView != null) {
                            id = ResourceIds.webView;
                            final WebView webView = ViewBindings.findChildViewById(rootLayout, id);
                            if (webView != null) {
                                // root fills both the rootLayout and container parameters. The
                                // widget fields are filled in lookup order.
                                return new WebPageBinding(root, imageView, root, contentLayout, titleView, subtitleView, detailView, webView);
                            }
                        }
                    }
                }
            }
        }

        // Example: if titleView is null, id equals ResourceIds.webPageTitle, and the subtitle,
        // detail and web views are never looked up.
        throw new NullPointerException("Missing required view with ID: " + rootLayout.getResources().getResourceName(id));
    }

    @NonNull
    public static WebPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so root stays the inflated RelativeLayout. Attaching needs a
        // non-null parent.
        View root = inflater.inflate(StringIds.webPage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }
}
