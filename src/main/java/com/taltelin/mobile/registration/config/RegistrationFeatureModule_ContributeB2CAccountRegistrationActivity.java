/*
 * Registers an activity-scoped Dagger subcomponent that injects B2CAccountRegistration, and binds
 * its factory into the class-keyed map that dagger.android's dispatching injector reads. When the
 * activity is injected, its class is looked up in that map and the factory builds a subcomponent.
 * The listed modules then supply the loyalty, accounts, user, preferred-store and view-model
 * bindings.
 */
package com.taltelin.mobile.registration.config;

import com.taltelin.mobile.accounts.service.AccountsServiceModule;
import com.taltelin.mobile.dagger.ActivityScope;
import com.taltelin.mobile.loyalty.config.LoyaltyServiceModule;
import com.taltelin.mobile.registration.ui.B2CAccountRegistration;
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
@dagger.Module(
	subcomponents = RegistrationFeatureModule_ContributeB2CAccountRegistrationActivity.B2CAccountRegistrationSubcomponent.class
)
public abstract class RegistrationFeatureModule_ContributeB2CAccountRegistrationActivity {

    /**
     * Private constructor keeps the module from being instantiated, since it carries only abstract
     * bindings and annotations.
     */
    private RegistrationFeatureModule_ContributeB2CAccountRegistrationActivity() {
    }

    /**
     * Objects bound with ActivityScope in these modules live as long as one subcomponent instance,
     * so each injected activity gets its own copies.
     */
    @ActivityScope
    @Subcomponent(
            modules = {
                    LoyaltyServiceModule.class,
                    AccountsServiceModule.class,
                    UserServiceModule.class,
                    PreferredStoreApiModule.class,
                    RegistrationViewModelModule.class,
            }
    )
    public interface B2CAccountRegistrationSubcomponent extends
            AndroidInjector<B2CAccountRegistration> {
        // Dagger implements this factory; its create method takes the activity instance and
        // returns the subcomponent that injects it.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<B2CAccountRegistration> {
        }
    }

    /**
     * Adds the factory to a Map keyed by B2CAccountRegistration.class; Dagger rejects two entries
     * with the same class key in one component.
     */
    @Binds
    @ClassKey(B2CAccountRegistration.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            B2CAccountRegistrationSubcomponent.Factory factory);
}
