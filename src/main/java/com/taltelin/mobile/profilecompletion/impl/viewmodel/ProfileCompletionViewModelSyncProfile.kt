package com.taltelin.mobile.profilecompletion.impl.viewmodel

/**
 * Syncs the latest profile from the service and posts it as the profile result.
 */
internal suspend fun ProfileCompletionViewModel.syncProfile() {
    // postValue lets this run off the main thread and passes failures on unchanged.
    _profileResult.postValue(customerProfileService.getCustomerProfile())
}
