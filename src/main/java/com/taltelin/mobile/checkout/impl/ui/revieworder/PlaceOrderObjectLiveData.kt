package com.taltelin.mobile.checkout.impl.ui.revieworder

import androidx.lifecycle.LiveData
import com.taltelin.mobile.dagger.ActivityScope
import com.taltelin.mobile.ui.viewmodel.SingleLiveEvent
import javax.inject.Inject

/**
 * Activity-scoped, so everything injected within one activity shares these two flags.
 */
@ActivityScope
class PlaceOrderObjectLiveData @Inject constructor() {

    /**
     * Flag indicating whether the current step's data is valid and the user can move on to the next
     */
    private val allowFlowToNextStepLD = SingleLiveEvent<Boolean>()

    /**
     * Flag indicating whether to refresh the payment info.
     */
    private val refreshPaymentInfoLD = SingleLiveEvent<Boolean>()

    internal val allowFlowToNextStep: LiveData<Boolean>
        get() = allowFlowToNextStepLD

    internal val refreshPaymentInfo: LiveData<Boolean>
        get() = refreshPaymentInfoLD

    /**
     * Sets the flag indicating that the current step's data is valid and the user can move on to the next
     */
    fun postAllowNextStep(allow: Boolean) {
        // postValue can be called from any thread. If several posts arrive before the main thread
        // dispatches them, observers see only the last value.
        allowFlowToNextStepLD.postValue(allow)
    }

    /**
     * Sets a flag indicating whether to refresh the payment info.
     */
    fun postRefreshPaymentInfo(refresh: Boolean) {
        refreshPaymentInfoLD.postValue(refresh)
    }
}
