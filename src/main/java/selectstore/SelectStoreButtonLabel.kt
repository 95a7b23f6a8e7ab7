package selectstore

import androidx.compose.runtime.Composable
import g2.o_2
import h0.Text
import java.util.Locale
import o2.sp
import resources.ResourceIds
import x.RowScope
import y1.stringResource

object SelectStoreButtonLabel {

    @Composable
    fun renderButtonLabel(button: RowScope) {

        // Uppercases with Locale.ROOT so the label does not change with the device locale.
        Text(
            text = stringResource(ResourceIds.lblButton005)
                .uppercase(Locale.ROOT),
            fontSize = 16.sp,
            fontFamily = o_2.b.d()
        )
    }
}
