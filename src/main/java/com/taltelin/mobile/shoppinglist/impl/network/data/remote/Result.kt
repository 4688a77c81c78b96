package com.taltelin.mobile.shoppinglist.impl.network.data.remote

/**
 * Sealed class representing a success or failure result.
 */
sealed class Result<out T> {
    data class Success<out T>(val data: T): Result<T>()
    /**
     * Failure is a Result<Nothing>, so it fits any Result<T>.
     */
    data class Failure(val errorText: String) : Result<Nothing>()
}
