package com.taltelin.mobile.ui.viewmodel

import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lifecycle-aware observable that supports multiple observers and only notifies them of a value
 * once for every time it is set. It will only send value updates that occurred after a view
 * subscribes to the event and a configuration change will not cause it to send events
 * that occurred before the view subscribed.
 *
 * Note: Allows for null values to be sent; use [call] to send a null event.
 */
class MultiObserverSingleLiveEvent<T> : MutableLiveData<T>() {

    private var notifying: Boolean = false
    private val pending = AtomicBoolean(false)
    private val observers: MutableSet<Observer<in T>> = mutableSetOf()
    private val removeObservers: MutableSet<Observer<in T>> = mutableSetOf()

    private val internalObserver: Observer<T> = Observer<T> { newValue ->
        if (pending.compareAndSet(true, false)) {
            // While this flag is set, removeObserver defers removals made from inside a callback.
            // This avoids a ConcurrentModificationException on observers.
            notifying = true
            observers.forEach { it.onChanged(newValue) }
            notifying = false
        }
        // This runs on every dispatch, even with no pending value, so deferred removals are always
        // applied.
        removePendingObserver()
    }

    private fun removePendingObserver() {
        if (!removeObservers.isNullOrEmpty()) {
            removeObservers.forEach { removeObserver(it) }
            removeObservers.clear()
        }
    }

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        observers.add(observer)
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                removeObserver(observer)
            }
        })
        // Only internalObserver is attached to the parent LiveData, using the first owner. Later
        // observers share that owner's lifecycle.
        if (!hasObservers()) {
            super.observe(owner, internalObserver)
        }
    }

    override fun removeObservers(owner: LifecycleOwner) {
        // This clears every observer, not only those of owner.
        observers.clear()
        super.removeObservers(owner)
    }

    /**
     * Removes the observer right away, or, while observers are being notified, puts the removal
     * into a pending state until the current observer callbacks are finished.
     */
    override fun removeObserver(observer: Observer<in T>) {
        // Make sure that we're not notifying or removing data while looping through the stack
        // to avoid a ConcurrentModificationException; modifying during the iterator
        if (!notifying) {
            observers.remove(observer)
            super.removeObserver(observer)
        } else {
            // we are in a notifying state add the removeObserver to a stack and remove it
            // when we are done looping through the initial observers
            removeObservers.add(observer)
        }
    }

    @MainThread
    override fun setValue(value: T?) {
        // This must be set before super.setValue, which dispatches synchronously to
        // internalObserver.
        pending.set(true)
        super.setValue(value)
    }

    /**
     * Sends a null value to the observers.
     */
    @MainThread
    fun call() {
        value = null
    }
}
