/*
 * Shows the membership enrollment options by observing four LiveData streams from the view model
 * and rendering one branch for each state of the option list: a spinner, a no-options view, the
 * enrolled member's information, an error message with a refresh link, or the selectable benefits
 * list. The chosen option is kept as a remembered GTIN-13 in the composition, and it defaults to
 * the first offered option. Enroll taps are sent to the view model with that GTIN. Checkout
 * progress and errors are passed to the list.
 */
package com.taltelin.mobile.membership.enrollment.ui.enroll

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.map
import com.taltelin.design.components.ValidationMessageState
import com.taltelin.design.compose.components.message.KdsInlineMessage
import com.taltelin.design.compose.components.message.KdsMessageStyle
import com.taltelin.mobile.compose.WindowSizeClass
import com.taltelin.mobile.membership.enrollment.R
import com.taltelin.mobile.membership.enrollment.model.enrollment.MembershipOptionListState
import com.taltelin.mobile.membership.enrollment.ui.MembershipBenefitsList
import com.taltelin.mobile.membership.enrollment.ui.management.screen.MembershipInformationScreen
import com.taltelin.mobile.membership.enrollment.viewmodel.MembershipEnrollmentViewModel

@Composable
public fun MembershipOptionsScreen(
    viewModel: MembershipEnrollmentViewModel,
    widthSizeClass: WindowSizeClass,
    openWalletBottomSheet: () -> Unit,
    onEditAddressClicked: () -> Unit,
) {
    // Starts as Undefined until the LiveData emits; Undefined falls to the final else branch and
    // draws nothing.
    val membershipOptionListState by
        viewModel.membershipOptionsListState.observeAsState(MembershipOptionListState.Undefined)
    // Any non-null value from creatingCheckoutLoading counts as loading, so null maps to false and
    // any emitted object maps to true.
    val isLoadingOffers by
        viewModel.creatingCheckoutLoading
            .map { it != null }
            .observeAsState(initial = false)
    val creatingCheckoutError by viewModel.creatingCheckoutError.observeAsState(null)
    val boostAddress by viewModel.boostAddress.observeAsState(null)
    // remember keeps the selection across recompositions but not across configuration changes,
    // because it is not rememberSaveable.
    var selectedGtin13 by remember { mutableStateOf<String?>(null) }
    // Only the error message uses this modifier; on EXPANDED widths it caps the width at
    // tablet_width_max, otherwise the width is unconstrained.
    val modifier =
        if (widthSizeClass == WindowSizeClass.EXPANDED) {
            Modifier.width(dimensionResource(R.dimen.tablet_width_max))
        } else {
            Modifier
        }
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // Binding the state to a local val lets each branch smart-cast it, which a delegated
        // property does not allow.
        when (val optionState = membershipOptionListState) {
            is MembershipOptionListState.Loading -> {
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier.fillMaxSize(),
                ) {
                    CircularProgressIndicator()
                }
            }
            is MembershipOptionListState.Empty ->
                NoMembershipOptionsView(
                    landingViewTitle = optionState.landingViewTitle,
                    landingBenefits = optionState.landingBenefits,
                    boostAddress = boostAddress,
                    onEditAddressClicked = onEditAddressClicked,
                    widthSizeClass = widthSizeClass,
                )
            is MembershipOptionListState.Enrolled -> {
                // The trailing lambda forwards the info screen's wallet action to
                // openWalletBottomSheet.
                MembershipInformationScreen(viewModel, widthSizeClass) { openWalletBottomSheet() }
            }
            is MembershipOptionListState.Error -> {
                // The refresh link calls viewModel.refreshMemberships; the message itself is
                // styled as non-interactive.
                KdsInlineMessage(
                    message =
                        stringResource(
                            R.string.boost_network_error_message,
                        ),
                    modifier = modifier.padding(horizontal = 24.dp, vertical = 32.dp),
                    linkTo = stringResource(R.string.common_refresh),
                    link = { viewModel.refreshMemberships() },
                    style = KdsMessageStyle.NON_INTERACTIVE_NEGATIVE_SUBTLE_FILL,
                    state = ValidationMessageState.ERROR,
                )
            }
            is MembershipOptionListState.Populated -> {
                // The default is applied only while nothing is selected, so a user's choice is not
                // overwritten; if boostOptions is empty, selectedGtin13 stays null and the check
                // repeats on each recomposition.
                if (selectedGtin13 == null) {
                    selectedGtin13 = optionState.boostOptions.firstOrNull()?.gtin13
                }
                // Selection changes update only local state, while enrolling passes the given GTIN
                // to viewModel.enrollNow and isLoadingOffers is passed as enrollingNow.
                MembershipBenefitsList(
                    optionState = optionState,
                    selectedItemGtin13 = selectedGtin13,
                    selectedItemUpdatedToGtin13 = { gtin -> selectedGtin13 = gtin },
                    enrollNowInGtin13 = { gtin -> viewModel.enrollNow(gtin) },
                    enrollingNow = isLoadingOffers,
                    creatingCheckoutError = creatingCheckoutError,
                    widthSizeClass = widthSizeClass,
                    boostAddress = boostAddress,
                    onEditAddressClicked = onEditAddressClicked,
                )
            }
            // Undefined renders nothing
            else -> {}
        }
    }
}
