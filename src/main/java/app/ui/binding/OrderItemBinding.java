/*
 * Binds one order row laid out in a LinearLayout. inflate builds it from StringIds.orderItem, and
 * bind finds an image and ten text views by ResourceIds constant. The lookups run in field order
 * and stop at the first null, whose id is named in the thrown NullPointerException. Only after all
 * eleven succeed is the root cast to LinearLayout and the binding built. The public id field holds
 * the view from ResourceIds.orderId, while bind uses a local int of the same name to track
 * lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.StringIds;

public final class OrderItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found under the shared ResourceIds.image, the same constant ItemCardBinding uses, but typed
     * here as a plain ImageView.
     */
    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView status;

    @NonNull
    public final TextView buyTime;

    /**
     * A TextView found under ResourceIds.orderId, not a numeric identifier. bind fills it from its
     * local idView.
     */
    @NonNull
    public final TextView id;

    /**
     * priceR, count and totalR come from orderPriceR, orderCount and orderTotalR. priceO and
     * totalO after them come from orderPriceO and orderTotalO.
     */
    @NonNull
    public final TextView priceR;

    @NonNull
    public final TextView count;

    @NonNull
    public final TextView totalR;

    @NonNull
    public final TextView priceO;

    @NonNull
    public final TextView totalO;

    /**
     * Found under ResourceIds.orderPrice, the last lookup in bind, so it is the last id that can
     * be named as missing.
     */
    @NonNull
    public final TextView price;

    /**
     * The id parameter here is a TextView, stored into the field of the same name through this.id.
     */
    private OrderItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull TextView name,
                             @NonNull TextView status, @NonNull TextView buyTime, @NonNull TextView id,
                             @NonNull TextView priceR, @NonNull TextView count, @NonNull TextView totalR,
                             @NonNull TextView priceO, @NonNull TextView totalO, @NonNull TextView price) {
        this.rootView = rootView;
        this.image = image;
        this.name = name;
        this.status = status;
        this.buyTime = buyTime;
        this.id = id;
        this.priceR = priceR;
        this.count = count;
        this.totalR = totalR;
        this.priceO = priceO;
        this.totalO = totalO;
        this.price = price;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached so that the returned root is the row itself. It is added to parent only
     * when attachToParent is true, and then parent must be non-null.
     */
    @NonNull
    public static OrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(StringIds.orderItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderItemBinding bind(@NonNull View rootView) {
        // The running id starts at ResourceIds.image and is overwritten before every lookup, so at
        // the throw it holds the lookup that failed.
        int id = ResourceIds.image;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image != null) {
            id = ResourceIds.orderName;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name != null) {
                id = ResourceIds.orderStatus;
                TextView status = ViewBindings.findChildViewById(rootView, id);
                if (status != null) {
                    id = ResourceIds.orderBuyTime;
                    TextView buyTime = ViewBindings.findChildViewById(rootView, id);
                    if (buyTime != null) {
                        id = ResourceIds.orderId;
                        // Called idView because the name id is taken by the running lookup ID.
                        TextView idView = ViewBindings.findChildViewById(rootView, id);
                        if (idView != null) {
                            id = ResourceIds.orderPriceR;
                            TextView priceR = ViewBindings.findChildViewById(rootView, id);
                            if (priceR != null) {
                                id = ResourceIds.orderCount;
                                TextView count = ViewBindings.findChildViewById(rootView, id);
                                if (count != null) {
                                    id = ResourceIds.orderTotalR;
                                    TextView totalR = ViewBindings.findChildViewById(rootView, id);
                                    if (totalR != null) {
                                        id = ResourceIds.orderPriceO;
                                        TextView priceO = ViewBindings.findChildViewById(rootView, id);
                                        if (priceO != null) {
                                            id = ResourceIds.orderTotalO;
                                            TextView totalO = ViewBindings.findChildViewById(rootView, id);
                                            if (totalO != null) {
                                                id = ResourceIds.orderPrice;
                                                TextView price = ViewBindings.findChildViewById(rootView, id);
                                                if (price != null) {
                                                    // idView goes in the fifth position, matching the
                                                    // constructor's id parameter. The cast throws
                                                    // ClassCastException if the root is not a
                                                    // LinearLayout.
                                                    return new OrderItemBinding((LinearLayout) rootView, image, name,
                                                                               status, buyTime, idView, priceR, count,
                                                                               totalR, priceO, totalO, price);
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

        // For example, if every view up to orderCount was found but orderTotalR was not, id is
        // ResourceIds.orderTotalR and the message names it.
        int resourceId = id;
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(resourceId));
    }
}
