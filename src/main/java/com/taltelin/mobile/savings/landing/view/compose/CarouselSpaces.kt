package com.taltelin.mobile.savings.landing.view.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.taltelin.mobile.savings.R

/** The inset before a carousel's first card, scrolling away with the cards. */
@Composable
fun EmptySpaceBeforeCarousel() {
    Spacer(modifier = Modifier.width(dimensionResource(R.dimen.kds_space_16)))
}

/** The inset after a carousel's last card. */
@Composable
fun EmptySpaceAfterCarousel() {
    Spacer(modifier = Modifier.width(dimensionResource(R.dimen.kds_space_16)))
}
