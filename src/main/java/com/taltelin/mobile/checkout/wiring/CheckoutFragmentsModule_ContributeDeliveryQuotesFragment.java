/*
 * Registers DeliveryQuotesFragment for injection by binding the factory of
 * DeliveryQuotesFragmentSubcomponent into the injector map keyed by the fragment class.
 */
package com.taltelin.mobile.checkout.wiring;

import com.taltelin.mobile.checkout.impl.ui.scheduleorder.deliveryquotes.DeliveryQuotesFragment;
import com.taltelin.mobile.dagger.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = CheckoutFragmentsModule_ContributeDeliveryQuotesFragment.DeliveryQuotesFragmentSubcomponent.class
)
public abstract class CheckoutFragmentsModule_ContributeDeliveryQuotesFragment {
  private CheckoutFragmentsModule_ContributeDeliveryQuotesFragment() {}

  @Binds
  @IntoMap
  @ClassKey(DeliveryQuotesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeliveryQuotesFragmentSubcomponent.Factory builder);

  /**
   * Without modules of its own, this subcomponent draws every binding from its parent component;
   * FragmentScope ones last for one fragment.
   */
  @FragmentScope
  @Subcomponent
  public interface DeliveryQuotesFragmentSubcomponent extends AndroidInjector<DeliveryQuotesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeliveryQuotesFragment> {}
  }
}
