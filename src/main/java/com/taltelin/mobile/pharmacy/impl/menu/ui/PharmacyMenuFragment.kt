/*
 * Hosts the list version of the hub. The view model's state flow fills NewPharmacyMenuAdapter, and
 * the adapter calls back into this fragment through MenuAction for action buttons, menu rows and
 * footer items. Each click first reports analytics or a navigation step to PharmacyMenuViewModel,
 * then starts the matching activity or opens a web page. The menu is requested on every view
 * creation and the authorization state is rechecked on every resume, so coming back from sign-in
 * can change the list.
 */
package com.taltelin.mobile.pharmacy.impl.menu.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.taltelin.mobile.pharmacy.core.navigation.PharmacyNavigationHelper
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.addprescription.ui.AddPrescriptionActivity
import com.taltelin.mobile.pharmacy.impl.autorefill.ui.AutoRefillActivity
import com.taltelin.mobile.pharmacy.impl.databinding.PharmacyMenuFragmentBinding
import com.taltelin.mobile.pharmacy.impl.guestrefill.ui.GuestRefillActivity
import com.taltelin.mobile.pharmacy.impl.login.ui.PharmacyLoginActivity
import com.taltelin.mobile.pharmacy.impl.notifications.ui.NotificationsActivity
import com.taltelin.mobile.pharmacy.impl.patientprofile.ui.PatientProfileActivity
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.ui.PharmacyLocatorActivity
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.ui.PrescriptionHistoryActivity
import com.taltelin.mobile.pharmacy.impl.refills.ui.RefillsActivity
import com.taltelin.mobile.pharmacy.impl.rxtracker.newui.RxTrackerActivity
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.extensions.startIntentOrShowError
import com.taltelin.mobile.util.IntentUtil
import javax.inject.Inject

/**
 * The pharmacy hub as a list (when the new compose menu is off): sign in, enroll or sign out,
 * the pharmacy's screens for the patient's state, and the footer links.
 */
class PharmacyMenuFragment :
    ViewBindingFragment<PharmacyMenuFragmentBinding>(PharmacyMenuFragmentBinding::inflate),
    NewPharmacyMenuAdapter.MenuAction {

    /**
     * Both injected fields must be set before viewModel is first read in onViewCreated, since the
     * viewModels delegate reads the factory only at that point.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var pharmacyNavigator: PharmacyNavigationHelper

    private val viewModel: PharmacyMenuViewModel by viewModels { viewModelFactory }

    /**
     * Created with the fragment rather than the view, so it outlives view recreation and keeps its
     * last items until a new Success arrives.
     */
    private val adapter = NewPharmacyMenuAdapter(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.pharmacyMenuRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.pharmacyMenuRecycler.adapter = adapter
        // Collection is tied to the view's lifecycle: it runs only while the view is started and
        // ends with the view, so the binding is not touched after the view is gone.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.viewState.collect { state ->
                binding.menuProgressBar.isVisible = state is PharmacyMenuViewModel.PharmacyMenuViewState.Loading
                // Only Success replaces the rows. Any other state that is not Loading hides the
                // progress bar and leaves the previous list showing.
                if (state is PharmacyMenuViewModel.PharmacyMenuViewState.Success) adapter.setMenuItems(state.menuItemList)
            }
        }
        // Fired only on first creation, not after a configuration change or restore. The menu
        // request below runs every time.
        if (savedInstanceState == null) viewModel.fireInitScenario()
        viewModel.getMenuItems()
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs when coming back from the login or web screens started here, so a
        // sign-in or sign-out done there is picked up.
        viewModel.checkForAuthorizationStateChanges()
    }

    override fun actionButtonClicked(action: PharmacyViewMenuItem.PharmacyActionMenu) {
        val context = requireContext()
        when (action) {
            PharmacyViewMenuItem.PharmacyActionMenu.SignIn -> {
                viewModel.navigateToSignIn()
                startActivity(PharmacyLoginActivity.build(context))
            }
            PharmacyViewMenuItem.PharmacyActionMenu.Enroll -> {
                viewModel.navigateToEnroll()
                openWebpage(getString(R.string.enroll_link_url))
            }
            // Sign-out opens no screen here; any change to the list has to come through viewState.
            PharmacyViewMenuItem.PharmacyActionMenu.SignOut -> viewModel.signOut()
        }
    }

    override fun menuItemClicked(item: PharmacyMenuItem, position: Int) {
        val context = requireContext()
        // Only AddPatient has a link, so analytics gets null for every other row.
        val externalLink = if (item == PharmacyMenuItem.AddPatient) getString(R.string.pharmacy_banner_add_a_patient_url) else null
        viewModel.fireAnalyticsForMenuItemNavigation(item.title.asString(context), position, externalLink)
        // This when covers the enum exhaustively, so a new PharmacyMenuItem entry will not compile
        // until it gets a branch here.
        val intent: Intent = when (item) {
            PharmacyMenuItem.PrescriptionStatus -> RxTrackerActivity.buildForStatus(context)
            PharmacyMenuItem.NewRefills -> RefillsActivity.build(context)
            PharmacyMenuItem.NewPrescriptionHistory -> PrescriptionHistoryActivity.build(context)
            PharmacyMenuItem.NewFindPharmacy -> PharmacyLocatorActivity.buildForListing(context)
            PharmacyMenuItem.NewPatientProfile -> PatientProfileActivity.build(context)
            PharmacyMenuItem.NewNotifications -> NotificationsActivity.build(context)
            PharmacyMenuItem.NewGuestRefills -> GuestRefillActivity.build(context)
            PharmacyMenuItem.NewAutoRefill -> AutoRefillActivity.build(context)
            PharmacyMenuItem.NewAddOrTransferPrescription -> AddPrescriptionActivity.build(context, false)
            // Returns early through the web page call, so the startActivity below is skipped for
            // this row.
            PharmacyMenuItem.AddPatient -> return openWebpage(externalLink.orEmpty())
        }
        startActivity(intent)
    }

    override fun footerItemClicked(item: PharmacyFooterItem) {
        val context = requireContext()
        // Resolved once and used both for the analytics and for the fallback branch below.
        val link = item.externalLink?.asString(context)
        viewModel.fireFooterStartNavigateScenario(item.displayText.asString(context), link)
        // FAQ, customer service and feedback ignore the link and use the navigator's intents. Any
        // other item opens its link, and an item without a link does nothing.
        when (item) {
            PharmacyFooterItem.FAQ -> startActivity(pharmacyNavigator.getFAQIntent(context, getString(R.string.faq_topic_pharmacy)))
            PharmacyFooterItem.CustomerService -> startActivity(pharmacyNavigator.getCustomerServiceIntent(context))
            PharmacyFooterItem.Feedback -> startActivity(pharmacyNavigator.getAppFeedbackIntent(context))
            else -> link?.let(::openWebpage)
        }
    }

    private fun openWebpage(url: String) {
        // activity is null once the fragment is detached, and then nothing opens. Every URL passes
        // through getBannerizedUrl first. The no-browser message is handed over for when no app
        // can take the intent.
        activity?.startIntentOrShowError(
            IntentUtil.buildIntentForOpeningWebpage(viewModel.getBannerizedUrl(url)),
            getString(R.string.error_no_browser_client)
        )
    }

    companion object {
        fun newInstance() = PharmacyMenuFragment()
    }
}
