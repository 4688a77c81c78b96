package com.taltelin.mobile.onboarding.impl.nuro

import javax.inject.Inject

/**
 * Presenter responsible for the Nuro onboarding flow
 */
internal class NuroDeliveryModalPresenter @Inject constructor() : NuroDeliveryModalContract.Presenter() {
    /**
     * Throws if no view is attached; the fragment attaches itself in onViewCreated.
     */
    override fun dismissClicked() {
        getViewOrThrow().dismissDialog()
    }
}
