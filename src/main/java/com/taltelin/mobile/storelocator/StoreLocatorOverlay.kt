/*
 * Lists the overlays the store locator can show over its screen, including none.
 */
package com.taltelin.mobile.storelocator

sealed class StoreLocatorOverlay {
    object Nothing : StoreLocatorOverlay()
    object LocationClarification : StoreLocatorOverlay()
    object Loading : StoreLocatorOverlay()
    object LocationPermissions : StoreLocatorOverlay()
}
