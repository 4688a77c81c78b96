package com.taltelin.mobile.pharmacy.impl.errorpopup

/**
 * Action for PharmacyGenericError.
 *  - Dismiss: dismiss the modal
 *  - BackPress: execute onBackPressed
 *  - FinishActivity: execute finish()
 *  - ReloadRefills: redirect to RefillsActivity
 */
enum class PharmacyGenericErrorAction {
    Dismiss,
    BackPress,
    FinishActivity,
    /**
     * Opens a new RefillsActivity and finishes the current one.
     */
    ReloadRefills
}
