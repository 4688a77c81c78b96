/*
 * Makes PrescriptionRefillDetailsFragment injectable. The module adds a child subcomponent to
 * whichever component installs it, and the map binding routes injection of this exact fragment
 * class to that subcomponent's factory, which builds a fresh subcomponent around each fragment
 * instance.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.pharmacy.impl.prescriptiondetails.ui.refilldetails.PrescriptionRefillDetailsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents =
        PrescriptionDetailsFragmentModule_ContributePrescriptionRefillDetailsFragment
            .PrescriptionRefillDetailsFragmentSubcomponent.class)
public abstract class PrescriptionDetailsFragmentModule_ContributePrescriptionRefillDetailsFragment {

  private PrescriptionDetailsFragmentModule_ContributePrescriptionRefillDetailsFragment() {}

  /**
   * Binds the factory rather than an injector so that every fragment instance gets its own
   * subcomponent.
   */
  @Binds
  @IntoMap
  @ClassKey(PrescriptionRefillDetailsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PrescriptionRefillDetailsFragmentSubcomponent.Factory builder);

  /**
   * FragmentScope bindings created here are never shared between two fragments.
   */
  @FragmentScope
  @Subcomponent
  public interface PrescriptionRefillDetailsFragmentSubcomponent
      extends AndroidInjector<PrescriptionRefillDetailsFragment> {

    /**
     * The inherited create method binds the fragment instance into the subcomponent before its
     * members are injected.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PrescriptionRefillDetailsFragment> {}
  }
}
