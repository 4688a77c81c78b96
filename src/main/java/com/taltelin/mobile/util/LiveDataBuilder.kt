package com.taltelin.mobile.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Builds a LiveData that already holds a value, for view models that hand out a fixed answer.
 */
object LiveDataBuilder {
    fun <T> create(value: T): LiveData<T> = MutableLiveData(value)
}
