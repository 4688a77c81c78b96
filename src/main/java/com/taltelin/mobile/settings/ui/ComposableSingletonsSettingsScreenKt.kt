/*
 * Holds two composable lambda instances for the settings UI, each created once and stored in a
 * field of this object. lambda_1 fills a RowScope slot with the support-log label. lambda_2 lays
 * out two LabeledSwitch calls and a SettingsButton in a Column. Each lambda checks its changed
 * flags and composer.skipping first, and skips the whole group when both allow it.
 */
package com.taltelin.mobile.settings.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import com.taltelin.design.compose.extensions.textColorPrimaryInverse
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.settings.R

@Suppress("MaxLineLength")
internal object `ComposableSingletons$SettingsScreenKt` {
    //region inner class singletons
    internal var lambda_1: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        -985538358,
        false
    ) { _: RowScope, composer: Composer, i: Int ->
        if (i and 0x51 == 0x10 && composer.skipping) {
            // Skipping keeps what was drawn last time and runs none of the body.
            composer.skipToGroupEnd()
        } else {
            // The label's color comes from KdsTheme's inverse primary text color rather than
            // Text's default.
            Text(
                stringResource(R.string.settings_support_log),
                color = KdsTheme.colors.textColorPrimaryInverse
            )
        }
    } as Function3<RowScope, Composer, Int, Unit>
    internal var lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -985538018,
        false
    ) { composer: Composer, i: Int ->
        if (i and 0xb == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Column {
                // The first switch gets true and the second gets false, and every callback here is
                // an empty lambda, so interaction has no effect.
                LabeledSwitch(true) { }
                LabeledSwitch(false) { }
                SettingsButton { }
            }
        }
    } as Function2<Composer, Int, Unit>
    //endregion inner class singletons
}
