/*
 * Models the store details screen as loading, loaded with data, or having no content.
 */
package com.taltelin.mobile.storelocator

import com.taltelin.mobile.store.model.StoreDetails

sealed class StoreDetailsState {
    data class StoreData(val data: StoreDetails) : StoreDetailsState()
    object NoContent : StoreDetailsState()
    object Loading : StoreDetailsState()
}
