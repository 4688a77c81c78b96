/*
 * Keeps two composable lambdas: one draws a 32 dp comment icon tinted accentLessProminent, and the
 * other renders MembershipFeedbackCommentView.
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

internal object ComposableSingletonsMembershipFeedbackCommentViewKt {
    /**
     * Size and tint match the thumbs icons used with the feedback card. A change to one set is
     * needed in the other for them to stay consistent.
     */
    internal var `lambda-1`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.kds_icons_comment),
            contentDescription = stringResource(R.string.feedback_comment),
            modifier = Modifier.Companion.size(32.dp),
            tint = KdsTheme.colors.accentLessProminent
        )
    }
    /**
     * The trailing empty lambda fills the view's last function parameter, so whatever the view
     * passes to it is dropped.
     */
    internal var `lambda-2`: @Composable () -> Unit = {
        MembershipFeedbackCommentView {}
    }
}
