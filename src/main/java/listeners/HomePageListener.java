/*
 * Declares one callback taking a model card, a position, a screen name and Analytics content. It
 * also holds a static helper that fills in omitted arguments and then forwards the call to a
 * listener. The helper reads a bit mask in which each set bit replaces one parameter with its
 * default.
 */
package listeners;

import com.zalrador.evacustomer.common.data.dto.cart.Analytics;
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse;

public interface HomePageListener {

    void onClickHomePageModelCardWishlistIcon(HomePageResponse.ModelCard modelCard, int position,
                                              String screenName, Analytics content);

    // Applies the default arguments selected by the mask bits, then calls the listener
    abstract class HomePageDefaults {
        public static void onClickHomePageModelCardWishlistIcon$default(HomePageListener listener,
                                                                        HomePageResponse.ModelCard modelCard, int position, String screenName,
                                                                        Analytics content, int mask, Object handler) {
            // Any non-null handler throws before any argument is changed or the listener is
            // called.
            if (handler != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, " +
                                "function: onClickHomePageModelCardWishlistIcon");
            }

            // Bit 2 maps to the second parameter, position. No bit is checked for modelCard, so it
            // always passes through unchanged. Example: mask 6 gives position 0 and screenName ""
            // and keeps content.
            if ((mask & 2) != 0) position = 0;
            if ((mask & 4) != 0) screenName = "";
            if ((mask & 8) != 0) content = null;

            listener.onClickHomePageModelCardWishlistIcon(modelCard, position, screenName, content);
        }
    }
}
