/*
 * Registers a factory under GiftCardCalculatorFragment.class in Dagger's map of AndroidInjector
 * factories, so that dagger.android can inject that fragment through a subcomponent that includes
 * GiftCardModule.
 */
package com.taltelin.mobile.giftcard;

import com.taltelin.mobile.giftcard.fuelrewards.GiftCardCalculatorFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = GiftCardFeatureModule_ContributesGiftCardCalculatorFragment.GiftCardCalculatorFragmentSubcomponent.class
)
public abstract class GiftCardFeatureModule_ContributesGiftCardCalculatorFragment {
  private GiftCardFeatureModule_ContributesGiftCardCalculatorFragment() {}

  /**
   * The Factory is bound as the map value; no other module may use the same class key.
   */
  @Binds
  @IntoMap
  @ClassKey(GiftCardCalculatorFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GiftCardCalculatorFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = GiftCardModule.class)
  public interface GiftCardCalculatorFragmentSubcomponent extends AndroidInjector<GiftCardCalculatorFragment> {
    /**
     * Called with the fragment instance; the resulting subcomponent injects that single fragment
     * and is not reused.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GiftCardCalculatorFragment> {}
  }
}
