/*
 * Makes CreateOrderFragment injectable through dagger.android by listing its subcomponent on the
 * module and binding that subcomponent's factory under CreateOrderFragment.class.
 */
package com.taltelin.mobile.checkout.wiring;

import com.taltelin.mobile.checkout.impl.ui.createorder.CreateOrderFragment;
import com.taltelin.mobile.dagger.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = CheckoutFragmentsModule_ContributeCreateOrderFragment.CreateOrderFragmentSubcomponent.class
)
public abstract class CheckoutFragmentsModule_ContributeCreateOrderFragment {
  private CheckoutFragmentsModule_ContributeCreateOrderFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CreateOrderFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CreateOrderFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface CreateOrderFragmentSubcomponent extends AndroidInjector<CreateOrderFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreateOrderFragment> {}
  }
}
