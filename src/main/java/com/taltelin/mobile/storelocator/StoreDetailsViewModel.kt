/*
 * Holds the store details screen state and fills it through an abstract fetch that subclasses
 * supply. The state starts at Loading. initStateFlow publishes details the caller already has.
 * fetchStoreDetails runs in the view model's coroutine scope, resets the state to Loading, awaits
 * getStoreDetails and then publishes StoreData or NoContent. The other abstract members are click,
 * navigation and error-reporting hooks for the UI, and each subclass implements them.
 */
package com.taltelin.mobile.storelocator

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.alayer.address.AddressContract
import com.taltelin.mobile.store.model.StoreDetails
import com.taltelin.mobile.store.model.StoreId
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

abstract class StoreDetailsViewModel : ViewModel() {

    /**
     * Only this class writes the state; observers get the read-only view below.
     */
    private val _storeDetailsState = MutableStateFlow<StoreDetailsState>(StoreDetailsState.Loading)
    val storeDetailsState: StateFlow<StoreDetailsState> = _storeDetailsState

    fun initStateFlow(storeDetails: StoreDetails) {
        _storeDetailsState.value = StoreDetailsState.StoreData(storeDetails)
    }

    /**
     * Returns the launched Job so a caller can cancel or wait for it; a null lookup result ends in
     * NoContent.
     */
    fun fetchStoreDetails(storeId: StoreId): Job {
        return viewModelScope.launch {
            _storeDetailsState.value = StoreDetailsState.Loading
            val storeDetails = getStoreDetails(storeId)

            storeDetails?.let {
                _storeDetailsState.value = StoreDetailsState.StoreData(it)
            } ?: run {
                _storeDetailsState.value = StoreDetailsState.NoContent
            }
        }
    }

    /**
     * start side-effects
     */
    abstract suspend fun getStoreDetails(storeId: StoreId): StoreDetails?
    abstract fun directionsOnClick(context: Context, address: AddressContract?)
    abstract fun phoneOnClick(context: Context, phoneNumber: String?)
    abstract fun onSaleItemsClick(storeId: StoreId?): Job
    abstract fun weeklyAdClick(
        storeId: StoreId?,
        banner: String?,
        vanityName: String?,
        addressLineOne: String?
    ): Job
    abstract fun sendLaunchErrorEvent(launchErrorMessage: String, locationId: String?)
    abstract val homeDeepLink: String
    /**
     * end side-effects
     */
}
