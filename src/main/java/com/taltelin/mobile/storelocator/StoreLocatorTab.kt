/*
 * Two tabs the store locator can show: a store list or a map.
 */
package com.taltelin.mobile.storelocator

enum class StoreLocatorTab {
    LIST, MAP
}
