/*
 * Makes AddPrescriptionConfirmationDialog injectable through dagger.android. A child subcomponent
 * is declared for the dialog, and its factory is bound into the map of injector factories under
 * the dialog's class. The dispatching injector reads that map to create one subcomponent for each
 * dialog instance it injects.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.pharmacy.impl.addprescription.ui.confirmation.AddPrescriptionConfirmationDialog;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AddPrescriptionFragmentModule_ContributeAddPrescriptionConfirmationDialog
        .AddPrescriptionConfirmationDialogSubcomponent.class)
public abstract class AddPrescriptionFragmentModule_ContributeAddPrescriptionConfirmationDialog {
    private AddPrescriptionFragmentModule_ContributeAddPrescriptionConfirmationDialog() {
    }

    /**
     * Dagger rejects the build if another module in the same component also maps
     * AddPrescriptionConfirmationDialog.class, because map keys must be unique.
     */
    @Binds
    @ClassKey(AddPrescriptionConfirmationDialog.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddPrescriptionConfirmationDialogSubcomponent.Factory
            factory);

    @FragmentScope
    @Subcomponent
    public interface AddPrescriptionConfirmationDialogSubcomponent
            extends AndroidInjector<AddPrescriptionConfirmationDialog> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AddPrescriptionConfirmationDialog> {}
    }
}
