package com.taltelin.mobile.pharmacy.impl.refills.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.taltelin.mobile.pharmacy.core.model.PatientProfile
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.refills.utils.RefillsAnalytics
import com.taltelin.mobile.pharmacy.impl.refills.utils.RefillsDataManager
import com.taltelin.mobile.ui.viewmodel.SingleLiveEvent
import com.taltelin.stringresult.Resource
import com.taltelin.stringresult.StringResult
import javax.inject.Inject

/**
 * Scoped to the parent activity, shared amongst all fragments this is just a single point of
 * control for navigation the Pharmacy Refills feature.
 *
 */
class RefillsViewModel @Inject constructor(
    private val pharmacyUtil: PharmacyUtil,
    private val dataManager: RefillsDataManager,
    private val refillsAnalytics: RefillsAnalytics
) : ViewModel() {

    /**
     * Used for controlling app navigation.
     */
    @Suppress("LeakingThis")
    private val _navigation: SingleLiveEvent<Pair<Navigation, StringResult?>> = SingleLiveEvent()
    /**
     * Fragments get a read-only view; only this class posts destinations.
     */
    val navigation: LiveData<Pair<Navigation, StringResult?>> = _navigation

    /**
     * Controls possible navigation locations **Within the Refills Feature**
     */
    interface Navigation {
        // We don't know the type of refill yet.
        object ChooseRefillType : Navigation
        // User has specified they want to refill either mail or retail orders.
        object RefillsList : Navigation
        // User has chosen to refill multiple orders and clicked the review cart button.
        object RefillsCart : Navigation
        // User has clicked to checkout refills. If we've chosen retail.
        object PharmacyDetails : Navigation
        // User has clicked to checkout refills. If we've chosen mail.
        object MailOrderDetails : Navigation
        // Retail refills flow will hit this page.
        object Review : Navigation
        // Sucessful confirmation page.
        object Confirmation : Navigation
        // Exit the feature.
        object Finish : Navigation
    }

    /**
     * Starts the flow: users with a mail order profile choose the refill type first,
     * everyone else goes straight to the retail refills list.
     */
    fun init() {
        val hasMailOrderProfile = pharmacyUtil.getPatientProfilesSorted()
            .any { profile: PatientProfile -> profile.isMailOrder }
        val startDestination: Navigation = if (hasMailOrderProfile) {
            Navigation.ChooseRefillType
        } else {
            // Retail-only users never see ChooseRefillType, so the type is stored here; it must be
            // set before getTitle below picks the list title and before moveToNextStep branches at
            // the cart.
            dataManager.setRefillType(RefillsDataManager.RefillType.Retail)
            Navigation.RefillsList
        }
        // The title is computed now and paired with the destination, so observers get both in one
        // event.
        _navigation.postValue(startDestination to getTitle(startDestination))
    }

    /**
     * Navigation history
     * General - History is plotted and where the arrows state where you can go next
     * choose-refill-type -> refills-list (next arrow)
     * refills-list -> refills-cart (next arrow)
     * refills-cart --> refills-list (backwards arrow)
     *
     * Retail Flow:
     * refills-cart -> pharmacy-details (next arrow)
     * pharmacy-details --> refills-cart (backwards arrow)
     * pharmacy-details -> review-order (next arrow)
     * review-details --> pharmacy-details (backwards arrow)
     * review-details -> confirmation (next arrow)
     *
     * Mail Flow --
     * refills-cart -> mail-order-details (next arrow)
     * mail-order-details --> refills-cart (backwards arrow)
     * mail-order-details -> confirmation (next arrow)
     *
     */
    fun moveToNextStep(currentDestination: Navigation) {
        val refillType = dataManager.getRefillType()
        val isRetailRefill: Boolean = refillType == RefillsDataManager.RefillType.Retail
        // Confirmation, Finish and any unlisted destination map to Finish, so moving on from
        // Confirmation exits the feature.
        val nextDestination: Navigation = when (currentDestination) {
            Navigation.ChooseRefillType -> Navigation.RefillsList
            Navigation.RefillsList -> Navigation.RefillsCart
            // Any refill type other than Retail, including one never set, leads to
            // MailOrderDetails.
            Navigation.RefillsCart ->
                if(isRetailRefill) Navigation.PharmacyDetails
                else Navigation.MailOrderDetails
            Navigation.PharmacyDetails -> Navigation.Review
            Navigation.MailOrderDetails -> Navigation.Confirmation
            Navigation.Review -> Navigation.Confirmation
            else -> Navigation.Finish
        }
        _navigation.postValue(nextDestination to getTitle(nextDestination))
    }

    fun onBackPressed(currentDestination: Navigation) {
        // Back from ChooseRefillType, RefillsList, Confirmation or Finish exits the feature.
        // RefillsList never returns to ChooseRefillType, even for users who chose a type there.
        val nextDestination: Navigation = when (currentDestination) {
            Navigation.RefillsCart -> Navigation.RefillsList
            Navigation.PharmacyDetails -> Navigation.RefillsCart
            Navigation.MailOrderDetails -> Navigation.RefillsCart
            Navigation.Review -> Navigation.PharmacyDetails
            else -> Navigation.Finish
        }
        _navigation.postValue(nextDestination to getTitle(nextDestination))
    }

    /**
     * Stores the refill type the user has chosen.
     */
    fun setRefillType(refillType: RefillsDataManager.RefillType) {
        dataManager.setRefillType(refillType)
    }

    /**
     * The user has completed the mail order flow. Fire off the analytics for this flow.
     */
    fun sendCompleteFlowAnalytics() {
        val refillType = dataManager.getRefillType()
        // Only the mail flow fires a completion event; Retail completes silently here.
        if(refillType == RefillsDataManager.RefillType.Mail) {
            refillsAnalytics.fireCompleteFlowMailOrder(dataManager.totalSelectedPrescriptions)
        }
    }

    fun sendStartNavigateAnalyticsForRefillType() {
        val refillType = dataManager.getRefillType()
        val usageContextString =
            if(refillType == RefillsDataManager.RefillType.Retail)
                USAGE_CONTEXT_RETAIL
            else USAGE_CONTEXT_MAIL_ORDER
        refillsAnalytics.fireStartNavigateRetailOrMailOrderFlow(usageContextString)
    }

    /**
     * Optionally we need to hide or show the toolbar title depending on where the user is
     * located in the flow.
     */
    private fun getTitle(destination: Navigation): StringResult? {
        // Confirmation and Finish return null, meaning no toolbar title.
        return when (destination) {
            Navigation.ChooseRefillType -> Resource(R.string.choose_refill_type_title)
            Navigation.RefillsList -> {
                // The title is read from the refill type stored at the time of posting, so any
                // type other than Retail shows the mail order title.
                val title = if (dataManager.getRefillType() == RefillsDataManager.RefillType.Retail) {
                    Resource(R.string.in_store_refills_list)
                } else {
                    Resource(R.string.mail_order_refills_list)
                }
                title
            }
            Navigation.RefillsCart -> Resource(R.string.rx_cart_header)
            Navigation.PharmacyDetails -> Resource(R.string.choose_pharmacy_details)
            Navigation.MailOrderDetails -> Resource(R.string.choose_mail_order_details)
            Navigation.Review -> Resource(R.string.refill_reviews)
            else -> null
        }
    }

    companion object {
        private const val USAGE_CONTEXT_MAIL_ORDER = "by mail"
        private const val USAGE_CONTEXT_RETAIL = "at the pharmacy"
    }
}
