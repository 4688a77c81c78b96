/*
 * Registers a fragment-scoped Dagger subcomponent that injects
 * B2CAccountRegistrationInformationFragment, and binds its factory into the class-keyed map that
 * dagger.android's dispatching injector reads. On injection, the fragment's class selects this
 * factory and a new subcomponent is built. Its five modules provide the loyalty, accounts, user,
 * view-model and preferred-store bindings.
 */
package com.taltelin.mobile.registration.config;

import com.taltelin.mobile.accounts.service.AccountsServiceModule;
import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.loyalty.config.LoyaltyServiceModule;
import com.taltelin.mobile.registration.ui.B2CAccountRegistrationInformationFragment;
import com.taltelin.mobile.storerepo.PreferredStoreApiModule;
import com.taltelin.mobile.user.di.UserServiceModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module provides Subcomponent registration for people leveraging dagger DI.
 */
@dagger.Module(subcomponents =
        RegistrationFeatureModule_ContributeB2CRegistrationAccountInformationFragment
                .B2CAccountRegistrationInformationFragmentSubcomponent.class)
public abstract class RegistrationFeatureModule_ContributeB2CRegistrationAccountInformationFragment {

    /**
     * Private constructor stops instantiation; the class exists only to hold declarations.
     */
    private RegistrationFeatureModule_ContributeB2CRegistrationAccountInformationFragment() {
    }

    /**
     * FragmentScope ties scoped bindings in these modules to a single subcomponent instance. A
     * fresh instance is made per injected fragment, so scoped objects are not shared between
     * fragments.
     */
    @FragmentScope
    @Subcomponent(
            modules = {
                    LoyaltyServiceModule.class,
                    AccountsServiceModule.class,
                    UserServiceModule.class,
                    RegistrationViewModelModule.class,
                    PreferredStoreApiModule.class,
            }
    )
    public interface B2CAccountRegistrationInformationFragmentSubcomponent
            extends
            AndroidInjector<B2CAccountRegistrationInformationFragment> {
        // Dagger supplies the implementation; create receives the fragment and yields the
        // subcomponent that performs its member injection.
        @Subcomponent.Factory
        interface Factory extends
                AndroidInjector.Factory<B2CAccountRegistrationInformationFragment> {
        }
    }

    /**
     * Contributes the factory under B2CAccountRegistrationInformationFragment.class; a second
     * entry with that key in the same component is a Dagger error.
     */
    @Binds
    @ClassKey(B2CAccountRegistrationInformationFragment.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            B2CAccountRegistrationInformationFragmentSubcomponent.Factory factory);
}
