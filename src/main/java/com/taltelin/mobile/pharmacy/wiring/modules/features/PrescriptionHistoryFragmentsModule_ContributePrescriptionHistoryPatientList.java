/*
 * Registers injection for PrescriptionHistoryPatientList, keyed by its class, so a dispatching
 * injector can build a subcomponent around each instance and inject its fields.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.ui.patientlist.PrescriptionHistoryPatientList;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PrescriptionHistoryFragmentsModule_ContributePrescriptionHistoryPatientList.PrescriptionHistoryPatientListSubcomponent.class)
public abstract class PrescriptionHistoryFragmentsModule_ContributePrescriptionHistoryPatientList {
    /**
     * The module holds only an abstract binding and is never instantiated, so the constructor is
     * private.
     */
    private PrescriptionHistoryFragmentsModule_ContributePrescriptionHistoryPatientList() {}

    @FragmentScope
    @Subcomponent
    public interface PrescriptionHistoryPatientListSubcomponent extends AndroidInjector<PrescriptionHistoryPatientList> {
        /**
         * Dagger implements this factory. Its create method takes the instance to inject and binds
         * it inside the new subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PrescriptionHistoryPatientList> {}
    }

    @Binds
    @ClassKey(PrescriptionHistoryPatientList.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PrescriptionHistoryPatientListSubcomponent.Factory factory);
}
