/*
 * Defines two composable lambdas with a LazyItemScope receiver, so they can be called only inside
 * a lazy list item block. One shows the unselect-uninterested-coupons prompt text, and the other
 * adds a fixed-height blank gap. Both read their sizes from design-system dimension resources, so
 * their spacing follows the theme.
 */
package com.taltelin.mobile.coupon.list.preferences.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

import com.taltelin.design.compose.extensions.getTextColorPrimary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.R

/**
 * Padding is set on the start, top and end but not the bottom, so the space below comes from the
 * next item. The font size reuses the dimension's dp number as sp, so a 14dp resource becomes
 * 14sp.
 */
internal val couponExclusionsItemText: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.unselect_uninterested_coupons),
        modifier = Modifier.padding(
            start = dimensionResource(
                id = R.dimen.kds_space_16
            ),
            top = dimensionResource(
                id = R.dimen.kds_space_16
            ),
            end = dimensionResource(
                id = R.dimen.kds_space_16
            ),
        ),
        color = getTextColorPrimary(colors = KdsTheme.colors),
        fontSize = dimensionResource(id = R.dimen.kds_font_size_text_body_small).value.sp
    )
}

/**
 * Takes up only vertical space, equal to the kds_size_48 dimension.
 */
internal val couponExclusionsSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(height = dimensionResource(id = R.dimen.kds_size_48)))
}
