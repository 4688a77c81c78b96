/*
 * Adds RxCartFragment to the class-keyed factory map, so a dispatching injector can create a
 * subcomponent for each cart fragment and inject its members.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.pharmacy.impl.refills.ui.rxcart.RxCartFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = RefillsFragmentModule_ContributeRxCartFragment.RxCartFragmentSubcomponent.class)
public abstract class RefillsFragmentModule_ContributeRxCartFragment {
    private RefillsFragmentModule_ContributeRxCartFragment() {}

    /**
     * FragmentScope objects are kept per subcomponent, one per injected fragment.
     */
    @FragmentScope
    @Subcomponent
    public interface RxCartFragmentSubcomponent extends AndroidInjector<RxCartFragment> {
        /**
         * Its create method takes the fragment and makes it available inside the new subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RxCartFragment> {}
    }

    @Binds
    @ClassKey(RxCartFragment.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RxCartFragmentSubcomponent.Factory factory);
}
