/*
 * Composable renderer that stacks the account screen's sections in one column aligned to the top
 * and start, and hands the drawing of each section to the fragment or its static helpers.
 */
package com.zalrador.evacustomer.home.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class AccountSectionsRenderer(private val fragment: HomeUserAccountFragment) {
    @Composable
    fun renderAccountSections() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The order of these calls sets the order on screen: top card, opt-in view, About
            // header, then About items.
            HomeUserAccountFragment.renderTopCardFor(fragment)
            HomeUserAccountFragment.renderOptInViewFor(fragment)
            fragment.renderAboutHeader()
            HomeUserAccountFragment.renderAboutItemsFor(fragment)
        }
    }
}
