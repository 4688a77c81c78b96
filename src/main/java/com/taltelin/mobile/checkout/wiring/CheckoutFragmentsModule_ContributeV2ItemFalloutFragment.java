/*
 * Makes the ItemFalloutFragment injectable by declaring a fragment-scoped subcomponent for it and
 * binding that subcomponent's factory into Dagger's class-keyed map of injector factories. An
 * Android injector that dispatches on the fragment's class looks up this entry, builds one
 * subcomponent for each fragment and injects it, so scoped bindings live as long as one fragment.
 */
package com.taltelin.mobile.checkout.wiring;

import com.taltelin.mobile.checkout.impl.ui.createorder.itemfallout.ItemFalloutFragment;
import com.taltelin.mobile.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module definition to provide dependencies for the Item Fallout Fragment.
 */
@dagger.Module(subcomponents = CheckoutFragmentsModule_ContributeV2ItemFalloutFragment.ItemFalloutFragmentSubcomponent.class)
public abstract class CheckoutFragmentsModule_ContributeV2ItemFalloutFragment {

    /**
     * Only the abstract binding method is used, so nothing needs an instance.
     */
    private CheckoutFragmentsModule_ContributeV2ItemFalloutFragment() {
        // Prevents constructing this bindings module
    }

    /**
     * Subcomponent to inject dependencies into Item Fallout Fragment
     */
    @FragmentScope
    @Subcomponent
    public interface ItemFalloutFragmentSubcomponent extends AndroidInjector<ItemFalloutFragment> {
        /**
         * Dagger calls this factory with the fragment instance to create one subcomponent for each
         * injection.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ItemFalloutFragment> {
        }
    }

    /**
     * Puts the factory into the multibound map under the fragment's class; a second entry with the
     * same class key makes the Dagger graph fail to build.
     */
    @Binds
    @IntoMap
    @ClassKey(ItemFalloutFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ItemFalloutFragmentSubcomponent.Factory factory);
}
