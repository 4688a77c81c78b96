/*
 * Holds the terms-and-conditions checkbox state for one activity scope and publishes each change
 * through LiveData. Observers read additionalValidationLiveData, and setTermsAndConditionsChecked
 * writes a new copy.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.taltelin.mobile.dagger.ActivityScope
import javax.inject.Inject

@ActivityScope
@StabilityInferred(parameters = 0)
internal class AdditionalDeliveryLiveData @Inject constructor() {

    private val _additionalValidationLiveData = MutableLiveData<AdditionalValidations>()
    internal val additionalValidationLiveData: LiveData<AdditionalValidations> = _additionalValidationLiveData

    private var additionalValidationData = AdditionalValidations()
        set(value) {
            field = value
            _additionalValidationLiveData.postValue(value)
        }

    fun setTermsAndConditionsChecked(checked: Boolean) {
        additionalValidationData = additionalValidationData.copy(
            termsAndConditionsChecked = checked
        )
    }

    data class AdditionalValidations(
        val termsAndConditionsChecked: Boolean = false
    )
}
