package com.taltelin.mobile.addressbook.analytics

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.scenarios.DisplayAlert
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

/**
 * What the address book screens report: the page a change was accepted on, an alert shown there
 * and how many addresses the customer keeps.
 */
sealed class AddressBookEvent : Event {
    enum class AddressBookPageType { ADD, EDIT, LIST }

    data class AcceptChangesEvent(val pageType: AddressBookPageType) : AddressBookEvent() {
        override val facets: List<Facet> = emptyList()
    }

    data class UpdatePreferenceEvent(val addresses: Int) : AddressBookEvent() {
        override val facets: List<Facet> = emptyList()
    }

    data class DisplayAlertEvent(val alertMessage: String, val pageType: AddressBookPageType) : AddressBookEvent() {
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet {
                DisplayAlert(alertMessage, "address", ComponentName.AddressBook.value, AppPageName.AccountAddresses)
            }
        )
    }
}
