/*
 * Registers RxDeliveryDateSelectorFragment for class-keyed injection. Its factory makes one
 * subcomponent per fragment instance, binds the fragment in it and injects its members.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.pharmacy.impl.delivery.ui.deliverydateselector.RxDeliveryDateSelectorFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = RxDeliveryFragmentModule_ContributeRxDeliveryDateSelectorFragment.RxDeliveryDateSelectorFragmentSubcomponent.class)
public abstract class RxDeliveryFragmentModule_ContributeRxDeliveryDateSelectorFragment {
    private RxDeliveryFragmentModule_ContributeRxDeliveryDateSelectorFragment() {}

    @FragmentScope
    @Subcomponent
    public interface RxDeliveryDateSelectorFragmentSubcomponent extends AndroidInjector<RxDeliveryDateSelectorFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RxDeliveryDateSelectorFragment> {
        }
    }

    /**
     * A second map entry with this class key would fail the Dagger build.
     */
    @Binds
    @ClassKey(RxDeliveryDateSelectorFragment.class)
    @IntoMap
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(RxDeliveryDateSelectorFragmentSubcomponent.Factory factory);
}
