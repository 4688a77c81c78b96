/*
 * Gives PharmacyLoginActivity an ActivityScope subcomponent built from the login fragment and
 * ViewModel modules. Its fragments and dialogs inject as children that share the activity's
 * bindings.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features

import com.taltelin.mobile.dagger.ActivityScope
import com.taltelin.mobile.pharmacy.impl.login.ui.PharmacyLoginActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface PharmacyLoginFeatureModule {

    @ActivityScope
    @ContributesAndroidInjector(
        modules = [
            PharmacyLoginFragmentModule::class,
            PharmacyLoginModule::class
        ]
    )
    fun contributePharmacyLoginActivity(): PharmacyLoginActivity
}
