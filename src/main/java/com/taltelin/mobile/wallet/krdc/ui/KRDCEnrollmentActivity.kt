/*
 * Runs a three-step enrollment flow in Compose: personal info, then identification info, then bank
 * account info. The activity passes the device's Wi-Fi IP address to the view model and renders a
 * scaffold whose bottom button sends a submit event chosen by the current route. The view model
 * replies through navigation events, which the LaunchedEffect turns into navigate calls, and
 * through a response state. On Success the activity returns RESULT_OK with the message and
 * finishes; on Error a non-cancelable dialog finishes it. Address and date picking go out to
 * another activity or fragment, and their results are fed back into the view model.
 */
package com.taltelin.mobile.wallet.krdc.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Bundle
import android.text.format.Formatter
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.taltelin.design.components.KdsDatePickerDialogFragment
import com.taltelin.design.compose.extensions.appBackground
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.addressbook.AddressBookEntryPoint
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.ui.BaseActivity
import com.taltelin.mobile.ui.dialog.AlertDialogFragment
import com.taltelin.mobile.util.IntentUtil
import com.taltelin.mobile.wallet.R
import com.taltelin.mobile.wallet.krdc.navigation.EnrollmentScreen
import com.taltelin.mobile.wallet.krdc.navigation.EnrollmentScreen.BankAccountInfoScreen
import com.taltelin.mobile.wallet.krdc.navigation.EnrollmentScreen.IdentificationInfoScreen
import com.taltelin.mobile.wallet.krdc.navigation.EnrollmentScreen.PersonalInfoScreen
import com.taltelin.mobile.wallet.krdc.ui.EnrollmentButtonClickEvent.BankAccountInfoSubmit
import com.taltelin.mobile.wallet.krdc.ui.EnrollmentButtonClickEvent.IdentificationInfoSubmit
import com.taltelin.mobile.wallet.krdc.ui.EnrollmentButtonClickEvent.PersonalInfoSubmit
import com.taltelin.mobile.wallet.krdc.ui.components.AppBar
import com.taltelin.mobile.wallet.krdc.ui.components.BottomBar
import java.util.Calendar
import javax.inject.Inject

class KRDCEnrollmentActivity : BaseActivity() {

    /**
     * The view model is created lazily on first access with viewModelFactory, so that field must
     * be set before onCreate reads viewModel.
     */
    private val viewModel: KRDCViewModel by viewModels { viewModelFactory }
    @Inject
    internal lateinit var addressBookEntryPoint: AddressBookEntryPoint
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    companion object {

        /**
         * Tags the error dialog's click listener.
         */
        const val REQUEST_CODE_ALERT_DIALOG = 0
        /**
         * Matched in onActivityResult to recognise the address book result.
         */
        const val REQUEST_CODE_CHANGE_ADDRESS = 1
        const val TERMS_AND_CONDITIONS_LINK = "https://www.rewards.example/f/rewards-debit-card-terms-and-conditions"
        const val PRIVACY_POLICY_LINK = "https://www.rewards.example/f/rewards-debit-card-privacy-policy"
        const val CONSENT_AGREEMENT_LINK = "https://www.rewards.example/f/rewards-debit-card-econsent"
        /**
         * Key of the result extra that carries the success message back to the caller.
         */
        const val ENROLLMENT_RESULT_MESSAGE = "Enrollment Result Message"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContent, so the view model holds the address before any screen is
        // composed.
        viewModel.init(fetchIpAddress())
        // The window resizes when the keyboard opens, so the fields and the bottom bar stay
        // reachable.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        setContent {
            KdsTheme {
                val navController = rememberNavController()
                // Read as state, so MainContent recomposes on each navigation and recomputes the
                // button label and the submit target.
                val navBackStackEntry by navController.currentBackStackEntryAsState()
                MainContent(navController, navBackStackEntry)
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun fetchIpAddress(): String {
        val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        return Formatter.formatIpAddress(wifiManager.connectionInfo.ipAddress)
    }

    @Composable
    fun MainContent(navController: NavHostController, navBackStackEntry: NavBackStackEntry?) {
        // Only the last step shows the submit label. Every other route, and a null entry before
        // the graph is set, shows continue.
        val buttonText = when (navBackStackEntry?.destination?.route) {
            BankAccountInfoScreen.route -> stringResource(id = R.string.enrollment_submit)
            else -> stringResource(id = R.string.enrollment_continue)
        }
        // Kept across recompositions so the bottom bar's loading flag keeps its value while the
        // response state does not change.
        val showProgress = remember {
            mutableStateOf<Boolean>(false)
        }
        // Read on each recomposition. Error and Success are handled and then reset to the idle
        // state, so the same result is not handled again on the next pass. Loading is left in
        // place to keep the spinner showing.
        val response = viewModel.krdcResponseState.collectAsState().value
        when(response) {
            is KRDCViewModel.KRDCResponseWrapper.Error -> {
                showProgress.value = false
                showErrorDialog(response.reason)
                // Without this reset, every later recomposition would open another error dialog.
                viewModel.resetKRDCResponseState()
            }
            KRDCViewModel.KRDCResponseWrapper.Loading -> {
                showProgress.value = true
            }
            is KRDCViewModel.KRDCResponseWrapper.Success -> {
                showProgress.value = false
                // Reset before finishing, so a recomposition during teardown cannot set the result
                // a second time.
                viewModel.resetKRDCResponseState()
                val intent = Intent()
                intent.putExtra(ENROLLMENT_RESULT_MESSAGE, response.message)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            else -> {}
        }
        // Keyed on Unit, so one collector starts when MainContent enters composition, survives
        // recompositions and is cancelled when it leaves. Events for other screens, such as the
        // personal info start screen, fall to the else branch and are ignored.
        LaunchedEffect(Unit) {
            viewModel.navigationStateEvent.collect { navigationEvent ->
                when (navigationEvent) {
                    EnrollmentScreen.IdentificationInfoScreen -> {
                        navController.navigate(EnrollmentScreen.IdentificationInfoScreen.route)
                    }

                    EnrollmentScreen.BankAccountInfoScreen -> {
                        navController.navigate(EnrollmentScreen.BankAccountInfoScreen.route)
                    }
                    else -> {}
                }
            }
        }

        Scaffold(
            topBar = {
                AppBar {
                    // The app bar's back action uses the activity's back handling rather than
                    // popping navController directly.
                    onBackPressed()
                }
            },
            bottomBar = { BottomBar(buttonText = buttonText, loading = showProgress.value) {
                    // The event sent depends on the current route. A null or unknown route sends
                    // nothing.
                    when (navBackStackEntry?.destination?.route) {
                        PersonalInfoScreen.route -> {
                            viewModel.onButtonClickEvent(PersonalInfoSubmit)
                        }

                        IdentificationInfoScreen.route -> {
                            viewModel.onButtonClickEvent(IdentificationInfoSubmit)
                        }

                        BankAccountInfoScreen.route -> {
                            viewModel.onButtonClickEvent(BankAccountInfoSubmit)
                        }
                    }
                }
            },
            content = { innerPadding ->
                Box(modifier = Modifier.padding(PaddingValues(0.dp, 0.dp, 0.dp, innerPadding.calculateBottomPadding()))) {
                    NavHost(
                        navController = navController,
                        startDestination = PersonalInfoScreen.route
                    ) {
                        composable(PersonalInfoScreen.route) {
                            // The screen supplies its own date listener, so the picked date goes
                            // back to that screen.
                            EnrollmentPersonalInfoScreen(
                                viewModel = viewModel,
                                navigateToAddressBook = ::navigateToAddressBook,
                                datePickerDialogFragment = { showDatePicker(it) }
                            )
                        }
                        composable(route = IdentificationInfoScreen.route) {
                            EnrollmentIdentificationInfoScreen(viewModel = viewModel)
                        }
                        composable(route = BankAccountInfoScreen.route) {
                            // Links tapped on the bank account step open through openWebView.
                            EnrollmentBankAccountInfoScreen(viewModel = viewModel, openWebView = ::openWebView)
                        }
                    }
                }
            },
            backgroundColor = KdsTheme.colors.appBackground
        )
    }

    private fun navigateToAddressBook() {
        // Asks for a shipping address. The result returns under REQUEST_CODE_CHANGE_ADDRESS.
        startActivityForResult(addressBookEntryPoint.selectAddressIntent(this, ModalityType.SHIP), REQUEST_CODE_CHANGE_ADDRESS)
    }

    private fun showDatePicker(datePickerClickListener: KdsDatePickerDialogFragment.DatePickerClickListener) {
        // The earliest selectable date is today minus 200 years.
        val minDate = Calendar.getInstance().also { it.add(Calendar.YEAR, -200) }
        KdsDatePickerDialogFragment.newInstance(
            datePickerClickListener,
            Calendar.getInstance(), minDate, null
        )
            .also {
                // The tag lets the fragment manager track this picker instance.
                it.show(supportFragmentManager, "DatePickerFragmentDefault")
                it.setOnClickListener(datePickerClickListener)
            }
    }

    private fun openWebView(webPageUrl: String) {
        // Hands the URL to IntentUtil, which builds the intent for opening the page.
        startActivity(IntentUtil.buildIntentForOpeningWebpage(webPageUrl))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked, so any address book result that carries data is unpacked.
        if (requestCode == REQUEST_CODE_CHANGE_ADDRESS && data != null) {
            // The pair's first element is the address. A null address leaves the enrollment
            // address unchanged.
            addressBookEntryPoint.unpackAddressAndModality(data).first?.let {
                viewModel.updateEnrollmentAddress(it)
            }
        }
    }

    private fun showErrorDialog(reason: String?) {
        // The message is built as markup text: the start text, a blank line made by two breaks, an
        // optional reason line, then the end text.
        val builder = StringBuilder()
        builder.append(getString(R.string.enrollment_error_message_start))
        builder.append("<br/><br/>")
        reason?.let {
            // A null or empty reason skips the reason line, so the message is just the start text,
            // the breaks and the end text.
            if (it.isNotEmpty()) {
                builder.append(
                    getString(
                        R.string.enrollment_error_reason,
                        reason
                    )
                )
            }
        }
        builder.append(getString(R.string.enrollment_error_message_end))
        // Because the dialog is not cancelable, its exit button is the only way out, and that
        // calls finish without setResult. The caller therefore gets the default RESULT_CANCELED.
        AlertDialogFragment.alertDialogFragment(getString(R.string.error_exit), builder.toString())
            .withCancelable(false)
            .withTitle(getString(R.string.enrollment_error_title))
            .withClickListener(
                { _, _ ->
                    finish()
                },
                REQUEST_CODE_ALERT_DIALOG
            )
            .build()
            .show(supportFragmentManager, "AlertDialogWithListener")
    }
}
