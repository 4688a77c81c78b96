/*
 * Hosts the list of configuration providers, keeps it in step with the shared editor view model,
 * and offers a confirmed clear of all overrides. The adapter is created in onCreateView and fed
 * from hydratedConfigurations at once, again on every LiveData change, and again on each resume.
 * Row taps come back through onConfigurationSelected and go to selectConfiguration. The back
 * button is intercepted so that it returns to the list screen.
 */
package com.taltelin.configuration_manager.editor.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration

import com.taltelin.configuration_editor.R
import com.taltelin.configuration_editor.databinding.FragmentSettingsBinding
import com.taltelin.configuration_manager.editor.adapter.ConfigurationListAdapterHost
import com.taltelin.configuration_manager.editor.adapter.SettingsAdapter
import com.taltelin.configuration_manager.editor.data.ConfigRow
import com.taltelin.configuration_manager.editor.ui.viewmodel.ConfigurationEditorViewModelProvider

class SettingsFragment : Fragment(), ConfigurationListAdapterHost {
    private lateinit var adapter: SettingsAdapter
    private val viewModel by lazy {
        (requireActivity() as ConfigurationEditorViewModelProvider).editorViewModel
    }
    private lateinit var binding: FragmentSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound to this fragment's lifecycle, so it intercepts back only while the fragment is at
        // least started, and it replaces the default back action.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.navigateToListScreen()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // The adapter is created in onCreateView, which runs before onResume, so the lateinit is
        // already set here.
        adapter.configurations = viewModel.hydratedConfigurations
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentSettingsBinding.inflate(inflater, container, false)
        val settingsRecyclerView = binding.settingsRecyclerview
        val clearButton = binding.clearBtn

        // Setup RecyclerView
        adapter = SettingsAdapter(this)
        // Fills the list right away instead of waiting for the observer below.
        adapter.configurations = viewModel.hydratedConfigurations
        settingsRecyclerView.adapter = adapter
        settingsRecyclerView.addItemDecoration(
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        )

        // Observe ViewModel
        viewModel.hydratedConfigurationLiveData.observe(viewLifecycleOwner) {
            adapter.configurations = it
        }
        // Handle Clear Button
        clearButton.setOnClickListener {
            showConfirmationDialog()
        }

        return binding.root
    }

    // Show confirmation dialog before clearing overrides
    private fun showConfirmationDialog() {
        // The positive button clears every override through the view model, and cancel only
        // dismisses the dialog.
        val dialog = AlertDialog.Builder(requireContext())
            .setMessage(R.string.confirmation_message_clear_override)
            .setPositiveButton(R.string.confirm) { _, _ -> viewModel.clearAllOverrides() }
            .setNegativeButton(R.string.cancel, null)
            .create()

        // Show the dialog
        dialog.show()

        // Color both buttons blue
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLUE)
        // getButton returns the buttons only after show(), so the colouring must come after it.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLUE)
    }

    /**
     * Called by the adapter's row click with the row that the clicked row last bound.
     */
    override fun onConfigurationSelected(selectedConfiguration: ConfigRow.Item) {
        viewModel.selectConfiguration(selectedConfiguration)
    }
}
