/*
 * Adds a subcomponent factory for GiftCardOptionsV2Fragment to Dagger's class-keyed map of
 * AndroidInjector factories, so that dagger.android can inject the fragment using GiftCardModule's
 * bindings.
 */
package com.taltelin.mobile.giftcard;

import com.taltelin.mobile.giftcard.fuelrewards.viewv2.GiftCardOptionsV2Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = GiftCardFeatureModule_ContributesGiftCardOptionsV2Fragment.GiftCardOptionsV2FragmentSubcomponent.class
)
public abstract class GiftCardFeatureModule_ContributesGiftCardOptionsV2Fragment {
  private GiftCardFeatureModule_ContributesGiftCardOptionsV2Fragment() {}

  /**
   * Keyed by the V2 fragment's class, separate from the original options fragment's entry, so each
   * fragment type resolves its own factory.
   */
  @Binds
  @IntoMap
  @ClassKey(GiftCardOptionsV2Fragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GiftCardOptionsV2FragmentSubcomponent.Factory builder);

  @Subcomponent(modules = GiftCardModule.class)
  public interface GiftCardOptionsV2FragmentSubcomponent extends AndroidInjector<GiftCardOptionsV2Fragment> {
    /**
     * create receives the fragment instance and returns the subcomponent that injects it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GiftCardOptionsV2Fragment> {}
  }
}
