/*
 * Shows the department list and opens the search screen on a tapped department. The content reads
 * the categories state, so the list first renders empty and recomposes when the fetch in the
 * lifecycle scope writes the departments. A failed fetch leaves it empty.
 */
package com.taltelin.mobile.search.view.category

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope
import com.taltelin.mobile.search.analytics.model.SourceView
import com.taltelin.mobile.search.model.Category
import com.taltelin.mobile.search.repository.service.SearchClient
import com.taltelin.mobile.search.view.composables.ViewAllCategoryUI
import com.taltelin.mobile.search.view.searchresult.BaseSearchActivity
import com.taltelin.mobile.ui.BaseActivity
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * The departments to browse; a tapped department opens the search screen on its products.
 */
class CategoryListActivity : BaseActivity() {

    @Inject
    lateinit var searchClient: SearchClient

    private val categories = mutableStateOf<List<Category>>(emptyList())

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme has to be set before super.onCreate for the content to use it.
        setTheme(com.taltelin.design.R.style.Theme_Kds)
        super.onCreate(savedInstanceState)
        // An intent without Args counts as opened from NONE; the value is passed on to each
        // search.
        val sourceView = intent.getParcelableExtra<Args>(EXTRA_ARGS)?.sourceView ?: SourceView.NONE
        setContent {
            // The tapped id becomes the search screen's categoryId, which makes it search at once;
            // the other two arguments are ignored.
            ViewAllCategoryUI(categories) { id, _, _ ->
                startActivity(BaseSearchActivity.Args(sourceView = sourceView, categoryId = id).intent(this))
            }
        }
        lifecycleScope.launch {
            categories.value = runCatching { searchClient.fetchCategories() }.getOrDefault(emptyList())
        }
    }

    /** Where the department list is opened from. */
    @Parcelize
    data class Args(val sourceView: SourceView = SourceView.NONE) : Parcelable {
        fun intent(context: Context): Intent =
            Intent(context, CategoryListActivity::class.java).putExtra(EXTRA_ARGS, this)
    }

    private companion object {
        const val EXTRA_ARGS = "category_list_args"
    }
}
