/*
 * Makes RxDeliveryOptionSelectorFragment injectable by class. The map entry under its class yields
 * a factory that wraps the fragment in its own subcomponent and injects it.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.pharmacy.impl.delivery.ui.deliveryoptionselector.RxDeliveryOptionSelectorFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Any component that installs this module can create the subcomponent as a child and so supply the
 * fragment's dependencies.
 */
@Module(subcomponents = RxDeliveryFragmentModule_ContributeRxDeliveryOptionSelectorFragment.RxDeliveryOptionSelectorFragmentSubcomponent.class)
public abstract class RxDeliveryFragmentModule_ContributeRxDeliveryOptionSelectorFragment {
    private RxDeliveryFragmentModule_ContributeRxDeliveryOptionSelectorFragment() {}

    @FragmentScope
    @Subcomponent
    public interface RxDeliveryOptionSelectorFragmentSubcomponent extends AndroidInjector<RxDeliveryOptionSelectorFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RxDeliveryOptionSelectorFragment> {
        }
    }

    /**
     * The abstract method only aliases the factory into the map and is never invoked.
     */
    @Binds
    @ClassKey(RxDeliveryOptionSelectorFragment.class)
    @IntoMap
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(RxDeliveryOptionSelectorFragmentSubcomponent.Factory factory);
}
