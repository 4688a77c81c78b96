/*
 * Registers LegacyItemFalloutFragment with dagger.android by binding its subcomponent factory into
 * the ClassKey map. The module is named for an item fallout fragment, but the key and the
 * subcomponent both use LegacyItemFalloutFragment.
 */
package com.taltelin.mobile.checkout.wiring;

import com.taltelin.mobile.checkout.impl.ui.createorder.legacyitemfallout.LegacyItemFalloutFragment;
import com.taltelin.mobile.dagger.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = CheckoutFragmentsModule_ContributeItemFalloutFragment.LegacyItemFalloutFragmentSubcomponent.class
)
public abstract class CheckoutFragmentsModule_ContributeItemFalloutFragment {
  private CheckoutFragmentsModule_ContributeItemFalloutFragment() {}

  @Binds
  @IntoMap
  @ClassKey(LegacyItemFalloutFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LegacyItemFalloutFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface LegacyItemFalloutFragmentSubcomponent extends AndroidInjector<LegacyItemFalloutFragment> {
    /**
     * The create method inherited here takes the LegacyItemFalloutFragment to inject and returns
     * the subcomponent that performs the injection.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LegacyItemFalloutFragment> {}
  }
}
