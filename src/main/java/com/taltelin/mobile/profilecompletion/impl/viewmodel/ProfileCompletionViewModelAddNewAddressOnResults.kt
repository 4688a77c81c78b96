package com.taltelin.mobile.profilecompletion.impl.viewmodel

import com.taltelin.mobile.customerprofile.service.CustomerProfileService

/**
 * Refreshes the customer profile after a new address was added and reports the save as successful.
 */
internal suspend fun ProfileCompletionViewModel.addNewAddressOnResults() {
    // A failed fetch only skips the profile update below.
    if (customerProfileService.getCustomerProfile()
        is CustomerProfileService.GetCustomerProfileResult.Success
    ) {
        setCustomerProfile(customerProfileRepository.getActiveProfile())
    }

    // Success is reported even when the profile fetch did not succeed.
    _updateSaveAddressState.value = ProfileCompletionViewModel.SaveAddressState.Success
}
