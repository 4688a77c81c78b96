/*
 * Registers an injector for EnrollmentResultBottomSheet with dagger.android. The module declares a
 * fragment-scoped subcomponent and binds that subcomponent's factory into a map keyed by the
 * bottom sheet's class. A dispatching injector can then find the factory from an instance's
 * runtime class and build a subcomponent that fills its fields.
 */
package com.taltelin.mobile.wallet.krdc.di;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.wallet.krdc.ui.EnrollmentResultBottomSheet;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Subcomponent Module For {@link EnrollmentResultBottomSheet}
 */
@dagger.Module(
        subcomponents = KRDCAndroidModule_ContributeEnrollmentResultFragment.EnrollmentResultBottomSheetSubcomponent.class
)
public abstract class KRDCAndroidModule_ContributeEnrollmentResultFragment {

    private KRDCAndroidModule_ContributeEnrollmentResultFragment() {}

    /**
     * Subcomponent for {@link EnrollmentResultBottomSheet}
     */
    @FragmentScope
    @Subcomponent
    public interface EnrollmentResultBottomSheetSubcomponent extends AndroidInjector<EnrollmentResultBottomSheet> {

        /**
         * Dagger Injector Factory for {@link EnrollmentResultBottomSheet}
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<EnrollmentResultBottomSheet> {}
    }

    /**
     * Adds the subcomponent factory to the class-keyed injector-factory map. Without this entry,
     * the map has no factory for EnrollmentResultBottomSheet.
     */
    @Binds
    @IntoMap
    @ClassKey(EnrollmentResultBottomSheet.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EnrollmentResultBottomSheetSubcomponent.Factory factory);

}
