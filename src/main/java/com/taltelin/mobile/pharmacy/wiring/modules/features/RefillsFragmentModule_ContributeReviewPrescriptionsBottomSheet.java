/*
 * Registers ReviewPrescriptionsBottomSheet for injection keyed by its class. The factory under
 * that key builds a dedicated subcomponent around the sheet and injects it.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.pharmacy.impl.refills.ui.review.prescriptionsreview.ReviewPrescriptionsBottomSheet;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = RefillsFragmentModule_ContributeReviewPrescriptionsBottomSheet.ReviewPrescriptionsBottomSheetSubcomponent.class)
public abstract class RefillsFragmentModule_ContributeReviewPrescriptionsBottomSheet {
    private RefillsFragmentModule_ContributeReviewPrescriptionsBottomSheet() {}

    @FragmentScope
    @Subcomponent
    public interface ReviewPrescriptionsBottomSheetSubcomponent
            extends AndroidInjector<ReviewPrescriptionsBottomSheet> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ReviewPrescriptionsBottomSheet> {
        }
    }

    /**
     * The factory is widened to Factory<?> so it fits the shared class-keyed map alongside
     * factories for other types.
     */
    @Binds
    @ClassKey(ReviewPrescriptionsBottomSheet.class)
    @IntoMap
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(ReviewPrescriptionsBottomSheetSubcomponent.Factory factory);
}
