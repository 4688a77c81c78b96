/*
 * Adds or removes the in-store experience detection observer on the process lifecycle each time an
 * activity resumes. Checkout and cart activities remove it, and every other activity adds it back,
 * so detection runs only while the user is outside those two screens. Only the resume callback
 * does any work; the other callbacks are empty.
 */
package com.taltelin.mobile.instore.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

import androidx.lifecycle.ProcessLifecycleOwner

import com.taltelin.mobile.cart.ui.CartActivity
import com.taltelin.mobile.checkout.impl.CheckoutActivity
import com.taltelin.mobile.instore.service.InStoreExperienceDetection

import javax.inject.Inject

public class InStoreLifecycleCallbacks @Inject constructor() :
    Application.ActivityLifecycleCallbacks {

    /**
     * This is field-injected, so it must be set before the first resume callback, or reading it
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var inStoreExperienceDetection: InStoreExperienceDetection

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }

    override fun onActivityResumed(activity: Activity) {
        when (activity) {
            is CheckoutActivity -> {
                ProcessLifecycleOwner.get().lifecycle
                    .removeObserver(inStoreExperienceDetection)
            }
            is CartActivity -> {
                ProcessLifecycleOwner.get().lifecycle
                    .removeObserver(inStoreExperienceDetection)
            }
            else -> {
                // Adding an observer that is already registered has no further effect in the
                // lifecycle registry, so repeated resumes of other screens don't stack it.
                ProcessLifecycleOwner.get().lifecycle
                    .addObserver(inStoreExperienceDetection)
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
