/*
 * Makes SubmitPaymentDialog injectable through a child subcomponent with no modules of its own,
 * whose factory is bound into the class-keyed injector map. Injecting the dialog picks the factory
 * by class, wraps the dialog in a new subcomponent and resolves its members from the parent.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.pharmacy.impl.checkout.ui.revieworder.submitpayment.SubmitPaymentDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Creates the subcomponent for our [SubmitPaymentDialog].
 */
@Module(
    subcomponents = PharmacyCheckoutFragmentModule_ContributeSubmitPaymentDialog.SubmitPaymentDialogSubcomponent.class
)
public abstract class PharmacyCheckoutFragmentModule_ContributeSubmitPaymentDialog {

    private PharmacyCheckoutFragmentModule_ContributeSubmitPaymentDialog() {
        // private constructor so that this class cannot be instantiated.
    }

    @Binds
    @IntoMap
    @ClassKey(SubmitPaymentDialog.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SubmitPaymentDialogSubcomponent.Factory factory);

    /**
     * Uses the fragment scope, so each dialog instance has its own scoped objects.
     */
    @FragmentScope
    @Subcomponent
    public interface SubmitPaymentDialogSubcomponent extends AndroidInjector<SubmitPaymentDialog> {

        /**
         * create takes the dialog instance and binds it inside the subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SubmitPaymentDialog> {
        }
    }
}
