/*
 * Turns each product emitted by the details data manager into a view state holding its upc and
 * disclaimer, and starts hidden until the first emission arrives.
 */
package com.taltelin.mobile.pdp.impl.ui.basic

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.pdp.impl.util.ProductDetailsDataManager
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * [ViewModel] exposing the basic product info view state.
 */
class BasicInfoViewModel @Inject constructor(private val dataManager: ProductDetailsDataManager) : ViewModel() {

    /**
     * Starts as Hide, so the view stays hidden if the product flow never emits.
     */
    private val _viewState = MutableStateFlow<ViewState>(ViewState.Hide)
    internal val viewState: StateFlow<ViewState> = _viewState

    init {
        viewModelScope.launch {
            // Collection runs until the view model scope is cancelled, and each emission replaces
            // the previous state.
            dataManager.productFlow.collect { wrapper ->
                _viewState.value = ViewState.Success(
                    upc = wrapper.basicInfoWrapper.upc,
                    disclaimer = wrapper.basicInfoWrapper.disclaimer
                )
            }
        }
    }

    /**
     * View state of the basic product info.
     */
    interface ViewState {
        object Hide : ViewState
        data class Success(
            val upc: String,
            val disclaimer: String?
        ) : ViewState
    }
}
