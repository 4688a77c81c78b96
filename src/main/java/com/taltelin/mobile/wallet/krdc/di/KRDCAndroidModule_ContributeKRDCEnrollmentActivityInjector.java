/*
 * Registers an injector for KRDCEnrollmentActivity with dagger.android. An activity-scoped
 * subcomponent that installs KRDCFeatureModule and KRDCModule is created for each activity, and
 * its factory goes into the class-keyed injector map. As a result, bindings from those two modules
 * are available in that subcomponent, not in its parent, and scoped ones last as long as the
 * activity scope.
 */
package com.taltelin.mobile.wallet.krdc.di;

import com.taltelin.mobile.dagger.ActivityScope;
import com.taltelin.mobile.wallet.krdc.ui.KRDCEnrollmentActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Subcomponent Module For {@link KRDCEnrollmentActivity}
 */
@dagger.Module(
        subcomponents = KRDCAndroidModule_ContributeKRDCEnrollmentActivityInjector.KRDCEnrollmentActivitySubcomponent.class
)
public abstract class KRDCAndroidModule_ContributeKRDCEnrollmentActivityInjector {

    private KRDCAndroidModule_ContributeKRDCEnrollmentActivityInjector() {}

    /**
     * Subcomponent for {@link KRDCEnrollmentActivity}
     */
    @ActivityScope
    @Subcomponent(
            modules = {
                    KRDCFeatureModule.class,
                    KRDCModule.class
            }
    )
    public interface KRDCEnrollmentActivitySubcomponent extends AndroidInjector<KRDCEnrollmentActivity> {

        /**
         * Dagger Injector Factory for {@link KRDCEnrollmentActivity}
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<KRDCEnrollmentActivity> {}
    }

    /**
     * Keys the factory by KRDCEnrollmentActivity.class, so the dispatching injector chooses it for
     * that exact runtime class.
     */
    @Binds
    @IntoMap
    @ClassKey(KRDCEnrollmentActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(KRDCEnrollmentActivitySubcomponent.Factory factory);

}
