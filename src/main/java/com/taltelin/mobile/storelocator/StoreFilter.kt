/*
 * Converts store filters between the plain contract form and a form whose checked flag is Compose
 * state, and supplies mock filters. The UI toggles isChecked on the mutable form.
 * convertToStoreFilterContracts then copies the current checked values back into contracts. Name,
 * value, type and popular are copied unchanged in both directions, and the order of the list is
 * kept.
 */
package com.taltelin.mobile.storelocator

import androidx.compose.runtime.mutableStateOf
import com.taltelin.mobile.alayer.store.StoreFilterContract

// Mutable filters built from the mock contracts.
fun mockMutableStoreFilters() = convertToMutableFilter(mockStoreFilterContracts())

// Converter for list
fun convertToStoreFilterContracts(mutableStoreFilters: List<MutableStoreFilter>): List<StoreFilterContract> {
    val storeFilterContracts: MutableList<StoreFilterContract> = mutableListOf()
    // Reads isChecked.value at call time, so later toggles do not change the returned list; an
    // empty input gives an empty list.
    mutableStoreFilters.forEach { t ->
        storeFilterContracts.add(
            StoreFilterContract(
                t.name,
                t.value,
                t.type,
                t.popular,
                t.isChecked.value
            )
        )
    }
    return storeFilterContracts.toList()
}

fun convertToMutableFilter(storeFilterContracts: List<StoreFilterContract>): List<MutableStoreFilter> {
    val mutableStoreFilters: MutableList<MutableStoreFilter> = mutableListOf()
    // Wraps each checked flag in its own mutableStateOf, so each filter's checked flag can change
    // on its own and Compose can observe it.
    storeFilterContracts.forEach { t ->
        mutableStoreFilters.add(
            MutableStoreFilter(
                t.name,
                t.value,
                t.type,
                t.popular,
                mutableStateOf(t.isChecked)
            )
        )
    }

    return mutableStoreFilters.toList()
}

/**
 * All mock filters start unchecked; the popular flag is true for the first five and false for the
 * last three.
 */
fun mockStoreFilterContracts() = listOf(
    StoreFilterContract(
        "Pickup",
        "94",
        "department",
        true,
        isChecked = false
    ),
    StoreFilterContract(
        "Little Clinic",
        "LC",
        "storeType",
        true,
        isChecked = false
    ),
    StoreFilterContract(
        "Fuel",
        "fuel",
        "custom",
        true,
        isChecked = false
    ),
    StoreFilterContract(
        "Pharmacy",
        "P",
        "storeType",
        true,
        isChecked = false
    ),
    StoreFilterContract(
        "Liquor",
        "44",
        "department",
        true,
        isChecked = false
    ),
    StoreFilterContract(
        "ATM",
        "test",
        "custom",
        false,
        isChecked = false
    ),
    StoreFilterContract(
        "Some other filter",
        "test",
        "custom",
        false,
        isChecked = false
    ),
    StoreFilterContract(
        "New Filter",
        "test",
        "custom",
        false,
        isChecked = false
    )
)
