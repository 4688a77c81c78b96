/*
 * Holds a composable lambda that stacks one WaysToShopCard for each of four ModalityType values.
 * Only the modality and the error flag change between them.
 */
package com.taltelin.mobile.storelocator.impl.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.taltelin.mobile.modality.ModalityType

/**
 * This contains compose lambdas.
 */
internal val waysToShopCardPerModality: @Composable () -> Unit = {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each ModalityType shown gets one card. Only PICKUP shows the error message.
        WaysToShopCard(
            modalityType = ModalityType.PICKUP,
            showErrorMessage = true
        )
        // SHIP, DELIVERY and IN_STORE all pass showErrorMessage = false. Their cards show the
        // no-error layout next to PICKUP's error layout.
        WaysToShopCard(
            modalityType = ModalityType.SHIP,
            showErrorMessage = false
        )
        WaysToShopCard(
            modalityType = ModalityType.DELIVERY,
            showErrorMessage = false
        )
        // IN_STORE is the last card in the column, because Column places its children in call
        // order.
        WaysToShopCard(
            modalityType = ModalityType.IN_STORE,
            showErrorMessage = false
        )
    }
}
