/*
 * Binds the ContactInfoFragment subcomponent factory into the ClassKey injector map, so injecting
 * that fragment builds a ContactInfoFragmentSubcomponent.
 */
package com.taltelin.mobile.checkout.wiring;

import com.taltelin.mobile.checkout.impl.ui.scheduleorder.contactinfo.ContactInfoFragment;
import com.taltelin.mobile.dagger.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = CheckoutFragmentsModule_ContributeContactInfoFragment.ContactInfoFragmentSubcomponent.class
)
public abstract class CheckoutFragmentsModule_ContributeContactInfoFragment {
  private CheckoutFragmentsModule_ContributeContactInfoFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ContactInfoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ContactInfoFragmentSubcomponent.Factory builder);

  /**
   * This subcomponent adds no modules of its own and resolves the fragment's dependencies from the
   * parent graph, with FragmentScope bindings held per fragment.
   */
  @FragmentScope
  @Subcomponent
  public interface ContactInfoFragmentSubcomponent extends AndroidInjector<ContactInfoFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ContactInfoFragment> {}
  }
}
