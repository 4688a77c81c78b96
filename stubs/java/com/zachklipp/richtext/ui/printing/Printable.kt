// Stand-in for the printing part of compose-richtext (com.zachklipp.richtext.ui.printing), which
// no registry serves. Content is shown as it is; a print renderer is not rebuilt, so print()
// hands the job to nothing.
package com.zachklipp.richtext.ui.printing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf

private val LocalBeingPrinted = staticCompositionLocalOf { false }

class PrintableController {
    fun print(documentName: String) {}
}

@Composable
fun rememberPrintableController(): PrintableController = remember { PrintableController() }

/** True while the content is composed for printing; the screen copy is never printed here. */
@Composable
fun isBeingPrinted(): Boolean = LocalBeingPrinted.current

@Composable
fun Printable(controller: PrintableController, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalBeingPrinted provides false, content = content)
}
