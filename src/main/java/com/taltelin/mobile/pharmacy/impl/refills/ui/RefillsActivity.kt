/*
 * Hosts the refills flow in one activity, which shows a single screen at a time in the content
 * container as the shared RefillsViewModel emits destinations. Each navigation value pairs a
 * destination with an optional title. handleNavigation sets the title, records the destination,
 * and then loads the matching fragment, shows the confirmation dialog or finishes. Back presses
 * hand the recorded destination to the view model, so the view model decides the previous step,
 * since no transaction is added to the fragment back stack. onCreate calls init only on a fresh
 * start.
 */
package com.taltelin.mobile.pharmacy.impl.refills.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.pharmacy.impl.BasePharmacyActivity
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.databinding.MenuFragmentContainerPharmacyBinding
import com.taltelin.mobile.pharmacy.impl.refills.ui.chooserefilltype.RefillChooseTypeFragment
import com.taltelin.mobile.pharmacy.impl.refills.ui.confirmation.RefillsOrderConfirmationDialog
import com.taltelin.mobile.pharmacy.impl.refills.ui.list.RefillListFragment
import com.taltelin.mobile.pharmacy.impl.refills.ui.mailorderdetails.MailOrderDetailsFragment
import com.taltelin.mobile.pharmacy.impl.refills.ui.pharmacydetails.PickupPharmacyDetailsFragment
import com.taltelin.mobile.pharmacy.impl.refills.ui.review.RefillsReviewFragment
import com.taltelin.mobile.pharmacy.impl.refills.ui.rxcart.RxCartFragment
import com.taltelin.stringresult.StringResult
import javax.inject.Inject

/**
 * An activity that acts as the root of flow for refills
 */
class RefillsActivity :
    BasePharmacyActivity<MenuFragmentContainerPharmacyBinding>(MenuFragmentContainerPharmacyBinding::inflate) {

    /**
     * Created lazily through the injected factory, so viewModelFactory must be set before the
     * first access. Here that first access happens in onCreate, after super.onCreate.
     */
    private val viewModel: RefillsViewModel by viewModels { viewModelFactory }

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Holds the screen currently shown. It stays null until the first navigation event or restore,
     * and while it is null back presses use the default handling.
     */
    private var currentDestination: RefillsViewModel.Navigation? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a rotation, LiveData redelivers the last value once the activity starts.
        // loadFragment and loadConfirmationDialog skip work when their tag already exists, so the
        // fragment the manager restored is not replaced.
        viewModel.navigation.observe(this) { handleNavigation(it.first, it.second) }
        // A configuration change keeps the view model, so init only runs for a new one and the
        // screen already shown keeps its title and back handling.
        if (lastNonConfigurationInstance == null) {
            viewModel.init()
        } else {
            // The destination and title are restored here straight away, because the observer only
            // receives the value once the lifecycle reaches started.
            viewModel.navigation.value?.let { (destination, title) ->
                currentDestination = destination
                title?.let { setTitle(it.asString(this)) }
            }
        }
    }

    private fun handleNavigation(destination: RefillsViewModel.Navigation, title: StringResult?) {
        title?.let { setTitle(it.asString(this)) }
        currentDestination = destination
        when (destination) {
            is RefillsViewModel.Navigation.ChooseRefillType -> {
                loadFragment(
                    RefillChooseTypeFragment.newInstance(),
                    "RefillChooseTypeFragment"
                )
            }
            is RefillsViewModel.Navigation.RefillsList -> {
                // Analytics for the chosen refill type is sent before the list fragment is loaded.
                viewModel.sendStartNavigateAnalyticsForRefillType()
                loadFragment(
                    RefillListFragment.newInstance(),
                    "RefillListFragment"
                )
            }
            is RefillsViewModel.Navigation.RefillsCart -> {
                loadFragment(
                    RxCartFragment.newInstance(),
                    "RxCartFragment"
                )
            }
            is RefillsViewModel.Navigation.PharmacyDetails -> {
                loadFragment(
                    PickupPharmacyDetailsFragment.newInstance(),
                    "PickupPharmacyDetailsFragment"
                )
            }
            is RefillsViewModel.Navigation.Review -> {
                loadFragment(
                    RefillsReviewFragment.newInstance(),
                    "RefillsReviewFragment"
                )
            }
            is RefillsViewModel.Navigation.MailOrderDetails -> {
                loadFragment(
                    MailOrderDetailsFragment.newInstance(),
                    "MailOrderDetailsFragment"
                )
            }
            is RefillsViewModel.Navigation.Confirmation -> loadConfirmationDialog()

            RefillsViewModel.Navigation.Finish -> finish()
        }
    }

    /**
     * Replaces the container only when no fragment with this tag is present. Because replace
     * removes the previous screen, returning to an earlier destination finds no tag and creates a
     * fresh fragment. Repeating the screen already shown does nothing.
     */
    private fun loadFragment(fragment: Fragment, tag: String) {
        if (supportFragmentManager.findFragmentByTag(tag) == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.content_container, fragment, tag)
                .commit()
        }
    }

    private fun loadConfirmationDialog() {
        if (supportFragmentManager.findFragmentByTag("RefillsOrderConfirmationDialog") == null) {
            val orderConfirmationDialog: RefillsOrderConfirmationDialog = RefillsOrderConfirmationDialog.newInstance()
            // The dialog cannot be cancelled, so back and outside touches do not dismiss it.
            // Leaving the confirmation is left to the dialog itself.
            orderConfirmationDialog.isCancelable = false
            if (!orderConfirmationDialog.isAdded) {
                // The completion analytics is sent only when a new dialog is actually shown, so a
                // redelivered Confirmation event does not count twice.
                viewModel.sendCompleteFlowAnalytics()
                orderConfirmationDialog.show(supportFragmentManager, "RefillsOrderConfirmationDialog")
            }
        }
    }

    companion object {
        /**
         * Creates [Intent] for the [RefillsActivity]
         */
        fun build(context: Context): Intent = Intent(context, RefillsActivity::class.java)
    }

    /**
     * When no destination is recorded, the elvis falls back to the default back handling.
     * Otherwise the view model receives the current destination and chooses the next step, which
     * may be an earlier screen or Finish.
     */
    override fun onBackPressed() {
        currentDestination?.let {
            viewModel.onBackPressed(it)
        } ?: super.onBackPressed()
    }
}
