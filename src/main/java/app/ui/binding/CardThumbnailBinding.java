/*
 * Binds a thumbnail card layout, with a CardView root, to typed fields. inflate creates the view
 * from StringIds.cardThumbnail and delegates to bind. bind resolves four required children in a
 * fixed order, and throws with the resource name of the first one it cannot find. The exposed
 * cardView field is the root itself, not a separate child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ResourceIds;
import app.res.StringIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardThumbnailBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same object that getRoot returns, because bind takes it from the root and not from
   * a child lookup.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final AppCompatImageView badge;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Two parameters are AppCompatImageViews (thumbnail, badge), so swapping them at the call site
   * would compile but bind the wrong views.
   */
  private CardThumbnailBinding(@NonNull final CardView rootView,
      @NonNull final CardView cardView, @NonNull final AppCompatImageView thumbnail,
      @NonNull final AppCompatImageView badge, @NonNull final RecyclerView list,
      @NonNull final AppCompatTextView title) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.thumbnail = thumbnail;
    this.badge = badge;
    this.list = list;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardThumbnailBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is used only to resolve layout params while the view stays unattached. When
    // attachToParent is true, addView needs a non-null parent.
    final View root = inflater.inflate(StringIds.cardThumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardThumbnailBinding bind(@NonNull final View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // The root is cast before any child lookup. A non-CardView root therefore throws
      // ClassCastException before any missing-child check runs.
      final CardView cardView = (CardView) rootView;
      id = ResourceIds.cardThumbnail;
      AppCompatImageView thumbnail = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = ResourceIds.cardBadge;
      AppCompatImageView badge = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = ResourceIds.cardList;
      RecyclerView list = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // This is the same id constant that CardFrameBinding uses for its caption. The two layouts
      // do not clash because each lookup is scoped to its own rootView.
      id = ResourceIds.cardTitle;
      AppCompatTextView title = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as cardView. That is why both fields
      // refer to the same CardView.
      return new CardThumbnailBinding((CardView) rootView, cardView, thumbnail, badge, list, title);
    }
    // The id left over from the failed step picks the message. For example, a missing badge
    // reports the ResourceIds.cardBadge name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
