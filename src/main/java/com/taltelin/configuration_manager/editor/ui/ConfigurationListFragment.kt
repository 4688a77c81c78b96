/*
 * Shows the editor's list screen. It takes the shared view model from the hosting activity, feeds
 * the view model's rows into a ConfigurationListAdapter, and shows the empty text when there are
 * no rows. A click on a row comes back through the host callback to the view model, which stores
 * the selection and switches screen; the settings button switches screen the same way.
 */
package com.taltelin.configuration_manager.editor.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.taltelin.configuration_editor.databinding.ConfigurationListFragmentBinding
import com.taltelin.configuration_manager.editor.adapter.ConfigurationListAdapter
import com.taltelin.configuration_manager.editor.adapter.ConfigurationListAdapterHost
import com.taltelin.configuration_manager.editor.data.ConfigRow
import com.taltelin.configuration_manager.editor.ui.viewmodel.ConfigurationEditorViewModelProvider

/**
 * The editor's first screen: every registered configuration under its group, with its current
 * value and the provider that gave it.
 */
class ConfigurationListFragment : Fragment(), ConfigurationListAdapterHost {
    /**
     * Lazy because the activity can be reached only once the fragment is attached; the cast throws
     * unless the hosting activity implements ConfigurationEditorViewModelProvider.
     */
    private val viewModel by lazy {
        (requireActivity() as ConfigurationEditorViewModelProvider).editorViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = ConfigurationListFragmentBinding.inflate(inflater, container, false)
        val adapter = ConfigurationListAdapter(this)
        binding.recycler.adapter = adapter
        // Observing with the view's lifecycle drops the observer when the view is destroyed, so a
        // recreated view does not stack observers; LiveData delivers its current rows at once, so
        // the list fills on creation.
        viewModel.hydratedConfigurationLiveData.observe(viewLifecycleOwner) {
            adapter.rows = it
            binding.emptyText.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }
        binding.settingButton.setOnClickListener { viewModel.navigateToSettingsScreen() }
        return binding.root
    }

    /**
     * The row carries the value and provider it was bound with; the view model replaces the
     * selection with fresh data after each edit.
     */
    override fun onConfigurationSelected(selectedConfiguration: ConfigRow.Item) {
        viewModel.selectConfiguration(selectedConfiguration)
    }
}
