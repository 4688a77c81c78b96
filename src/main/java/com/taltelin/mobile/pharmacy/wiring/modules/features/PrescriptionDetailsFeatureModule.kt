/*
 * Gives PrescriptionDetailsActivity an ActivityScope subcomponent built from the two internal
 * details modules. The details and refill-details fragments inject as its children and share its
 * bindings.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features

import com.taltelin.mobile.dagger.ActivityScope
import com.taltelin.mobile.pharmacy.impl.prescriptiondetails.ui.PrescriptionDetailsActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface PrescriptionDetailsFeatureModule {

    @ActivityScope
    @ContributesAndroidInjector(
        modules = [
            PrescriptionDetailsFragmentModule::class,
            PrescriptionDetailsModule::class
        ]
    )
    fun contributePrescriptionDetailsActivity(): PrescriptionDetailsActivity
}
