package com.taltelin.mobile.configurationeditor

import com.taltelin.configuration_manager.editor.data.ConfigRow
import com.taltelin.mobile.dumplog.DumpLogConfiguration
import com.taltelin.mobile.pharmacy.impl.PharmacyNewMenu
import com.taltelin.mobile.tiprate.pub.EnableTipRate
import com.taltelin.mobile.wallet.config.WalletConfig
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The running app's configuration editor lists the toggles of every area that registers them
 * (here the pharmacy's new menu, tip and rate, the wallet's second version, the support log), so each can be set.
 */
@RunWith(RobolectricTestRunner::class)
class ConfigurationRegistryJobTest {

    @Test
    fun theEditorListsTheToggleOfEachArea() {
        val editor = Robolectric.buildActivity(ConfigurationEditorActivity::class.java).setup().get()

        val listed = editor.editorViewModel.hydratedConfigurations.filterIsInstance<ConfigRow.Item>().map { it.configuration }

        listOf(PharmacyNewMenu, EnableTipRate, WalletConfig.WalletVersion2, DumpLogConfiguration.DumpLog).forEach {
            assertTrue(it.key, it in listed)
        }
    }
}
