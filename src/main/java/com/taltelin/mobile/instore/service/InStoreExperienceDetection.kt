package com.taltelin.mobile.instore.service

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.taltelin.mobile.instore.utils.InStoreSwitcher
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.store.model.StoreId
import com.taltelin.mobile.store.service.StoreServiceManager
import com.taltelin.mobile.store.service.StoreServiceManager.StoreLocatorResult
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Watches the app come to the foreground (it observes the process lifecycle): when the device's
 * last known location is inside a store, the shopper is switched into in-store mode at that store.
 * The store service and the switcher are built on first use (the app registers this at start).
 */
class InStoreExperienceDetection @Inject constructor(
    private val context: Context,
    private val locationManager: LocationManager,
    private val storeServiceManager: Lazy<StoreServiceManager>,
    private val lafSelectors: LAFSelectors,
    private val inStoreSwitcher: Lazy<InStoreSwitcher>
) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        owner.lifecycleScope.launch {
            val store = storeAtDevice() ?: return@launch
            val alreadyThere = lafSelectors.activeModalityType() == ModalityType.IN_STORE && lafSelectors.storeId() == store
            if (!alreadyThere) inStoreSwitcher.get().switchTo(store)
        }
    }

    /** The nearest store within [IN_STORE_RADIUS_MILES] of the device; null without location permission or a location. */
    @SuppressLint("MissingPermission")
    private suspend fun storeAtDevice(): StoreId? {
        val permitted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        if (!permitted) return null
        val location = locationManager.getProviders(true).firstNotNullOfOrNull { locationManager.getLastKnownLocation(it) }
            ?: return null
        val result = storeServiceManager.get().findStores(
            null, "${location.latitude},${location.longitude}", null, IN_STORE_RADIUS_MILES, null, null, null
        ).first()
        val store = (result as? StoreLocatorResult.Success)?.stores?.firstOrNull() ?: return null
        return runCatching { StoreId.buildFromStoreId(store.locationId) }.getOrNull()
    }

    private companion object {
        /** About 160 metres: the device is taken to be in a store this close. */
        const val IN_STORE_RADIUS_MILES = "0.1"
    }
}
