/*
 * Registers how ModalitySheetFragment instances get their members injected: a subcomponent factory
 * is bound into a map keyed by the fragment's class, and dagger.android's dispatching injector
 * looks it up there at injection time. Each fragment gets its own FragmentScope subcomponent built
 * with UserModalityModule.
 */
package com.taltelin.mobile.home.dagger;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.home.modality.wiring.UserModalityModule;
import com.taltelin.mobile.modality.impl.ModalitySheetFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {ModalityFragmentModule_ContributeModalitySheetFragment
    .ModalitySheetFragmentSubcomponent.class})
public abstract class ModalityFragmentModule_ContributeModalitySheetFragment {
    private ModalityFragmentModule_ContributeModalitySheetFragment() { }

    // Puts the factory into the class-keyed multibinding map; without this entry, injecting a
    // ModalitySheetFragment would find no factory for its class.
    @Binds
    @IntoMap
    @ClassKey(ModalitySheetFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ModalitySheetFragmentSubcomponent.Factory builder);

    @FragmentScope
    @Subcomponent(modules = UserModalityModule.class)
    public interface ModalitySheetFragmentSubcomponent extends AndroidInjector<ModalitySheetFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ModalitySheetFragment> {
        }
    }
}
