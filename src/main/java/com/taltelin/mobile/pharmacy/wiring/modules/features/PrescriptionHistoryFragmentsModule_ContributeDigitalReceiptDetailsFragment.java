/*
 * Adds DigitalReceiptDetailsFragment to the class-keyed map of injector factories. A dispatching
 * injector that looks up the fragment's class gets a factory that creates a child subcomponent
 * bound to that fragment and injects it.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.ui.digitalreceipt.DigitalReceiptDetailsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PrescriptionHistoryFragmentsModule_ContributeDigitalReceiptDetailsFragment.DigitalReceiptDetailsFragmentSubcomponent.class)
public abstract class PrescriptionHistoryFragmentsModule_ContributeDigitalReceiptDetailsFragment {
    private PrescriptionHistoryFragmentsModule_ContributeDigitalReceiptDetailsFragment() {}

    @FragmentScope
    @Subcomponent
    public interface DigitalReceiptDetailsFragmentSubcomponent extends AndroidInjector<DigitalReceiptDetailsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DigitalReceiptDetailsFragment> {
        }
    }

    @Binds
    @ClassKey(DigitalReceiptDetailsFragment.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DigitalReceiptDetailsFragmentSubcomponent.Factory
                                                                           factory);
}
