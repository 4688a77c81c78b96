package com.taltelin.mobile.membership.enrollment.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.taltelin.mobile.compose.WindowSizeClass
import com.taltelin.mobile.membership.enrollment.model.enrollment.BoostAddressItem

/**
 * Holder for the composable lambda singletons used by MembershipBenefitsList
 */
object `ComposableSingletons$MembershipBenefitsListKt` {
    /**
     * Spacer list item of 24dp
     */
    @kotlin.jvm.JvmField
    var lambda1: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(24.dp))
    }
    /**
     * Spacer list item of 16dp
     */
    @kotlin.jvm.JvmField
    var lambda2: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(16.dp))
    }
    /**
     * Preview composable
     */
    @kotlin.jvm.JvmField
    var lambda3: @Composable () -> Unit = {
        MembershipBenefitsList(
            benefits = populated,
            shareText = "123",
            onGetBenefit = {},
            onCopyAccount = {},
            isEnrolled = false,
            city = null,
            windowSizeClass = WindowSizeClass.COMPACT,
            boostAddressItem = BoostAddressItem("100 Sample St", "100 Sample St", true),
            overrideAddressBannerVisibility = {},
        )
    }
    /**
     * Preview composable
     */
    @kotlin.jvm.JvmField
    var lambda4: @Composable () -> Unit = {
        MembershipBenefitsList(
            benefits = populated,
            shareText = "123",
            onGetBenefit = {},
            onCopyAccount = {},
            isEnrolled = false,
            city = null,
            windowSizeClass = WindowSizeClass.EXPANDED,
            boostAddressItem = BoostAddressItem("100 Sample St", "100 Sample St", true),
            overrideAddressBannerVisibility = {},
        )
    }
}
