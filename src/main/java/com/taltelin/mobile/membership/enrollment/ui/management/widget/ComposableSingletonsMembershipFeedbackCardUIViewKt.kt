/*
 * Holds three composable lambdas. Two draw 32 dp thumbs-up and thumbs-down icons tinted with
 * accentLessProminent, and the third renders MembershipFeedbackCardUIView with no-op positive and
 * negative handlers.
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

internal object ComposableSingletonsMembershipFeedbackCardUIViewKt {
    /**
     * The drawable and the content-description string are both resolved inside composition, so
     * each is read from the current resources whenever the lambda runs.
     */
    internal var `lambda-1`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.kds_icons_thumbs_up),
            contentDescription = stringResource(R.string.feedback_positive),
            modifier = Modifier.Companion.size(32.dp),
            tint = KdsTheme.colors.accentLessProminent
        )
    }
    /**
     * Same as the lambda above apart from the drawable and the feedback_negative description. Size
     * and tint are kept identical so the pair looks alike.
     */
    internal var `lambda-2`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.kds_icons_thumbs_down),
            contentDescription = stringResource(R.string.feedback_negative),
            modifier = Modifier.Companion.size(32.dp),
            tint = KdsTheme.colors.accentLessProminent
        )
    }
    /**
     * Both callbacks are empty, so tapping either button here has no effect outside the view.
     */
    internal var `lambda-3`: @Composable () -> Unit = {
        MembershipFeedbackCardUIView(
            onPositiveFeedback = {},
            onNegativeFeedback = {},
        )
    }
}
