/*
 * Generates dagger.android injectors for the registration activity and its account-information
 * fragment, each given the loyalty, accounts, user, preferred-store and registration view model
 * bindings. The includes list adds the store step's injector module and the generated injector for
 * the e-mail step's fragment.
 */
package com.taltelin.mobile.registration.config

import com.taltelin.mobile.accounts.service.AccountsServiceModule
import com.taltelin.mobile.dagger.ActivityScope
import com.taltelin.mobile.dagger.FragmentScope
import com.taltelin.mobile.loyalty.config.LoyaltyServiceModule
import com.taltelin.mobile.registration.ui.B2CAccountRegistration
import com.taltelin.mobile.registration.ui.B2CAccountRegistrationInformationFragment
import com.taltelin.mobile.storerepo.PreferredStoreApiModule
import com.taltelin.mobile.user.di.UserServiceModule
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Creating an account: the registration activity and its sign-up page (their injectors are the
 * checked-in RegistrationFeatureModule_Contribute... modules), the store step before it and the e-mail
 * step after it.
 */
@Module(includes = [RegistrationLocationFragmentModule::class, RegistrationFeatureModule_ContributeVerifyEmailPostCreateAccountFragment::class])
interface RegistrationFeatureModule {

    /**
     * Bindings marked ActivityScope live as long as one activity instance. The activity's and the
     * fragment's subcomponents are both children of whatever component installs this module, so
     * each lists the same five modules on its own.
     */
    @ActivityScope
    @ContributesAndroidInjector(
        modules = [
            LoyaltyServiceModule::class,
            AccountsServiceModule::class,
            UserServiceModule::class,
            PreferredStoreApiModule::class,
            RegistrationViewModelModule::class,
        ]
    )
    /**
     * Dagger generates this method's implementation; the return type names the class to inject.
     */
    fun contributeB2CAccountRegistrationActivity(): B2CAccountRegistration

    /**
     * Bindings marked FragmentScope live for one fragment instance. RegistrationViewModelModule is
     * listed here too, so the factory this fragment gets can build RegistrationViewModel.
     */
    @FragmentScope
    @ContributesAndroidInjector(
        modules = [
            LoyaltyServiceModule::class,
            AccountsServiceModule::class,
            UserServiceModule::class,
            PreferredStoreApiModule::class,
            RegistrationViewModelModule::class,
        ]
    )
    fun contributeB2CRegistrationAccountInformationFragment(): B2CAccountRegistrationInformationFragment
}
