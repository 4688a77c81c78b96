/*
 * Turns two coordinates into a travel-time estimate in seconds by building a directions request
 * with a key read from string resources, running it, and mapping the outcome onto the interactor's
 * Result types. findEta builds the Call and captures its URL, then passes the awaited Response to
 * handleFindEtaSuccess or a thrown exception to handleFindEtaFailure. Every non-Success result
 * carries that URL, and only the first leg of the first route is read.
 */
package com.taltelin.mobile.googleapis.directions.impl

import android.content.Context
import com.taltelin.mobile.googleapis.directions.GoogleDirectionsInteractor
import com.taltelin.mobile.googleapis.directions.LatLng
import com.taltelin.mobile.googleapis.directions.impl.dto.GoogleDirectionsDTO
import com.taltelin.stringresult.Resource
import javax.inject.Inject
import retrofit2.Response
import retrofit2.awaitResponse
import kotlin.coroutines.cancellation.CancellationException

class GoogleDirectionsInteractorImpl @Inject constructor(
    private val api: GoogleDirectionsApi,
    private val context: Context
) : GoogleDirectionsInteractor {

    override suspend fun findEta(origin: LatLng, destination: LatLng): GoogleDirectionsInteractor.Result {
        val directionsKey = Resource(R.string.google_directions_api_key).asString(context)
        // Each point is sent as "latitude,longitude" through string templates, e.g. 35.25 and
        // -80.88 become "35.25,-80.88".
        val directions = api.getDirections("${origin.latitude},${origin.longitude}", "${destination.latitude},${destination.longitude}", directionsKey)

        // The URL is read from the built request before the call runs, so it is still available for
        // the Error result when the call throws.
        val directionsRequested = directions.request()
        val directionsUrl = directionsRequested.url.toString()
        // awaitResponse() suspends without blocking the caller's thread; any exception it throws,
        // such as an I/O failure, becomes an Error rather than escaping, except cancellation.
        return runCatching { directions.awaitResponse() }.fold(
            onSuccess = { handleFindEtaSuccess(it, directionsUrl) },
            onFailure = {
                if (it is CancellationException) throw it
                handleFindEtaFailure(it, directionsUrl)
            }
        )
    }

    /**
     * An HTTP success does not guarantee a usable route: a null body gives Error, and an empty
     * routes or legs list makes first() throw NoSuchElementException, which is caught into Error.
     */
    private fun handleFindEtaSuccess(result: Response<GoogleDirectionsDTO>, requestUrl: String): GoogleDirectionsInteractor.Result {
        return if (result.isSuccessful) {
            val responseBody = result.body()
            if (responseBody != null) {
                try {
                    GoogleDirectionsInteractor.Result.Success(
                        responseBody.routes
                            .first().legs
                            .first().duration.value
                    )
                } catch (t: Throwable) {
                    GoogleDirectionsInteractor.Result.Error(requestUrl, t.message ?: "Response body was invalid", t)
                }
            } else {
                GoogleDirectionsInteractor.Result.Error(requestUrl, result.message(), IllegalStateException("Response body was null"))
            }
        } else {
            // For a non-2xx response, Failed carries the HTTP status code and reason phrase, not
            // the body's error_message.
            GoogleDirectionsInteractor.Result.Failed(requestUrl, result.message(), result.code())
        }
    }

    /**
     * Only exceptions from awaitResponse arrive here, because findEta rethrows cancellation first.
     */
    private fun handleFindEtaFailure(exception: Throwable, requestUrl: String): GoogleDirectionsInteractor.Result {
        return GoogleDirectionsInteractor.Result.Error(requestUrl, exception.message ?: "Something went wrong", exception)
    }
}
