/*
 * Holds one reusable composable that fills the available space with the card background colour and
 * centres a 40 dp circular progress spinner in the brand colour.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptionhistory.ui.digitalreceipt

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.extensions.cardBackground
import com.taltelin.design.compose.theme.KdsTheme

/**
 * The lambda is kept in a var on a singleton object, so every caller shares one instance.
 */
internal object `ComposableSingletons$DigitalReceiptDetailsFragmentKt` {

    // Full-screen loading indicator shown on the card background
    var `lambda-1`: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(KdsTheme.colors.cardBackground)
        ) {
            // align(Alignment.Center) is only available here because this call sits inside the Box
            // scope.
            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(40.dp),
                color = KdsTheme.colors.brandMoreProminent
            )
        }
    }
}
