/*
 * Turns one RecentPrescriptionItem into the ordered label and value rows of the fill-details
 * screen. init calls one builder per row and skips any builder that returns null. It inserts a
 * payment header before the insurer and cost rows, fires a page analytics event and posts the
 * finished list through LiveData. Each row pairs a string-resource key with a StringResult value,
 * so the row holds a resource, a plural, a format or a literal rather than final text.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptiondetails.ui.refilldetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.extensions.orElse
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.prescriptiondetails.service.model.FillDetailItem
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.model.RecentPrescriptionItem
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.utils.PrescriptionHistoryAnalytics
import com.taltelin.stringresult.Formatted
import com.taltelin.stringresult.Literal
import com.taltelin.stringresult.Quantity
import com.taltelin.stringresult.Resource
import com.taltelin.stringresult.StringResult
import javax.inject.Inject

internal class PrescriptionRefillDetailsViewModel @Inject constructor(
    private val historyAnalytics: PrescriptionHistoryAnalytics
) : ViewModel() {

    /**
     * Writable only inside this class; observers see it through the read-only fillDetailsList.
     */
    private val _fillDetailsList = MutableLiveData<List<FillDetailItem>>()
    internal val fillDetailsList: LiveData<List<FillDetailItem>> = _fillDetailsList

    /**
     * Builds a fresh list on each call and does not guard against repeated calls, so each call
     * replaces the previous list and fires analytics again.
     */
    fun init(item: RecentPrescriptionItem) {
        // Optional rows are only added when they have a value
        val list = mutableListOf<FillDetailItem>().apply {
            add(getPrescriptionName(item))
            getFillDate(item)?.let { add(it) }
            getStatus(item)?.let { add(it) }
            getShippingAddress(item)?.let { add(it) }
            add(getQuantity(item))
            add(getSupply(item))
            add(getRequestMethod(item))
            // Added unconditionally, so the header appears even when the insurer row is skipped
            // and only the cost row follows it.
            add(
                FillDetailItem.Header(Resource(R.string.pharmacy_prescription_fill_details_payment_details_text))
            )
            getInsurers(item)?.let { add(it) }
            add(getPatientPay(item))
        }

        historyAnalytics.fireInitAppScenario(AppPageName.MyprescriptionsHistoryPrescriptionDetails)
        // postValue allows calling from any thread, and delivery to observers happens later on the
        // main thread. If it is posted twice before dispatch, only the last list arrives.
        _fillDetailsList.postValue(list)
    }

    private fun getPrescriptionName(prescription: RecentPrescriptionItem): FillDetailItem {
        return FillDetailItem.DetailsItemWrapper(
            key = Resource(R.string.pharmacy_prescription_fill_details_prescription_text),
            value = Literal(prescription.rxName)
        )
    }

    /**
     * A null lastFillDate drops the row entirely, and the date string is shown as given, without
     * formatting.
     */
    private fun getFillDate(prescription: RecentPrescriptionItem): FillDetailItem? =
        prescription.lastFillDate?.let { date ->
            FillDetailItem.DetailsItemWrapper(
                key = Resource(R.string.pharmacy_prescription_detail_item_filldate_text),
                value = Literal(date)
            )
        }

    private fun getStatus(prescription: RecentPrescriptionItem): FillDetailItem? =
        prescription.status?.let { status ->
            FillDetailItem.DetailsItemWrapper(
                key = Resource(R.string.pharmacy_prescription_fill_details_status_text),
                value = Literal(status)
            )
        }

    /**
     * A row is produced only for non-retail fills whose address text is non-null and not blank. A
     * retail fill gets null even when an address is present.
     */
    private fun getShippingAddress(prescription: RecentPrescriptionItem): FillDetailItem? {
        val address = prescription.shippingInfo?.shippingAddress?.toString()
        return if (!prescription.isRetail && address != null && address.isNotBlank()) {
            FillDetailItem.DetailsItemWrapper(
                key = Resource(R.string.pharmacy_prescription_fill_details_shipping_address_text),
                value = Literal(address)
            )
        } else {
            null
        }
    }

    private fun getQuantity(prescription: RecentPrescriptionItem): FillDetailItem {
        return FillDetailItem.DetailsItemWrapper(
            key = Resource(R.string.pharmacy_prescription_detail_item_quantity_text),
            value = Literal(prescription.quantity)
        )
    }

    /**
     * A purely numeric supply such as "30" becomes a plural resource, with 30 used as both the
     * count and the format argument. Text such as "30 days", or an empty string, fails
     * toIntOrNull, and the raw supply text is shown instead.
     */
    private fun getSupply(prescription: RecentPrescriptionItem): FillDetailItem {
        val supplyCount = prescription.supply.toIntOrNull()
        val formattedSupply: StringResult? = supplyCount?.let {
            Quantity(
                resId = R.plurals.pharmacy_prescription_detail_item_supply_value,
                quantity = supplyCount,
                supplyCount
            )
        }
        return FillDetailItem.DetailsItemWrapper(
            key = Resource(R.string.pharmacy_prescription_detail_item_supply_text),
            value = formattedSupply.orElse(
                Literal(prescription.supply)
            )
        )
    }

    private fun getRequestMethod(prescription: RecentPrescriptionItem): FillDetailItem {
        return FillDetailItem.DetailsItemWrapper(
            key = Resource(R.string.pharmacy_prescription_detail_item_requestmethod_text),
            value = Literal(prescription.requestMethod)
        )
    }

    /**
     * A blank or whitespace-only insurers string omits the row.
     */
    private fun getInsurers(prescription: RecentPrescriptionItem): FillDetailItem? {
        return if (prescription.insurers.isNotBlank()) {
            FillDetailItem.DetailsItemWrapper(
                key = Resource(R.string.pharmacy_prescription_detail_item_insurers_text),
                value = Literal(prescription.insurers)
            )
        } else {
            null
        }
    }

    /**
     * A non-null patientPay is passed as the only argument to the dollar format resource. A null
     * patientPay falls back to a fixed string resource, so the cost row is always present.
     */
    private fun getPatientPay(prescription: RecentPrescriptionItem): FillDetailItem {
        return FillDetailItem.DetailsItemWrapper(
            key = Resource(R.string.pharmacy_prescription_detail_item_cost_text),
            value = prescription.patientPay?.let {
                Formatted(
                    resId = R.string.prescription_history_dollar_sign,
                    formatArgs = listOf(it)
                )
            }.orElse(
                Resource(R.string.pharmacy_rx_tracker_footer_total_amount_tbd)
            )
        )
    }
}
