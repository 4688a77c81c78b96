/*
 * Adds CreateListDialog to Dagger Android's injector map under its own class. Each injection
 * builds a FragmentScope subcomponent with ShoppingListViewModelModule that fills the dialog's
 * fields.
 */
package com.taltelin.mobile.shoppinglist.wiring;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.shoppinglist.impl.ui.dialog.CreateListDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ShoppingListTabsFeatureModule_ContributesCreateListDialog.CreateListDialogSubcomponent.class
)
public abstract class ShoppingListTabsFeatureModule_ContributesCreateListDialog {
  private ShoppingListTabsFeatureModule_ContributesCreateListDialog() {}

  /**
   * The key is the dialog's exact class; injecting any other class, including a subclass, will not
   * reach this factory.
   */
  @Binds
  @IntoMap
  @ClassKey(CreateListDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CreateListDialogSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent(
    modules = {
      ShoppingListViewModelModule.class
    }
  )
  public interface CreateListDialogSubcomponent extends AndroidInjector<CreateListDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreateListDialog> {}
  }
}
