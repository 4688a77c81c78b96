/*
 * Holds fixed composable lambdas for the active membership information screen. Most are lazy-list
 * item bodies: vertical spacers of 16, 22 or 24 dp, and two section headers drawn with the large
 * header style and 16 dp side padding. The last two render the whole
 * ActiveMembershipInformationContent with shared activeState, feedbackState and uiPaymentCard
 * values and dummy set to true. Those two differ only in window size class and the invitation
 * benefits flag.
 */
package com.taltelin.mobile.membership.enrollment.ui.management.content

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.WindowSizeClass
import com.taltelin.mobile.membership.enrollment.R

/**
 * Each lambda is created once, when this object initializes, and every read returns that same
 * instance. The fields are var, so code with internal access can replace any of them.
 */
object `ComposableSingletons$ActiveMembershipInformationContentKt` {

    /**
     * A 24 dp gap. lambda_3 draws the same gap and only names the modifier argument.
     */
    internal var lambda_1: @Composable @ExtensionFunctionType LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(24.dp))
    }

    /**
     * The parenthesized type is the same receiver function type as the other fields, so this
     * lambda fits anywhere they do.
     */
    internal var lambda_2: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(Modifier.height(16.dp))
    }

    internal var lambda_3: @Composable @ExtensionFunctionType LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(24.dp))
    }

    /**
     * The header string is resolved when this composes, so it follows the current locale. lambda_7
     * is built the same way with a different string.
     */
    internal var lambda_4: @Composable @ExtensionFunctionType LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.boost_your_membership),
            modifier = Modifier.padding(horizontal = 16.dp),
            style = KdsTheme.typography.headerLarge
        )
    }

    /**
     * lambda_5, lambda_6 and lambda_8 all draw the same 16 dp gap, yet they are separate
     * instances.
     */
    internal var lambda_5: @Composable @ExtensionFunctionType LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(16.dp))
    }

    internal var lambda_6: @Composable @ExtensionFunctionType LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(16.dp))
    }

    internal var lambda_7: @Composable @ExtensionFunctionType LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.boost_your_benefits),
            modifier = Modifier.padding(horizontal = 16.dp),
            style = KdsTheme.typography.headerLarge
        )
    }

    internal var lambda_8: @Composable @ExtensionFunctionType LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(16.dp))
    }

    /**
     * 22 dp is the only gap here that is not 16 or 24.
     */
    internal var lambda_9: @Composable @ExtensionFunctionType LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(22.dp))
    }

    /**
     * Compact Screen State
     */
    internal var lambda_10: @Composable () -> Unit = {
        ActiveMembershipInformationContent(
            screenState = activeState,
            windowSize = WindowSizeClass.COMPACT,
            dummy = true,
            showPetPromos = true,
            guestFeedbackState = feedbackState,
            vpoEnabled = true,
            paymentCard = uiPaymentCard,
            showLoadingState = false,
            onDeleteMembershipClick = {},
            showOutageUi = false,
            showUpdateMembershipRenewalToggleSuccessMessage = false,
            showErrorUpdatingMembershipRenewalToggle = false,
            showDeactivateMembershipErrorMessage = false,
            showGuestFeedback = null,
            invitationBenefitsEnabled = false,
        )
    }

    /**
     * Expanded Screen State
     */
    internal var lambda_11: @Composable () -> Unit = {
        ActiveMembershipInformationContent(
            screenState = activeState,
            windowSize = WindowSizeClass.EXPANDED,
            dummy = true,
            guestFeedbackState = feedbackState,
            showPetPromos = true,
            vpoEnabled = true,
            paymentCard = uiPaymentCard,
            showLoadingState = false,
            onDeleteMembershipClick = {},
            showOutageUi = false,
            showUpdateMembershipRenewalToggleSuccessMessage = false,
            showErrorUpdatingMembershipRenewalToggle = false,
            showDeactivateMembershipErrorMessage = false,
            showGuestFeedback = null,
            invitationBenefitsEnabled = true,
        )
    }
}
