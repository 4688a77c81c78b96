package com.taltelin.mobile.onboarding.impl.nuro

import com.taltelin.mobile.components.mvp.AbstractPresenter

/**
 * Contract for the Nuro onboarding flow
 */
internal interface NuroDeliveryModalContract {

    /**
     * Presenter responsible for the Nuro onboarding flow
     */
    abstract class Presenter : AbstractPresenter<View>() {

        /**
         * Called when the dismiss button in the view is clicked
         */
        abstract fun dismissClicked()
    }

    /**
     * View responsible for displaying Nuro onboarding information
     */
    interface View {

        /**
         * Close and exit the onboarding modal
         */
        fun dismissDialog()
    }
}
