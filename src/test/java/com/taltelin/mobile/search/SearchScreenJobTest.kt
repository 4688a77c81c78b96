package com.taltelin.mobile.search

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.backend.Backend
import com.taltelin.mobile.TaltelinApplication
import com.taltelin.mobile.deeplink.BannerDeepLinkDispatcher
import com.taltelin.mobile.deeplink.DeepLinkingModule
import com.taltelin.mobile.home.launchHome
import com.taltelin.mobile.http.useBackend
import com.taltelin.mobile.search.model.SortItem
import com.taltelin.mobile.search.view.R
import com.taltelin.mobile.search.view.category.CategoryListActivity
import com.taltelin.mobile.search.view.searchresult.BaseSearchActivity
import com.taltelin.mobile.search.view.searchresult.BaseSearchViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The search screen in the running app (its own component, pointed at the backend stand-in), as
 * home's search bar opens it, against the stand-in's catalog: a blank term is not searched, terms are
 * suggested while typing, a searched term lists the products found, sorted as chosen, a misspelt
 * term lists those of the spelling that finds some, and the department links open the departments
 * and a department's products.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so that a department's four product cards are all laid out.
@Config(qualifiers = "w411dp-h3000dp")
class SearchScreenJobTest {
    private val backend = Backend.start()
    private val app = (RuntimeEnvironment.getApplication() as TaltelinApplication).also { useBackend(it, backend) }

    @After
    fun tearDown() = backend.close()

    @Test
    fun aTypedTermListsTheProductsFoundAndAMisspeltOneThoseOfItsSpelling() {
        // Home's search bar opens the search screen.
        val home = launchHome(app)
        home.findViewById<View>(com.taltelin.mobile.home.R.id.home_search_bar).performClick()
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(BaseSearchActivity::class.java.name, opened.component?.className)
        val activity = Robolectric.buildActivity(BaseSearchActivity::class.java, opened).setup().get()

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
