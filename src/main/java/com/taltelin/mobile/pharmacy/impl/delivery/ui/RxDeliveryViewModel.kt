/*
 * Holds the state of the delivery flow and sends one-shot navigation events that the activity
 * turns into screens. init loads the delivery map into RxDeliveryDataManager and starts at the
 * prescriptions list. After that, moveTo pushes any step forward and onBackPressed works out the
 * step before the current one.
 */
package com.taltelin.mobile.pharmacy.impl.delivery.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.delivery.util.RxDeliveryDataManager
import com.taltelin.mobile.pharmacy.impl.delivery.util.RxDeliveryManager
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericError
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericErrorAction
import com.taltelin.mobile.ui.viewmodel.SingleLiveEvent
import com.taltelin.stringresult.Resource
import com.taltelin.stringresult.StringResult
import javax.inject.Inject

class RxDeliveryViewModel @Inject constructor(
    private val pharmacyUtil: PharmacyUtil,
    private val dataManager: RxDeliveryDataManager
) : ViewModel() {

    private val _navigation = SingleLiveEvent<Navigation>()
    val navigation: LiveData<Navigation> = _navigation

    /**
     * A null map happens when the intent extra is missing or has the wrong type. In that case
     * nothing is stored and only the error event is sent.
     */
    fun init(deliveryMap: RxDeliveryManager.DeliveryMapResult.DeliveryMap?) {
        if (deliveryMap == null) {
            _navigation.postValue(
                Navigation.ShowErrorMessage(
                    PharmacyGenericError(action = PharmacyGenericErrorAction.FinishActivity)
                )
            )
            return
        }

        // load up the model
        dataManager.setPrescriptionsMap(deliveryMap.sortedMap)
        dataManager.setSelectedPharmacy(deliveryMap.pharmacy)

        _navigation.postValue(Navigation.PrescriptionsList)
    }

    /**
     * Destinations are posted, not set, so observers get them on the main thread after this
     * returns.
     */
    fun moveTo(destination: Navigation) {
        _navigation.postValue(destination)
    }

    /**
     * This reads the last value that was delivered, so a post still waiting to be delivered is not
     * taken into account.
     */
    fun onBackPressed() {
        when (_navigation.value) {
            Navigation.PatientsList -> {
                _navigation.postValue(Navigation.PrescriptionsList)
            }

            Navigation.DeliveryTimeslot -> {
                when {
                    // When only one delivery option exists, the selector step is skipped both
                    // ways. For example, a back press on the timeslot screen returns straight to
                    // the prescriptions list.
                    dataManager.getOnlyOneOptionAvailable() -> _navigation.postValue(Navigation.PrescriptionsList)
                    else -> _navigation.postValue(Navigation.PatientsList)
                }
            }

            Navigation.ReviewAndSummary -> {
                _navigation.postValue(Navigation.DeliveryTimeslot)
            }

            is Navigation.ShowErrorMessage -> {
                // do nothing
            }

            else -> _navigation.postValue(Navigation.Close)
        }
    }

    /**
     * A null title leaves the activity's title unchanged.
     */
    sealed class Navigation(val title: StringResult?) {

        object PrescriptionsList : Navigation(Resource(R.string.rx_delivery_title))
        object PatientsList : Navigation(Resource(R.string.schedule_rx_delivery_title))
        object DeliveryTimeslot : Navigation(Resource(R.string.schedule_rx_delivery_title))
        object ReviewAndSummary : Navigation(Resource(R.string.rx_delivery_payment_title))
        object Confirmation : Navigation(Resource(R.string.rx_delivery_confirmation))
        object Close : Navigation(null)
        data class ShowErrorMessage(
            val pharmacyGenericError: PharmacyGenericError
        ) : Navigation(null)
    }

}
