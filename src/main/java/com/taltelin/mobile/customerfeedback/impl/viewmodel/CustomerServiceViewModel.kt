/*
 * Backs a customer-service feedback screen: it exposes LiveData for the current view, a progress
 * message, the send result and the active customer profile, and answers support-phone, live-chat
 * and banner queries from the banner, configuration manager and look-and-feel selectors. The UI
 * records a store with setSelectedStore, then calls sendCustomerServiceFeedback, which posts a
 * progress message, submits the request, posts each result the service flow emits and then clears
 * the progress message. When store-based features are hidden, the chosen store is not returned and
 * the request is marked as store-less. Submission and telemetry run in viewModelScope, so they are
 * cancelled when the ViewModel is cleared.
 */
package com.taltelin.mobile.customerfeedback.impl.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.analytics.values.AppPageName
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.alayer.address.AddressContract
import com.taltelin.mobile.alayer.address.firstStreetAddressLine
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.communications.domain.CustomerCommentsRequest
import com.taltelin.mobile.communications.domain.CustomerFeedbackStore
import com.taltelin.mobile.communications.service.CustomerCommunicationServiceManager
import com.taltelin.mobile.communications.service.CustomerCommunicationServiceManager.CustomerServiceSendResult
import com.taltelin.mobile.customer.profile.model.ExpandedCustomerProfileEntity
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.customerfeedback.CustomerFeedbackConfigurations
import com.taltelin.mobile.customerfeedback.CustomerServiceEvent
import com.taltelin.mobile.customerfeedback.impl.R
import com.taltelin.mobile.customerfeedback.impl.domain.CustomerServiceFields
import com.taltelin.mobile.customerfeedback.impl.domain.CustomerServiceView
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.telemetry.Telemeter
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@Suppress("TooManyFunctions", "LongParameterList")
class CustomerServiceViewModel
    @Inject
    constructor(
        private val context: Context,
        private val taltelinBanner: TaltelinBanner,
        private val customerCommunicationServiceManager: CustomerCommunicationServiceManager,
        customerProfileRepository: CustomerProfileRepository,
        private val telemeter: Telemeter,
        private val lafSelectors: LAFSelectors,
        private val configurationManager: ConfigurationManager
    ) : ViewModel() {
        // Taken once at construction, so getCustomerProfileLiveData always hands out this same
        // instance.
        private val activeProfileLiveData: LiveData<ExpandedCustomerProfileEntity> =
            customerProfileRepository.activeProfileLiveData()

        // Written only by setSelectedStore and read only through customerFeedbackStore.
        private var selectedStore: CustomerFeedbackStore? = null

        // The initial view is posted, not set, so it lands on a later main-thread pass; a
        // navigateTo call made before then is overwritten by it.
        private val customerServiceView: MutableLiveData<CustomerServiceView> =
            MutableLiveData<CustomerServiceView>()
                .apply { postValue(CustomerServiceView.CustomerService) }

        // Holds the progress text while a submission runs; null is posted once the submission flow
        // finishes.
        private val progressDialogEvent: MutableLiveData<String> = MutableLiveData()

        private val customerServiceSendResult:
            MutableLiveData<CustomerServiceSendResult> =
            MutableLiveData<CustomerServiceSendResult>()

        var customerFields: CustomerServiceFields? = null

        fun getCustomerProfileLiveData():
            LiveData<ExpandedCustomerProfileEntity> = activeProfileLiveData

        fun getCustomerServiceViewLiveData(): LiveData<CustomerServiceView> = customerServiceView

        fun getProgressDialogLiveData(): LiveData<String> = progressDialogEvent

        fun getCustomerServiceSendResultLiveData():
            LiveData<CustomerServiceSendResult> = customerServiceSendResult

        // With store-based features hidden the e-commerce number is used, otherwise the store
        // support number.
        fun getSupportPhone(): String =
            when (lafSelectors.hideStoreBasedFeatures()) {
                true -> taltelinBanner.eCommerceSupportPhone
                false -> taltelinBanner.supportPhone
            }

        fun getHideStoreBasedFeatures(): Boolean = lafSelectors.hideStoreBasedFeatures()

        fun isLiveChatEnabled(): Boolean =
            configurationManager
                .getConfiguration(CustomerFeedbackConfigurations.CustomerSupportLiveChat)
                .isEnabled

        // Reads the same configuration entry as isLiveChatEnabled; the result is null when that
        // entry holds no value.
        fun getLiveChatUrl(): String? =
            configurationManager
                .getConfiguration(CustomerFeedbackConfigurations.CustomerSupportLiveChat)
                .value as String?

        fun getBannerKey(): String = taltelinBanner.bannerKey

        fun getBannerDisplayText(): String = taltelinBanner.displayText

        // A null configured message falls back to the bundled feedback_submit_successful string.
        fun customerServiceMessage(): String =
            configurationManager
                .getConfiguration(CustomerFeedbackConfigurations.CustomerServiceSuccessMessage)
                .value as String? ?: context.getString(R.string.feedback_submit_successful)

        // A null address clears the selection; otherwise only the first street line, city and
        // state are kept.
        fun setSelectedStore(address: AddressContract?) {
            selectedStore =
                address?.let {
                    CustomerFeedbackStore(
                        addressLine1 = it.firstStreetAddressLine(),
                        city = it.cityTown,
                        state = it.stateProvince
                    )
                }
        }

        // Returns null whenever store-based features are hidden, but selectedStore is left intact,
        // so it is returned again once the flag turns false.
        fun customerFeedbackStore(): CustomerFeedbackStore? {
            if (getHideStoreBasedFeatures()) {
                return null
            }

            return selectedStore
        }

        fun navigateTo(value: CustomerServiceView) {
            // Uses setValue, so this must be called on the main thread, unlike the postValue calls
            // elsewhere.
            customerServiceView.value = value
        }

        fun acknowledgeCustomerServiceSendResult() {
            // Replaces the last result so observers next see Acknowledged instead of the earlier
            // success or failure.
            customerServiceSendResult.postValue(CustomerServiceSendResult.Acknowledged)
        }

        fun sendCustomerServiceFeedback(customerCommentsRequest: CustomerCommentsRequest): Job =
            viewModelScope.launch {
                progressDialogEvent.postValue(
                    context.getString(R.string.feedback_submit_clicked)
                )

                // Store-less modality marks the request since no store is attached
                val request =
                    if (getHideStoreBasedFeatures()) {
                        customerCommentsRequest.addStoreLessPrepend()
                    } else {
                        customerCommentsRequest
                    }

                // collect suspends until the service flow completes; postValue keeps only the
                // latest pending value, so of several quick results observers may see only the
                // last.
                customerCommunicationServiceManager
                    .submitCustomerComments(request)
                    .collect { result ->
                        customerServiceSendResult.postValue(result)
                    }

                // Reached only after collect returns, which clears the progress message.
                progressDialogEvent.postValue(null)
            }

        fun checkSupportCenterHours(): Flow<Pair<Boolean, String>> =
            customerCommunicationServiceManager.checkSupportCenterHours()

        // The recorded number is whatever getSupportPhone returns at call time, so it follows the
        // store-based-features flag.
        fun sendClickToCallScenario(
            appPageName: AppPageName = AppPageName.Customercomments
        ): Job = viewModelScope.launch {
            telemeter.record(
                event = CustomerServiceEvent.ClickToCallEvent(getSupportPhone(), appPageName)
            )
        }

        fun sendStartChatScenario(): Job =
            viewModelScope.launch { telemeter.record(CustomerServiceEvent.StartChatEvent) }
    }
