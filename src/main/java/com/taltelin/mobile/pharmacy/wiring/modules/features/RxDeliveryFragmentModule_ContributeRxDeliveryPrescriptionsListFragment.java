/*
 * Makes RxDeliveryPrescriptionsListFragment injectable through dagger-android. The module adds
 * this fragment's subcomponent factory to a class-keyed multibound map. When the fragment is
 * injected, its class selects that factory, which builds a FragmentScope subcomponent that
 * supplies the fragment's dependencies. Renaming or moving the fragment class needs the ClassKey
 * to follow, or the lookup finds no factory for it.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.pharmacy.impl.delivery.ui.prescriptionslist.RxDeliveryPrescriptionsListFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is used by dagger to inject fragments into the different activities it is required
 * in.
 */
@dagger.Module(subcomponents = RxDeliveryFragmentModule_ContributeRxDeliveryPrescriptionsListFragment.RxDeliveryPrescriptionsListFragmentSubcomponent.class)
public abstract class RxDeliveryFragmentModule_ContributeRxDeliveryPrescriptionsListFragment {

    /**
     * Blocks instantiation; the module exists only for its binding declarations.
     */
    private RxDeliveryFragmentModule_ContributeRxDeliveryPrescriptionsListFragment() {
    }

    /**
     * Binds the concrete subcomponent factory to the generic factory type so it can enter the
     * shared map under this fragment's class.
     */
    @Binds
    @IntoMap
    @ClassKey(RxDeliveryPrescriptionsListFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RxDeliveryPrescriptionsListFragmentSubcomponent.Factory factory);

    /**
     * Scope-annotated bindings inside this subcomponent are shared only within one injected
     * fragment.
     */
    @FragmentScope
    @Subcomponent
    public interface RxDeliveryPrescriptionsListFragmentSubcomponent extends AndroidInjector<RxDeliveryPrescriptionsListFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RxDeliveryPrescriptionsListFragment> {
        }
    }
}
