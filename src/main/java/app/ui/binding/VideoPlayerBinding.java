/*
 * Binds a ConstraintLayout that holds a frame, an overlay image and a YouTubePlayerView. bind
 * looks up the three children in that order and throws a NullPointerException naming the first one
 * missing. Both inflate overloads build the layout and pass its root to bind; the one-argument
 * overload uses no parent and does not attach.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import res.LayoutIds;
import app.res.ResourceIds;

public final class VideoPlayerBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final FrameLayout frame;

    public final AppCompatImageView image;

    /**
     * Only held here; this class registers no player listener and no lifecycle observer.
     */
    public final YouTubePlayerView player;

    private VideoPlayerBinding(ConstraintLayout root, FrameLayout frame, AppCompatImageView image,
            YouTubePlayerView player) {
        this.root = root;
        this.frame = frame;
        this.image = image;
        this.player = player;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static VideoPlayerBinding bind(View view) {
        int id;
        id = ResourceIds.playerFrame;
        FrameLayout frame = ViewBindings.findChildViewById(view, id);
        if (frame != null) {
            id = ResourceIds.overlayImage;
            AppCompatImageView image = ViewBindings.findChildViewById(view, id);
            if (image != null) {
                id = ResourceIds.player;
                YouTubePlayerView player = ViewBindings.findChildViewById(view, id);
                if (player != null) {
                    return new VideoPlayerBinding((ConstraintLayout) view, frame, image, player);
                }
            }
        }
        // id names whichever of playerFrame, overlayImage or player failed first.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Passes a null parent with attachToParent false, so addView is never reached. The root's
     * layout parameters are not resolved against any parent.
     */
    public static VideoPlayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VideoPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.videoPlayer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
