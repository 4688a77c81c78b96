/*
 * Gives PharmacyMenuActivity an ActivityScope subcomponent built from the menu fragment and
 * ViewModel modules. Both menu fragments inject as its children and share its bindings.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features

import com.taltelin.mobile.dagger.ActivityScope
import com.taltelin.mobile.pharmacy.impl.menu.ui.PharmacyMenuActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface PharmacyMenuFeatureModule {

    @ActivityScope
    @ContributesAndroidInjector(
        modules = [
            PharmacyMenuFragmentModule::class,
            PharmacyMenuModule::class
        ]
    )
    fun contributePharmacyMenuActivity(): PharmacyMenuActivity
}
