package com.zalrador.evacustomer.home.refundMode

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.b0_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import d0.g_2
import g1.u1_2
import h0.a0_2
import h0.e_2
import m0.b1_2
import o0.p1_2
import app.res.ColorIds
import app.productcards.CommonTextViews
import x.h_2

/**
 * Renders one clickable row per account type; each row's click goes through ResetFieldAction built
 * with this same owner, labels and states.
 */
internal class AccountTypeDropdownContent(
    private val accountTypes: List<String>,
    private val owner: AddBankAccountDetailsBottomSheet,
    private val selectedLabel: String,
    private val subLabel: String,
    private val hintLabel: String,
    private val resetState: p1_2<Boolean>,
    private val valueState: p1_2<String>
) {

    @Composable
    fun renderMenu(scope: h_2) {

        // Rows follow list order; an empty list draws nothing, not even a separator.
        accountTypes.forEachIndexed { index, type ->
            e_2.a(
                onClick = ResetFieldAction(
                    type = type,
                    owner = owner,
                    selectedLabel = selectedLabel,
                    subLabel = subLabel,
                    hintLabel = hintLabel,
                    resetState = resetState,
                    valueState = valueState
                )
            ) {
                // The test tag lets UI tests find each account type's text.
                b1_2.b(
                    text = type,
                    fontFamily = CommonTextViews.robotoCondensedLight,
                    color = y1.c_2.a(ColorIds.onSurface),
                    fontSize = 14.sp,
                    modifier = z1.m_2.c(Modifier) { testTag = ActTypeDropDownTextSemantics }
                        .background(
                            color = y1.c_2.a(ColorIds.surface),
                            shape = g_2.c(4.dp)
                        )
                )
            }
            // Separator between items, none after the last one
            if (index < accountTypes.size - 1) {
                // One-pixel-high full-width divider, drawn only between rows so the last row has
                // no trailing line.
                a0_2.a(
                    modifier = b0_2.i(b0_2.h(Modifier), 1.dp),
                    color = u1_2.b.h()
                )
            }
        }
    }
}
