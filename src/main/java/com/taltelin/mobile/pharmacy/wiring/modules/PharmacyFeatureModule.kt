/*
 * Gathers the pharmacy feature's Dagger modules under one module, so a component that includes
 * PharmacyFeatureModule receives the bindings of the sixteen feature modules plus
 * PharmacyAccessModule. Dagger resolves included modules transitively and ignores their listed
 * order. If two modules bind the same type without multibinding, the component fails at compile
 * time.
 */
package com.taltelin.mobile.pharmacy.wiring.modules

import com.taltelin.mobile.pharmacy.wiring.modules.features.AddPrescriptionFeatureModule
import com.taltelin.mobile.pharmacy.wiring.modules.features.AutoRefillFeatureModule
import com.taltelin.mobile.pharmacy.wiring.modules.features.GuestRefillFeatureModule
import com.taltelin.mobile.pharmacy.wiring.modules.features.HomePharmacyFeatureModule
import com.taltelin.mobile.pharmacy.wiring.modules.features.NotificationsFeatureModule
import com.taltelin.mobile.pharmacy.wiring.modules.features.PatientProfileFeatureModule
import com.taltelin.mobile.pharmacy.wiring.modules.features.PharmacyCheckoutFeatureModule
import com.taltelin.mobile.pharmacy.wiring.modules.features.PharmacyLocatorFeatureModule
import com.taltelin.mobile.pharmacy.wiring.modules.features.PharmacyLoginFeatureModule
import com.taltelin.mobile.pharmacy.wiring.modules.features.PharmacyMenuFeatureModule
import com.taltelin.mobile.pharmacy.wiring.modules.features.PharmacyRxTrackerFeatureModule
import com.taltelin.mobile.pharmacy.wiring.modules.features.PharmacyWalletFeatureModule
import com.taltelin.mobile.pharmacy.wiring.modules.features.PrescriptionDetailsFeatureModule
import com.taltelin.mobile.pharmacy.wiring.modules.features.PrescriptionHistoryFeatureModule
import com.taltelin.mobile.pharmacy.wiring.modules.features.RefillsFeatureModule
import com.taltelin.mobile.pharmacy.wiring.modules.features.RxDeliveryFeatureModule
import dagger.Module
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

/**
 * Both coroutine markers are opt-in requirements, so annotating the module with them passes the
 * requirement on: code that references this class must opt in as well.
 */
@ExperimentalCoroutinesApi
@FlowPreview
@Module(
    includes = [
        HomePharmacyFeatureModule::class,
        PharmacyWalletFeatureModule::class,
        PharmacyRxTrackerFeatureModule::class,
        PrescriptionHistoryFeatureModule::class,
        PharmacyMenuFeatureModule::class,
        NotificationsFeatureModule::class,
        PharmacyLocatorFeatureModule::class,
        PharmacyCheckoutFeatureModule::class,
        PatientProfileFeatureModule::class,
        GuestRefillFeatureModule::class,
        PrescriptionDetailsFeatureModule::class,
        AutoRefillFeatureModule::class,
        AddPrescriptionFeatureModule::class,
        PharmacyLoginFeatureModule::class,
        RefillsFeatureModule::class,
        RxDeliveryFeatureModule::class,
        PharmacyAccessModule::class
    ]
)
/**
 * Abstract and without members because Dagger only reads its includes list; it is never
 * instantiated and adds no bindings of its own.
 */
abstract class PharmacyFeatureModule
