/*
 * Lets the RxDeliveryReviewPrescriptionsBottomSheet be injected by dagger-android. The module
 * registers a subcomponent whose factory goes into a multibound map keyed by the bottom sheet's
 * class. When the bottom sheet is injected, its class selects that factory, which builds a
 * FragmentScope subcomponent and fills the bottom sheet's injected members from it.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.pharmacy.impl.delivery.ui.review.prescriptions.RxDeliveryReviewPrescriptionsBottomSheet;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is used by dagger to inject fragments into the different activities it is required
 * in.
 */
@dagger.Module(subcomponents = RxDeliveryFragmentModule_ContributeRxDeliveryReviewPrescriptionsBottomSheet.RxDeliveryReviewPrescriptionsBottomSheetSubcomponent.class)
public abstract class RxDeliveryFragmentModule_ContributeRxDeliveryReviewPrescriptionsBottomSheet {

    /**
     * No instances are made; Dagger uses only the declarations.
     */
    private RxDeliveryFragmentModule_ContributeRxDeliveryReviewPrescriptionsBottomSheet() {
    }

    /**
     * Places this bottom sheet's injector factory in the shared class-keyed map; a second entry
     * under the same class key would be a duplicate map key.
     */
    @Binds
    @IntoMap
    @ClassKey(RxDeliveryReviewPrescriptionsBottomSheet.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RxDeliveryReviewPrescriptionsBottomSheetSubcomponent.Factory factory);

    /**
     * Bindings marked FragmentScope here are kept for the life of one bottom sheet instance.
     */
    @FragmentScope
    @Subcomponent
    public interface RxDeliveryReviewPrescriptionsBottomSheetSubcomponent extends AndroidInjector<RxDeliveryReviewPrescriptionsBottomSheet> {
        /**
         * Dagger implements this factory and uses it to create the subcomponent per injection.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RxDeliveryReviewPrescriptionsBottomSheet> {
        }
    }
}
