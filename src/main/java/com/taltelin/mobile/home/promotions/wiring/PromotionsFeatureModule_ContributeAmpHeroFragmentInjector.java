/*
 * Lets dagger.android inject HomeScreenAmpHeroFragment by binding its subcomponent factory into
 * the map keyed by fragment class.
 */
package com.taltelin.mobile.home.promotions.wiring;

import com.taltelin.mobile.home.promotions.view.HomeScreenAmpHeroFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * AndroidInjector module for {@link HomeScreenAmpHeroFragment}
 */
@dagger.Module(subcomponents = PromotionsFeatureModule_ContributeAmpHeroFragmentInjector
        .HomeScreenAmpHeroFragmentSubcomponent.class)
public abstract class PromotionsFeatureModule_ContributeAmpHeroFragmentInjector {

    /**
     * The private constructor keeps the module from being instantiated; all of its bindings are
     * abstract.
     */
    private PromotionsFeatureModule_ContributeAmpHeroFragmentInjector() {
    }

    @Binds
    @IntoMap
    @ClassKey(HomeScreenAmpHeroFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeScreenAmpHeroFragmentSubcomponent.Factory builder);

    /**
     * Declares no modules and no scope, so the fragment's injector relies only on bindings visible
     * from the parent component.
     */
    @Subcomponent
    public interface HomeScreenAmpHeroFragmentSubcomponent
            extends AndroidInjector<HomeScreenAmpHeroFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HomeScreenAmpHeroFragment> {
        }
    }
}
