@file:JvmName("ListWebServiceAdapterKt")

package com.taltelin.mobile.shoppinglist.impl.network.data.remote

/**
 * Process this result with different behaviour based on success or failure.
 */
fun <T> Result<T>.handle(
    onSuccess: (Result.Success<T>) -> Unit,
    onFailure: (Result.Failure) -> Unit = {}
) {
    // Exhaustive over the sealed Result; failures are ignored unless onFailure is given.
    when (this) {
        is Result.Success -> onSuccess(this)
        is Result.Failure -> onFailure(this)
    }
}
