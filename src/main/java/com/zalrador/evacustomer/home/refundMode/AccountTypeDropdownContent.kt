/*
 * Renders the rows of an account-type dropdown inside a Compose column. Each entry of accountTypes
 * becomes one DropdownMenuItem showing that entry as text, with a one-dp divider between
 * neighbours. Every row's click handler is a ResetFieldAction built from that row's entry plus the
 * same owner, labels and the two MutableState holders. Those state holders are therefore shared by
 * all rows and by whoever passed them in.
 */
package com.zalrador.evacustomer.home.refundMode

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.graphics.Color
import app.theme.DividerColor
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import app.res.ColorIds
import app.productcards.robotoCondensedLight
import androidx.compose.foundation.layout.ColumnScope

/**
 * Holds no state of its own; every field is handed unchanged to the ResetFieldAction of each row.
 */
internal class AccountTypeDropdownContent(
    private val accountTypes: List<String>,
    private val owner: AddBankAccountDetailsBottomSheet,
    private val selectedLabel: String,
    private val subLabel: String,
    private val hintLabel: String,
    private val resetState: MutableState<Boolean>,
    private val valueState: MutableState<String>
) {

    /**
     * Must be called from composition. An empty accountTypes emits nothing, and a single entry
     * emits one row with no divider.
     */
    @Composable
    fun renderMenu(scope: ColumnScope) {

        accountTypes.forEachIndexed { index, type ->
            DropdownMenuItem(
                onClick = ResetFieldAction(
                    type,
                    owner,
                    selectedLabel,
                    subLabel,
                    hintLabel,
                    valueState,
                    resetState
                )
            ) {
                // Semantics come from ActTypeDropDownTextSemantics; the rounded surface background
                // sits behind the text only, not the whole row.
                Text(
                    text = type,
                    fontFamily = robotoCondensedLight,
                    color = colorResource(ColorIds.onSurface),
                    fontSize = 14.sp,
                    modifier = Modifier.semantics(properties = ActTypeDropDownTextSemantics)
                        .background(
                            color = colorResource(ColorIds.surface),
                            shape = RoundedCornerShape(4.dp)
                        )
                )
            }
            // Separator between items, none after the last one
            if (index < accountTypes.size - 1) {
                Divider(
                    modifier = Modifier.fillMaxWidth().height(1.dp),
                    color = DividerColor
                )
            }
        }
    }
}
