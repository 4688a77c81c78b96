/*
 * Registers CheckoutPriceChangeFragment for injection by binding its subcomponent factory into the
 * ClassKey map, the same shape used for the other checkout fragments.
 */
package com.taltelin.mobile.checkout.wiring;

import com.taltelin.mobile.checkout.impl.ui.createorder.pricechange.CheckoutPriceChangeFragment;
import com.taltelin.mobile.dagger.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = CheckoutFragmentsModule_ContributeCheckoutPriceChangeFragment.CheckoutPriceChangeFragmentSubcomponent.class
)
public abstract class CheckoutFragmentsModule_ContributeCheckoutPriceChangeFragment {
  /**
   * Private constructor: the class only holds module declarations and is never instantiated.
   */
  private CheckoutFragmentsModule_ContributeCheckoutPriceChangeFragment() {}

  /**
   * The key is the exact fragment class, so a subclass of CheckoutPriceChangeFragment would not
   * match this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(CheckoutPriceChangeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CheckoutPriceChangeFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface CheckoutPriceChangeFragmentSubcomponent extends AndroidInjector<CheckoutPriceChangeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CheckoutPriceChangeFragment> {}
  }
}
