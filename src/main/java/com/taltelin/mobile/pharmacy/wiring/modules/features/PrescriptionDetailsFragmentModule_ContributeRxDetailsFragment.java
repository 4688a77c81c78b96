/*
 * Registers an injector for RxDetailsFragment. The child subcomponent is attached to the
 * installing component, and the class-keyed map entry lets the dispatching injector pick its
 * factory and create one subcomponent per fragment instance.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.pharmacy.impl.prescriptiondetails.ui.details.RxDetailsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents =
        PrescriptionDetailsFragmentModule_ContributeRxDetailsFragment
            .RxDetailsFragmentSubcomponent.class)
public abstract class PrescriptionDetailsFragmentModule_ContributeRxDetailsFragment {

  private PrescriptionDetailsFragmentModule_ContributeRxDetailsFragment() {}

  /**
   * A second binding for the same class key in this map would fail the Dagger build.
   */
  @Binds
  @IntoMap
  @ClassKey(RxDetailsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RxDetailsFragmentSubcomponent.Factory builder);

  /**
   * Has no modules, so it draws its dependencies from parent components and the fragment itself.
   */
  @FragmentScope
  @Subcomponent
  public interface RxDetailsFragmentSubcomponent extends AndroidInjector<RxDetailsFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RxDetailsFragment> {}
  }
}
