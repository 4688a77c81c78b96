/*
 * Holds one composable lambda that renders MembershipActiveDatesCardView with fixed start and end
 * date text and 16 dp padding.
 */
package com.taltelin.mobile.membership.enrollment.ui.management.widget

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsMembershipActiveDatesCardViewKt {
    /**
     * Declared as var, so the object keeps one shared lambda instance that other code in the
     * module can read or reassign.
     */
    internal var `lambda-1`: @Composable () -> Unit = {
        MembershipActiveDatesCardView(
            startDate = "Dec. 1, 2021",
            endDate = "Dec. 1, 2022",
            modifier = Modifier.padding(16.dp)
        )
    }
}
