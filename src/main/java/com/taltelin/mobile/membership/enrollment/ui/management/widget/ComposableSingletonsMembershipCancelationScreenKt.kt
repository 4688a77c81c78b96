/*
 * Keeps one composable lambda that draws a 24 dp close icon tinted with the theme's
 * accentLessProminent color, with a dismiss-button content description.
 */
package com.taltelin.mobile.membership.enrollment.ui.management.widget

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.membership.enrollment.R

internal object ComposableSingletonsMembershipCancelationScreenKt {
    /**
     * painterResource and stringResource are composable calls, so they must run inside this lambda
     * during composition. The description text is resolved from resources at that point, not fixed
     * when the object is created.
     */
    internal var `lambda-1`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.kds_icons_close),
            contentDescription =
                stringResource(
                    id = R.string.membership_cancelation_dismiss_button_description
                ),
            modifier = Modifier.Companion.size(24.dp),
            tint = KdsTheme.colors.accentLessProminent
        )
    }
}
