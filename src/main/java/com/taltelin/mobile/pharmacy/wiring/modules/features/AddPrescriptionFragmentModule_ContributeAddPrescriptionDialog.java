/*
 * Wires AddPrescriptionDialog into dagger.android injection. A FragmentScope subcomponent declared
 * here injects the dialog, and binding its factory into the class-keyed injector map is what lets
 * injection find that subcomponent by the dialog's class.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.pharmacy.impl.addprescription.ui.prescriptionlist.addprescription.AddPrescriptionDialog;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AddPrescriptionFragmentModule_ContributeAddPrescriptionDialog.AddPrescriptionDialogSubcomponent
        .class)
public abstract class AddPrescriptionFragmentModule_ContributeAddPrescriptionDialog {
    private AddPrescriptionFragmentModule_ContributeAddPrescriptionDialog() {
    }

    @Binds
    @ClassKey(AddPrescriptionDialog.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddPrescriptionDialogSubcomponent.Factory factory);

    /**
     * FragmentScope bindings live as long as one subcomponent instance, and one is created per
     * injected dialog, so each dialog gets its own copies.
     */
    @FragmentScope
    @Subcomponent
    public interface AddPrescriptionDialogSubcomponent extends AndroidInjector<AddPrescriptionDialog> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AddPrescriptionDialog> {}
    }
}
