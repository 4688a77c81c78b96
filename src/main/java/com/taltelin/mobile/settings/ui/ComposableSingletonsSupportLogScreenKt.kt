/*
 * Holds three composable lambda instances used around the support log screen, each created once
 * and kept in a field. lambda_1 shows the support access code label in the primary text color.
 * lambda_2 fills a RowScope slot with the send-dump-log text. lambda_3 places SupportLogScreen in
 * a Column. Like the settings lambdas, each one skips its group when the flag test and
 * composer.skipping both pass.
 */
package com.taltelin.mobile.settings.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import com.taltelin.design.compose.extensions.textColorPrimary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.settings.R

@Suppress("MaxLineLength")
internal object `ComposableSingletons$SupportLogScreenKt` {
    //region inner class singletons
    internal var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -985533026,
        false
    ) { composer: Composer, i: Int ->
        if (i and 0xb == 2 && composer.skipping) {
            // Skipping leaves the earlier output in place.
            composer.skipToGroupEnd()
        } else {
            // The color is set explicitly from KdsTheme.
            Text(
                stringResource(R.string.support_access_code),
                color = KdsTheme.colors.textColorPrimary,
            )
        }
    } as Function2<Composer, Int, Unit>
    internal var lambda_2: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        -985532617,
        false
    ) { _: RowScope, composer: Composer, i: Int ->
        if (i and 0x51 == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The string is read into a local first, and no color is passed, so Text uses its
            // default color.
            val string = stringResource(id = R.string.send_dump_log)
            Text(text = string)
        }
    } as Function3<RowScope, Composer, Int, Unit>
    internal var lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -985532066,
        false
    ) { composer: Composer, i: Int ->
        if (i and 0xb == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Column {
                // SupportLogScreen is given an empty lambda, so whatever it passes back is
                // dropped.
                SupportLogScreen { }
            }
        }
    } as Function2<Composer, Int, Unit>
    //endregion inner class singletons
}
