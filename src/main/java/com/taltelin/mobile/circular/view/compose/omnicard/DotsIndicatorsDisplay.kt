/*
 * Draws the omni card's page dots: a row of two 6dp circles spaced 6dp apart. The current page's
 * dot is in the primary text colour and the other in the subtle neutral colour.
 */
package com.taltelin.mobile.circular.view.compose.omnicard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.extensions.textColorPrimary
import com.taltelin.design.compose.theme.KdsTheme

/** One dot per page of the omni card (its front and its back), the dot of [currentPage] filled. */
@Composable
fun DotsIndicatorsDisplay(currentPage: Int) {
    Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        // Pages are numbered from zero, so a currentPage outside 0..1 fills no dot.
        repeat(OMNI_CARD_PAGES) { page ->
            Box(
                modifier = Modifier
                    .size(6.dp)
                    .background(
                        if (page == currentPage) KdsTheme.colors.textColorPrimary else KdsTheme.colors.neutralMoreSubtle,
                        CircleShape
                    )
            )
        }
    }
}

/**
 * Two pages: the card's front and its back.
 */
private const val OMNI_CARD_PAGES = 2
