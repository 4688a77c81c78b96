/*
 * Registers a fragment-scoped Dagger subcomponent for VerifyEmailPostCreateAccountFragment and
 * maps its factory under the fragment's class. The dispatching injector uses that map to find it.
 */
package com.taltelin.mobile.registration.config;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.registration.ui.VerifyEmailPostCreateAccountFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module provides Subcomponent registration for people leveraging dagger DI.
 */
@dagger.Module(subcomponents =
        RegistrationFeatureModule_ContributeVerifyEmailPostCreateAccountFragment
                .VerifyEmailPostCreateAccountFragmentSubcomponent.class)
public abstract class RegistrationFeatureModule_ContributeVerifyEmailPostCreateAccountFragment {

    /**
     * Private constructor prevents instantiation of this declaration-only module.
     */
    private RegistrationFeatureModule_ContributeVerifyEmailPostCreateAccountFragment() {
    }

    /**
     * The subcomponent lists no modules, so every binding it needs must come from its parent
     * component.
     */
    @FragmentScope
    @Subcomponent
    public interface VerifyEmailPostCreateAccountFragmentSubcomponent
            extends
            AndroidInjector<VerifyEmailPostCreateAccountFragment> {
        /**
         * Dagger implements create, which takes the fragment instance and builds its injector.
         */
        @Subcomponent.Factory
        interface Factory extends
                AndroidInjector.Factory<VerifyEmailPostCreateAccountFragment> {
        }
    }

    /**
     * Adds the factory to the class-keyed injector map; a duplicate key for this class fails the
     * build.
     */
    @Binds
    @ClassKey(VerifyEmailPostCreateAccountFragment.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            VerifyEmailPostCreateAccountFragmentSubcomponent.Factory factory);
}
