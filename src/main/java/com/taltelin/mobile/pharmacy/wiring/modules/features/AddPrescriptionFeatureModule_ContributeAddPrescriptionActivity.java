/*
 * Registers a Dagger subcomponent that injects AddPrescriptionActivity. The subcomponent's factory
 * is added to a class-keyed map of injector factories, and dagger.android looks up the activity's
 * class in that map to build a fresh subcomponent and inject the activity.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features;

import com.taltelin.mobile.dagger.ActivityScope;
import com.taltelin.mobile.pharmacy.impl.addprescription.ui.AddPrescriptionActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AddPrescriptionFeatureModule_ContributeAddPrescriptionActivity.AddPrescriptionActivitySubcomponent
                .class)
public abstract class AddPrescriptionFeatureModule_ContributeAddPrescriptionActivity {
    /**
     * Private and never called, because every member is abstract and Dagger needs no instance of
     * this module.
     */
    private AddPrescriptionFeatureModule_ContributeAddPrescriptionActivity() {
    }

    @Binds
    @ClassKey(AddPrescriptionActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddPrescriptionActivitySubcomponent.Factory builder);

    /**
     * The fragment and prescription modules are installed here, so their ActivityScope bindings
     * are created once per injected activity and are not shared between two activities.
     */
    @Subcomponent(
            modules = {
                    AddPrescriptionFragmentModule.class,
                    AddPrescriptionModule.class }
    )
    @ActivityScope
    public interface AddPrescriptionActivitySubcomponent extends AndroidInjector<AddPrescriptionActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AddPrescriptionActivity> {

        }
    }
}
