/*
 * Registers an injector for OnMyWayHowItWorksFragment with Dagger's Android injection. The
 * subcomponent's factory is bound into a map keyed by the fragment class. When the fragment is
 * injected, that map lookup yields this factory, which builds a fragment-scoped subcomponent to
 * inject it.
 */
package com.taltelin.mobile.arrivals.wiring;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.onmyway.view.OnMyWayHowItWorksFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Bridge that contributes the OnMyWayHowItWorksFragment to the injector
 * graph
 */
@dagger.Module(subcomponents = OnMyWayFeatureModule_ContributeOnMyWayHowItWorksFragmentInjector.OnMyWayHowItWorksFragmentSubcomponent.class)
public abstract class OnMyWayFeatureModule_ContributeOnMyWayHowItWorksFragmentInjector {
    /**
     * The private constructor on an abstract class means the class can be neither instantiated nor
     * subclassed. Dagger only reads its annotations.
     */
    private OnMyWayFeatureModule_ContributeOnMyWayHowItWorksFragmentInjector() {}

    /**
     * Adds the factory to the class-keyed injector multibinding map. Dagger rejects a second
     * contribution under the same class key when it builds the graph.
     */
    @Binds
    @IntoMap
    @ClassKey(OnMyWayHowItWorksFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OnMyWayHowItWorksFragmentSubcomponent.Factory factory);

    /**
     * Subcomponent Definition
     */
    @FragmentScope
    @Subcomponent()
    public interface OnMyWayHowItWorksFragmentSubcomponent extends AndroidInjector<OnMyWayHowItWorksFragment> {

        /**
         * Factory to build a new subcomponent
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OnMyWayHowItWorksFragment> {
        }
    }
}
