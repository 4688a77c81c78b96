package com.taltelin.mobile.cuckoo.settings

import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.ui.platform.ComposeView
import com.taltelin.cuckoo.CuckooRepository
import com.taltelin.cuckoo.conditionalmock.DataSource
import com.taltelin.cuckoo.ui.CuckooUiFragment
import com.taltelin.cuckoo.ui.CuckooUiProvider
import com.taltelin.mobile.R
import dagger.android.AndroidInjection
import javax.inject.Inject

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
        val cuckooSwitch = SwitchCompat(this).apply {
            text = getString(R.string.cuckoo_enabled)
            isChecked = dataSource.cuckooIsEnabled
            setOnCheckedChangeListener { _, isChecked -> dataSource.cuckooIsEnabled = isChecked }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(cuckooSwitch)
            addView(ComposeView(this@CuckooSettingsActivity).apply { id = R.id.compose_view })
        })
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(CuckooUiFragment(), CuckooUiFragment::class.java.name).commitNow()
        }
    }
}
