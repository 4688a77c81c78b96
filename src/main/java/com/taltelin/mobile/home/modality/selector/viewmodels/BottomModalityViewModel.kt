package com.taltelin.mobile.home.modality.selector.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.scenarios.StartNavigate
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.home.modality.selector.ModalityUIState
import com.taltelin.mobile.home.modality.selector.ModalityView
import com.taltelin.mobile.home.modality.selector.model.ModalityOption
import com.taltelin.mobile.home.modality.selector.model.ModalityViewState
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.ModalityPrefsParser
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.modality.service.LAFServiceManager
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.Telemeter
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The modality selector (the card and the bottom sheet): the shopper's ways to shop, the active one
 * first, and the switch to another one through the modality services.
 */
class BottomModalityViewModel @Inject constructor(
    private val modalityPrefsParser: ModalityPrefsParser,
    private val lafServiceManager: LAFServiceManager,
    private val telemeter: Telemeter
) : ViewModel() {

    private val mutableNavigationState = MutableStateFlow(ModalityUIState(ModalityView.Modality))
    internal val navigationState: StateFlow<ModalityUIState> = mutableNavigationState

    private val mutableUpdating = MutableLiveData(false)
    val updatingLiveData: LiveData<Boolean> = mutableUpdating

    private val mutableViewState = MutableStateFlow(ModalityViewState())
    val modalityViewState: StateFlow<ModalityViewState> = mutableViewState

    val currentModality: Flow<ModalityOption?> = mutableViewState.map { state -> state.modalityOptions.firstOrNull { it.isSelected } }

    val exploreWaysToShop: Flow<List<ModalityOption>?> = mutableViewState.map { state -> state.modalityOptions.filterNot { it.isSelected } }

    private val mutableEnableHeaderClick = MutableStateFlow(true)
    val enableModalityHeaderClick: StateFlow<Boolean> = mutableEnableHeaderClick

    /** Reads the shopper's stored modalities into an option for each way to shop. */
    fun start(): Job = viewModelScope.launch {
        val modalities = modalityPrefsParser.getModalities()
        mutableViewState.value = ModalityViewState(
            ModalityType.values().map { type ->
                val modality = modalities.firstOrNull { it.modalityType == type }
                ModalityOption(type, modality?.availability().orEmpty(), "", modality?.isActiveModality == true, modality)
            }
        )
    }

    /** True while the shopper has chosen no modality, so the app shops with the default one. */
    fun isUserDefaulted(): Boolean = modalityPrefsParser.getActiveModality() == null

    /**
     * Makes [option] the active modality on the modality services, from [pageName]. An option
     * with no destination yet is first given an address in the address book (ship, delivery).
     */
    fun updateModality(pageName: AppPageName, option: ModalityOption): Job = viewModelScope.launch {
        val destination = option.modality?.destination
        if (destination == null) {
            if (option.modalityType == ModalityType.SHIP || option.modalityType == ModalityType.DELIVERY) {
                navigateToAddressBook(option.modalityType)
            }
            return@launch
        }
        mutableUpdating.value = true
        lafServiceManager.setActiveModality(destination, option.modalityType, pageName.value)
        mutableUpdating.value = false
        start()
    }

    fun navigateToModality() {
        mutableNavigationState.value = ModalityUIState(ModalityView.Modality)
    }

    fun navigateToAddressBook(modalityType: ModalityType) {
        mutableNavigationState.value = ModalityUIState(ModalityView.AddressBook(modalityType))
    }

    fun updateEnableModalityHeader(enable: Boolean) {
        mutableEnableHeaderClick.value = enable
    }

    /** Reports that the shopper leaves the selector through [usageContext] (a link's text). */
    fun sendStartNavigateEvent(usageContext: String) {
        telemeter.record(object : Event {
            override val facets = listOf(
                BehavioralAnalyticsFacet {
                    StartNavigate(componentName = COMPONENT_NAME, usageContext = usageContext, pageName = AppPageName.Home)
                }
            )
        })
    }

    private fun Modality.availability(): String = storeDetails?.vanityName ?: destination.address?.postalCode.orEmpty()

    private companion object {
        const val COMPONENT_NAME = "modality selector"
    }
}
