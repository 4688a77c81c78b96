package com.taltelin.mobile.shoppinglist

import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.CheckBox
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.ShoppingListEndpoints
import com.taltelin.mobile.banner.BannerSiteUrl
import com.taltelin.mobile.commons.sql.ProductVariantGroupSQLSchema
import com.taltelin.mobile.configuration.DefaultConfigurationComponent
import com.taltelin.mobile.digitalcoupons.db.CouponSQLSchema
import com.taltelin.mobile.espot.viewmodel.ESpotToaViewModel
import com.taltelin.mobile.home.storeindicator.StoreIndicatorAction
import com.taltelin.mobile.http.NetworkModule
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.krogerabacus.Abacus
import com.taltelin.mobile.monetization.impl.analytics.ToaAnalyticHolder
import com.taltelin.mobile.monetization.impl.network.ToaRepository
import com.taltelin.mobile.monetization.impl.usecase.ToaUseCase
import com.taltelin.mobile.monetization.impl.util.ToaNetworkUtils
import com.taltelin.mobile.monetization.wiring.ToaApiModule
import com.taltelin.mobile.provider.ApplicationContentProvider
import com.taltelin.mobile.search.repository.service.SearchClient
import com.taltelin.mobile.shoppinglist.impl.R
import com.taltelin.mobile.shoppinglist.impl.action.AuthStatus
import com.taltelin.mobile.shoppinglist.impl.action.CouponAnalyticActionImpl
import com.taltelin.mobile.shoppinglist.impl.action.EspotAction
import com.taltelin.mobile.shoppinglist.impl.action.SearchActionImpl
import com.taltelin.mobile.shoppinglist.impl.analytics.ShoppingListAnalytics
import com.taltelin.mobile.shoppinglist.impl.interactor.ListStateController
import com.taltelin.mobile.shoppinglist.impl.interactor.ShoppingListEntryPointImpl
import com.taltelin.mobile.shoppinglist.impl.interactor.ShoppingListInteractor
import com.taltelin.mobile.shoppinglist.impl.navigator.ShoppingListOutwardNavigator
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.FreeformShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.FreeformListItemSQLSchema
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.ShoppingListItemSQLSchema
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.ShoppingListSQLSchema
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.ShoppingListWeeklyAdItemCacheSQLSchema
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepoImpl
import com.taltelin.mobile.shoppinglist.impl.print.PrintShoppingListUtil
import com.taltelin.mobile.shoppinglist.impl.ui.ListLibraryActivity
import com.taltelin.mobile.shoppinglist.impl.ui.ShoppingListTabsActivity
import com.taltelin.mobile.shoppinglist.impl.ui.dialog.CreateListDialog
import com.taltelin.mobile.shoppinglist.impl.ui.fragment.ListErrorSheet
import com.taltelin.mobile.shoppinglist.impl.ui.fragment.ListLibraryFragment
import com.taltelin.mobile.shoppinglist.impl.ui.fragment.ShoppingListFragment
import com.taltelin.mobile.shoppinglist.impl.ui.viewholder.ListProductCardBuilder
import com.taltelin.mobile.shoppinglist.impl.share.ShareShoppingListUtil
import com.taltelin.mobile.shoppinglist.impl.viewmodel.CreateListDialogViewModel
import com.taltelin.mobile.shoppinglist.impl.viewmodel.ListLibraryViewModel
import com.taltelin.mobile.shoppinglist.impl.viewmodel.ShoppingListViewModel
import com.taltelin.mobile.ui.BaseActivity
import com.taltelin.mobile.user.TaltelinUser
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.telemetry.Telemeter
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.HasAndroidInjector
import java.lang.reflect.Proxy
import java.time.Duration
import javax.inject.Provider
import com.taltelin.mobile.ui.navigation.NavigationMenuAction
import com.taltelin.mobile.ui.navigation.ViewBindingNavigationActivity_MembersInjector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The shopping list screens opened through the shopping list entry point, against the backend
 * stand-in: the lists screen shows the shopper's lists, one of them known only to the server; the
 * list screen shows the items of the shopper's list, and one checked off there reaches the server; at the
 * most lists a new list is refused with the list error prompt.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ShoppingListTabsApplication::class, qualifiers = "w411dp-h2000dp")
class ShoppingListTabsJobTest {
    private val app = RuntimeEnvironment.getApplication() as ShoppingListTabsApplication
    private val backend = Backend.start()

    @After
    fun tearDown() = backend.close()

    @Test
    fun theListScreenShowsTheListsItemsAndOneCheckedOffReachesTheServer() {
        app.wire(backend)
        runBlocking {
            app.interactor.createShoppingList("Weekly")
            for (name in listOf("milk", "bread")) app.interactor.addItemToList(FreeformShoppingListItem(name = name))
        }

        ShoppingListEntryPointImpl().startShoppingList(app, isFromMenu = true)
        val intent = shadowOf(app).nextStartedActivity
        val controller = Robolectric.buildActivity(ShoppingListTabsActivity::class.java, intent)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()

        val rows = await { activity.findViewById<RecyclerView>(R.id.shoppingListRecyclerView)?.takeIf { "bread" in it.texts() } }
        assertTrue(rows.texts().toString(), rows.texts().containsAll(listOf("milk", "bread")))

        val milkRow = (0 until rows.childCount).map { rows.getChildAt(it) }.single { "milk" in it.texts() }
        milkRow.findViewById<CheckBox>(R.id.item_checkbox).performClick()
        // The check is kept on the device; pulling the list down syncs it to the server.
        val list = activity.supportFragmentManager.fragments.single().childFragmentManager.fragments.single() as ShoppingListFragment
        await { runBlocking { app.repo.fetchAllItemsInActiveList(app.interactor.getActiveList()) }.singleOrNull { it.name == "milk" && it.isChecked } }
        list.onRefresh()
        val serverItems = await {
            backend.area(ShoppingListEndpoints::class.java).lists.values.flatten().singleOrNull()?.items
                ?.takeIf { items -> items.any { it.name == "milk" && it.checked } }
        }
        assertEquals(listOf("bread" to false, "milk" to true), serverItems.map { it.name to it.checked }.sortedBy { it.first })
    }

    @Test
    fun atTheMostListsANewListIsRefusedWithTheListErrorPrompt() {
        app.wire(backend)
        runBlocking { repeat(30) { app.interactor.createShoppingList("List $it") } }

        ShoppingListEntryPointImpl().startShoppingList(app, isFromMenu = true, isFlipFlopModeActive = true)
        // Under the app's own theme, which the prompt's bottom sheet needs.
        val activity = Robolectric.buildActivity(ListLibraryActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val create = await { activity.findViewById<View>(R.id.iv_action)?.takeIf { it.isShown } }
        val fragments = activity.supportFragmentManager
        create.performClick()
        // The library counts the lists in the background when the button is tapped, so the first tap may
        // still open the name dialog; the shopper closes it and taps again.
        val shown = await { fragments.findFragmentByTag("ListErrorSheet") ?: fragments.findFragmentByTag("CreateListDialog") }
        if (shown is CreateListDialog) {
            shown.dismiss()
            create.performClick()
        }

        val sheet = await { (fragments.findFragmentByTag("ListErrorSheet") as ListErrorSheet?)?.takeIf { it.view != null } }
        assertEquals(activity.getString(R.string.list_library_limit_error_title), sheet.binding.errorTitle.text.toString())
        assertEquals(View.GONE, sheet.binding.secondaryButton.visibility)
        sheet.binding.primaryButton.performClick()
        await { (fragments.findFragmentByTag("ListErrorSheet") == null).takeIf { it } }
        assertEquals(30, runBlocking { app.interactor.getNumberOfLists() })
    }

    private fun <T : Any> await(read: () -> T?): T {
        repeat(400) {
            // Advances the main looper's clock too, so that the frames that lay the rows out run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            read()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }
}

/**
 * The app's Application role for the list screen tests: injects the tabs screen and its list tab,
 * and the lists screen and its library, with the view models built on the backend stand-in (as
 * ShoppingListScreenJobTest builds them).
 */
class ShoppingListTabsApplication : Application(), HasAndroidInjector {
    lateinit var interactor: ShoppingListInteractor
    lateinit var repo: ShoppingListRepoImpl
    private lateinit var injectActivity: (ShoppingListTabsActivity) -> Unit
    private lateinit var injectFragment: (ShoppingListFragment) -> Unit
    private lateinit var injectLibrary: (ListLibraryActivity) -> Unit
    private lateinit var injectLibraryFragment: (ListLibraryFragment) -> Unit
    private lateinit var injectCreateList: (CreateListDialog) -> Unit

    private val fragments: DispatchingAndroidInjector<Any> by lazy {
        val injectors = mapOf<Class<*>, Provider<AndroidInjector.Factory<*>>>(
            ShoppingListFragment::class.java to Provider {
                AndroidInjector.Factory<ShoppingListFragment> { AndroidInjector<ShoppingListFragment> { injectFragment(it) } }
            },
            ListLibraryFragment::class.java to Provider {
                AndroidInjector.Factory<ListLibraryFragment> { AndroidInjector<ListLibraryFragment> { injectLibraryFragment(it) } }
            },
            // The list error prompt takes nothing from its injector.
            ListErrorSheet::class.java to Provider { AndroidInjector.Factory<ListErrorSheet> { AndroidInjector<ListErrorSheet> { } } },
            CreateListDialog::class.java to Provider {
                AndroidInjector.Factory<CreateListDialog> { AndroidInjector<CreateListDialog> { injectCreateList(it) } }
            },
        )
        DispatchingAndroidInjector_Factory.newInstance(injectors, emptyMap())
    }

    override fun androidInjector() = AndroidInjector<Any> { target ->
        when (target) {
            // The tables that the app's content provider serves, as ApplicationContentProviderModule gives them.
            is ApplicationContentProvider -> target.schemas = setOf(
                CouponSQLSchema(), ProductVariantGroupSQLSchema(), ShoppingListSQLSchema(), ShoppingListItemSQLSchema(),
                FreeformListItemSQLSchema(), ShoppingListWeeklyAdItemCacheSQLSchema()
            )
            is ShoppingListTabsActivity -> {
                (target as BaseActivity).androidInjector = fragments
                injectActivity(target)
            }
            is ListLibraryActivity -> {
                (target as BaseActivity).androidInjector = fragments
                injectLibrary(target)
            }
        }
    }

    /** Not reached on the list tab: a call fails the test. */
    private inline fun <reified T> notInThisTest(): T =
        Proxy.newProxyInstance(classLoader, arrayOf(T::class.java)) { _, method, _ -> error("not in this test: ${method.name}") } as T

    fun wire(backend: Backend) {
        val context: Context = this
        val parts = ShoppingListParts(context, backend)
        repo = parts.repo
        interactor = parts.interactor
        val banner = parts.banner
        val toggles = parts.toggles
        val configurationManager = parts.configurationManager
        val preferences = parts.preferences
        val lafSelectors = parts.lafSelectors
        val retrofit = parts.retrofit
        val notInStore = ShoppingListParts.NotInStore
        val signedIn = object : AuthStatus {
            override fun isAuthenticated() = true
        }
        val telemeter = Telemeter(emptySet(), emptySet(), Dispatchers.Unconfined)
        val searchAction = SearchActionImpl(SearchClient(retrofit, banner, Dispatchers.IO))
        val viewModel = ShoppingListViewModel(
            parts.repository, parts.sync, interactor, parts.cacheInteractor,
            parts.webService, parts.cart, preferences, toggles, ShoppingListAnalytics(telemeter, CouponAnalyticActionImpl()), searchAction,
            notInStore, signedIn, repo, lafSelectors
        )
        val user = object : TaltelinUserManagerComponent {
            override fun isAuthenticated() = true
            override fun getUser(): TaltelinUser? = null
        }
        val module = NetworkModule()
        val toaRetrofit = module.provideMoshiRetrofit(signedInRetrofit(backend, context, null), module.provideMoshi())
        val eSpot = ESpotToaViewModel(
            ToaUseCase(ToaRepository(ToaApiModule.provideToaApi(toaRetrofit)), BannerSiteUrl(banner), ToaNetworkUtils(context, banner), user, Dispatchers.IO),
            ToaAnalyticHolder(telemeter)
        )
        val library = ListLibraryViewModel(
            interactor, parts.sync, parts.cacheInteractor, lafSelectors, ListStateController(preferences), signedIn, parts.cart,
            ShoppingListAnalytics(telemeter, CouponAnalyticActionImpl()), toggles, preferences, notInStore
        )
        val viewModels = mapOf<Class<*>, ViewModel>(
            ShoppingListViewModel::class.java to viewModel, ESpotToaViewModel::class.java to eSpot, ListLibraryViewModel::class.java to library,
            CreateListDialogViewModel::class.java to CreateListDialogViewModel(ListStateController(preferences), interactor)
        )
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModels.getValue(modelClass) as T
        }
        val navigator = notInThisTest<ShoppingListOutwardNavigator>()
        injectActivity = {
            ViewBindingNavigationActivity_MembersInjector.injectNavigationMenuAction(it, NavigationMenuAction { _, _ -> })
            it.banner = banner
            it.viewModelFactory = factory
            it.shoppingListOutwardNavigator = navigator
            it.printShoppingListUtil = notInThisTest<PrintShoppingListUtil>()
            it.searchAction = searchAction
        }
        injectLibrary = {
            it.viewModelFactory = factory
            it.printShoppingListUtil = notInThisTest<PrintShoppingListUtil>()
            it.shoppingListOutwardNavigator = navigator
            it.shareShoppingListUtil = notInThisTest<ShareShoppingListUtil>()
            it.searchAction = searchAction
        }
        injectCreateList = { it.viewModelProvider = factory }
        injectLibraryFragment = {
            it.androidInjector = fragments
            it.viewModelFactory = factory
        }
        val config = DefaultConfigurationComponent(configurationManager)
        injectFragment = {
            it.androidInjector = fragments
            it.accessibilityManager = getSystemService(AccessibilityManager::class.java)
            it.espotAction = notInThisTest<EspotAction>()
            it.searchAction = searchAction
            it.lafSelectors = lafSelectors
            it.toggle = toggles
            it.listProductCardBuilder = ListProductCardBuilder(config, lafSelectors, Abacus(configurationManager, config), user, configurationManager)
            it.viewModelFactory = factory
            it.shoppingListOutwardNavigator = navigator
            it.storeIndicatorAction = StoreIndicatorAction()
        }
    }
}
