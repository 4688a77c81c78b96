/*
 * Adds four login ViewModels to the ViewModel multibinding map, each keyed by its own class. It
 * also includes the login and patient-profile-update API modules, whose bindings these ViewModels
 * can depend on. Because the login activity's subcomponent installs this module, the map entries
 * are visible to that activity and to every fragment subcomponent under it.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.dagger.ViewModelKey
import com.taltelin.mobile.pharmacy.impl.login.ui.PharmacyLoginViewModel
import com.taltelin.mobile.pharmacy.impl.login.ui.accountlocked.PharmacyAccountLockedViewModel
import com.taltelin.mobile.pharmacy.impl.login.ui.entry.PharmacyLoginEntryViewModel
import com.taltelin.mobile.pharmacy.impl.login.ui.securityquestions.SecurityQuestionsViewModel
import com.taltelin.mobile.pharmacy.wiring.modules.api.PharmacyLoginApiModule
import com.taltelin.mobile.pharmacy.wiring.modules.api.UpdatePatientProfileApiModule
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * The two API modules are included here rather than at the activity, so installing this module
 * alone supplies the ViewModels' dependencies that those modules provide.
 */
@Module(
    includes = [
        PharmacyLoginApiModule::class,
        UpdatePatientProfileApiModule::class
    ]
)
interface PharmacyLoginModule {

    @Binds
    @IntoMap
    @ViewModelKey(PharmacyLoginViewModel::class)
    fun bindPharmacyLoginViewModel(pharmacyLoginViewModel: PharmacyLoginViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PharmacyLoginEntryViewModel::class)
    fun bindPharmacyLoginEntryViewModel(pharmacyLoginEntryViewModel: PharmacyLoginEntryViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SecurityQuestionsViewModel::class)
    fun bindSecurityQuestionsViewModel(securityQuestionsViewModel: SecurityQuestionsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PharmacyAccountLockedViewModel::class)
    fun bindPharmacyAccountLockedViewModel(pharmacyAccountLockedViewModel: PharmacyAccountLockedViewModel): ViewModel
}
