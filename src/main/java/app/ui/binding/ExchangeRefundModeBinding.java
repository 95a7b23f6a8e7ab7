/*
 * Wraps the refund-mode section: a LinearLayout root holding a header text, a switch, an info
 * layout and a ComposeView. It is built only through bind, which ExchangeScreenBinding.bind calls
 * on the view under R.id.layRefundMode, and any failure here propagates through that call.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalrador.evacustomer.R;

/**
 * The refund-mode section of the exchange screen (the modes are a Compose list).
 */
public final class ExchangeRefundModeBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final AppCompatTextView txvRefundModeHeader;

    public final SwitchCompat switchRefundMode;

    public final LinearLayout layRefundModeInfo;

    /**
     * Only the ComposeView host is stored. bind sets no composable content on it.
     */
    public final ComposeView composeRefundModes;

    private ExchangeRefundModeBinding(LinearLayout rootView, AppCompatTextView txvRefundModeHeader, SwitchCompat switchRefundMode, LinearLayout layRefundModeInfo, ComposeView composeRefundModes) {
        this.rootView = rootView;
        this.txvRefundModeHeader = txvRefundModeHeader;
        this.switchRefundMode = switchRefundMode;
        this.layRefundModeInfo = layRefundModeInfo;
        this.composeRefundModes = composeRefundModes;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Throws at the first required view that is missing, naming it.
     */
    public static ExchangeRefundModeBinding bind(View rootView) {
        // Holds the id being looked up, so a break leaves the failing view's id for the message
        // built after the block.
        int id;
        missingId: {
            id = R.id.txvRefundModeHeader;
            AppCompatTextView txvRefundModeHeader = ViewBindings.findChildViewById(rootView, id);
            if (txvRefundModeHeader == null) {
                break missingId;
            }
            id = R.id.switchRefundMode;
            SwitchCompat switchRefundMode = ViewBindings.findChildViewById(rootView, id);
            if (switchRefundMode == null) {
                break missingId;
            }
            id = R.id.layRefundModeInfo;
            LinearLayout layRefundModeInfo = ViewBindings.findChildViewById(rootView, id);
            if (layRefundModeInfo == null) {
                break missingId;
            }
            id = R.id.composeRefundModes;
            ComposeView composeRefundModes = ViewBindings.findChildViewById(rootView, id);
            if (composeRefundModes == null) {
                break missingId;
            }
            // Reached only when all four children were found. The root passed in must itself be a
            // LinearLayout for this cast to succeed.
            return new ExchangeRefundModeBinding((LinearLayout) rootView, txvRefundModeHeader, switchRefundMode, layRefundModeInfo, composeRefundModes);
        }
        // For example, a layout without switchRefundMode breaks on the second lookup, and the
        // message ends with that id's resource name in package:id/switchRefundMode form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
