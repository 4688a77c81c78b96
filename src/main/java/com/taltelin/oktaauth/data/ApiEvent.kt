/*
 * Represents a named API call's outcome as either Success or Failed, each carrying a fixed status
 * string.
 */
package com.taltelin.oktaauth.data

/**
 * The private constructor means only the nested classes can subclass it.
 */
abstract class ApiEvent private constructor(
    var name: String,
    var status: String
) {
    class Success(apiName: String) : ApiEvent(apiName, STATUS_SUCCESS)

    class Failed(apiName: String, var exception: Exception) :
        ApiEvent(apiName, STATUS_ERROR)

    companion object {
        const val STATUS_SUCCESS = "SUCCESS"
        const val STATUS_ERROR = "ERROR"
    }
}
