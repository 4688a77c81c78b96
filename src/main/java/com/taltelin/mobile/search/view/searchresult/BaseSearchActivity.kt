package com.taltelin.mobile.search.view.searchresult

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.search.analytics.model.SourceView
import com.taltelin.mobile.search.model.EmpathyPredictiveSearchData
import com.taltelin.mobile.search.view.composables.SearchItemsListUI
import com.taltelin.mobile.search.view.R
import com.taltelin.mobile.ui.BaseActivity
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

/**
 * The product search screen: the shopper types a term, with terms suggested meanwhile, and sees
 * the products found ([SearchResultFragment]). Opened with a term, or with a category to browse, it searches at once.
 */
open class BaseSearchActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    protected val viewModel: BaseSearchViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[BaseSearchViewModel::class.java]
    }

    /** The term to search when the screen opens, if any. */
    protected open val initialSearchTerm: String?
        get() = args()?.searchTerm

    /** The category to search in, if the screen browses one. */
    protected open val initialCategoryId: String?
        get() = args()?.categoryId?.takeIf { it.isNotEmpty() }

    private lateinit var input: EditText
    private lateinit var suggestions: ComposeView
    private lateinit var results: View

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(com.taltelin.design.R.style.Theme_Kds)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base_search)
        input = findViewById(R.id.search_input)
        suggestions = findViewById(R.id.search_suggestions)
        results = findViewById(R.id.search_result_container)
        input.setOnEditorActionListener { _, actionId, _ ->
            // A blank term is not searched.
            (actionId == EditorInfo.IME_ACTION_SEARCH).also {
                if (it && input.text.isNotBlank()) search(input.text.toString())
            }
        }
        suggestions.setContent {
            val data by viewModel.suggestionsLiveData.observeAsState(EmpathyPredictiveSearchData())
            SearchItemsListUI(
                empathyPredictiveSearchData = data,
                historyDataList = emptyList(),
                onItemClick = { term, _, _ -> search(term) },
                minValidCharactersForSuggestions = BaseSearchViewModel.MIN_CHARACTERS_FOR_SUGGESTIONS,
                onClearClick = {},
                primaryCategories = emptyList(),
                categoryClickedAction = {},
                isLongQuery = false
            )
        }
        input.doAfterTextChanged { typed ->
            // The suggestions show while the shopper types, until a term is searched.
            if (input.hasFocus()) {
                suggestions.visibility = View.VISIBLE
                results.visibility = View.GONE
                viewModel.fetchSuggestions(typed?.toString().orEmpty())
            }
        }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.search_result_container, SearchResultFragment())
                .commitNow()
            val term = initialSearchTerm.orEmpty()
            input.setText(term)
            if (term.isNotBlank() || initialCategoryId != null) viewModel.performDeepSearch(term, initialCategoryId)
        }
    }

    /** Searches [term] and shows its results in place of the suggestions. */
    private fun search(term: String) {
        input.clearFocus()
        if (input.text.toString() != term) input.setText(term)
        suggestions.visibility = View.GONE
        results.visibility = View.VISIBLE
        viewModel.performDeepSearch(term)
    }

    private fun args(): Args? = intent.getParcelableExtra(EXTRA_ARGS)

    /** How the search screen is opened: where from, what to search and in which category. */
    @Parcelize
    data class Args(
        val sourceView: SourceView = SourceView.NONE,
        val searchTerm: String? = null,
        val fulfillment: String? = null,
        val autoFetch: Boolean = false,
        val fromDeepLink: Boolean = false,
        val categoryId: String = "",
    ) : Parcelable {
        fun intent(context: Context): Intent =
            Intent(context, BaseSearchActivity::class.java).putExtra(EXTRA_ARGS, this)
    }

    companion object {
        const val EXTRA_ARGS = "search_args"
    }
}
