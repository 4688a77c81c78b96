/*
 * Registers Dagger-Android injectors for the shopping-list activities, fragments, sheets and
 * dialogs, and binds the share and print helpers. Each @ContributesAndroidInjector method yields a
 * subcomponent, created anew for each injected instance, that is a child of the component
 * installing this module. Activities are tagged ActivityScope and fragments FragmentScope, and
 * most install ShoppingListViewModelModule so their own subcomponent can build the feature's view
 * models. The two @Binds at the end live in the parent, so every subcomponent declared here can
 * inject ShareShoppingListUtil and PrintShoppingListUtil.
 */
package com.taltelin.mobile.shoppinglist.wiring

import com.taltelin.mobile.dagger.ActivityScope
import com.taltelin.mobile.dagger.FragmentScope
import com.taltelin.mobile.shoppinglist.impl.print.PrintShoppingListUtil
import com.taltelin.mobile.shoppinglist.impl.print.PrintShoppingListUtilImpl
import com.taltelin.mobile.shoppinglist.impl.share.ShareShoppingListUtil
import com.taltelin.mobile.shoppinglist.impl.share.ShareShoppingListUtilImpl
import com.taltelin.mobile.shoppinglist.impl.ui.ListLibraryActivity
import com.taltelin.mobile.shoppinglist.impl.ui.ListLibraryComposeActivity
import com.taltelin.mobile.shoppinglist.impl.ui.ShoppingListTabsActivity
import com.taltelin.mobile.shoppinglist.impl.ui.dialog.CreateListDialog
import com.taltelin.mobile.shoppinglist.impl.ui.fragment.AddShoppingListDialogFragment
import com.taltelin.mobile.shoppinglist.impl.ui.fragment.CreateNewShoppingListFragment
import com.taltelin.mobile.shoppinglist.impl.ui.fragment.DialogWithVerticalButtons
import com.taltelin.mobile.shoppinglist.impl.ui.fragment.DidYouForgetSomethingFragment
import com.taltelin.mobile.shoppinglist.impl.ui.fragment.ListDetailsFragment
import com.taltelin.mobile.shoppinglist.impl.ui.fragment.ListDetailsSortFragment
import com.taltelin.mobile.shoppinglist.impl.ui.fragment.ListErrorSheet
import com.taltelin.mobile.shoppinglist.impl.ui.fragment.ListLibraryFragment
import com.taltelin.mobile.shoppinglist.impl.ui.fragment.ListSettingsSheet
import com.taltelin.mobile.shoppinglist.impl.ui.fragment.ListUnauthenticatedFragment
import com.taltelin.mobile.shoppinglist.impl.ui.fragment.MoveToCartBottomSheet
import com.taltelin.mobile.shoppinglist.impl.ui.fragment.RecentItemFragment
import com.taltelin.mobile.shoppinglist.impl.ui.fragment.SeasonalItemFragment
import com.taltelin.mobile.shoppinglist.impl.ui.fragment.ShoppingListFragment
import com.taltelin.mobile.shoppinglist.impl.ui.fragment.ShoppingListSelectionSheetFragment
import com.taltelin.mobile.shoppinglist.impl.ui.fragment.ShoppingListSortFragment
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
@Suppress("TooManyFunctions")
internal interface ShoppingListTabsFeatureModule {
    /**
     * ActivityScope on the injector scopes its subcomponent, so a binding marked ActivityScope
     * inside it is created once per injected ShoppingListTabsActivity.
     */
    @ActivityScope
    @ContributesAndroidInjector(
        modules = [ShoppingListViewModelModule::class],
    )
    fun contributeShoppingListTabActivity(): ShoppingListTabsActivity

    /**
     * Fragment injectors are siblings of the activity injectors, not their children, so a fragment
     * cannot see the ActivityScope bindings of its host's subcomponent. Each fragment gets its own
     * copy of the view model module. A fragment whose injector is missing here fails at runtime
     * when its dagger-android inject call finds no factory.
     */
    @FragmentScope
    @ContributesAndroidInjector(
        modules = [ShoppingListViewModelModule::class],
    )
    fun contributesRecentItemFragment(): RecentItemFragment

    @FragmentScope
    @ContributesAndroidInjector(
        modules = [ShoppingListViewModelModule::class],
    )
    fun contributesMoveToCartBottomSheet(): MoveToCartBottomSheet

    @FragmentScope
    @ContributesAndroidInjector(
        modules = [ShoppingListViewModelModule::class],
    )
    fun contributesDidYouForgetSomethingFragment(): DidYouForgetSomethingFragment

    @FragmentScope
    @ContributesAndroidInjector(
        modules = [ShoppingListViewModelModule::class],
    )
    fun contributesSeasonalItemFragment(): SeasonalItemFragment

    /**
     * No module is installed, so this fragment's subcomponent sees only parent bindings and cannot
     * reach ShoppingListViewModelModule's entries unless the parent provides them itself.
     */
    @FragmentScope
    @ContributesAndroidInjector
    fun contributesListUnauthenticatedFragment(): ListUnauthenticatedFragment

    /**
     * ListLibraryActivity and ListLibraryComposeActivity each get their own subcomponent with the
     * same view model module, so whichever one is launched can be injected.
     */
    @ActivityScope
    @ContributesAndroidInjector(
        modules = [ShoppingListViewModelModule::class],
    )
    fun contributesListLibraryActivity(): ListLibraryActivity

    @ActivityScope
    @ContributesAndroidInjector(
        modules = [ShoppingListViewModelModule::class],
    )
    fun contributesListLibraryComposeActivity(): ListLibraryComposeActivity

    @FragmentScope
    @ContributesAndroidInjector(
        modules = [ShoppingListViewModelModule::class],
    )
    fun contributesListLibraryFragment(): ListLibraryFragment

    @FragmentScope
    @ContributesAndroidInjector(
        modules = [ShoppingListViewModelModule::class],
    )
    fun contributesListDetailsFragment(): ListDetailsFragment

    /**
     * Like ListUnauthenticatedFragment, ListErrorSheet installs no module and sees only parent
     * bindings.
     */
    @FragmentScope
    @ContributesAndroidInjector
    fun contributesListLibraryErrorSheet(): ListErrorSheet

    @FragmentScope
    @ContributesAndroidInjector(
        modules = [ShoppingListViewModelModule::class],
    )
    fun contributesListSelectionSheetFragment(): ShoppingListSelectionSheetFragment

    @FragmentScope
    @ContributesAndroidInjector(
        modules = [ShoppingListViewModelModule::class],
    )
    /**
     * The view model module installed here includes the ErrorDialogViewModel binding among its
     * entries.
     */
    fun contributesErrorDialogWithVerticalButtons(): DialogWithVerticalButtons

    @FragmentScope
    @ContributesAndroidInjector(
        modules = [ShoppingListViewModelModule::class],
    )
    fun contributesListDetailsSortFragment(): ListDetailsSortFragment

    @FragmentScope
    @ContributesAndroidInjector(
        modules = [ShoppingListViewModelModule::class],
    )
    fun contributeShoppingListFragment(): ShoppingListFragment

    @FragmentScope
    @ContributesAndroidInjector(
        modules = [ShoppingListViewModelModule::class],
    )
    fun contributeCreateNewShoppingListFragment(): CreateNewShoppingListFragment

    @FragmentScope
    @ContributesAndroidInjector(
        modules = [ShoppingListViewModelModule::class],
    )
    fun contributeShoppingListSortFragment(): ShoppingListSortFragment

    @FragmentScope
    @ContributesAndroidInjector(
        modules = [ShoppingListViewModelModule::class],
    )
    fun contributesListSettingsSheet(): ListSettingsSheet

    @FragmentScope
    @ContributesAndroidInjector(
        modules = [ShoppingListViewModelModule::class],
    )
    fun contributesCreateListDialog(): CreateListDialog

    @FragmentScope
    @ContributesAndroidInjector(
        modules = [ShoppingListViewModelModule::class],
    )
    fun contributeAddShoppingListDialogFragment(): AddShoppingListDialogFragment

    /**
     * Unscoped binding in the parent component: each injection point gets a new
     * ShareShoppingListUtilImpl unless that class carries a scope.
     */
    @Binds
    fun provideShareShoppingListUtil(shareShoppingListUtil: ShareShoppingListUtilImpl): ShareShoppingListUtil

    /**
     * Same rule as the share helper: a new PrintShoppingListUtilImpl per request unless the class
     * is scoped.
     */
    @Binds
    fun providePrintShoppingListUtil(printShoppingListUtil: PrintShoppingListUtilImpl): PrintShoppingListUtil
}
