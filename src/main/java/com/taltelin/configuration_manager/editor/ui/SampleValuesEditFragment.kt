/*
 * Shows the selected configuration's sample values as radio buttons and saves the picked one as
 * that configuration's new raw value. The view model is fetched lazily from the host activity,
 * which must implement ConfigurationEditorViewModelProvider. Buttons are built in onViewCreated,
 * and then a change listener writes each choice through updateConfiguration.
 */
package com.taltelin.configuration_manager.editor.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.taltelin.configuration_editor.R
import com.taltelin.configuration_editor.databinding.FragmentSampleValuesBinding
import com.taltelin.configuration_manager.editor.data.ConfigRow
import com.taltelin.configuration_manager.editor.ui.viewmodel.ConfigurationEditorViewModelProvider

class SampleValuesEditFragment : Fragment() {
    private lateinit var binding: FragmentSampleValuesBinding
    private val viewModel by lazy {
        val activity: ConfigurationEditorViewModelProvider = requireActivity() as ConfigurationEditorViewModelProvider
        activity.editorViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentSampleValuesBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assumes the selected row is a ConfigRow.Item; any other row makes this cast throw.
        val configuration = viewModel.selectedConfigurationFlow.value as ConfigRow.Item

        configuration.sampleValues.forEach { sampleValue ->
            binding.sampleValuesRadioGroup.addView(RadioButton(requireContext()).apply {
                // Compares the sample's string form with rawValue, so the stored value starts
                // checked; the listener is attached later, so this initial check saves nothing.
                isChecked = "${sampleValue.value}" == configuration.rawValue
                text = sampleValue.label
                // The id is the sample's index; indexOf uses equality, so equal samples share the
                // first index.
                id = configuration.sampleValues.indexOf(sampleValue)
            })
        }

        binding.sampleValuesRadioGroup.setOnCheckedChangeListener { radioGroup, checkedId ->
            if (checkedId >= 0) {
                // A cleared group reports -1, which the guard above skips.
                val radioButton: RadioButton = radioGroup.findViewById(checkedId)
                val label = radioButton.text.toString()
                // Finds the sample by label, not by id, so with duplicate labels the first match
                // wins.
                val index = configuration.sampleValues.indexOfFirst { it.label == label }
                val newValue = "${configuration.sampleValues[index].value}"

                viewModel.updateConfiguration(
                    newValue = newValue,
                )
                Toast.makeText(
                    requireContext(),
                    getString(R.string.sample_value_saved),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
