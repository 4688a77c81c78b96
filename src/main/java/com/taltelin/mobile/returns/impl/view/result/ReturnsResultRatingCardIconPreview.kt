/*
 * Shows three rating card icons side by side so their look and spacing can be compared in one
 * rendering; every onSelected is empty, so taps do nothing.
 */
package com.taltelin.mobile.returns.impl.view.result

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import com.taltelin.mobile.returns.impl.R

public val ReturnsResultRatingCardIconPreview: @Composable () -> Unit =
    @Composable {
        // Icons sit 16dp apart and align to their tops, so icons of differing heights still start
        // on one line.
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Each icon pairs a drawable with its own click label string, here the thumbs-up
            // drawable with the positive rating label.
            ReturnsResultRatingCardIcon(
                icon = R.drawable.kds_icons_thumbs_up,
                onClickLabel = R.string.result_rating_positive_icon_click_label,
                onSelected = { }
            )
            ReturnsResultRatingCardIcon(
                icon = R.drawable.kds_icons_thumbs_down,
                onClickLabel = R.string.result_rating_negative_icon_click_label,
                onSelected = { }
            )
            ReturnsResultRatingCardIcon(
                icon = R.drawable.kds_icons_comment,
                onClickLabel = R.string.result_survey_icon_click_label,
                onSelected = { }
            )
        }
    }
