/*
 * Looks up a patient through PharmacyUtil and turns their allergies into a list of display texts.
 * The result is posted as a Success or Failure state for the fragment to observe.
 */
package com.taltelin.mobile.pharmacy.impl.patientprofile.ui.allergies

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.ui.viewmodel.SingleLiveEvent
import com.taltelin.stringresult.Literal
import com.taltelin.stringresult.Resource
import com.taltelin.stringresult.StringResult
import javax.inject.Inject

class AllergiesListViewModel @Inject constructor(
    private val pharmacyUtil: PharmacyUtil
) : ViewModel() {

    sealed class AllergiesViewState {
        data class Success(val allergies: List<StringResult>) : AllergiesViewState()
        object Failure : AllergiesViewState()
    }

    private val _viewState = SingleLiveEvent<AllergiesViewState>()
    internal val viewState: LiveData<AllergiesViewState> = _viewState

    fun init(patientNumber: String) {
        val allergies = pharmacyUtil.getPatientById(patientNumber)?.allergies

        // This one check covers both an unknown patient and a patient whose allergy list is null
        // or empty.
        if (allergies.isNullOrEmpty()) {
            _viewState.postValue(AllergiesViewState.Failure)
        } else {
            val list = allergies.mapTo(mutableListOf<StringResult>(), { Literal(it) })

            // The edit-information text goes in first, so two allergies become three rows, with
            // the resource text at position 0 and the allergies at positions 1 and 2.
            list.add(0, Resource(R.string.pharmacy_to_edit_information_text))

            // postValue hands the state over to the main thread, so init can be called from any
            // thread.
            _viewState.postValue(AllergiesViewState.Success(list))
        }
    }
}
