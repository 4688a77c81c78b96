package com.taltelin.mobile.profilecompletion.impl.viewmodel

import com.taltelin.mobile.storerepo.PreferredStoreRepo

/**
 * Function used to get the result of setting a preferred store.
 *
 * @return a PreferredStoreRepo.SetPreferredStoreResult or null if no storeAsPreferred found
 */
internal suspend fun ProfileCompletionViewModel.setStoreAsPreferredResult():
    PreferredStoreRepo.SetPreferredStoreResult? {
    // With no stored store, nothing is set and null is returned.
    return preferredStoreRepo.getStoreAsPreferred()?.let {
        preferredStoreRepo.setStoreAsPreferred(storeAsPreferred = it)
    }
}
