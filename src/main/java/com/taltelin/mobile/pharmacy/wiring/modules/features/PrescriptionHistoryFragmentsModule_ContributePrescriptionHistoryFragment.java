/*
 * Makes PrescriptionHistoryFragment injectable through a dispatching injector. The map entry keyed
 * by the fragment class points to a factory whose create call wraps the fragment in a new
 * subcomponent that then injects it.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.ui.history.PrescriptionHistoryFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PrescriptionHistoryFragmentsModule_ContributePrescriptionHistoryFragment.PrescriptionHistoryFragmentSubcomponent.class)
public abstract class PrescriptionHistoryFragmentsModule_ContributePrescriptionHistoryFragment {
    private PrescriptionHistoryFragmentsModule_ContributePrescriptionHistoryFragment() {}

    @FragmentScope
    @Subcomponent
    public interface PrescriptionHistoryFragmentSubcomponent extends AndroidInjector<PrescriptionHistoryFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PrescriptionHistoryFragment> {
        }
    }

    /**
     * The factory is widened to Factory<?> so that every entry in the shared map has one value
     * type. A second entry with the same class key fails the Dagger build.
     */
    @Binds
    @ClassKey(PrescriptionHistoryFragment.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PrescriptionHistoryFragmentSubcomponent.Factory factory);
}
