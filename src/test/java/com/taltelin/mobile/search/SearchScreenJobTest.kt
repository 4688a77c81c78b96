package com.taltelin.mobile.search

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.backend.Backend
import com.taltelin.mobile.ApplicationBuild
import com.taltelin.mobile.cart.di.AtlasCartsApiModule
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.service.EnrichedProductWebServiceAdapter
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.configuration.DefaultConfigurationComponent
import com.taltelin.mobile.deeplink.BannerDeepLinkDispatcher
import com.taltelin.mobile.deeplink.DeepLinkingModule
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.krogerabacus.Abacus
import com.taltelin.mobile.modality.data.LAFCommons
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.data.ModalityPrefsParser
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.mobile.product.view.ProductCardBuilder
import com.taltelin.mobile.productmanager.ProductConverterCoInteractor
import com.taltelin.mobile.search.model.SortItem
import com.taltelin.mobile.search.repository.service.SearchClient
import com.taltelin.mobile.search.repository.visualNavFilters.cache.VisualNavFiltersCacheManager
import com.taltelin.mobile.search.repository.visualNavFilters.service.VisualNavFiltersFetcher
import com.taltelin.mobile.search.view.R
import com.taltelin.mobile.search.view.category.CategoryListActivity
import com.taltelin.mobile.search.view.searchresult.BaseSearchActivity
import com.taltelin.mobile.search.view.searchresult.BaseSearchViewModel
import com.taltelin.mobile.search.view.searchresult.SearchResultFragment
import com.taltelin.mobile.ui.BaseActivity
import com.taltelin.mobile.ui.BaseActivity_MembersInjector
import com.taltelin.mobile.ui.BaseFragment_MembersInjector
import com.taltelin.mobile.user.TaltelinUser
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.util.log.CrashlyticsLoggerDelegate
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.HasAndroidInjector
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Injects the search screens as the app component would, against the backend stand-in. */
class SearchScreenTestApp : Application(), HasAndroidInjector {
    lateinit var searchClient: SearchClient
    lateinit var productConverter: ProductConverterCoInteractor
    private val empty: DispatchingAndroidInjector<Any> = DispatchingAndroidInjector_Factory.newInstance(emptyMap(), emptyMap())
    private val selectors by lazy { SharedPreferencesManager(this).let { ModalityPrefsParser(it).let { p -> LAFSelectors(p, LAFCommons(p, it)) } } }
    private val viewModels = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) = BaseSearchViewModel(searchClient, productConverter, VisualNavFiltersFetcher(searchClient, VisualNavFiltersCacheManager(SharedPreferencesManager(this@SearchScreenTestApp)))) as T
    }
    private val fragments: DispatchingAndroidInjector<Any> = DispatchingAndroidInjector_Factory.newInstance(
        mapOf<Class<*>, Provider<AndroidInjector.Factory<*>>>(
            SearchResultFragment::class.java to Provider {
                AndroidInjector.Factory<SearchResultFragment> {
                    AndroidInjector { fragment ->
                        val configurationManager = ConfigurationManager(emptySet(), this)
                        val config = DefaultConfigurationComponent(configurationManager)
                        val user = object : TaltelinUserManagerComponent {
                            override fun isAuthenticated() = false
                            override fun getUser(): TaltelinUser? = null
                        }
                        BaseFragment_MembersInjector.injectAndroidInjector(fragment, empty)
                        fragment.viewModelFactory = viewModels
                        fragment.lafSelectors = selectors
                        fragment.productCardBuilder =
                            ProductCardBuilder(config, selectors, Abacus(configurationManager, config), user, configurationManager)
                    }
                }
            },
        ),
        emptyMap(),
    )

    override fun androidInjector() = AndroidInjector<Any> { target ->
        BaseActivity_MembersInjector.injectAndroidInjector(target as BaseActivity, fragments)
        when (target) {
            is BaseSearchActivity -> target.viewModelFactory = viewModels
            is CategoryListActivity -> target.searchClient = searchClient
        }
    }
}

/**
 * The search screen against the stand-in's catalog: a blank term is not searched, terms are
 * suggested while typing, a searched term lists the products found, sorted as chosen, a misspelt
 * term lists those of the spelling that finds some, and the department links open the departments
 * and a department's products.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so that a department's four product cards are all laid out.
@Config(application = SearchScreenTestApp::class, qualifiers = "w411dp-h3000dp")
class SearchScreenJobTest {
    private val backend = Backend.start()
    private val app = (RuntimeEnvironment.getApplication() as SearchScreenTestApp).also {
        val retrofit = signedInRetrofit(backend, it, null)
        val banner = TestTaltelinBannerFactory.createTestTaltelinBanner()
        it.searchClient = SearchClient(retrofit, banner, Dispatchers.IO)
        val products = EnrichedProductFetcher(EnrichedProductWebServiceAdapter(retrofit, it), it, CrashlyticsLoggerDelegate(), ApplicationBuild(it, banner))
        it.productConverter = ProductConverterCoInteractor(
            CartHelper(AtlasCartsApiModule().provideAtlasCartsApi(retrofit), products, banner, SharedPreferencesManager(it), Dispatchers.IO), Dispatchers.IO
        )
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun aTypedTermListsTheProductsFoundAndAMisspeltOneThoseOfItsSpelling() {
        val activity = Robolectric.buildActivity(BaseSearchActivity::class.java).setup().get()

        search(activity, "  ")
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.search_results).adapter?.itemCount)

        val input = activity.findViewById<EditText>(R.id.search_input)
        input.requestFocus()
        input.setText("mil")
        val suggested = ViewModelProvider(activity)[BaseSearchViewModel::class.java].suggestionsLiveData
        for (wait in 1..400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (suggested.value?.suggestions?.isNotEmpty() == true) break
            Thread.sleep(25)
        }
        assertEquals(listOf("organic whole milk", "reduced fat 2% milk", "whole milk"), suggested.value?.suggestions?.map { it.term })

        search(activity, "whole mi")
        assertTitles(activity, "Whole Milk", "Organic Whole Milk")

        // What the sort choices' Alphabetical does.
        ViewModelProvider(activity)[BaseSearchViewModel::class.java].sortBy(SortItem.alphabetic)
        assertTitles(activity, "Organic Whole Milk", "Whole Milk")

        search(activity, "bananaz")
        assertTitles(activity, "Bananas")
    }

    @Test
    fun theDepartmentLinksOpenTheDepartmentsAndADepartmentsProducts() {
        val dispatcher = BannerDeepLinkDispatcher(DeepLinkingModule.provideDeepLinkRegistry())

        assertEquals(CategoryListActivity::class.java.name, open(dispatcher, "banner://departments").component?.className)
        val dairy = Robolectric.buildActivity(BaseSearchActivity::class.java, open(dispatcher, "banner://departments/?categoryid=dairy")).setup().get()
        assertTitles(dairy, "Large Eggs", "Organic Whole Milk", "Reduced Fat 2% Milk", "Whole Milk")
    }

    private fun open(dispatcher: BannerDeepLinkDispatcher, link: String): Intent {
        dispatcher.dispatchFrom(app, Uri.parse(link), maintainBackStack = false)
        return shadowOf(app).nextStartedActivity
    }

    private fun search(activity: BaseSearchActivity, term: String) {
        val input = activity.findViewById<EditText>(R.id.search_input)
        input.setText(term)
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

}

/** Checks that the product cards that [activity] lists show [expected] (results come off the main thread). */
internal fun assertTitles(activity: BaseSearchActivity, vararg expected: String) {
    val list = activity.findViewById<RecyclerView>(R.id.search_results)
    var titles = emptyList<String>()
    for (wait in 1..400) {
        shadowOf(Looper.getMainLooper()).idle()
        titles = (0 until list.childCount).map { list.getChildAt(it) }
            .mapNotNull { card -> card.findViewById<TextView?>(com.taltelin.mobile.product.view.R.id.item_name)?.text?.toString() }
        if (titles == expected.toList()) break
        Thread.sleep(25)
    }
    assertEquals(expected.toList(), titles)
}
