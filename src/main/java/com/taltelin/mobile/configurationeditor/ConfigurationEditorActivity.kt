/*
 * Hosts the configuration editor's three screens in one container and swaps fragments as the view
 * model's screen flow emits. The view model is built lazily from the injected manager, so it must
 * not be read before onCreate has injected. The back callback returns to the list from any other
 * screen and leaves back on the list to the system.
 */
package com.taltelin.mobile.configurationeditor

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.taltelin.configuration_editor.databinding.FragmentMainBinding
import com.taltelin.configuration_manager.editor.ui.ConfigurationListFragment
import com.taltelin.configuration_manager.editor.ui.SampleValuesEditFragment
import com.taltelin.configuration_manager.editor.ui.SettingsFragment
import com.taltelin.configuration_manager.editor.ui.viewmodel.ConfigurationEditorViewModel
import com.taltelin.configuration_manager.editor.ui.viewmodel.ConfigurationEditorViewModel.Screen
import com.taltelin.configuration_manager.editor.ui.viewmodel.ConfigurationEditorViewModelProvider
import com.taltelin.configuration_manager.manager.ConfigurationManager
import dagger.android.AndroidInjection
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The configuration editor: lists the configurations, and sets a configuration's value from its
 * sample values as an override that the app then reads.
 */
class ConfigurationEditorActivity : AppCompatActivity(), ConfigurationEditorViewModelProvider {

    @Inject
    lateinit var configurationManager: ConfigurationManager

    /**
     * The factory reads configurationManager, so the first access must come after
     * AndroidInjection.inject in onCreate.
     */
    override val editorViewModel: ConfigurationEditorViewModel by lazy {
        ViewModelProvider(this, viewModelFactory {
            initializer { ConfigurationEditorViewModel(configurationManager) }
        })[ConfigurationEditorViewModel::class.java]
    }

    private lateinit var binding: FragmentMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and before anything reads editorViewModel.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = FragmentMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Starts disabled, so back on the list screen leaves the activity; the collector enables
        // it on every other screen.
        val backToList = object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() = editorViewModel.navigateToListScreen()
        }
        onBackPressedDispatcher.addCallback(this, backToList)

        lifecycleScope.launch {
            // Collection runs only while the activity is started and begins again on each return
            // to STARTED, which re-applies the current screen.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                editorViewModel.screenFlow.collect { screen ->
                    backToList.isEnabled = screen != Screen.LIST
                    show(
                        when (screen) {
                            Screen.LIST -> ConfigurationListFragment()
                            Screen.SETTINGS -> SettingsFragment()
                            Screen.SAMPLE_VALUES -> SampleValuesEditFragment()
                        },
                        screen.name
                    )
                }
            }
        }
    }

    private fun show(fragment: Fragment, tag: String) {
        // A fragment already tagged with the screen's name is kept, so a repeated emission of the
        // same screen does not rebuild it. commitNow applies the replace at once, so the next
        // emission's tag check sees it.
        if (supportFragmentManager.findFragmentByTag(tag) != null) return
        supportFragmentManager.beginTransaction()
            .replace(binding.content.id, fragment, tag)
            .commitNow()
    }
}
