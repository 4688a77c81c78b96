/*
 * Gives PrescriptionHistoryActivity an ActivityScope subcomponent built from
 * PrescriptionHistoryFragmentsModule and PrescriptionHistoryModule. Fragments contributed there
 * inject as its children and share its bindings.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features

import com.taltelin.mobile.dagger.ActivityScope
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.ui.PrescriptionHistoryActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface PrescriptionHistoryFeatureModule {

    @ActivityScope
    @ContributesAndroidInjector(
        modules = [
            PrescriptionHistoryFragmentsModule::class,
            PrescriptionHistoryModule::class
        ]
    )
    fun contributePrescriptionHistoryActivity(): PrescriptionHistoryActivity
}
