/*
 * Registers an injector for DialogWithVerticalButtons in Dagger Android's class-keyed map. When
 * that class is injected, a FragmentScope subcomponent with ShoppingListViewModelModule is created
 * to fill its fields.
 */
package com.taltelin.mobile.shoppinglist.wiring;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.shoppinglist.impl.ui.fragment.DialogWithVerticalButtons;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ShoppingListTabsFeatureModule_ContributesErrorDialogWithVerticalButtons.DialogWithVerticalButtonsSubcomponent.class
)
public abstract class ShoppingListTabsFeatureModule_ContributesErrorDialogWithVerticalButtons {
  private ShoppingListTabsFeatureModule_ContributesErrorDialogWithVerticalButtons() {}

  /**
   * The ClassKey, not this module's name, decides which class is injected; here the key is
   * DialogWithVerticalButtons.
   */
  @Binds
  @IntoMap
  @ClassKey(DialogWithVerticalButtons.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DialogWithVerticalButtonsSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent(
    modules = {
      ShoppingListViewModelModule.class
    }
  )
  public interface DialogWithVerticalButtonsSubcomponent extends AndroidInjector<DialogWithVerticalButtons> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DialogWithVerticalButtons> {}
  }
}
