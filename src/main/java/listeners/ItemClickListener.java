/*
 * Declares a click callback with twenty-two parameters and a load callback that takes a raw
 * ArrayList. It also holds a static helper that forwards onItemClick with selected arguments
 * replaced by defaults. Each mask bit maps to one parameter by its position: 0x1 is id, 0x2 is
 * name, 0x8 is url, and so on up to 0x200000 for contentId.
 */
package listeners;

import com.zalrador.evacustomer.common.data.dto.cart.Analytics;

import java.util.ArrayList;

public interface ItemClickListener {
    void onItemClick(String id, String name, String type, String url, int position, String idString, String componentId, String imageUrl, String webUrl, String price, String brand, int code, String itemType, String target, Analytics contentImpression, String relType, String layoutMark, String layoutAction, String single, String component, Boolean paymentContact, String contentId);
    void onItemsLoaded(ArrayList imageList);

    // Applies the default arguments selected by the mask bits, then calls onItemClick
    abstract static class ItemClickDefaults {

        public static void onItemClick(ItemClickListener listener, String id, String name, String type, String url, int position, String idString, String componentId, String imageUrl, String webUrl, String price, String brand, int code, String itemType, String target, Analytics contentImpression, String relType, String layoutMark, String layoutAction, String single, String component, Boolean paymentContact, String contentId, int mask, Object handler) {
            // A non-null handler throws before the listener is called.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onItemClick");
            }
            // Bits 0x4 (type), 0x10 (position) and 0x800 (code) are never checked, so those three
            // arguments always pass through unchanged. A defaulted reference argument becomes
            // null, except paymentContact, which becomes Boolean.FALSE. Example: mask 0x3 sends a
            // null id and a null name and leaves the rest as given.
            listener.onItemClick((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : name, type, (mask & 8) != 0 ? null : url, position,
                    (mask & 0x20) != 0 ? null : idString, (mask & 0x40) != 0 ? null : componentId, (mask & 0x80) != 0 ? null : imageUrl,
                    (mask & 0x100) != 0 ? null : webUrl, (mask & 0x200) != 0 ? null : price, (mask & 0x400) != 0 ? null : brand, code,
                    (mask & 0x1000) != 0 ? null : itemType, (mask & 0x2000) != 0 ? null : target,
                    (mask & 0x4000) != 0 ? null : contentImpression, (0x8000 & mask) != 0 ? null : relType,
                    (0x10000 & mask) != 0 ? null : layoutMark, (0x20000 & mask) != 0 ? null : layoutAction,
                    (0x40000 & mask) != 0 ? null : single, (0x80000 & mask) != 0 ? null : component,
                    (0x100000 & mask) != 0 ? Boolean.FALSE : paymentContact, (mask & 0x200000) != 0 ? null : contentId);
        }
    }
}
