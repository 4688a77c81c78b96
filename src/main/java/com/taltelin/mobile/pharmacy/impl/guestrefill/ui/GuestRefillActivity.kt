/*
 * Runs the guest refill flow in one activity that changes screens in response to navigation events
 * from GuestRefillNavigationViewModel. The activity observes each Navigation value and records it
 * as the current destination. It then sets the title and either puts the matching fragment in the
 * content container, shows the confirmation as a dialog, or finishes. Back presses also go through
 * the view model, which turns the current destination into the next event, so screen changes pass
 * through the same observer.
 */
package com.taltelin.mobile.pharmacy.impl.guestrefill.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.pharmacy.impl.BasePharmacyActivity
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.databinding.MenuFragmentContainerPharmacyBinding
import com.taltelin.mobile.pharmacy.impl.guestrefill.ui.GuestRefillNavigationViewModel.Navigation
import com.taltelin.mobile.pharmacy.impl.guestrefill.ui.confirmation.GuestRefillConfirmationFragment
import com.taltelin.mobile.pharmacy.impl.guestrefill.ui.entry.GuestRefillEntryFragment
import com.taltelin.mobile.pharmacy.impl.guestrefill.ui.submit.GuestRefillSubmitFragment
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@ExperimentalCoroutinesApi
@FlowPreview
internal class GuestRefillActivity :
    BasePharmacyActivity<MenuFragmentContainerPharmacyBinding>(MenuFragmentContainerPharmacyBinding::inflate) {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily from the injected factory on first access, which is the observe call in
     * onCreate, so viewModelFactory must already be set by then.
     */
    private val viewModel: GuestRefillNavigationViewModel by viewModels { viewModelFactory }

    /**
     * Starts as the entry screen shown on a fresh start; each navigation event overwrites it and
     * onBackPressed reads it to choose where back leads.
     */
    private var currentDestination: Navigation? = Navigation.GuestRefillEntry

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a fresh start loads the entry screen; a recreated activity keeps the fragments
        // the fragment manager restores, and a restored submit screen is again the current one.
        if (savedInstanceState == null) {
            loadEntryFragment()
        } else if (supportFragmentManager.findFragmentByTag("GuestRefillSubmitFragment") != null) {
            currentDestination = Navigation.GuestRefillSubmit
            setTitle(R.string.action_bar_easy_refill_submit)
        }
        viewModel.navigation.observe(this) { handleNavigation(it) }
    }

    private fun handleNavigation(destination: Navigation) {
        currentDestination = destination

        when (destination) {
            Navigation.GuestRefillEntry -> {
                setTitle(R.string.action_bar_easy_refills)
                loadEntryFragment()
            }
            Navigation.GuestRefillSubmit -> {
                setTitle(R.string.action_bar_easy_refill_submit)
                loadSubmitFragment()
            }
            is Navigation.GuestRefillConfirmation -> {
                // No title is set here; the confirmation appears as a dialog above whatever screen
                // is in the container.
                loadConfirmationPage(
                    destination.prescriptionCount,
                    destination.promiseDate,
                    destination.asap
                )
            }
            Navigation.Close -> {
                finish()
            }
        }
    }

    private fun loadEntryFragment() {
        // The tag lookup skips the transaction when the entry fragment is already in the manager,
        // so a repeated event does not rebuild it; replace does not add to the back stack, so back
        // never pops fragments itself.
        supportFragmentManager.findFragmentByTag("GuestRefillEntryFragment")
            ?: run {
                supportFragmentManager.beginTransaction().apply {
                    replace(
                        R.id.content_container,
                        GuestRefillEntryFragment.newInstance(),
                        "GuestRefillEntryFragment"
                    )
                    commit()
                }
            }
    }

    private fun loadSubmitFragment() {
        // Same guard as the entry screen, using the submit tag that onCreate also looks up after
        // recreation.
        supportFragmentManager.findFragmentByTag("GuestRefillSubmitFragment")
            ?: run {
                supportFragmentManager.beginTransaction().apply {
                    replace(
                        R.id.content_container,
                        GuestRefillSubmitFragment.newInstance(),
                        "GuestRefillSubmitFragment"
                    )
                    commit()
                }
            }
    }

    private fun loadConfirmationPage(
        numberOfRx: Int,
        promiseDate: String,
        isASAP: Boolean
    ) {
        supportFragmentManager.findFragmentByTag("GuestRefillConfirmationFragment")
            ?: run {
                val confirmationFragment = GuestRefillConfirmationFragment
                    .newInstance(numberOfRx, promiseDate)
                // Not cancelable, so back or an outside tap does not dismiss the dialog; analytics
                // fire only when a new dialog is created, so a later confirmation event while one
                // is showing fires nothing.
                confirmationFragment.isCancelable = false
                if (!confirmationFragment.isAdded) {
                    viewModel.fireConfirmationAnalytics(numberOfRx, isASAP)
                    confirmationFragment.show(
                        supportFragmentManager,
                        "GuestRefillConfirmationFragment"
                    )
                }
            }
    }

    override fun onBackPressed() {
        // While a destination is recorded, back goes to the view model, which answers with a new
        // navigation event; the default behaviour runs only when none is recorded.
        currentDestination?.let { viewModel.onBackPressed(it) } ?: super.onBackPressed()
    }

    companion object {
        /**
         * The intent carries no extras, so the flow begins at the entry screen.
         */
        fun build(context: Context) = Intent(context, GuestRefillActivity::class.java)
    }
}
