/*
 * Shows the membership options screen in Compose, driven by the enrollment view model held at
 * activity scope, so a plan or address set here is seen by the other membership screens. The
 * screen's callbacks open the wallet's payment-selection sheet or ask the view model for the
 * address screen.
 */
package com.taltelin.mobile.membership.enrollment.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.WindowSizeClass
import com.taltelin.mobile.compose.createComposeView
import com.taltelin.mobile.membership.enrollment.R
import com.taltelin.mobile.membership.enrollment.ui.enroll.MembershipOptionsScreen
import com.taltelin.mobile.membership.enrollment.viewmodel.MembershipEnrollmentViewModel
import com.taltelin.mobile.ui.BaseFragment
import com.taltelin.mobile.util.LayoutTypeSpecifications
import com.taltelin.mobile.wallet.domain.SelectPaymentSheetConfig
import com.taltelin.mobile.wallet.ui.WalletFrom
import com.taltelin.mobile.wallet.ui.selectpayment.SelectPaymentBottomSheetFragment
import com.taltelin.mobile.walletservice.domain.WalletCardType
import javax.inject.Inject

/**
 * The membership graph's start: the plans to enroll in, or the shopper's active membership. Shares
 * the enrollment view model with the host activity and the other membership screens.
 */
class MembershipInformationLandingFragment : BaseFragment() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The factory lambda is read lazily, on first use of viewModel inside onCreateView's
     * composition, so viewModelFactory must be injected before then.
     */
    private val viewModel by activityViewModels<MembershipEnrollmentViewModel> { viewModelFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The width class is computed once per view creation from the device-size check: a small
        // device gets the compact layout and any other gets the expanded one.
        val widthSizeClass =
            if (LayoutTypeSpecifications.isThisDeviceSmall(requireContext())) WindowSizeClass.COMPACT else WindowSizeClass.EXPANDED
        return createComposeView {
            KdsTheme {
                // The edit-address callback is the view model's changeConfirmedAddress, which
                // posts MembershipUI.AddressActivity through launchSomeMembershipUI for the host
                // to act on.
                MembershipOptionsScreen(
                    viewModel = viewModel,
                    widthSizeClass = widthSizeClass,
                    openWalletBottomSheet = ::openPaymentSelectionBottomSheet,
                    onEditAddressClicked = viewModel::changeConfirmedAddress
                )
            }
        }
    }

    /** The membership's payment card is changed in the wallet's card picker, as on the confirm screen. */
    private fun openPaymentSelectionBottomSheet() {
        // The sheet lists every card type except EBT, matching the view model's own EBT filter. It
        // offers adding PayPal and hides pickup-payment, receipt-note, tip and swipe options.
        val sheetConfig = SelectPaymentSheetConfig(
            showUseForPickupPayments = false,
            showReceiptNotesAndTip = false,
            supportedCardTypes = WalletCardType.allExceptEBT(),
            showSwipePaywave = false,
            showAddPayPal = true,
            appName = getString(R.string.banner_app_name)
        )
        // The sheet is shown on the parent fragment manager under a fixed tag;
        // WalletFrom.MEMBERSHIP tells the wallet which flow opened it.
        SelectPaymentBottomSheetFragment.create(sheetConfig, WalletFrom.MEMBERSHIP).show(parentFragmentManager, "SelectPaymentBottomSheet")
    }
}
