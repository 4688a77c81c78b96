package com.taltelin.mobile.checkout.impl.ui.scheduleorder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.taltelin.mobile.alayer.address.AddressContract
import com.taltelin.mobile.alayer.address.Location
import com.taltelin.mobile.checkout.model.ShipQuoteOptionWrapper
import com.taltelin.mobile.checkout.provider.createorder.CheckoutContactInfo
import com.taltelin.mobile.dagger.ActivityScope
import javax.inject.Inject

/**
 * What the scheduling screens of one checkout share: the address and its eligibility, the
 * contact information, the location and the chosen ship option of each vendor. Each change posts
 * the whole [SchedulingObject]; errors and retries go out on [schedulingErrorLD].
 */
@ActivityScope
class SchedulingLiveData @Inject constructor() {

    /** The address being scheduled for, as far as its check has come. */
    sealed class AddressState {
        object Loading : AddressState()
        object HasNoAddress : AddressState()
        object AddressUnvalidated : AddressState()
        object AddressInvalid : AddressState()
        object Error : AddressState()
        data class WaitForEligibility(val addressContract: AddressContract) : AddressState()
        data class AddressIneligible(val addressContract: AddressContract) : AddressState()
        data class AddressEligible(val addressContract: AddressContract, val corrected: Boolean = false) :
            AddressState()
    }

    /**
     * What keeps the order from being scheduled, or asks the screens to quote again. Not sealed:
     * each screen handles only the errors it knows.
     */
    abstract class SchedulingError {
        object Retry : SchedulingError()
        object TimeSlotsError : SchedulingError()
        object ShippingOptionError : SchedulingError()
        data class QuotesCommunicationError(val isTaltelin: Boolean) : SchedulingError()
        data class QuoteGlobalFalloutError(val upcs: List<String>) : SchedulingError()
    }

    /** Everything chosen so far; a field is null until it is known. */
    data class SchedulingObject(
        var checkoutAddress: AddressContract? = null,
        var shippingVendorOptions: Map<String, ShipQuoteOptionWrapper>? = null,
        var contactInformation: CheckoutContactInfo? = null,
        var location: Location? = null
    )

    private val _scheduleLiveData = MutableLiveData<SchedulingObject>()
    val scheduleLiveData: LiveData<SchedulingObject> = _scheduleLiveData

    private val _schedulingErrorLD = MutableLiveData<SchedulingError>()
    val schedulingErrorLD: LiveData<SchedulingError> = _schedulingErrorLD

    private val _addressStateLD = MutableLiveData<AddressState>()
    val addressStateLD: LiveData<AddressState> = _addressStateLD

    /** The chosen ship option of each vendor, by vendor id. */
    val shippingVendorOptions = linkedMapOf<String, ShipQuoteOptionWrapper>()

    private var schedulingObject = SchedulingObject()

    fun postAddressState(state: AddressState) {
        // Only an eligible address is one the order can be scheduled for.
        schedulingObject.checkoutAddress = (state as? AddressState.AddressEligible)?.addressContract
        _addressStateLD.postValue(state)
        post()
    }

    fun setLocation(location: Location?) {
        schedulingObject.location = location
        post()
    }

    fun clearLocation() = setLocation(null)

    fun setContactInfo(contactInfo: CheckoutContactInfo) {
        schedulingObject.contactInformation = contactInfo
        post()
    }

    fun clearContactInfo() {
        schedulingObject.contactInformation = null
        post()
    }

    fun updateShippingVendorOption(vendorId: String, option: ShipQuoteOptionWrapper) {
        shippingVendorOptions[vendorId] = option
        schedulingObject.shippingVendorOptions = shippingVendorOptions.toMap()
        post()
    }

    fun clearShippingVendorOptions() {
        shippingVendorOptions.clear()
        schedulingObject.shippingVendorOptions = null
        post()
    }

    /** No ship option can be had: the chosen ones are dropped, so the order can't go on. */
    fun setShippingOptionError() {
        clearShippingVendorOptions()
        _schedulingErrorLD.postValue(SchedulingError.ShippingOptionError)
    }

    fun setTimeSlotsError() {
        _schedulingErrorLD.postValue(SchedulingError.TimeSlotsError)
    }

    fun retryQuotes() {
        _schedulingErrorLD.postValue(SchedulingError.Retry)
    }

    fun postQuoteCommunicationError(isTaltelin: Boolean) {
        _schedulingErrorLD.postValue(SchedulingError.QuotesCommunicationError(isTaltelin))
    }

    fun postQuoteGlobalFalloutError(error: SchedulingError.QuoteGlobalFalloutError) {
        _schedulingErrorLD.postValue(error)
    }

    private fun post() {
        _scheduleLiveData.postValue(schedulingObject.copy())
    }
}
