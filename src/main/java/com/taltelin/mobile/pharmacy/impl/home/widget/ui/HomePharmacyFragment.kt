/*
 * Renders the pharmacy home widget and turns its taps into screen launches. The fragment sends
 * every click to HomePharmacyViewModel. The view model answers through two channels: a view-state
 * flow, collected only while the view is STARTED, which toggles the signed-in and signed-out
 * views, and a navigation LiveData whose feature values are mapped to activity intents. Observers
 * are attached in onViewCreated, before onStart calls viewModel.init(), so results from each init
 * are collected.
 */
package com.taltelin.mobile.pharmacy.impl.home.widget.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.adobe.mobile.Visitor
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.addprescription.ui.AddPrescriptionActivity
import com.taltelin.mobile.pharmacy.impl.databinding.FragmentPharmacyBinding
import com.taltelin.mobile.pharmacy.impl.login.ui.PharmacyLoginActivity
import com.taltelin.mobile.pharmacy.impl.menu.ui.PharmacyMenuActivity
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.ui.PharmacyLocatorActivity
import com.taltelin.mobile.pharmacy.impl.refills.ui.RefillsActivity
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.extensions.startIntentOrShowError
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import com.taltelin.mobile.util.IntentUtil
import javax.inject.Inject
import kotlinx.coroutines.launch

class HomePharmacyFragment :
    ViewBindingFragment<FragmentPharmacyBinding>(
        FragmentPharmacyBinding::inflate
    ) {

    /**
     * Must be injected before viewModel is first read, because the lazy viewModels delegate reads
     * this factory on first access.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: HomePharmacyViewModel by viewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
        setupListeners()
    }

    /**
     * init runs on every start, including a return from any launched activity, so the widget's
     * state is re-derived each time the screen becomes visible again.
     */
    override fun onStart() {
        super.onStart()
        viewModel.init()
    }
    private fun setupObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled below STARTED and restarted on the next start, so no binding
            // updates happen while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.viewState.collect { state ->
                    handleViewState(state)
                }
            }
        }
        viewModel.navigation.observe(viewLifecycleOwner) { pharmacyFeature ->
            handleNavigation(pharmacyFeature)
        }
    }

    private fun setupListeners() {
        binding.signInPharmacyBtn.setSafeOnClickListener { viewModel.navigateToMyPrescriptionsSignIn() }
        binding.enrollPharmacyBtn.setSafeOnClickListener {
            // The bannerized URL is used both to open the browser and as the analytics value, so
            // the two always match.
            val bannerizedUrl = viewModel.getBannerizedUrl(getString(R.string.pharmacy_url_v1_dashboard))

            val viewIntent = IntentUtil.buildIntentForOpeningWebpage(Visitor.appendToURL(Uri.parse(bannerizedUrl).toString()))
            activity?.startIntentOrShowError(
                viewIntent,
                getString(R.string.error_no_browser_client)
            )
            // The return of startIntentOrShowError is not checked, so this analytics call runs
            // whether or not a browser was found.
            viewModel.enrollPharmacyAnalytics(bannerizedUrl, binding.enrollPharmacyBtn.text.toString())
        }
        // Both manage-prescription links share one path and differ only in the label text they
        // pass on.
        binding.continueAsGuestTv.setSafeOnClickListener { managePrescriptions(binding.continueAsGuestTv.text.toString()) }
        binding.managePrescriptionsTv.setSafeOnClickListener { managePrescriptions(binding.managePrescriptionsTv.text.toString()) }
        binding.viewRefillsIb.setSafeOnClickListener { viewModel.navigateToRefills() }
        binding.transferRxIb.setSafeOnClickListener { viewModel.navigateToAddTransferPrescription() }
        binding.findPharmacyIb.setSafeOnClickListener { viewModel.navigateToPharmacyLocator() }
    }

    /**
     * Each branch sets all four views, so switching state fully overwrites the previous layout.
     * Any other state value leaves the views unchanged.
     */
    internal fun handleViewState(state: HomePharmacyViewModel.ViewState) {
        if (state == HomePharmacyViewModel.ViewState.Authenticated) {
            binding.signedInGroup.visibility = View.VISIBLE
            binding.signedOutGroup.visibility = View.GONE
            binding.continueAsGuestTv.visibility = View.GONE
            binding.ctaArrowSignOut.visibility = View.GONE
        } else if (state == HomePharmacyViewModel.ViewState.Unauthenticated) {
            binding.signedInGroup.visibility = View.GONE
            binding.signedOutGroup.visibility = View.VISIBLE
            // When isHarrisTeeter is true, the guest link and its arrow are hidden even while
            // signed out.
            binding.continueAsGuestTv.visibility = if (viewModel.isHarrisTeeter) View.GONE else View.VISIBLE
            binding.ctaArrowSignOut.visibility = if (viewModel.isHarrisTeeter) View.GONE else View.VISIBLE
        }
    }

    private fun handleNavigation(feature: HomePharmacyViewModel.PharmacyFeature) {
        // If the fragment is detached, context is null and the navigation event is dropped without
        // launching anything.
        context?.let { context ->
            startActivity(
                when (feature) {
                    HomePharmacyViewModel.PharmacyFeature.PharmacyLocator -> PharmacyLocatorActivity.buildForListing(context)
                    HomePharmacyViewModel.PharmacyFeature.PharmacyLogin -> {
                        val fromGuestPlace = true
                        // Assigning flags replaces any flags the builder set, leaving only
                        // FLAG_ACTIVITY_CLEAR_TOP.
                        PharmacyLoginActivity.build(context, fromGuestPlace)
                            .apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP }
                    }
                    HomePharmacyViewModel.PharmacyFeature.AddTransferPrescription -> AddPrescriptionActivity.build(
                        context,
                        false
                    )
                    HomePharmacyViewModel.PharmacyFeature.MyPrescriptionsMenu -> PharmacyMenuActivity.buildPharmacyMenuActivity(
                        context,
                        true
                    )
                    HomePharmacyViewModel.PharmacyFeature.Refills -> RefillsActivity.build(context)
                }
            )
        }
    }

    private fun managePrescriptions(btnText: String) {
        viewModel.navigateToMyPrescriptionsMenu(btnText)
    }

    /**
     * newInstance takes no arguments, so the fragment needs no Bundle. The tags are fixed strings
     * that a host can use to find it.
     */
    companion object {
        const val FRAGMENT_TAG = "PHARMACY_FRAGMENT_TAG"
        const val TAG = "HomePharmacyFragment"
        fun newInstance() = HomePharmacyFragment()
    }
}
