/*
 * Runs a multi-step prescription delivery flow inside one fragment container, with the screen
 * order decided by RxDeliveryViewModel. The activity passes the delivery map from its launch
 * intent to the view model once and then only reacts to the navigation events the view model
 * emits. Each event sets the window title and either swaps in that step's fragment, shows an error
 * popup or finishes. Back presses go to the view model, which picks the previous step.
 */
package com.taltelin.mobile.pharmacy.impl.delivery.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.pharmacy.impl.BasePharmacyActivity
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.databinding.MenuFragmentContainerPharmacyBinding
import com.taltelin.mobile.pharmacy.impl.delivery.ui.RxDeliveryViewModel.Navigation
import com.taltelin.mobile.pharmacy.impl.delivery.ui.confirmation.RxDeliveryOrderConfirmationFragment
import com.taltelin.mobile.pharmacy.impl.delivery.ui.deliverydateselector.RxDeliveryDateSelectorFragment
import com.taltelin.mobile.pharmacy.impl.delivery.ui.deliveryoptionselector.RxDeliveryOptionSelectorFragment
import com.taltelin.mobile.pharmacy.impl.delivery.ui.prescriptionslist.RxDeliveryPrescriptionsListFragment
import com.taltelin.mobile.pharmacy.impl.delivery.ui.review.RxDeliveryReviewFragment
import com.taltelin.mobile.pharmacy.impl.delivery.util.RxDeliveryManager
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericError
import javax.inject.Inject

class RxDeliveryActivity : BasePharmacyActivity<MenuFragmentContainerPharmacyBinding>(
    MenuFragmentContainerPharmacyBinding::inflate
) {
    /**
     * The lazy delegate reads viewModelFactory on first access, so that field must be injected
     * before setupObservers runs.
     */
    private val viewModel by viewModels<RxDeliveryViewModel> { viewModelFactory }
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    companion object {

        /**
         * Callers should start the flow through this intent, because onCreate reads the map only
         * from this extra key.
         */
        fun build(context: Context, deliveryMap: RxDeliveryManager.DeliveryMapResult.DeliveryMap): Intent {
            return Intent(context, RxDeliveryActivity::class.java).apply {
                putExtra(EXTRA_DELIVERY_MAP, deliveryMap)
            }
        }

        private const val EXTRA_DELIVERY_MAP = "EXTRA_DELIVERY_MAP"
    }

    /**
     * Does nothing when a fragment with this tag is already attached, so a repeated destination
     * keeps the existing instance and its state. Otherwise the replace drops whichever step
     * fragment was showing before.
     */
    private fun loadFragment(f: Fragment, tag: String) {
        if (supportFragmentManager.findFragmentByTag(tag) == null) {
            supportFragmentManager.commit {
                replace(R.id.content_container, f, tag)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observing comes before viewModel.init so that the first destination init posts reaches
        // this observer.
        setupObservers()

        // A configuration change keeps the view model, so init only runs for a new one; the
        // recreated activity takes the title of the screen already shown.
        if (lastNonConfigurationInstance != null) {
            // Returning here skips reading the intent again, which would reset the data manager
            // and jump back to the first step.
            viewModel.navigation.value?.title?.let { title = it.asString(this) }
            return
        }

        //get deliveryMap from intent extra
        (intent.getParcelableExtra<Parcelable>(
            EXTRA_DELIVERY_MAP
        ) as? RxDeliveryManager.DeliveryMapResult.DeliveryMap).let { deliveryMap ->
            viewModel.init(deliveryMap)
        }
    }

    /**
     * Titles are applied before the switch because Close and ShowErrorMessage carry a null title,
     * so the last screen's title stays in place for them.
     */
    private fun setupObservers() {
        viewModel.navigation.observe(this) { destination ->
            destination.title?.let {
                title = it.asString(this)
            }

            when (destination) {
                Navigation.PrescriptionsList -> {
                    loadFragment(
                        RxDeliveryPrescriptionsListFragment.newInstance(),
                        "RxDeliveryPrescriptionsListFragment"
                    )
                }

                // PatientsList is shown with the option selector fragment.
                Navigation.PatientsList -> {
                    loadFragment(
                        RxDeliveryOptionSelectorFragment.newInstance(),
                        "RxDeliveryOptionSelectorFragment"
                    )
                }

                Navigation.DeliveryTimeslot -> {
                    loadFragment(RxDeliveryDateSelectorFragment.newInstance(), "RxDeliveryDateSelectorFragment")
                }

                Navigation.ReviewAndSummary -> {
                    loadFragment(RxDeliveryReviewFragment.newInstance(), "RxDeliveryReviewFragment")
                }

                Navigation.Confirmation -> {
                    loadFragment(
                        RxDeliveryOrderConfirmationFragment.newInstance(),
                        "RxDeliveryOrderConfirmationFragment"
                    )
                }

                Navigation.Close -> finish()

                is Navigation.ShowErrorMessage -> {
                    showErrorMessage(destination.pharmacyGenericError)
                }
            }
        }
    }

    private fun showErrorMessage(pharmacyGenericError: PharmacyGenericError) {
        pharmacyGenericError.show(supportFragmentManager, this, this)
    }

    /**
     * super is not called, so the system never closes the activity directly. Leaving happens only
     * when the view model emits Close.
     */
    override fun onBackPressed() {
        viewModel.onBackPressed()
    }
}
