/*
 * Lets RefillsReviewFragment be injected by class. Its entry in the factory map creates a
 * subcomponent that holds the fragment and injects its members.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.pharmacy.impl.refills.ui.review.RefillsReviewFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = RefillsFragmentModule_ContributeRefillsReviewFragment.RefillsReviewFragmentSubcomponent.class)
public abstract class RefillsFragmentModule_ContributeRefillsReviewFragment {
    private RefillsFragmentModule_ContributeRefillsReviewFragment() {}

    @FragmentScope
    @Subcomponent
    public interface RefillsReviewFragmentSubcomponent extends AndroidInjector<RefillsReviewFragment> {
        /**
         * Dagger supplies this factory. Its create method receives the fragment and binds it
         * inside the new subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RefillsReviewFragment> {}
    }

    /**
     * The entry is keyed by RefillsReviewFragment.class, so the dispatcher matches the fragment's
     * exact runtime class. A subclass would need its own entry.
     */
    @Binds
    @ClassKey(RefillsReviewFragment.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RefillsReviewFragmentSubcomponent.Factory factory);
}
