/*
 * Holds two composable lambdas as top-level values. The first draws a department's vanityName at
 * full width, with 12dp end padding, ellipsis on overflow and softWrap off. The second stacks
 * three DepartmentsScreen samples, split by dividers: the mocked list, a Bakery department and a
 * Pickup department.
 */
package com.taltelin.mobile.storelocator.impl.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.PreviewDivider
import com.taltelin.mobile.store.model.v2.Department
import com.taltelin.mobile.storelocator.MockStoreData

/**
 * This contains compose lambdas.
 */
internal val departmentsScreenLambda1: @Composable (Department) -> Unit = { department ->
    Text(
        text = department.vanityName,
        modifier = Modifier
            .fillMaxWidth()
            .padding(end = 12.dp),
        textAlign = TextAlign.Start,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 2,
        style = KdsTheme.typography.bodySmall
    )
}

/**
 * This contains compose lambdas.
 */
internal val departmentsScreenLambda2: @Composable () -> Unit = {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The first sample uses the list that MockStoreData returns.
        DepartmentsScreen(MockStoreData.getMockedDepartmentsList())
        // A PreviewDivider goes between each pair of samples so their boundaries can be seen.
        PreviewDivider()
        // This Department is built by position, with its five nullable fields null and its flags
        // false, false, true.
        DepartmentsScreen(
            listOf(
                Department("02", "Bakery", null, null, null, null, null, false, false, true)
            )
        )
        PreviewDivider()
        // Apart from id and name, this differs from the Bakery sample only in its last flag, which
        // is false here.
        DepartmentsScreen(
            listOf(
                Department("94", "Pickup", null, null, null, null, null, false, false, false)
            )
        )
    }
}
