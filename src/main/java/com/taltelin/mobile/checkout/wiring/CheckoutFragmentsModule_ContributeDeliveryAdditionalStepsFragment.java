/*
 * Ties DeliveryAdditionalSchedulingStepsFragment to its own subcomponent for dagger.android
 * injection. The module's name differs from the fragment name, but the ClassKey uses the fragment
 * class itself, which is what the injector lookup matches.
 */
package com.taltelin.mobile.checkout.wiring;

import com.taltelin.mobile.checkout.impl.ui.scheduleorder.deliveryquotes.DeliveryAdditionalSchedulingStepsFragment;
import com.taltelin.mobile.dagger.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = CheckoutFragmentsModule_ContributeDeliveryAdditionalStepsFragment.DeliveryAdditionalSchedulingStepsFragmentSubcomponent.class
)
public abstract class CheckoutFragmentsModule_ContributeDeliveryAdditionalStepsFragment {
  private CheckoutFragmentsModule_ContributeDeliveryAdditionalStepsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(DeliveryAdditionalSchedulingStepsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeliveryAdditionalSchedulingStepsFragmentSubcomponent.Factory builder);

  /**
   * FragmentScope limits scoped bindings to this subcomponent, which is built anew for each
   * fragment instance injected; no extra modules are installed.
   */
  @FragmentScope
  @Subcomponent
  public interface DeliveryAdditionalSchedulingStepsFragmentSubcomponent extends AndroidInjector<DeliveryAdditionalSchedulingStepsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeliveryAdditionalSchedulingStepsFragment> {}
  }
}
