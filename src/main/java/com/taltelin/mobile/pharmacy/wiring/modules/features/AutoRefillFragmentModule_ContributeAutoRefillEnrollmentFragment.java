/*
 * Makes AutoRefillEnrollmentFragment injectable. A FragmentScope subcomponent is declared for it,
 * and its factory is placed in the injector map under the fragment's class, which is how
 * dagger.android finds the right subcomponent when the fragment asks for injection.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.pharmacy.impl.autorefill.ui.enrollment.AutoRefillEnrollmentFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AutoRefillFragmentModule_ContributeAutoRefillEnrollmentFragment
        .AutoRefillEnrollmentFragmentSubcomponent.class)
public abstract class AutoRefillFragmentModule_ContributeAutoRefillEnrollmentFragment {
    private AutoRefillFragmentModule_ContributeAutoRefillEnrollmentFragment() {
    }

    /**
     * The parameter type is the subcomponent's own Factory, whose implementation Dagger supplies,
     * so no provider method is needed.
     */
    @Binds
    @ClassKey(AutoRefillEnrollmentFragment.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AutoRefillEnrollmentFragmentSubcomponent.Factory
            factory);

    @FragmentScope
    @Subcomponent
    public interface AutoRefillEnrollmentFragmentSubcomponent extends AndroidInjector<AutoRefillEnrollmentFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AutoRefillEnrollmentFragment> {}
    }
}
