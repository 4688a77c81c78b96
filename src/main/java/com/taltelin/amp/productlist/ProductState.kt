package com.taltelin.amp.productlist

import androidx.compose.runtime.saveable.Saver

/**
 * A sealed class used to represent the different state the product list screen can find itself in.
 */
sealed class ProductState(val id: Int) {
    /**
     * These ids must match the restore mapping in productStateSaver.
     */
    object Loading : ProductState(0)

    data class Results(val listOfProducts: List<String>) : ProductState(1)

    object Empty : ProductState(2)

    object Error : ProductState(3)
}

/**
 * Results(["a","b"]) saves as 1 to ["a","b"], and other states save an empty list. Any
 * unrecognised id restores as Error.
 */
val productStateSaver: Saver<ProductState, Pair<Int, List<String>>> =
    Saver(
        save = { (it.id to ((it as? ProductState.Results)?.listOfProducts ?: emptyList<String>())) },
        restore = { (productStateId, products) ->
            when (productStateId) {
                0 -> ProductState.Loading
                1 -> ProductState.Results(products)
                2 -> ProductState.Empty
                else -> ProductState.Error
            }
        },
    )
