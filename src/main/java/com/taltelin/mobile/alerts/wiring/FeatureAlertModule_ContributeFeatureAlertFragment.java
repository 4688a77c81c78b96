/*
 * Registers an injector for FeatureAlertFragment in Dagger's Android injection map. The module
 * declares a fragment-scoped subcomponent and binds its factory into a map keyed by the fragment
 * class, so looking up that class yields the factory that builds the subcomponent and injects the
 * fragment.
 */
package com.taltelin.mobile.alerts.wiring;

import com.taltelin.mobile.alerts.feature.view.FeatureAlertFragment;
import com.taltelin.mobile.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is how Dagger connects the AndroidInjector to your FeatureAlertFragment.
 */
@dagger.Module(subcomponents = FeatureAlertModule_ContributeFeatureAlertFragment.FeatureAlertFragmentSubcomponent.class)
public abstract class FeatureAlertModule_ContributeFeatureAlertFragment  {

    /**
     * The private constructor blocks instantiation, because Dagger only reads the abstract
     * binding.
     */
    private FeatureAlertModule_ContributeFeatureAlertFragment() {}

    /**
     * Puts the subcomponent factory into the injector-factory map under the FeatureAlertFragment
     * key. A second binding for the same key in that map would be a duplicate-key error.
     */
    @Binds
    @IntoMap
    @ClassKey(FeatureAlertFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FeatureAlertFragmentSubcomponent.Factory f);

    /**
     * The actual injector interface.
     */
    @FragmentScope
    @Subcomponent
    public interface FeatureAlertFragmentSubcomponent extends AndroidInjector<FeatureAlertFragment> {

        /**
         * Dagger implements this factory. Its create method takes the fragment and returns the
         * subcomponent that injects it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FeatureAlertFragment> {}
    }
}
