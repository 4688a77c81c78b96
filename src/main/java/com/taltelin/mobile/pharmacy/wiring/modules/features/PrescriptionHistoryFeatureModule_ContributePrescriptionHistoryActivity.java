/*
 * Registers a per-activity injector for PrescriptionHistoryActivity. The map entry keyed by the
 * activity's class lets a dispatching injector find this factory, which builds a fresh
 * subcomponent around that activity and injects its members.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features;

import com.taltelin.mobile.dagger.ActivityScope;
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.ui.PrescriptionHistoryActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent here lets any component that installs this module create it as a child.
 */
@Module(subcomponents = PrescriptionHistoryFeatureModule_ContributePrescriptionHistoryActivity.PrescriptionHistoryActivitySubcomponent.class)
public abstract class PrescriptionHistoryFeatureModule_ContributePrescriptionHistoryActivity {
    private PrescriptionHistoryFeatureModule_ContributePrescriptionHistoryActivity() {}

    /**
     * ActivityScope bindings from the two listed modules are held once per subcomponent instance,
     * that is, once per injected activity.
     */
    @ActivityScope
    @Subcomponent(modules = {
            PrescriptionHistoryFragmentsModule.class,
            PrescriptionHistoryModule.class
    })
    public interface PrescriptionHistoryActivitySubcomponent extends AndroidInjector<PrescriptionHistoryActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PrescriptionHistoryActivity> {}
    }

    @Binds
    @ClassKey(PrescriptionHistoryActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PrescriptionHistoryActivitySubcomponent.Factory factory);
}
