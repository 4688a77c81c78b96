/*
 * Turns a PharmacyStore into the state for a store-details screen. init builds a StoreDetails
 * summary and an ordered list of section headers and rows, then posts both through
 * storeDetailsState; a null store posts an error state instead. Taps on the phone or address rows
 * fire analytics and then post a navigation event through navigationState. The hours row gets a
 * lunch-hour message from a configuration map, but only when both its header and body entries are
 * non-blank. Row titles are passed as Resource ids, which the view resolves to text.
 */
package com.taltelin.mobile.pharmacy.impl.pharmacylocator.ui.details

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.Build
import com.taltelin.mobile.pharmacy.impl.PharmacyLunchHourAlertMessage
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericError
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericErrorAction
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.Address
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.LunchHourMessage
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.PharmacyHoursItem
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.PharmacyOpenStatus
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.PharmacyStore
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.util.PharmacyLocatorAnalytics
import com.taltelin.mobile.ui.viewmodel.SingleLiveEvent
import com.taltelin.stringresult.Resource
import com.taltelin.stringresult.StringResult
import javax.inject.Inject

class PharmacyLocatorDetailsViewModel @Inject constructor(
    private val analytics: PharmacyLocatorAnalytics,
    private val build: Build,
    private val configurationManager: ConfigurationManager
) : ViewModel() {

    private val _storeDetailsState = MutableLiveData<ViewState>()
    internal val storeDetailsState: LiveData<ViewState> = _storeDetailsState

    private val _navigationState = SingleLiveEvent<Navigation>()
    internal val navigationState: LiveData<Navigation> = _navigationState

    /**
     * Rebuilds the whole list on every call, and fires the init analytics each time a non-null
     * store is passed. Updates go out through postValue, so observers receive them asynchronously
     * on the main thread rather than during this call.
     */
    fun init(store: PharmacyStore?) {

        val detailsList = mutableListOf<DetailsItems>()
        // postValue returns Unit, so result is non-null exactly when store is non-null; the elvis
        // check below relies on this to detect the missing-store case.
        val result = store?.let {
            analytics.firePharmacyLocatorDetailsInit()

            val storeDetail = it.getStoreDetail()

            // general section
            detailsList.add(DetailsItems.Header(getString(R.string.store_finder_store_detail_general_text)))
            // The order of adds is the order of rows on screen: the general, pharmacy and services
            // sections, each with its own header.
            detailsList.add(it.getStoreNameItem())
            detailsList.add(it.getLinkableAddressItem())
            detailsList.add(it.getStoreNumberItem())

            detailsList.add(DetailsItems.Header(getString(R.string.store_finder_store_detail_pharmacy_text)))
            detailsList.add(it.getLinkablePhoneNumberItem())
            detailsList.add(it.getHoursItem())

            detailsList.add(DetailsItems.Header(getString(R.string.store_finder_store_detail_services_text)))
            // The services section has one entry, and it reuses the pharmacy string as the service
            // name.
            detailsList.add(DetailsItems.Service(getString(R.string.store_finder_store_detail_pharmacy_text)))

            _storeDetailsState.postValue(
                ViewState.DetailsWrapper(
                    storeDetails = storeDetail,
                    detailsItems = detailsList
                )
            )
        }

        // A missing store shows the error state; debug builds fail fast instead
        result ?: let {
            _storeDetailsState.postValue(
                ViewState.Error(
                    PharmacyGenericError(
                        action = PharmacyGenericErrorAction.FinishActivity
                    )
                )
            )
            // The error state is queued before the throw, so debug builds post it too and then
            // crash.
            if (build.isDebug()) throw IllegalStateException("store cannot be null")
        }
    }

    /**
     * Builds the summary from the pharmacy-specific fields, using the same address format as the
     * address row.
     */
    private fun PharmacyStore.getStoreDetail() = StoreDetails(
        storeName = vanityName,
        address = address.getFormattedAddress(),
        openStatus = pharmacyOpenStatus,
        openCloseTime = pharmacyOpenText,
        phoneNumber = pharmacyPhoneNumber
    )

    private fun PharmacyStore.getStoreNameItem() = DetailsItems.Details(
        title = getString(R.string.store_finder_store_name),
        value = vanityName
    )

    private fun PharmacyStore.getLinkableAddressItem() = DetailsItems.LinkableDetails(
        title = getString(R.string.store_finder_address),
        value = address.getFormattedAddress(),
        linkType = LinkType.Address
    )

    private fun PharmacyStore.getStoreNumberItem() = DetailsItems.Details(
        title = getString(R.string.store_finder_number),
        value = storeNumber
    )

    private fun PharmacyStore.getLinkablePhoneNumberItem() = DetailsItems.LinkableDetails(
        title = getString(R.string.store_finder_phone),
        value = pharmacyPhoneNumber,
        linkType = LinkType.PhoneNumber
    )

    /**
     * For hours [("Mon", "9-5"), ("Tue", "9-6")], the value is "Mon 9-5", a platform line
     * separator, then "Tue 9-6". The lunch-hour message is attached only to this row.
     */
    private fun PharmacyStore.getHoursItem() = DetailsItems.Details(
        title = getString(R.string.store_finder_hours),
        value = pharmacyHours
            .buildHours()
            .getHours(),
        lunchHourMessage = buildLunchHourMessage()
    )

    /**
     * Does not look up any text; it wraps the id in a Resource so the view can resolve it later.
     */
    private fun getString(@StringRes id: Int) = Resource(id)

    /**
     * The when covers both LinkType values. A new LinkType needs its own branch here. Analytics
     * fire before the navigation event is posted.
     */
    fun handlePhoneOrAddressLinkClick(item: DetailsItems.LinkableDetails) {
        when (item.linkType) {
            LinkType.PhoneNumber -> {
                fireCallAnalytics(item.value)
                _navigationState.postValue(
                    Navigation.NavigatePhone(phoneNumber = item.value)
                )
            }
            LinkType.Address -> {
                // The address branch always reports the fixed context "store address", while the
                // phone branch reports the number itself.
                fireAddressAnalytics(usageContext = "store address")
                _navigationState.postValue(
                    Navigation.NavigateAddress(address = item.value)
                )
            }
        }
    }

    fun fireAddressAnalytics(usageContext: String) {
        analytics.fireAddressAnalytics(usageContext)
    }

    fun fireCallAnalytics(phoneNumber: String) {
        analytics.fireCallPharmacyFromPharmacyDetails(phoneNumber)
    }

    private fun List<PharmacyHoursItem>.buildHours() = map {
        "${it.day} ${it.openHours}"
    }

    private fun List<String>.getHours() = this.joinToString(System.lineSeparator())

    /**
     * Uses a literal "\n", unlike the hours text. For example, "12 Main St", "Springfield", "IL",
     * "62701" gives "12 Main St\nSpringfield, IL 62701".
     */
    private fun Address.getFormattedAddress() = "$addressLine\n$city, $state $zipCode"

    /**
     * Returns null when the configuration value is null, when either key is missing, or when
     * either value is blank. Both parts are required before a message is built.
     */
    private fun buildLunchHourMessage(): LunchHourMessage? {
        val lunchMap: Map<String, String?>? =
            configurationManager.getConfiguration(PharmacyLunchHourAlertMessage).value

        if (lunchMap != null) {
            val header = lunchMap[HEADER_KEY]
            val msg = lunchMap[MSG_KEY]

            if (header.isNullOrBlank() || msg.isNullOrBlank()) {
                return null
            }

            return LunchHourMessage(
                header = header,
                body = msg
            )
        }

        return null
    }

    /**
     * Internal, unlike the other nested types, because it is exposed only through the internal
     * storeDetailsState.
     */
    internal sealed class ViewState {
        data class DetailsWrapper(
            val storeDetails: StoreDetails,
            val detailsItems: List<DetailsItems>
        ) : ViewState()

        data class Error(
            val pharmacyGenericError: PharmacyGenericError
        ) : ViewState()
    }

    sealed class Navigation {
        data class NavigatePhone(
            val phoneNumber: String
        ) : Navigation()

        data class NavigateAddress(
            val address: String
        ) : Navigation()
    }

    sealed class DetailsItems {
        data class Header(
            val headerText: StringResult
        ) : DetailsItems()

        /**
         * lunchHourMessage defaults to null, so only rows that pass it, which here is just the
         * hours row, carry one.
         */
        data class Details(
            val title: StringResult,
            val value: String,
            val lunchHourMessage: LunchHourMessage? = null
        ) : DetailsItems()

        data class LinkableDetails(
            val title: StringResult,
            val value: String,
            val linkType: LinkType
        ) : DetailsItems()

        data class Service(
            val name: StringResult
        ) : DetailsItems()
    }

    data class StoreDetails(
        val storeName: String,
        val address: String,
        val openStatus: PharmacyOpenStatus,
        val openCloseTime: String,
        val phoneNumber: String
    )

    enum class LinkType {
        Address,
        PhoneNumber
    }

    /**
     * Keys looked up in the lunch-hour configuration map by buildLunchHourMessage.
     */
    companion object {
        private const val HEADER_KEY = "HEADER"
        private const val MSG_KEY = "MSG"
    }
}
