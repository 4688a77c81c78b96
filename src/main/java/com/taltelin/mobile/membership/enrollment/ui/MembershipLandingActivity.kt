/*
 * Runs the membership enrollment and management flow inside a single navigation host, moving
 * between destinations when the enrollment view model emits events. Each MembershipUI value the
 * view model emits leads to one of several things: a nav-graph navigation, an external activity
 * started through a result launcher, a web page, the Play Store, or the cancelation dialog
 * fragment. Results from address selection and sign-in come back through those launchers and are
 * written into the enrollment and address book view models. The three view models share the
 * injected factory. Address book results feed address updates into the enrollment model, and a
 * dismissed cancelation state tells the enrollment model to close the cancel flow. The toolbar
 * title and up icon are recomputed on every destination change from the destination and the
 * current view model state.
 */
package com.taltelin.mobile.membership.enrollment.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.text.HtmlCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.taltelin.mobile.addressbook.AddressBookEntryPoint
import com.taltelin.mobile.addressbook.impl.ui.LegacyAddressBookViewModel
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.authentication.action.AuthNavigator
import com.taltelin.mobile.authentication.analytics.AuthComponentType
import com.taltelin.mobile.banner.BannerHelper
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.components.AccessibleAlertDialog
import com.taltelin.mobile.membership.analytics.MembershipEvent
import com.taltelin.mobile.membership.analytics.model.MembershipComponentName
import com.taltelin.mobile.membership.analytics.model.MembershipPageName
import com.taltelin.mobile.membership.analytics.model.MembershipUsageContext
import com.taltelin.mobile.membership.enrollment.R
import com.taltelin.mobile.membership.enrollment.databinding.ActivityMembershipLandingBinding
import com.taltelin.mobile.membership.enrollment.model.MembershipUI
import com.taltelin.mobile.membership.enrollment.model.enrollment.DeliveryUnavailableStatus
import com.taltelin.mobile.membership.enrollment.model.enrollment.MembershipOptionListState
import com.taltelin.mobile.membership.enrollment.model.management.MembershipCancelationState
import com.taltelin.mobile.membership.enrollment.model.management.MembershipFeedbackCardState
import com.taltelin.mobile.membership.enrollment.model.management.MembershipInfoState
import com.taltelin.mobile.membership.enrollment.ui.enroll.fragment.MembershipCancelationFragment
import com.taltelin.mobile.membership.enrollment.ui.enroll.fragment.MembershipConfirmEnrollmentFragmentDirections
import com.taltelin.mobile.membership.enrollment.ui.management.MembershipFeedbackFragment
import com.taltelin.mobile.membership.enrollment.util.htmlAnnotatedString
import com.taltelin.mobile.membership.enrollment.viewmodel.MembershipCancelationViewModel
import com.taltelin.mobile.membership.enrollment.viewmodel.MembershipEnrollmentViewModel
import com.taltelin.mobile.membership.network.model.memberships.Membership
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.ui.navigation.ViewBindingNavigationActivity
import com.taltelin.mobile.ui.navigation.extensions.getNavController
import com.taltelin.mobile.util.IntentUtil
import com.taltelin.mobile.util.LayoutTypeSpecifications
import com.taltelin.telemetry.Telemeter
import com.taltelin.telemetry.relay.e
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Views come from ActivityMembershipLandingBinding, passed to the base class as a constructor
 * reference, and the activity reports no drawer layout to its navigation base class.
 */
public class MembershipLandingActivity :
    ViewBindingNavigationActivity<ActivityMembershipLandingBinding>(ActivityMembershipLandingBinding::inflate) {

    /**
     * Used by all three viewModels delegates, so it must be injected before any of them is first
     * read; the observers set up in onCreate read them.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Builds the address selection intent and the address fragment arguments, and unpacks the
     * chosen address from a result intent.
     */
    @Inject
    internal lateinit var addressBookEntryPoint: AddressBookEntryPoint

    /**
     * Together with banner, opens the Play Store for banner.packageName when the view model asks
     * for an upgrade.
     */
    @Inject
    internal lateinit var bannerHelper: BannerHelper

    @Inject
    public lateinit var banner: TaltelinBanner

    /**
     * Builds the sign-in intent whose result is handled by userAuthenticationResultLauncher.
     */
    @Inject
    internal lateinit var authNavigator: AuthNavigator

    /**
     * Receives error logs under TAG for deep links that no activity can handle and for caught
     * navigation failures.
     */
    @Inject
    public lateinit var telemeter: Telemeter

    /**
     * The source of every navigation event and of the state used for toolbar titles; it is created
     * on first access and kept across configuration changes.
     */
    private val viewModel: MembershipEnrollmentViewModel by viewModels { viewModelFactory }
    /**
     * Its loginState and allowSelectionWithoutDelivery flags are set by this activity before
     * address entry and after sign-in, so the address book behaves differently in each path.
     */
    private val addressBookViewModel: LegacyAddressBookViewModel by viewModels { viewModelFactory }
    /**
     * Receives the membership to cancel before the modal is shown and reports the modal's
     * dismissal back through membershipCancelationState.
     */
    private val cancelationViewModel: MembershipCancelationViewModel by viewModels { viewModelFactory }

    /**
     * One lazily created modal instance is reused for show. Dismiss acts on the fragment found by
     * its tag, so a modal restored after recreation is the one dismissed.
     */
    private val cancelationModal by lazy { MembershipCancelationFragment.newInstance() }

    /**
     * Registered during field initialization, because registerForActivityResult must be called
     * before the activity is started. Only the data intent is inspected; if it is null, nothing is
     * updated.
     */
    private val editAddressLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.let { intent ->
            val displayDeliveryUnavailableMessage = intent.getBooleanExtra("delivery_unavailable_address_selected", false)
            // The extra read above defaults to false when it is absent, so the message appears
            // only when the selection screen explicitly sets it.
            val selectedAddress = addressBookEntryPoint.unpackAddress(intent)
            // Delivery options are recomputed here, unlike in the address book observer, which
            // passes updateDeliveryOptions = false.
            viewModel.updateAddress(selectedAddress, updateDeliveryOptions = true, displayDeliveryUnavailableMessage = displayDeliveryUnavailableMessage)
        }
    }

    /**
     * Runs for every result, without checking the result code or the data. It switches the address
     * book into logged-in mode with delivery required and hands it the enrollment model's customer
     * profile.
     */
    private val userAuthenticationResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        addressBookViewModel.loginState = true
        addressBookViewModel.allowSelectionWithoutDelivery = false
        addressBookViewModel.customerProfile = viewModel.customerProfile
        // An address entered before sign-in is saved through the address book, with empty loading
        // and error messages; the step is skipped when no enrollment address exists.
        viewModel.enrollmentAddressCurrentValue?.let { address ->
            addressBookViewModel.addOrEditAddress(
                address = address,
                loadingMessage = "",
                errorMessage = "",
                fromMembershipEnrollment = true
            )
        }
        // Memberships are refreshed even when no address was saved.
        viewModel.refreshMemberships()
    }

    /**
     * LiveData observers registered here deliver values only once the activity is started. By then
     * setUpActionBar has already attached the destination listener, so every navigation event
     * updates the title.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPortraitOrientationForPhones()
        setUpActionBar()
        setupObservers()
        setupAddressBookObservers()
        setupCancelationViewModelObservers()
    }

    /**
     * With no drawer, the toolbar shows a back button instead; see replaceDrawerIconWithBackButton
     * in setActionBarTitle.
     */
    override fun getDrawerLayout(): DrawerLayout? = null

    /**
     * The toolbar's home button goes through onBackPressed so the feedback fragment can intercept
     * it; any other item returns false and is left to other handlers.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> false
        }
    }

    /**
     * The first child of the nav host's fragment manager is taken as the visible destination. If
     * the host is missing, the result is null and normal back handling runs; first() expects the
     * host to hold at least one fragment.
     */
    override fun onBackPressed() {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.membership_navigation_host)?.run {
            childFragmentManager.fragments.first()
        }
        // Only a MembershipFeedbackFragment that returns true from handleBackPressed consumes the
        // back press; every other case pops normally.
        if (currentFragment !is MembershipFeedbackFragment || !currentFragment.handleBackPressed()) {
            super.onBackPressed()
        }
    }

    /**
     * Gives the base navigation activity the same toolbar that setUpActionBar installs as the
     * support action bar.
     */
    override fun getToolbar(): Toolbar {
        return binding.membershipToolbar.toolbar
    }

    /**
     * The toolbar must be the support action bar before any title is set, because
     * setActionBarTitle works through supportActionBar and does nothing when it is null.
     */
    private fun setUpActionBar() {
        setSupportActionBar(binding.membershipToolbar.toolbar)

        getNavController(this, R.id.membership_navigation_host)?.let { navController ->
            navController.addOnDestinationChangedListener { controller, _, _ ->
                viewModel.membershipScreenChanged(controller.currentDestination)
                // NavController calls a newly added listener at once for the current destination,
                // so the start destination gets its title and icons too.
                setActionBarTitle(controller)
            }
        }
    }

    /**
     * Only devices that LayoutTypeSpecifications counts as small are locked to portrait; all
     * others keep their default orientation.
     */
    private fun setPortraitOrientationForPhones() {
        if (LayoutTypeSpecifications.isThisDeviceSmall(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * Maps each MembershipUI target to exactly one navigation action; most nav-graph cases catch
     * and log failures instead of crashing.
     */
    private fun setupObservers() {
        viewModel.launchSomeMembershipUI.observe(this) { someMembershipUI ->
            when (someMembershipUI) {
                MembershipUI.AddressFragment -> navToAddressFragment()
                MembershipUI.AddressActivity -> navToAddressActivity()
                MembershipUI.AuthenticationActivity -> navToAuthenticationActivity()
                is MembershipUI.MembershipLandingFragment -> navToEnrollmentLandingFragment(someMembershipUI.fromCancelationFlow)
                MembershipUI.ConfirmEnrollmentFragment -> navToConfirmEnrollmentFragment()
                MembershipUI.SuccessFragment -> navToSuccessFragment()
                is MembershipUI.MembershipWebExperience -> navigateToBoostLandingWebpage(someMembershipUI.url)
                is MembershipUI.MembershipCancelationFlow -> navigateToMembershipCancelationFragment(someMembershipUI.membershipToCancel)
                MembershipUI.PlayStoreUpgrade -> navigateToPlayStore()
            }
        }

        // A null URI is ignored. If no installed app handles the URI, the failure is logged
        // instead of crashing the activity.
        viewModel.launchSomeDeepLink.observe(this) { uri ->
            uri?.let {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
                } catch (e: ActivityNotFoundException) {
                    telemeter.e(TAG, "Error launching Deep Link intent url: $uri", e)
                }
            }
        }

        // A null status shows no dialog.
        viewModel.launchDeliveryUnavailableDialog.observe(this) { deliveryUnavailableStatus ->
            if (deliveryUnavailableStatus != null) {
                showFreeDeliveryUnavailableDialog(deliveryUnavailableStatus)
            }
        }

        // Only the Submitted state navigates, carrying its feedback text; all other card states
        // leave the screen unchanged.
        viewModel.membershipFeedbackStatus.observe(this) { state ->
            when (state) {
                is MembershipFeedbackCardState.Submitted -> navToFeedbackFragment(state.feedbackInteraction)
                else -> {
                    // no-op
                }
            }
        }
        // Updates the landing title when options arrive after the landing destination is already
        // showing, since setActionBarTitle only runs on destination changes. A blank header keeps
        // the current title.
        viewModel.membershipOptionsListState.observe(this) { state ->
            (state as? MembershipOptionListState.Populated)?.let { optionsState ->
                val navController = getNavController(this, R.id.membership_navigation_host)
                // False when there is no controller or no current destination, so the title is
                // left alone during startup or outside the landing screen.
                val isOnLanding = navController != null &&
                    navController.currentDestination != null &&
                    navController.currentDestination!!.id == R.id.destination_membership_information_landing

                if (isOnLanding && optionsState.landingHeaderTitle.isNotBlank()) {
                    supportActionBar?.title = optionsState.landingHeaderTitle.htmlAnnotatedString()
                }
            }
        }
    }

    /**
     * Address book selections change only the address; delivery options are not recomputed.
     */
    private fun setupAddressBookObservers() {
        addressBookViewModel.addressSelectedServiceResult.observe(this) { result ->
            viewModel.updateAddress(address = result.address, updateDeliveryOptions = false)
        }
    }

    /**
     * Collection runs only while the activity is at least STARTED and is cancelled when it stops.
     * A Dismissed state makes the enrollment model end the cancel flow with true; other states are
     * ignored.
     */
    private fun setupCancelationViewModelObservers() {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                cancelationViewModel.membershipCancelationState.collect { state ->
                    when (state) {
                        is MembershipCancelationState.Dismissed -> {
                            viewModel.dismissCancelFlow(true)
                        }
                        else -> {
                            // no-op
                        }
                    }
                }
            }
        }
    }

    /**
     * For example, with fromCancelationFlow true the cancelation modal is found by the tag used in
     * navigateToMembershipCancelationFragment and dismissed, with no navigation; with false, the
     * confirm-to-landing action is used. That action is valid only from the confirm destination,
     * and any other destination makes navigate throw, which is caught and logged.
     */
    private fun navToEnrollmentLandingFragment(fromCancelationFlow: Boolean) {
        try {
            val navController = findNavController(binding.membershipNavigationHost.id)

            if (fromCancelationFlow) {
                (supportFragmentManager.findFragmentByTag("MembershipCancelationFragment") as? MembershipCancelationFragment)?.dismiss()
            } else {
                navController.navigate(
                    MembershipConfirmEnrollmentFragmentDirections.actionDestinationMembershipConfirmEnrollmentToDestinationMembershipInformationLanding()
                )
            }
        } catch (e: Exception) {
            telemeter.e(TAG, NAV_FAILURE, e)
        }
    }

    /**
     * This action starts at the landing destination, so calling it from any other destination ends
     * in the logged failure below.
     */
    private fun navToConfirmEnrollmentFragment() {
        try {
            val navController = findNavController(binding.membershipNavigationHost.id)
            navController.navigate(
                MembershipInformationLandingFragmentDirections.actionDestinationMembershipInformationLandingToDestinationMembershipConfirmEnrollment()
            )
        } catch (e: Exception) {
            telemeter.e(TAG, NAV_FAILURE, e)
        }
    }

    /**
     * Valid only while the confirm-enrollment destination is current, like the landing action
     * above.
     */
    private fun navToSuccessFragment() {
        try {
            val navController = findNavController(binding.membershipNavigationHost.id)
            navController.navigate(
                MembershipConfirmEnrollmentFragmentDirections.actionDestinationMembershipConfirmEnrollmentToDestinationMembershipSuccess()
            )
        } catch (e: Exception) {
            telemeter.e(TAG, NAV_FAILURE, e)
        }
    }

    /**
     * Sends the referrer "Membership" and the submitted feedback text as the destination's
     * arguments under the companion keys.
     */
    private fun navToFeedbackFragment(feedback: String) {

        val navController = findNavController(binding.membershipNavigationHost.id)
        navController.navigate(
            R.id.destination_membership_feedback_fragment,
            Bundle().apply {
                putString(FEEDBACK_REFERRER, REFERRER)
                putString(FEEDBACK_RESPONSE, feedback)
            }
        )
    }

    /**
     * Before entry, the address book is put into guest mode, where selection without delivery is
     * allowed. The current enrollment address is passed as arguments when one exists; otherwise
     * the destination gets null arguments.
     */
    private fun navToAddressFragment() {
        try {
            addressBookViewModel.apply {
                loginState = false
                allowSelectionWithoutDelivery = true
            }
            val navController = findNavController(binding.membershipNavigationHost.id)
            navController.navigate(
                resId = R.id.destination_membership_address_entry,
                args = viewModel.enrollmentAddressCurrentValue?.let {
                    addressBookEntryPoint.bundleForFragment(it)
                }
            )
        } catch (e: Exception) {
            telemeter.e(TAG, NAV_FAILURE, e)
        }
    }

    /**
     * Opens address selection for the delivery modality with selection without delivery allowed;
     * the choice comes back through editAddressLauncher.
     */
    private fun navToAddressActivity() {
        val intent = addressBookEntryPoint.selectAddressIntent(
            context = this,
            modalityType = ModalityType.DELIVERY,
            allowSelectionWithoutDelivery = true
        )
        editAddressLauncher.launch(intent)
    }

    /**
     * Passes this activity's class name as the post-sign-in redirect, with the rewards component
     * type; the outcome is handled by userAuthenticationResultLauncher.
     */
    private fun navToAuthenticationActivity() {
        val intent = authNavigator.openSignInPage(
            context = this,
            postAuthRedirectClass = MembershipLandingActivity::class.java.name,
            componentType = AuthComponentType.REWARDS
        )
        userAuthenticationResultLauncher.launch(intent)
    }

    /**
     * The analytics event, which marks the app being left for url, is sent before the browser
     * intent starts, so it is recorded even if the user never comes back. The url is parsed and
     * turned back into a string before the intent is built.
     */
    private fun navigateToBoostLandingWebpage(url: String) {
        val membershipEvent = MembershipEvent.NavigateStarted(
            pageName = MembershipPageName.EnrollmentLanding,
            componentName = MembershipComponentName.WelcomeToBoost(),
            usageContext = MembershipUsageContext.MembershipDetails(),
            exitAppType = StartNavigateExitApp.IsLeavingApp(url = url)
        )

        viewModel.sendMembershipEvent(membershipEvent)

        startActivity(IntentUtil.buildIntentForOpeningWebpage(Uri.parse(url).toString()))
    }

    /**
     * The membership must be on the cancelation view model before the modal shows; the tag matches
     * the lookup used to dismiss the modal later.
     */
    private fun navigateToMembershipCancelationFragment(membershipToCancel: Membership) {
        cancelationViewModel.membership = membershipToCancel
        cancelationModal.show(supportFragmentManager, "MembershipCancelationFragment")
    }

    private fun navigateToPlayStore() {
        bannerHelper.goToPlayStore(this, banner.packageName)
    }

    /**
     * The description is shown as legacy-mode HTML, while its raw string is given as the
     * accessibility message. OK continues enrollment only when status.enrolling is true and an
     * option is present; in every other case the dialog just closes.
     */
    private fun showFreeDeliveryUnavailableDialog(status: DeliveryUnavailableStatus) {
        val title = getString(R.string.no_free_delivery_dialog_title)
        val desc = getString(R.string.no_free_delivery_dialog_desc)
        val contentDescription = getString(R.string.no_free_delivery_dialog_desc)

        val builder = AlertDialog.Builder(this)
            .setTitle(title)
            .setPositiveButton(R.string.common_ok_caps) { _, _ ->
                if (status.enrolling && status.enrollmentOption != null) {
                    viewModel.enrollNow(status.enrollmentOption, true)
                }
            }

        AccessibleAlertDialog(builder).setMessage(
            message = HtmlCompat.fromHtml(desc, HtmlCompat.FROM_HTML_MODE_LEGACY),
            accessibilityMessage = contentDescription
        ).show()
    }

    /**
     * The title is first set from the destination label, or from the default title, and the
     * branches below may replace it. For example, on the landing destination with an Active
     * membership, the default title wins even when a header title is present.
     */
    internal fun setActionBarTitle(navController: NavController?) {
        supportActionBar?.let { actionBar ->
            actionBar.title = navController?.currentDestination?.label
                ?: getString(R.string.enrollment_landing_title)
            when (navController?.currentDestination?.id) {
                R.id.destination_membership_information_landing -> {
                    invertBackArrowColor()
                    replaceDrawerIconWithBackButton()

                    actionBar.title =
                        (viewModel.membershipOptionsListState.value as? MembershipOptionListState.Populated)?.let {
                            // Use state value for title
                            val isActiveMembership = viewModel.membershipInfoState.value is MembershipInfoState.Active

                            if (isActiveMembership) {
                                getString(R.string.enrollment_landing_title)
                            } else if (it.landingHeaderTitle.isNotBlank()) {
                                it.landingHeaderTitle.htmlAnnotatedString()
                            } else {
                                getString(R.string.enrollment_landing_title)
                            }
                        } ?: getString(R.string.enrollment_landing_title)
                }
                R.id.destination_membership_confirm_enrollment -> {
                    invertBackArrowColor()
                    replaceDrawerIconWithBackButton()
                    // When the monthly free-trial UI is on, a non-blank
                    // confirmEnrollmentHeaderTitle wins. Otherwise, or when it is null or blank,
                    // manual-renewal eligibility picks the renewal or confirm string. For example,
                    // flag on, header null and renewal-eligible gives membership_confirm_renewal.
                    actionBar.title = when {
                        viewModel.isMembershipMonthlyFreeTrialUiEnabled -> {
                            viewModel.confirmEnrollmentHeaderTitle.takeIf { !it.isNullOrBlank() }
                                ?: if (viewModel.isEligibleForManualRenewal) {
                                    getString(R.string.membership_confirm_renewal)
                                } else {
                                    getString(R.string.enrollment_confirm_enrollment)
                                }
                        }
                        viewModel.isEligibleForManualRenewal -> {
                            getString(R.string.membership_confirm_renewal)
                        }
                        else -> getString(R.string.enrollment_confirm_enrollment)
                    }
                }
                // The up button is removed on success, so the toolbar offers no way back. The
                // title falls back from successHeaderTitle to the label and then to the default
                // title.
                R.id.destination_membership_success -> {
                    actionBar.setHomeAsUpIndicator(null)
                    actionBar.setDisplayHomeAsUpEnabled(false)
                    actionBar.setHomeButtonEnabled(false)
                    actionBar.title = viewModel.successHeaderTitle
                        ?: navController?.currentDestination?.label
                            ?: getString(R.string.enrollment_landing_title)
                }
                // Cancelation shows a close icon instead of the back arrow, and unlike the other
                // destinations it skips invertBackArrowColor.
                R.id.destination_membership_cancelation -> {
                    replaceDrawerIconWithBackButton()
                    actionBar.setHomeAsUpIndicator(R.drawable.nav_bar_close_icon_primary)
                }
                else -> {
                    invertBackArrowColor()
                    replaceDrawerIconWithBackButton()
                }
            }
        }
    }

    /**
     * FEEDBACK_REFERRER and FEEDBACK_RESPONSE are the argument keys sent to the feedback
     * destination, and REFERRER is the referrer value stored under the first of them.
     */
    companion object {
        private val TAG = MembershipLandingActivity::class.java.name
        private const val NAV_FAILURE = "Navigation graph navigate failure."
        private const val FEEDBACK_REFERRER = "referrer"
        private const val FEEDBACK_RESPONSE = "feedback"
        private const val REFERRER = "Membership"
    }
}
