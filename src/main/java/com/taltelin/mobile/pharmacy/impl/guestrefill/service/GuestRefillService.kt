/*
 * Runs the two guest refill calls through GuestRefillAPI and folds each outcome into a
 * ServiceResult. Callers then branch on Success or Failure instead of handling responses or
 * exceptions themselves.
 */
package com.taltelin.mobile.pharmacy.impl.guestrefill.service

import com.taltelin.mobile.http.Response
import com.taltelin.mobile.pharmacy.impl.guestrefill.service.model.GFQueryRequest
import com.taltelin.mobile.pharmacy.impl.guestrefill.service.model.GFQueryResponse
import com.taltelin.mobile.pharmacy.impl.guestrefill.service.model.GFSubmitRequest
import com.taltelin.mobile.pharmacy.impl.guestrefill.service.model.GFSubmitResponse
import javax.inject.Inject

/**
 * The guest refill calls; each gives a [ServiceResult], and a call that fails to reach the server
 * gives [ServiceResult.Failure] with code 0.
 */
class GuestRefillService @Inject constructor(private val api: GuestRefillAPI) {

    /**
     * Nothing as the type argument of Failure, together with the out variance, lets a single
     * Failure stand for a failed call of any body type.
     */
    sealed class ServiceResult<out T> {
        data class Success<T>(val body: T) : ServiceResult<T>()
        data class Failure(val responseCode: Int) : ServiceResult<Nothing>()
    }

    fun query(request: GFQueryRequest): ServiceResult<GFQueryResponse> = call { api.query(request).execute() }

    fun submit(request: GFSubmitRequest): ServiceResult<GFSubmitResponse> = call { api.submit(request).execute() }

    /**
     * The lambda runs inside the try, so any Exception thrown while executing the call or reading
     * the response becomes Failure(0). A response that is not successful keeps its own code from
     * response.code().
     */
    private fun <T> call(execute: () -> Response<T, *>): ServiceResult<T> = try {
        val response = execute()
        if (response.isSuccessful) ServiceResult.Success(response.body()) else ServiceResult.Failure(response.code())
    } catch (e: Exception) {
        ServiceResult.Failure(0)
    }
}
