/*
 * Draws the store-filter icon and, when the count is positive, wraps it in a badge showing that
 * number. FilterBadgeIcon chooses between the badged and plain forms, and both reuse FilterIcon so
 * the icon looks the same either way. The preview renders the badged case inside KdsTheme, which
 * supplies the colors read here.
 */
package com.taltelin.mobile.storelocator.impl.filter

import androidx.compose.foundation.layout.size
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.extensions.surfaceWhite
import com.taltelin.design.compose.extensions.textColorPrimary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.storelocator.impl.R

/**
 * Badged filter icon.
 *
 */
@Composable
fun FilterBadgeIcon(badgeCount: Int) {
    // Zero and negative counts both fall through to the bare icon, so no badge ever shows 0 or a
    // minus sign; for example, 3 shows "3" and 0 shows no badge.
    if (badgeCount > 0) {
        BadgedBox(
            badge = {
                Badge(
                    backgroundColor = KdsTheme.colors.brandLessProminent,
                    contentColor = KdsTheme.colors.surfaceWhite
                ) {
                    Text(
                        modifier = Modifier.testTag("SL_HEADER_FILTER_COUNT"),
                        text = badgeCount.toString()
                    )
                }
            },
            content = {
                FilterIcon()
            }
        )
    } else {
        FilterIcon()
    }
}

@Composable
fun FilterIcon() {
    // The icon has a fixed 32dp size and a localized content description for screen readers, and
    // it is tinted with the theme's primary text color.
    Icon(
        painter = painterResource(R.drawable.kds_icons_filters),
        modifier = Modifier.size(32.dp),
        contentDescription = stringResource(R.string.store_filter_header),
        tint = KdsTheme.colors.textColorPrimary
    )
}

@Preview
@Composable
fun FilterBadgeIconPreview() {
    KdsTheme {
        FilterBadgeIcon(3)
    }
}
