package com.taltelin.mobile.service

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The outcome of a background service's work, posted to the app's observers of [events]; an error
 * carries its code and message.
 */
open class ServiceEvent(val type: ServiceResponseType) {
    var errorCode: Int = 0
        private set
    var errorMessage: String? = null
        private set

    fun setError(code: Int, message: String?) {
        errorCode = code
        errorMessage = message
    }

    /** Hands this event to the observers of [events] on the main thread. */
    fun post() = posted.postValue(this)

    enum class ServiceResponseType { Success, Error }

    companion object {
        private val posted = MutableLiveData<ServiceEvent>()
        val events: LiveData<ServiceEvent> = posted
    }
}
