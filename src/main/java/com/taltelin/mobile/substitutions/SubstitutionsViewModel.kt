/*
 * load fetches the order's substitutions, then the product details for all its UPCs on the IO
 * dispatcher. It resets every choice to accepted and publishes Loaded, or Submitted if the order
 * was already answered. Any failure to get the order gives Failed. setChoice edits the choice map
 * the activity reads, and submit sends that whole map.
 */
package com.taltelin.mobile.substitutions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.substitutions.models.SubstitutionsOrder
import com.taltelin.mobile.substitutions.network.SubstitutionsApi
import com.taltelin.mobile.substitutions.utils.SubstitutionsOrderMapper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The substitutes a store offers for an order's items, and the shopper's choice for each: every
 * substitute starts accepted, and the choices are sent together.
 */
class SubstitutionsViewModel @Inject constructor(
    private val api: SubstitutionsApi,
    private val productFetcher: EnrichedProductFetcher,
    private val banner: TaltelinBanner
) : ViewModel() {

    /**
     * Loaded is the only state with data; the activity enables submit only in it.
     */
    sealed class State {
        object Loading : State()
        data class Loaded(val order: SubstitutionsOrder) : State()
        object Submitted : State()
        object Failed : State()
    }

    private val _state = MutableLiveData<State>(State.Loading)
    val state: LiveData<State> = _state

    /** Each offered item's UPC to whether its substitute is accepted. */
    val choices = LinkedHashMap<String, Boolean>()

    /**
     * runCatching turns thrown network errors into null. A non-successful response, or a missing
     * body, data or service, also ends in Failed.
     */
    fun load(orderId: String): Job = viewModelScope.launch {
        _state.value = State.Loading
        val substitution = runCatching { api.getSubstitutionsOrder(orderId) }.getOrNull()
            ?.takeIf { it.isSuccessful }?.body()?.data?.substitutionsService
        if (substitution == null) {
            _state.value = State.Failed
            return@launch
        }
        // A failed product lookup is not fatal: the mapper gets an empty list and the activity
        // falls back to showing UPCs.
        val products = runCatching {
            withContext(Dispatchers.IO) { productFetcher.getProductsForUpcs(banner.bannerKey, substitution.allUpcsFromOrder) }
        }.getOrDefault(emptyList())
        // Cleared before refilling, so UPCs from an earlier load do not linger. For example,
        // loading items A and B gives {A=true, B=true} whatever was there before.
        choices.clear()
        substitution.actionableItems.forEach { choices[it.upc] = true }
        // An already submitted order shows Submitted, although its choices were just filled.
        _state.value = if (substitution.isSubmitted) State.Submitted
        else State.Loaded(SubstitutionsOrderMapper.convertALayerResponse(substitution, products))
    }

    fun setChoice(upc: String, accepted: Boolean) {
        choices[upc] = accepted
    }

    fun submit(orderId: String): Job = viewModelScope.launch {
        // Sends the map exactly as it stands. An exception or a non-2xx answer gives Failed, which
        // disables submit until a new load.
        val response = runCatching { api.submitSubstitutions(orderId, choices) }.getOrNull()
        _state.value = if (response?.isSuccessful == true) State.Submitted else State.Failed
    }
}
