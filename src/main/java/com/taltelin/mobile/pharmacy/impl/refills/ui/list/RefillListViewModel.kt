package com.taltelin.mobile.pharmacy.impl.refills.ui.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.pharmacy.core.model.PatientProfile
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericError
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericErrorAction
import com.taltelin.mobile.pharmacy.impl.patientprofile.model.PatientDataWrapper
import com.taltelin.mobile.pharmacy.impl.patientprofile.util.toPatientDataWrapper
import com.taltelin.mobile.pharmacy.impl.refills.model.RefillItem
import com.taltelin.mobile.pharmacy.impl.refills.utils.RefillsAnalytics
import com.taltelin.mobile.pharmacy.impl.refills.utils.RefillsDataManager
import com.taltelin.mobile.pharmacy.impl.refills.utils.RefillsManager
import com.taltelin.stringresult.Quantity
import com.taltelin.stringresult.Resource
import com.taltelin.stringresult.StringResult
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * View Model for the Manage Prescriptions feature.
 *
 * @property pharmacyUtil a Utility class that has utility functions and caches user profiles
 * @property manager the helper class that handles all business logic for manage prescriptions
 */
class RefillListViewModel @Inject constructor(
    private val pharmacyUtil: PharmacyUtil,
    private val manager: RefillsManager,
    private val dataManager: RefillsDataManager,
    private val refillsAnalytics: RefillsAnalytics
) : ViewModel() {

    companion object {
        private const val VIEW_DETAILS_USAGE_CONTEXT = "view details"
        private const val ARCHIVE_RX_USAGE_CONTEXT = "archive prescription"
        private const val UNARCHIVE_RX_USAGE_CONTEXT = "unarchive prescription"
        private const val SWITCH_PATIENT_USAGE_CONTEXT = "switch patient"
        private const val ARCHIVED = "Archived"
    }

    /**
     * This is the EPRN account of the patient currently loaded, and switchPatient compares against
     * it.
     */
    private var selectedPatientEPRN: String? = null

    /**
     * View state for the Manage Prescriptions feature
     */
    private val _viewState = MutableStateFlow<ViewState>(ViewState.Loading)
    val viewState: StateFlow<ViewState>
        get() = _viewState

    /**
     * This is keyed by patientId and lives as long as the ViewModel. Entries are added or mutated
     * here but never replaced or removed.
     */
    private val cachedRefills: HashMap<String, CachePatientRefillMap> = hashMapOf()

    /**
     * Initialize the manage prescriptions feature.
     */
    fun init() {
        sendAnalyticsForInitApp()
        sendAnalyticsForStartFlow()
        // selectedPatientId may be null, in which case getPatientProfile picks a default profile.
        getPatientRefills(dataManager.selectedPatientId)
    }

    /**
     * Calls handleRefillListResult to get the patient's refill list if exists
     * If true
     *      - first pulls from the cache map
     *      - if not in cache call the api for the data
     *      - add the list to the cache
     * Else
     *      - gets the default patient id via the [getPatientProfile] util function
     *      - otherwise dispatches the correct view to the ui
     *      - call the api for the data and add the list to the cache
     *
     * This is the function that handles a user switching patients.
     *
     * @param patientId the patient Id from the request
     */
    fun getPatientRefills(
        patientId: String?,
        clearCart: Boolean = false
    ) {
        _viewState.value = ViewState.Loading
        // If neither the requested patient nor a fallback profile is found, nothing further runs
        // and the state stays at Loading.
        getPatientProfile(patientId)?.let { profile ->
            if (clearCart) {
                // The selections are cleared before selectedPatientId moves to the new patient.
                dataManager.clearCartAndSelectedPrescriptions()
            }
            dataManager.selectedPatientId = profile.patientId
            selectedPatientEPRN = profile.eprnAccountNumber
            val patient = profile.toPatientDataWrapper()
            // A cache hit updates the state synchronously. A miss starts an asynchronous fetch
            // that fills the cache.
            val cachedList = cachedRefills[profile.patientId]
            if (cachedList != null) {
                handleRefillListResult(
                    RefillsManager.RefillListResult.Success(cachedList.map), patient
                )
            } else {
                fetchRefills(patient)
            }
        }
    }

    fun switchPatient(patient: PatientDataWrapper) {
        // Patients are switched directly for Retail, when nothing is selected, or when the target
        // shares the current EPRN account. Only a Mail flow with selections that moves to a
        // different EPRN asks before switching.
        if (dataManager.refillType == RefillsDataManager.RefillType.Retail ||
            dataManager.totalSelectedPrescriptions == 0 ||
            patient.eprnAccountNumber == selectedPatientEPRN
        ) {
            getPatientRefills(patient.patientId)
        } else {
            // The dialog carries the target id and name. getPatientRefills takes clearCart for
            // switching after the selections are dropped.
            _viewState.value = ViewState.ShowClearCartDialog(patient.patientId, patient.name)
        }
    }

    /**
     * Private function that calls the refills manager and calls the
     * [handleRefillListResult] with the response
     */
    private fun fetchRefills(patient: PatientDataWrapper) {
        viewModelScope.launch {
            when (dataManager.refillType) {
                RefillsDataManager.RefillType.Retail -> manager.getRetailRefills(patient.patientId)
                RefillsDataManager.RefillType.Mail -> manager.getMailRefills(patient.patientId)
                else -> return@launch
            }.collect { response ->
                handleRefillListResult(response, patient)
            }
        }
    }

    /**
     * Handles the response from the [fetchRefills].
     * This function primarily updates the [_viewState] and provides it with the
     * correct view state based on the manager call response
     *
     * @param result is the response from the manager call
     * @param patient is the patient profile profile data from the request from [getPatientRefills]
     */
    internal fun handleRefillListResult(
        result: RefillsManager.RefillListResult,
        patient: PatientDataWrapper
    ) {
        val viewState = when (result) {
            is RefillsManager.RefillListResult.Success -> {
                // A cache entry is written only when absent, so a later Success for the same
                // patient never replaces it. The entry wraps the same map instance as the result,
                // so changes made through the cache reach that map.
                if (cachedRefills[patient.patientId] == null) {
                    cachedRefills[patient.patientId] = CachePatientRefillMap(result.refillsMap)
                }
                val refillList = buildRefillItemViewList(result.refillsMap, patient.patientId)
                if (refillList.isEmpty()) {
                    ViewState.EmptyState(patient)
                } else {
                    // The same count drives both the plural text and the checkout button, which is
                    // enabled only when the count is 1 or more.
                    val count = dataManager.totalSelectedPrescriptions
                    ViewState.Success(
                        patient = patient,
                        refillList = refillList,
                        prescriptionCount = Quantity(
                            R.plurals.prescriptions_count_text, count, count
                        ),
                        enableCheckoutBtn = count > 0
                    )
                }
            }
            is RefillsManager.RefillListResult.Failure -> {
                ViewState.Error(
                    pharmacyGenericError = PharmacyGenericError(
                        action = PharmacyGenericErrorAction.FinishActivity
                    ),
                    responseCode = result.responseCode
                )
            }
            is RefillsManager.RefillListResult.Empty -> {
                // An empty result is cached as an empty map, so revisiting this patient goes
                // straight to EmptyState without fetching again.
                if (cachedRefills[patient.patientId] == null) {
                    cachedRefills[patient.patientId] = CachePatientRefillMap(linkedMapOf())
                }
                ViewState.EmptyState(patient)
            }
            is RefillsManager.RefillListResult.Unauthorized -> {
                // The pharmacy session is signed out before the Unauthorized state is published.
                pharmacyUtil.signOutOfPharmacy()
                // This is the status code for unauthorized requests.
                ViewState.Unauthorized(401)
            }
        }
        _viewState.value = viewState
    }

    /**
     * Builds the [RefillItemViewList] list for the UI. This list breaks the refills from the
     * refills list response into different mail types and also makes the data type specific cell
     * type that is needed for the UI
     */
    private fun buildRefillItemViewList(
        refillsMap: LinkedHashMap<String, List<RefillItem>>,
        patientId: String
    ): MutableList<RefillItemViewList> {
        // Visible refills are grouped under their category key in map insertion order. Hidden
        // refills from every category are gathered into one trailing Archived section. For
        // example, {"A": [a1 visible, a2 hidden], "B": [b1 hidden]} gives
        // [SelectPrescriptionHeader, Header A, a1, Header Archived, a2, b1].
        val refills = mutableListOf<RefillItemViewList>()
        val archived = mutableListOf<RefillItemViewList>()

        var hasMedicaidM = false
        refillsMap.forEach { (key, value) ->
            val category = mutableListOf<RefillItemViewList>()
            value.forEach { refill ->
                val refillHolder = RefillItemViewList.RefillItemHolder(
                    refill,
                    dataManager.isPrescriptionSelected(
                        patientId,
                        refill.rxRecordNumber
                    )
                )
                if (refill.allowRefill) {
                    // This flag is set if any refill has allowRefill, whether visible or hidden.
                    // It picks the text of the top header.
                    hasMedicaidM = true
                }
                if (refill.hidden) {
                    archived.add(refillHolder)
                } else {
                    category.add(refillHolder)
                }
            }
            // A category header is added only when the category has at least one visible refill,
            // so a category whose items are all hidden gets no header.
            if (category.isNotEmpty()) {
                refills.add(RefillItemViewList.HeaderHolder(header = key))
                refills.addAll(category)
            }
        }
        if (archived.isNotEmpty()) {
            refills.add(RefillItemViewList.HeaderHolder(header = ARCHIVED))
            refills.addAll(archived)
        }
        if (refills.isNotEmpty()) {
            val headerText = if (hasMedicaidM) {
                Resource(com.taltelin.mobile.pharmacy.impl.R.string.refills_select_prescription)
            } else {
                Resource(com.taltelin.mobile.pharmacy.impl.R.string.refills_no_prescriptions_to_select)
            }
            // The header is inserted at index 0 after everything else is built, so it comes before
            // every section. It is skipped when nothing was added, so an empty map or all-empty
            // lists still yield an empty list and therefore EmptyState.
            refills.add(0, RefillItemViewList.SelectPrescriptionHeader(headerText))
        }
        return refills
    }

    /**
     * Gets a patient profile for the patientId
     * If the patientId is not found then it pulls the default profile from the cached list saved by
     * the pharmacyUtil class
     *
     * @param patientId for the patient from a manager call
     * @return [PatientProfile] or null if the patient and default is not found
     */
    private fun getPatientProfile(patientId: String?): PatientProfile? {
        // A null or unknown id falls back to the first sorted profile that fits the refill type.
        // Retail accepts any profile, while Mail requires isMailOrder. The result is null only
        // when no profile qualifies.
        val selected = pharmacyUtil.getPatientById(patientId)
        if (selected == null) {
            pharmacyUtil.getPatientProfilesSorted().forEach { profile ->
                val isRefillType = when (dataManager.refillType) {
                    RefillsDataManager.RefillType.Retail, null -> true
                    RefillsDataManager.RefillType.Mail -> profile.isMailOrder
                }
                if (isRefillType) {
                    return profile
                }
            }
        }
        return selected
    }

    /**
     * Gets a list of patients if there is any patients to show and then dispatches
     * [ViewState.OpenPatientSelector] with the list.
     *
     * @param patientId to determine the selected patient in the list
     */
    fun getPatientsList(patientId: String?) {
        sendStartNavigateAnalytics(SWITCH_PATIENT_USAGE_CONTEXT)
        // The Mail flow lists only mail-order profiles, and other flows list every profile. The
        // profile whose id equals patientId is marked as selected.
        val showAllPatients = dataManager.refillType != RefillsDataManager.RefillType.Mail

        val patients = pharmacyUtil.getPatientProfilesSorted()
            .mapNotNull { profile ->

                val checkedProfile = if (showAllPatients || profile.isMailOrder) {
                    profile
                } else {
                    null
                }
                checkedProfile?.toPatientDataWrapper(patientId == checkedProfile.patientId)
            }
        _viewState.value = ViewState.OpenPatientSelector(patients)
    }

    /**
     * Calls the manager to update the refill item with the new hidden state and then
     * dispatches the new item state to the ui
     *
     * @param archive defines whether to archive this refill or not
     * @param position for the analytics call
     * @param refill to know what rx to update
     */
    fun changeArchiveState(archive: Boolean, refill: RefillItem, position: Int) {
        sendStartNavigateAnalytics(
            context = if (archive) ARCHIVE_RX_USAGE_CONTEXT else UNARCHIVE_RX_USAGE_CONTEXT,
            position = position
        )
        // The remote update runs in the background without being awaited. The cached item is
        // flipped in place right away, and the list is redrawn from the cache rather than from the
        // server.
        viewModelScope.launch {
            manager.updateRefillVisibility(refill, archive)
        }
        cachedRefills[refill.patientNumber]?.let { cachedList ->
            cachedList.map[refill.category]?.find {
                it == refill
            }?.let { updateRefill ->
                updateRefill.hidden = archive
            }
        }
        // If this patient has no cache entry yet, this call fetches from the network instead of
        // redrawing from the cache.
        getPatientRefills(refill.patientNumber)
    }

    /**
     * Calls removeSelectedPrescription or addSelectedPrescription based on if the prescription was
     * selected or not and then dispatches to the ui to update the prescription count and checkout
     * button
     */
    fun prescriptionSelected(refillItem: RefillItem, selected: Boolean) {
        if (selected) {
            dataManager.addSelectedPrescription(refillItem.patientNumber, refillItem)
        } else {
            dataManager.removeSelectedPrescription(refillItem.patientNumber, refillItem)
        }
        val count = dataManager.totalSelectedPrescriptions
        // Only the count and button state are pushed here. The list itself is not rebuilt, and the
        // view keeps its own checkbox state.
        _viewState.value = ViewState.UpdatePrescriptionCount(
            prescriptionCount = Quantity(R.plurals.prescriptions_count_text, count, count),
            enableCheckoutBtn = count > 0
        )
    }

    fun resetViewState() {
        // StateFlow keeps and replays its latest value, so replacing a one-shot state such as a
        // dialog or selector stops it from being handled again by a new collector.
        _viewState.value = ViewState.ResetState
    }

    /**
     * An extension of the already existing [RefillsAnalytics.fireStartNavigateForButtonClick]
     * function
     *
     * @see RefillsAnalytics.fireStartNavigateForButtonClick
     */
    fun sendStartNavigateAnalyticsForShowDetails(position: Int) {
        sendStartNavigateAnalytics(VIEW_DETAILS_USAGE_CONTEXT, position)
    }

    /**
     * calls [RefillsAnalytics.fireCustomerFacingServiceError] for application errors
     */
    fun sendAnalyticsForServiceFailure(errorMessage: String, responseCode: Int) {
        val (page, path) = when (dataManager.refillType) {
            RefillsDataManager.RefillType.Retail -> {
                // The route names are templates, and {patientNumber} is sent as literal text.
                Pair(
                    AppPageName.PharmacyRefillSelectPatientAndPrescription,
                    "mobilepharmacy/refills/retail/{patientNumber}"
                )
            }
            else -> { // Mail
                Pair(
                    AppPageName.MailRefillSelectPatientAndPrescription,
                    "mobilepharmacy/refills/mail-order/{patientNumber}"
                )
            }
        }
        refillsAnalytics.fireCustomerFacingServiceError(
            pageName = page,
            endPoint = path,
            errorMessage = errorMessage,
            responseCode = responseCode
        )
    }

    /**
     * This is the private build function to keep the refills analytics check logic in one spot.
     *
     * The only things in the analytics that change are the page name, the context, and the position
     * the page name is determined based on the flow type.
     *
     * @param context is the string sent to aa to determine the analytics event hits for aa
     * @param position is defaulted to null since not all users want to send the position of an item
     */
    private fun sendStartNavigateAnalytics(
        context: String,
        position: Int? = null
    ) {
        val page: AppPageName = when (dataManager.refillType) {
            RefillsDataManager.RefillType.Retail -> {
                AppPageName.PharmacyRefillSelectPatientAndPrescription
            }
            else -> { // Mail
                AppPageName.MailRefillSelectPatientAndPrescription
            }
        }
        refillsAnalytics.fireStartNavigateForButtonClick(
            pageName = page,
            usageContext = context,
            position = position
        )
    }

    /**
     * sends an analytics initApp for the base fireInitApp
     */
    private fun sendAnalyticsForInitApp() {
        val page: AppPageName = when (dataManager.refillType) {
            RefillsDataManager.RefillType.Retail -> {
                AppPageName.PharmacyRefillSelectPatientAndPrescription
            }
            else -> { // Mail
                AppPageName.MailRefillSelectPatientAndPrescription
            }
        }
        refillsAnalytics.fireInitApp(page)
    }

    /**
     * sends an analytics startFlow for the base fireStartFlowForPageNavigation
     */
    private fun sendAnalyticsForStartFlow() {
        val page: AppPageName = when (dataManager.refillType) {
            RefillsDataManager.RefillType.Retail -> {
                AppPageName.PharmacyRefillSelectPatientAndPrescription
            }
            else -> { // Mail
                AppPageName.MailRefillSelectPatientAndPrescription
            }
        }
        refillsAnalytics.fireStartFlowForPageNavigation(page)
    }

    /**
     * Simple data class to hold the logic between response to cache map.
     *
     * refillMap: is the map from the refills microservice
     *
     * The cached class has the exact same refill map that the refills
     * microservice response has.
     */
    data class CachePatientRefillMap(val map: LinkedHashMap<String, List<RefillItem>>)

    /**
     * View state for the Manage Prescriptions feature
     */
    sealed interface ViewState {

        object ResetState : ViewState

        /**
         * Let the view know that the viewmodel is doing something and to display a loading
         * indicator
         */
        object Loading : ViewState

        /**
         * This is the IF the manager sends back an application error or an
         * unrecoverable error
         */
        data class Error(
            val pharmacyGenericError: PharmacyGenericError,
            val responseCode: Int
        ) : ViewState

        /**
         * This is returned if the user is unauthorized on the endpoint.
         */

        data class Unauthorized(val responseCode: Int) : ViewState

        /**
         * This is returned if there is no data to show.
         */
        data class EmptyState(val patient: PatientDataWrapper) : ViewState

        /**
         * This is returned if the user has successfully called the possible refills service
         */
        data class Success(
            val patient: PatientDataWrapper,
            val refillList: List<RefillItemViewList>,
            val prescriptionCount: StringResult,
            val enableCheckoutBtn: Boolean
        ) : ViewState

        data class UpdatePrescriptionCount(
            val prescriptionCount: StringResult,
            val enableCheckoutBtn: Boolean
        ) : ViewState

        /**
         * Presents the patient list to the user
         */
        data class OpenPatientSelector(val patientList: List<PatientDataWrapper>) : ViewState

        data class ShowClearCartDialog(val patientId: String, val patientName: String) : ViewState
    }
}
