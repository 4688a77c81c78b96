package com.taltelin.mobile.cuckoo.settings

import android.os.Bundle
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import com.taltelin.cuckoo.CuckooRepository
import com.taltelin.cuckoo.conditionalmock.DataSource
import com.taltelin.cuckoo.ui.CuckooUiFragment
import com.taltelin.cuckoo.ui.CuckooUiProvider
import com.taltelin.mobile.R
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The network mocks' screen for developers and testers: Cuckoo's on/off switch above the settings
 * screen, which [CuckooUiFragment] draws into this activity's compose_view.
 */
@OptIn(ExperimentalAnimationApi::class)
class CuckooSettingsActivity : AppCompatActivity(), CuckooUiProvider {

    @Inject
    override lateinit var cuckooRepository: CuckooRepository

    @Inject
    override lateinit var dataSource: DataSource

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        val onSwitched = CompoundButton.OnCheckedChangeListener { _, isChecked -> dataSource.cuckooIsEnabled = isChecked }
        val cuckooSwitch = SwitchCompat(this).apply {
            text = getString(R.string.cuckoo_enabled)
            setOnCheckedChangeListener(onSwitched)
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(cuckooSwitch)
            addView(ComposeView(this@CuckooSettingsActivity).apply { id = R.id.compose_view })
        })
        // The stored settings are read in the background: the switch shows them as they come, and
        // only the user's changes are stored.
        lifecycleScope.launch {
            dataSource.observables.collect {
                cuckooSwitch.setOnCheckedChangeListener(null)
                cuckooSwitch.isChecked = it.cuckooIsEnabled
                cuckooSwitch.setOnCheckedChangeListener(onSwitched)
            }
        }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(CuckooUiFragment(), CuckooUiFragment::class.java.name).commitNow()
        }
    }
}
