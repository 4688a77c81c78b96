/*
 * Builds the list of rows for a prescription details screen from a patient ID and a prescription
 * record number, and exposes them to the UI as a state flow. init fires an analytics event and
 * checks both IDs. If either is missing, it sets a failure state. Otherwise it launches a
 * coroutine that fetches the detail through the helper and maps the result to Success or Failure.
 * On success, buildPrescriptionDetailList assembles key/value rows, then a refill history header,
 * then one RefillEvent per history entry or a single no-refills row. Clicking a refill row posts a
 * RecentPrescriptionItem through navigateToRefillItem.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptiondetails.ui.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.extensions.orElse
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericError
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericErrorAction
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.PharmacyStoreDetails
import com.taltelin.mobile.pharmacy.impl.prescriptiondetails.service.model.FillDetailItem
import com.taltelin.mobile.pharmacy.impl.prescriptiondetails.service.model.PrescriptionDetailResponse
import com.taltelin.mobile.pharmacy.impl.prescriptiondetails.service.model.PrescriptionDetailResult
import com.taltelin.mobile.pharmacy.impl.prescriptiondetails.service.model.RefillHistory
import com.taltelin.mobile.pharmacy.impl.prescriptiondetails.util.PrescriptionDetailsHelper
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.model.RecentPrescriptionItem
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.utils.PrescriptionHistoryAnalytics
import com.taltelin.mobile.ui.viewmodel.SingleLiveEvent
import com.taltelin.stringresult.Formatted
import com.taltelin.stringresult.Literal
import com.taltelin.stringresult.Resource
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The ViewModel to handle loading a prescription from a given ID and exposing prescription items
 * back to the Activity.
 */
class RxDetailsViewModel @Inject constructor(
    private val helper: PrescriptionDetailsHelper,
    private val pharmacyUtil: PharmacyUtil,
    private val historyAnalytics: PrescriptionHistoryAnalytics,
    private val banner: TaltelinBanner
) : ViewModel() {

    /**
     * Screen states. The flow starts at Loading and is replaced by Success or Failure once init
     * runs.
     */
    sealed class DetailsViewState {
        object Loading : DetailsViewState()

        /**
         * Rows in the display order produced by buildPrescriptionDetailList.
         */
        data class Success(val detailItems: List<FillDetailItem>) : DetailsViewState()

        /**
         * Both failure paths in this class use the FinishActivity action, whether the input is
         * invalid or the fetch fails.
         */
        data class Failure(val genericError: PharmacyGenericError) : DetailsViewState()
    }

    /**
     * Starts as Loading so collectors show a loading state until init has validated input and any
     * fetch has returned.
     */
    private val _detailsViewState = MutableStateFlow<DetailsViewState>(DetailsViewState.Loading)
    internal val detailsViewState: StateFlow<DetailsViewState> = _detailsViewState

    /**
     * Written only by navigateToFillDetailsFromRefillEvent; the UI observes the read-only LiveData
     * below.
     */
    private val _navigateToRefillItem = SingleLiveEvent<RecentPrescriptionItem>()
    internal val navigateToRefillItem: LiveData<RecentPrescriptionItem> = _navigateToRefillItem

    /**
     * Initiates the data gathering for the refill details screen.
     *
     * @param patientId The patient to fetch the prescription for.
     * @param rxRecordNumber The ID associated to the prescription for which details will be
     * fetched.
     */
    fun init(
        patientId: String?,
        rxRecordNumber: String?
    ) {
        // The analytics event fires before validation, so it is recorded even when the IDs turn
        // out to be missing.
        historyAnalytics.fireInitAppScenario(AppPageName.MyprescriptionsHistoryTransactionDetails)
        // An empty string counts the same as null, and no fetch is made. In the else branch both
        // values are smart-cast to non-null String.
        if (patientId.isNullOrEmpty() || rxRecordNumber.isNullOrEmpty()) {
            _detailsViewState.value =
                DetailsViewState.Failure(PharmacyGenericError(action = PharmacyGenericErrorAction.FinishActivity))
        } else {
            // Because the work runs in viewModelScope, it is cancelled when the ViewModel is
            // cleared. Until the result reaches handlePrescriptionDetailResult, the state stays
            // Loading.
            viewModelScope.launch {
                handlePrescriptionDetailResult(
                    helper.getPrescriptionDetail(patientId, rxRecordNumber),
                    patientId
                )
            }
        }
    }

    /**
     * Emits a [RecentPrescriptionItem] for the [item] that was clicked.
     * @param item [FillDetailItem.RefillEvent] that was clicked on.
     */
    fun navigateToFillDetailsFromRefillEvent(
        item: FillDetailItem.RefillEvent,
        usageContext: String,
        lastFillDate: String?
    ) {
        // analyticsPosition is the 1-based index assigned when the refill rows were built.
        historyAnalytics.fireStartNavigateForRefillHistory(
            item.analyticsPosition,
            usageContext
        )
        // lastFillDate is passed through unchanged into the item built from the clicked refill
        // event.
        _navigateToRefillItem.postValue(
            RecentPrescriptionItem.buildFromRefillEvent(item, lastFillDate)
        )
    }

    private fun handlePrescriptionDetailResult(
        result: PrescriptionDetailResult,
        patientId: String?
    ) {
        // The when covers both result types. Nothing from a Failure result is carried into the
        // view state; it always maps to the FinishActivity error.
        _detailsViewState.value = when (result) {
            is PrescriptionDetailResult.Success ->
                DetailsViewState.Success(buildPrescriptionDetailList(result, patientId))
            is PrescriptionDetailResult.Failure ->
                DetailsViewState.Failure(PharmacyGenericError(action = PharmacyGenericErrorAction.FinishActivity))
        }
    }

    /**
     * Rows are added in this order, and each optional getter's row is skipped when it returns
     * null: patient, fulfillment type, prescriber, drug name, prescription number, dosing,
     * prescribed date, expiration, refills remaining, next refill, fill location, history header,
     * history rows.
     */
    private fun buildPrescriptionDetailList(
        result: PrescriptionDetailResult.Success,
        patientId: String?
    ): List<FillDetailItem> {
        val detailList = mutableListOf<FillDetailItem>()
        result.prescriptionDetail.run {
            getPatientName(this, patientId)?.let(detailList::add)
            // The comparison with true treats an unknown patient (null lookup) as not mail order,
            // so the fulfillment row is shown only for patients flagged isMailOrder.
            if (pharmacyUtil.getPatientById(patientId)?.isMailOrder == true) {
                // The row's value comes from the prescription's own isRetail flag, not from the
                // patient flag checked above.
                detailList.add(getFulfillmentType(isRetail))
            }
            getPrescriberName(this)?.let(detailList::add)
            detailList.add(getPrescriptionName(this))
            detailList.add(getPrescriptionNumber(this))
            getDosingInfo(this)?.let(detailList::add)
            getPrescribedDate(this)?.let(detailList::add)
            getRefillExpirationDueDate(this)?.let(detailList::add)
            getRefillsRemainingCount(this)?.let(detailList::add)
            getNextRefillDueDate(this)?.let(detailList::add)
            // Fill location applies only to retail prescriptions and is omitted for mail order.
            if (isRetail) {
                getFillLocation(this)?.let(detailList::add)
            }

            // Build Refill History
            detailList.add(
                FillDetailItem.Header(
                    Resource(R.string.pharmacy_prescription_detail_refill_history_text)
                )
            )
            // The header is always added above. A null list and an empty list both produce the
            // single no-refills row.
            if (!refillHistory.isNullOrEmpty()) {
                // The lambda parameter shadows the list property of the same name. index + 1 makes
                // positions start at 1, so the third entry gets position 3.
                refillHistory.forEachIndexed { index, refillHistory ->
                    detailList.add(
                        getRefillHistory(
                            refillHistory,
                            rxNumber,
                            isRetail,
                            index + 1
                        )
                    )
                }
            } else {
                detailList.add(
                    FillDetailItem.NoRefillEvent(
                        Resource(R.string.pharmacy_prescription_detail_no_refills_found_text)
                    )
                )
            }
        }
        return detailList
    }

    // region Details Item Building

    private fun getPatientName(
        rxDetails: PrescriptionDetailResponse,
        patientId: String?
    ): FillDetailItem.DetailsItemWrapper? {
        // The response's patientName is combined with the full name from the local patient lookup
        // through orElse. Unlike the other optional rows, a blank name is not filtered out; the
        // row is dropped only when orElse yields null.
        return orElse(
            rxDetails.patientName,
            pharmacyUtil.getPatientById(patientId)?.fullName
        )?.let {
            FillDetailItem.DetailsItemWrapper(
                Resource(R.string.pharmacy_prescription_detail_patient_text),
                Literal(it)
            )
        }
    }

    /**
     * Only called for mail-order patients. true selects the retail label, false selects the
     * mail-order label.
     */
    private fun getFulfillmentType(retail: Boolean): FillDetailItem.DetailsItemWrapper {
        return FillDetailItem.DetailsItemWrapper(
            key = Resource(R.string.pharmacy_prescription_detail_fulfillment_type_text),
            value = if (retail) {
                Resource(R.string.pharmacy_add_prescription_retail_order_text)
            } else {
                Resource(R.string.pharmacy_add_prescription_mail_order_text)
            }
        )
    }

    private fun getPrescriberName(
        rxDetails: PrescriptionDetailResponse
    ): FillDetailItem.DetailsItemWrapper? {
        // A missing prescriber, a missing name or a blank name each omit the row.
        return rxDetails.prescriber?.fullName?.let {
            if (it.isBlank()) {
                null
            } else {
                FillDetailItem.DetailsItemWrapper(
                    Resource(R.string.pharmacy_prescription_detail_prescriber_text),
                    Literal(it)
                )
            }
        }
    }

    private fun getPrescriptionName(
        rxDetails: PrescriptionDetailResponse
    ): FillDetailItem.DetailsItemWrapper {
        // No null or blank check here, so the drug name row is always added to the list.
        return FillDetailItem.DetailsItemWrapper(
            Resource(R.string.pharmacy_prescription_detail_prescription_name_text),
            Literal(rxDetails.drugName)
        )
    }

    private fun getPrescriptionNumber(
        rxDetails: PrescriptionDetailResponse
    ): FillDetailItem.DetailsItemWrapper {
        // Always added as well. The same rxNumber is also copied into every RefillEvent as its
        // record number.
        return FillDetailItem.DetailsItemWrapper(
            Resource(R.string.pharmacy_prescription_detail_prescription_number_text),
            Literal(rxDetails.rxNumber)
        )
    }

    private fun getDosingInfo(
        rxDetails: PrescriptionDetailResponse
    ): FillDetailItem.DetailsItemWrapper? {
        // Blank directions are treated like absent ones and drop the dosing row.
        return rxDetails.drugDirections?.let {
            if (it.isBlank()) {
                null
            } else {
                FillDetailItem.DetailsItemWrapper(
                    Resource(R.string.pharmacy_prescription_detail_dosing_text),
                    Literal(rxDetails.drugDirections)
                )
            }
        }
    }

    private fun getPrescribedDate(
        rxDetails: PrescriptionDetailResponse
    ): FillDetailItem.DetailsItemWrapper? {
        // Dates are shown as the literal strings from the response, without parsing or
        // reformatting.
        return rxDetails.prescribedDate?.let {
            if (it.isBlank()) {
                null
            } else {
                FillDetailItem.DetailsItemWrapper(
                    Resource(R.string.pharmacy_prescription_detail_prescribed_date_text),
                    Literal(it)
                )
            }
        }
    }

    private fun getRefillExpirationDueDate(
        rxDetails: PrescriptionDetailResponse
    ): FillDetailItem.DetailsItemWrapper? {
        return rxDetails.expirationDate?.let {
            if (it.isBlank()) {
                null
            } else {
                FillDetailItem.DetailsItemWrapper(
                    Resource(R.string.pharmacy_prescription_detail_refill_exp_text),
                    Literal(it)
                )
            }
        }
    }

    private fun getRefillsRemainingCount(
        rxDetails: PrescriptionDetailResponse
    ): FillDetailItem.DetailsItemWrapper? {
        // Only null is filtered here. A count of 0 still yields a row whose text is its toString
        // form, "0".
        return rxDetails.refillsRemainingCount?.let {
            FillDetailItem.DetailsItemWrapper(
                Resource(R.string.pharmacy_prescription_detail_remaining_text),
                Literal(it.toString())
            )
        }
    }

    private fun getNextRefillDueDate(
        rxDetails: PrescriptionDetailResponse
    ): FillDetailItem.DetailsItemWrapper? {
        return rxDetails.nextRefillDueDate?.let {
            if (it.isBlank()) {
                null
            } else {
                FillDetailItem.DetailsItemWrapper(
                    Resource(R.string.pharmacy_prescription_detail_next_refill_text),
                    Literal(it)
                )
            }
        }
    }

    private fun getFillLocation(
        rxDetails: PrescriptionDetailResponse
    ): FillDetailItem.DetailsItemWrapper? {
        return rxDetails.pharmacyFillLocation?.let {
            // The banner is passed as the fallback when building store details. A null store name
            // becomes an empty string in the formatted address. The optional phone value is left
            // null when the store has no number.
            PharmacyStoreDetails.build(it, fallbackBanner = banner).run {
                FillDetailItem.DetailsItemWrapper(
                    Resource(R.string.pharmacy_prescription_detail_fill_location_text),
                    Formatted(
                        R.string.prescription_details_fill_location_format,
                        listOf(
                            name.orEmpty(),
                            address.address1,
                            address.cityStateZipCodeFormatted
                        )
                    ),
                    phoneNumber?.let { number -> Literal(number) }
                )
            }
        }
    }

    /**
     * The RefillEvent's rxRecordNumber comes from the parent prescription, not from the history
     * entry. Every row of one prescription therefore shares it, and only analyticsPosition differs
     * by index.
     */
    private fun getRefillHistory(
        history: RefillHistory,
        rxNumber: String,
        isRetail: Boolean,
        analyticsPosition: Int
    ): FillDetailItem.RefillEvent {
        // A present fillDate is wrapped as a Literal and offered to orElse, with the order-placed
        // resource as the alternative. The remaining history fields are copied as they are.
        return FillDetailItem.RefillEvent(
            rxRecordNumber = rxNumber,
            fillDate = orElse(
                history.fillDate?.let { Literal(it) },
                Resource(R.string.prescription_history_item_order_placed)
            ),
            amountPaidString = history.amountPaid,
            genericCompoundName = history.prescriptionName,
            quantityString = history.quantity,
            supplyDaysString = history.supplyDays,
            requestMethod = history.requestMethod,
            whoInsuredString = history.insurers,
            neededInfoString = history.detailsAddress,
            isRetail = isRetail,
            analyticsPosition = analyticsPosition
        )
    }

    // endregion
}
