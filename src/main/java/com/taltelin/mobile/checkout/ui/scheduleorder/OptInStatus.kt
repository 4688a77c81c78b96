package com.taltelin.mobile.checkout.ui.scheduleorder

/**
 * States when checking for SMS OPT in status
 */
enum class OptInStatus {
    /**
     * Initial value of the view model's opt-in flow, also set during a lookup.
     */
    Loading,
    AlreadyOptedIn,
    OptingIn,
    DidNotOptIn,
    NotSupported,
    ServiceFailure
}
