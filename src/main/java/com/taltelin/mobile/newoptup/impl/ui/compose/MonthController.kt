/*
 * Draws a one-row month navigation header: a left caret, the month title with an order count under
 * it, and a right caret. The caller owns the month state. This composable only shows
 * currentMonthTitle and totalOrdersCount and reports taps through getPreviousMonth and
 * getNextMonth, so the caller must pass new values after each callback. Each enable flag dims its
 * caret and is given to conditional around that caret's click handler.
 */
package com.taltelin.mobile.newoptup.impl.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.extensions.textColorSecondary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.conditional
import com.taltelin.mobile.compose.pluralResource

import com.taltelin.mobile.newoptup.impl.R

/**
 * Both callbacks take no arguments, so the caller decides which month comes before or after and
 * whether to change the enable flags at a boundary.
 */
@Composable
fun MonthController(currentMonthTitle: String,
                    totalOrdersCount: Int,
                    enablePreviousMonth: Boolean,
                    enableNextMonth: Boolean,
                    getPreviousMonth: () -> Unit,
                    getNextMonth: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The left caret draws at alpha 0.4 when enablePreviousMonth is false and at 1 otherwise.
        // Its content description comes from a string resource so screen readers can announce it.
        Image(
            painterResource(id = R.drawable.kds_icons_caret_left),
            contentDescription = stringResource(id = R.string.previous_month_ada),
            modifier = Modifier
                .size(size = 32.dp)
                .conditional(enablePreviousMonth) {
                    clickable { getPreviousMonth() }
                },
            alpha = if(enablePreviousMonth) 1f else 0.4f,
            colorFilter = ColorFilter.tint(color = KdsTheme.colors.accentMoreProminentInteraction)
        )
        Column(
            modifier = Modifier.padding(vertical = 8.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = currentMonthTitle,
                color = KdsTheme.colors.accentMostProminent,
                style = KdsTheme.typography.headerLarge
            )

            // totalOrdersCount is passed twice: as the quantity that picks the plural form and
            // inside the format-argument array. For example, 5 selects the form for 5 and also
            // fills in the number 5.
            Text(
                text = pluralResource(R.plurals.orders_count, totalOrdersCount, arrayOf(totalOrdersCount)),
                color = KdsTheme.colors.textColorSecondary,
                style = KdsTheme.typography.bodyMedium
            )
        }
        // Mirrors the left caret, using the right-caret drawable, the next-month description,
        // enableNextMonth and getNextMonth.
        Image(
            painterResource(id = R.drawable.kds_icons_caret_right),
            contentDescription = stringResource(id = R.string.next_month_ada),
            modifier = Modifier
                .size(size = 32.dp)
                .conditional(enableNextMonth) {
                    clickable { getNextMonth() }
                },
            alpha = if(enableNextMonth) 1f else 0.4f,
            colorFilter = ColorFilter.tint(color = KdsTheme.colors.accentMoreProminentInteraction)
        )
    }
}

@Composable
@Preview
private fun Demo() {
    KdsTheme {
        // By position, this passes the title July, 5 orders and both arrows enabled. The first
        // empty lambda is getPreviousMonth and the trailing one is getNextMonth.
        MonthController("July", 5, true, true, {}) {}
    }
}
