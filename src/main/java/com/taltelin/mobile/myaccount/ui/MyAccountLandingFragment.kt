/*
 * Draws the account landing screen as a Compose view of five tappable rows: three move to other
 * destinations of the navigation graph, one starts the purchase history activity and one shows the
 * wallet's payment bottom sheet. The fragment shares the activity-scoped MyNewAccountViewModel
 * with the other account pages, setting the toolbar title once its view exists and clearing the
 * pending action on every start. The view model is created lazily from the injected factory, so
 * injection has to happen before onViewCreated first reads it.
 */
package com.taltelin.mobile.myaccount.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.taltelin.design.compose.extensions.getAppBackground
import com.taltelin.design.compose.extensions.getTextColorPrimary
import com.taltelin.design.compose.extensions.getTextColorSecondary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.createComposeView
import com.taltelin.mobile.myaccount.R
import com.taltelin.mobile.purchasehistory.PurchaseHistoryEntryPoint
import com.taltelin.mobile.ui.BaseFragment
import com.taltelin.mobile.wallet.domain.SelectPaymentSheetConfig
import com.taltelin.mobile.wallet.ui.WalletFrom
import com.taltelin.mobile.wallet.ui.selectpayment.SelectPaymentBottomSheetFragment
import javax.inject.Inject

/**
 * The My Account landing page: a row for each of the account's pages (sign-in information, biometric
 * sign-in, product preferences) and for what is opened from the account: the shopper's purchases and
 * the wallet's cards.
 */
class MyAccountLandingFragment : BaseFragment() {

    /**
     * Read only by the activityViewModels delegate, on the first access of viewModel; being
     * lateinit, reading it before injection throws.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var purchaseHistoryEntryPoint: PurchaseHistoryEntryPoint

    /** The host's instance, shared with the account's other pages. */
    private val viewModel: MyNewAccountViewModel by activityViewModels { viewModelFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        createComposeView(this) {
            KdsTheme {
                Column(modifier = Modifier.fillMaxSize().background(KdsTheme.colors.getAppBackground())) {
                    AccountRow(R.string.sign_in_information) { findNavController().navigate(R.id.sign_in_information_fragment) }
                    AccountRow(R.string.biometric_header) { findNavController().navigate(R.id.biometric_sign_in_fragment) }
                    AccountRow(R.string.product_preferences) {
                        findNavController().navigate(R.id.account_product_preferences_fragment)
                    }
                    AccountRow(R.string.my_account_purchases) {
                        startActivity(purchaseHistoryEntryPoint.intentForPurchaseHistory(requireContext()))
                    }
                    // Each tap makes a new sheet; it lives in the child fragment manager under
                    // WALLET_TAG, so it is tied to this fragment's lifecycle and can be found by
                    // that tag.
                    AccountRow(R.string.my_account_wallet) {
                        SelectPaymentBottomSheetFragment.create(SelectPaymentSheetConfig(), WalletFrom.ACCCOUNTWALLET)
                            .show(childFragmentManager, WALLET_TAG)
                    }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Writes the shared toolbar LiveData, which other account pages may also write, so the
        // title shown is that of the page whose view was made last.
        viewModel.updateToolBar(getString(R.string.my_account_title))
    }

    override fun onStart() {
        super.onStart()
        // Setting NoAction on each start means a launch action left in the shared LiveData is not
        // delivered again to an observer that subscribes later.
        viewModel.resetActionState()
    }

    /** The onboarding pages hid the status and action bars; this page shows them again. */
    override fun updateActionBar() {
        activity?.let {
            // SYSTEM_UI_FLAG_VISIBLE is zero, so this assignment clears every system UI flag set
            // before, such as fullscreen or hidden navigation.
            it.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            (it as? AppCompatActivity)?.supportActionBar?.show()
        }
    }

    companion object {
        const val WALLET_TAG = "MyAccountWallet"
    }
}

/**
 * One row: the title text stretched to full width, with clickable applied before padding so the
 * whole padded area, not just the text, takes the tap; a thin divider follows every row, the last
 * one included.
 */
@Composable
private fun AccountRow(@StringRes title: Int, onClick: () -> Unit) {
    Text(
        text = stringResource(title),
        style = KdsTheme.typography.bodyLarge,
        color = KdsTheme.colors.getTextColorPrimary(),
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 24.dp, vertical = 16.dp)
    )
    Divider(color = KdsTheme.colors.getTextColorSecondary(), thickness = 0.5.dp)
}
