package com.taltelin.mobile.googleapis.directions

/**
 * Interface to query Google Directions to find ETA
 */
interface GoogleDirectionsInteractor {
    /**
     * Find ETA in seconds
     * @param origin The starting coordinates
     * @param destination The ending coordinates
     */
    suspend fun findEta(origin: LatLng, destination: LatLng): Result

    /**
     * Exactly one outcome per request: Failed for a non-2xx HTTP response, Error for a thrown
     * exception or unusable body, Success with the first leg's duration in seconds.
     */
    sealed interface Result {

        /**
         * Represents an error response to the ETA request
         * @param url URL used for the request
         * @param message Error message returned from the server
         * @param code Code returned from the service
         */
        data class Failed(val url: String, val message: String, val code: Int) : Result

        /**
         * Represents a failure to complete the ETA request due to some unhandled exception
         * @param url URL used for the request
         */
        data class Error(val url: String, val message: String, val throwable: Throwable) : Result

        /**
         * Represents a success in reaching the API and getting the result with ETA in seconds
         * @param data ETA in seconds
         */
        data class Success(val data: Int): Result
    }
}
