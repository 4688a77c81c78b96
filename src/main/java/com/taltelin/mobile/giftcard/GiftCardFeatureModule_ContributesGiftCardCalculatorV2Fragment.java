/*
 * Binds a subcomponent factory for GiftCardCalculatorV2Fragment into Dagger's class-keyed map of
 * AndroidInjector factories, so that dagger.android can inject the fragment with GiftCardModule's
 * bindings.
 */
package com.taltelin.mobile.giftcard;

import com.taltelin.mobile.giftcard.fuelrewards.viewv2.GiftCardCalculatorV2Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = GiftCardFeatureModule_ContributesGiftCardCalculatorV2Fragment.GiftCardCalculatorV2FragmentSubcomponent.class
)
public abstract class GiftCardFeatureModule_ContributesGiftCardCalculatorV2Fragment {
  private GiftCardFeatureModule_ContributesGiftCardCalculatorV2Fragment() {}

  /**
   * The key is the V2 fragment's own class, so it does not collide with the entry for
   * GiftCardCalculatorFragment.
   */
  @Binds
  @IntoMap
  @ClassKey(GiftCardCalculatorV2Fragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GiftCardCalculatorV2FragmentSubcomponent.Factory builder);

  @Subcomponent(modules = GiftCardModule.class)
  public interface GiftCardCalculatorV2FragmentSubcomponent extends AndroidInjector<GiftCardCalculatorV2Fragment> {
    /**
     * The dispatching injector finds this factory by the fragment's class and calls create to get
     * a subcomponent for that fragment.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GiftCardCalculatorV2Fragment> {}
  }
}
