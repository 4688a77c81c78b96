package com.taltelin.mobile.storelocator.impl.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.taltelin.mobile.store.model.v2.PrettyHours

/**
 * This contains compose lambdas.
 */
internal val storeContactViewStoreAndPharmacy: @Composable () -> Unit = {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The main-store case passes a non-empty hours line.
        StoreContactView(
            title = "Main Store",
            phoneNumber = "(555) 555-5555",
            openText = "Open today until 11:00 PM",
            prettyHours = listOf(
                PrettyHours("Sun", "10:00 AM - 5:00 PM", false),
                PrettyHours("Mon-Fri", "8:00 AM - 10:00 PM", false),
                PrettyHours("Sat", "8:00 AM - 11:00 PM", true)
            )
        )
        // The pharmacy case passes an empty hours string. Exactly one entry has its last flag set
        // to true.
        StoreContactView(
            title = "Pharmacy",
            phoneNumber = "(222) 222-2222",
            openText = "",
            prettyHours = listOf(
                PrettyHours("Mon-Fri", "8:00 AM - 8:00 PM", false),
                PrettyHours("Sat-Sun", "9:00 AM - 6:00 PM", true)
            )
        )
    }
}
