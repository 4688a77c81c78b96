package com.taltelin.mobile.wallet.ui.selectcard

import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.mobile.wallet.util.Card

/**
 * Data wrapper for a [Card].
 *
 * @param selected Boolean to determine if managing state should show this card as
 * 'selected' in the carousel view. Defaulted to false.
 *
 * @param selectable Boolean to determine if managing state should show this card as
 * 'selectable' in the carousel view.
 */

@StabilityInferred(parameters = 0)
data class CardWrapper(
    val card: Card,
    var selected: Boolean = false,
    val selectable: Boolean = true
)
