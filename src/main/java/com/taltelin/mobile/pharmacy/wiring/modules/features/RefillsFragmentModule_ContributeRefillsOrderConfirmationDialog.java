/*
 * Registers RefillsOrderConfirmationDialog for class-keyed injection. The dialog's class maps to a
 * factory that wraps the dialog in its own subcomponent and injects it.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.pharmacy.impl.refills.ui.confirmation.RefillsOrderConfirmationDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = RefillsFragmentModule_ContributeRefillsOrderConfirmationDialog.RefillsOrderConfirmationDialogSubcomponent.class)
public abstract class RefillsFragmentModule_ContributeRefillsOrderConfirmationDialog {
    /**
     * The constructor is private because Dagger uses only the abstract binding and never an
     * instance of this class.
     */
    private RefillsFragmentModule_ContributeRefillsOrderConfirmationDialog() {}

    /**
     * The subcomponent is module-less and FragmentScope. The dialog sees its parent's bindings,
     * and any FragmentScope object lives as long as this one dialog's subcomponent.
     */
    @FragmentScope
    @Subcomponent
    public interface RefillsOrderConfirmationDialogSubcomponent
            extends AndroidInjector<RefillsOrderConfirmationDialog> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RefillsOrderConfirmationDialog> {
        }
    }

    @Binds
    @ClassKey(RefillsOrderConfirmationDialog.class)
    @IntoMap
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(RefillsOrderConfirmationDialogSubcomponent.Factory factory);
}
