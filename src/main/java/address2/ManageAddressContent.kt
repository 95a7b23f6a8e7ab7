/*
 * Draws the address page header: a padded column holding an uppercased 28sp title from string
 * resources, a 10dp gap, then an uppercased 18sp subtitle.
 */
package address2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.productcards.RobotoCondensedMedium
import app.productcards.RobotoCondensedRegularStyled
import app.res.ResourceIds2
import java.util.Locale

object ManageAddressContent {

    @Composable
    fun renderContent() {
        Column(
            modifier = Modifier.padding(start = 16.dp, top = 56.dp, end = 16.dp, bottom = 18.dp)
        ) {
            // Uppercasing follows the device's default locale, so the same resource can come out
            // differently per language, for example Turkish dotted i.
            RobotoCondensedMedium(text = stringResource(ResourceIds2.headerTitle).uppercase(
                Locale.getDefault()), fontSize = 28.sp)
            Spacer(modifier = Modifier.height(10.dp))
            RobotoCondensedRegularStyled(text = stringResource(ResourceIds2.headerSubtitle).uppercase(
                Locale.getDefault()), fontSize = 18.sp)
        }
    }
}
