package com.zalrador.evacustomer.home.accountDetails

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import java.util.Currency
import java.util.Locale

/*
 * What the account details page draws with: its spacing steps, colours, text styles, the two
 * icons of the employee-discount card and popup, the store's currency and the app bar.
 */

object Spacing {
    enum class Size(val padding: Dp) {
        ONE(4.dp),
        TWO(8.dp),
        THREE(12.dp),
        EXTRA_SMALL(4.dp),
        SMALL(8.dp),
        LARGE(24.dp)
    }
}

val Purple = Color(0xFF7B61FF)

val Emerald = Color(0xFF008859)

val Red = Color(0xFFE3262F)

val Black = Color(0xFF000000)

val Black100 = Color(0xFF101010)

val JostBook = TextStyle(fontFamily = FontFamily.SansSerif)

val AktivGrotes = TextStyle(fontFamily = FontFamily.SansSerif)

/** The help icon of the discount card and the popup's close icon, from Material's core set. */
object PhosphorIcons {
    object Fill {
        val QuestionCircle: ImageVector get() = Icons.Filled.Info
    }

    val X: ImageVector get() = Icons.Filled.Close
}

/** The store the app sells from is in India. */
object UserStore {
    fun getCurrency(): String = "INR"
}

/** The symbol of a currency as shown in India, "₹" for "INR". */
fun currencyCodeSymbol(currencyCode: String): String =
    Currency.getInstance(currencyCode).getSymbol(Locale("en", "IN"))

/** The page's top row: a back arrow that goes back like the system back key. */
@Composable
fun AppBarRow() {
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = { dispatcher?.onBackPressed() }) {
            Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }
    }
}
