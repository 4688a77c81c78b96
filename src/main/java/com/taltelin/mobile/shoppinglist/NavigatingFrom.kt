package com.taltelin.mobile.shoppinglist

/**
 * Where the shopping list screens were opened from (analytics and back navigation read it).
 */
sealed class NavigatingFrom {
    object FromMenu : NavigatingFrom()
    object FromPdp : NavigatingFrom()
    object FromStoreDetails : NavigatingFrom()
    object FromListLibrary : NavigatingFrom()
    object FromListDetails : NavigatingFrom()
    object FromTabChange : NavigatingFrom()
    object FromInStoreMap : NavigatingFrom()
}
