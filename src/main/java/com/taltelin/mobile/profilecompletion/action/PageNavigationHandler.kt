package com.taltelin.mobile.profilecompletion.action

import com.taltelin.mobile.store.model.Address

/**
 * PageNavigationHandler is used as navigation delegate for Profile completion flow.
 * listener functions for various screen actions like
 * onNextBtnTapped,
 * onSkipTapped,
 * onSaveAddressTapped,
 * editAddressTapped
 */
class PageNavigationHandler(
    val onNextBtnTapped: (fromPageStep: String) -> Unit = {},
    val onSkipTapped: () -> Unit = {},
    val onSaveAddressTapped: (addressModel: Address) -> Unit = {},
    val editAddressTapped: () -> Unit = {},
    val onConfirmAddressTapped: (addressModel: Address) -> Unit = {}
)
