/*
 * Shows the shopping-list library in a RecyclerView with pull-to-refresh and a separate loader
 * view. On view creation it sets up the list and refresh container, starts collecting the view
 * model's libraryViewState, then asks for a load. Each emitted state either toggles the loader or
 * pushes new rows into the adapter. Row callbacks forward straight to the activity-scoped view
 * model, so the same instance is shared by every fragment of the host activity.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.taltelin.mobile.shoppinglist.impl.databinding.FragmentListLibraryBinding
import com.taltelin.mobile.shoppinglist.impl.ui.adapter.ListLibraryAdapter
import com.taltelin.mobile.shoppinglist.impl.ui.model.ListLibraryView
import com.taltelin.mobile.shoppinglist.impl.ui.model.ListLibraryViewState
import com.taltelin.mobile.shoppinglist.impl.viewmodel.ListLibraryViewModel
import com.taltelin.mobile.ui.ViewBindingFragment
import javax.inject.Inject
import kotlinx.coroutines.launch

internal class ListLibraryFragment : ViewBindingFragment<FragmentListLibraryBinding>(
    FragmentListLibraryBinding::inflate
), SwipeRefreshLayout.OnRefreshListener {

    companion object {
        fun newInstance() = ListLibraryFragment()
        const val TAG = "ListLibraryFragment"
    }

    /**
     * Must be injected before viewModel is first read, because the activityViewModels delegate
     * pulls this factory when it creates the view model.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy, so the adapter is built on first use in initListRecyclerView; its lambdas reach
     * viewModel only when a row action fires.
     */
    private val listAdapter by lazy {
        ListLibraryAdapter(
            createListFromCartAction = { viewModel.createListFromCart() },
            listSettingsAction = { viewModel.openSettings(it.shoppingList) },
            shopListAction = { viewModel.shopList(it) },
            viewListDetailsAction = { viewModel.viewListDetails(it) },
        )
    }

    private val viewModel by activityViewModels<ListLibraryViewModel> {
        viewModelFactory
    }

    override fun onRefresh() {
        // Drops the swipe spinner at once; progress is then shown by the loader view when the
        // Loading state arrives.
        binding.swipeRefreshContainer.isRefreshing = false
        loadListLibrary()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListRecyclerView()
        // Tied to the view lifecycle, so collection ends when the view is destroyed and restarts
        // with the next view.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            launch {
                viewModel.libraryViewState.collect {
                    // Any state other than Loading or LibraryState only hides the loader and
                    // leaves the current rows as they are.
                    when (it) {
                        is ListLibraryViewState.Loading -> loaderVisibility(true)
                        is ListLibraryViewState.LibraryState -> displayLists(it.views)
                        else -> loaderVisibility(false)
                    }
                }
            }
        }
        // Runs on every view creation, including a return from the back stack, so the library is
        // always reloaded.
        loadListLibrary()
    }

    private fun loadListLibrary() = viewModel.loadListLibrary()

    private fun initListRecyclerView() = with(binding) {
        rvLists.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = listAdapter
        }

        swipeRefreshContainer.apply {
            isEnabled = true
            setOnRefreshListener(this@ListLibraryFragment)
        }
    }

    private fun loaderVisibility(shouldShow: Boolean) = with(binding) {
        loader.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    private fun displayLists(views: List<ListLibraryView>) = with(binding) {
        // LibraryState does not reach the else branch, so the loader must be hidden here
        // explicitly.
        loaderVisibility(false)
        listAdapter.updateViews(views)
    }
}
