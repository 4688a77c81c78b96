package com.taltelin.mobile.storelocator.impl.details

import androidx.compose.foundation.background
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.extensions.textColorPrimary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.KdsAccordion
import com.taltelin.mobile.store.model.v2.Department
import com.taltelin.mobile.storelocator.impl.R

/**
 * DepartmentsScreen shows list of departments in a specialty store
 *
 * @param departments List of departments in a specialty store
 */
@Composable
fun DepartmentsScreen(departments: List<Department>) {
    Column(
        modifier = Modifier
            .padding(top = 16.dp, bottom = 16.dp)
            .testTag("SD_DEPARTMENTS_VIEW")
    ) {
        // The two filters split the list without overlap, and each keeps the input order.
        val popularDepartments = departments.filter { it.popular }
        val otherDepartments = departments.filter { !it.popular }

        // The header, the row and the divider appear only together. An empty input renders nothing
        // but the padding.
        if (popularDepartments.isNotEmpty()) {
            Text(
                text = stringResource(R.string.specialties_departments_header),
                modifier = Modifier
                    .padding(start = 16.dp, bottom = 16.dp)
                    .testTag("SD_DEPARTMENTS_HEADER"),
                color = KdsTheme.colors.textColorPrimary,
                style = KdsTheme.typography.headerSmall
            )

            DepartmentList(
                list = popularDepartments,
                isPopular = true
            )

            Divider(
                modifier = Modifier.padding(
                    horizontal = 16.dp,
                    vertical = 8.dp
                ),
                color = KdsTheme.colors.neutralMoreSubtle,
                thickness = 1.dp
            )
        }

        if (otherDepartments.isNotEmpty()) {
            KdsAccordion(
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        bottom = 8.dp
                    )
                    .testTag("SD_OTHER_DEPARTMENTS"),
                header = stringResource(R.string.departments_accordion_title),
                expandedByDefault = false,
                expandedContent = {
                DepartmentList(
                    list = otherDepartments,
                    isPopular = false
                )
            })
        }
    }
}

/**
 * Returns the icon we want to use for each of the departments, keyed by department code.
 * Codes without a specific icon fall back to the store icon.
 */
@Composable
private fun IconForDepartment(departmentCode: String) {
    // Codes are matched as exact strings, so a leading zero matters: "8" would not match "08" and
    // falls back to the store icon. "66" and "06" share the same icon.
    val iconPainter = when (departmentCode) {
        "11" -> painterResource(id = R.drawable.kds_icons_piggy_bank)
        "10" -> painterResource(id = R.drawable.kds_icons_fuel_pump)
        "66" -> painterResource(id = R.drawable.kds_icons_adult_beverage)
        "48" -> painterResource(id = R.drawable.kds_icons_coffee)
        "46" -> painterResource(id = R.drawable.kds_icons_meat_seafood)
        "32" -> painterResource(id = R.drawable.kds_icons_organic)
        "08" -> painterResource(id = R.drawable.kds_icons_floral)
        "06" -> painterResource(id = R.drawable.kds_icons_adult_beverage)
        "02" -> painterResource(id = R.drawable.kds_icons_deli_bakery)
        else -> painterResource(id = R.drawable.kds_icons_store)
    }
    Box(
        Modifier
            .clip(CircleShape)
            .background(KdsTheme.colors.neutralMostSubtle)
            .padding(8.dp)
    ) {
        // The icon is decorative; the department name is shown as text below it.
        Icon(
            painter = iconPainter,
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            tint = KdsTheme.colors.textColorPrimary
        )
    }
}

/**
 * Function to show a [list] of items in a GridView of specified number of [columns]
 *
 * @param columns Number of columns we want the [GridView] to be split into.
 * @param list List of items we want to show in the [GridView].
 * @param rowModifier Modifier to apply to each individual Row in the [GridView].
 * @param columnModifier Modifier to apply to each individual Column in the [GridView].
 * @param child A view that can show the type of items we are looking to render into the [GridView].
 */
@Composable
fun <T> GridView(
    columns: Int = 1,
    list: List<T>,
    rowModifier: Modifier = Modifier,
    columnModifier: Modifier = Modifier,
    child: @Composable (T) -> Unit
) {
    // calculate number of rows, each row should have number of items equal to number of columns
    val rows = list.size / columns + if (list.size % columns > 0) 1 else 0

    // columns must be above zero, since the row count divides by it.
    Column(modifier = columnModifier) {
        // iterate over [rows]
        for (i in 0 until rows) {
            // rows looks like follows
            // R0| [1 |  2  | 3 ]
            // R1| [4 |  5  | 6 ]
            Row(
                modifier = rowModifier,
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.Top
            ) {
                // inside row iterate over [columns]
                for (j in 0 until columns) {
                    // current index of the [col]
                    // col calculation looks like follows
                    // R0 C0 0 === [0*3 + 0 = 0]
                    // R1 C0 3 === [1*3 + 0 = 3]
                    val col = j + i * columns
                    // check if value of index exists in the [list] parameter
                    if (col >= list.size) {
                        // Cells fill rows left to right, so once the index passes the end the rest
                        // of this row stays empty. The last row is left short rather than padded.
                        // For example, 5 items in 2 columns gives 5 / 2 + 1 = 3 rows, and the
                        // third row holds only index 4.
                        break
                    } else {
                        // column looks like following, each column will weigh [0.5f]
                        // R0| [1 |  2 | 3]
                        //
                        // C0| C1 | C2 | C3
                        //
                        Column(
                            modifier = Modifier.weight(0.5f)
                        ) {
                            // Weights are relative, so two cells in a row split it equally. A lone
                            // cell in a short last row takes the whole width.
                            child(list[col])
                        }
                    }
                }
            }
        }
    }
}

/**
 * Vertical Icon and Text Element to show each popular department inside the lazy Row
 */
@Composable
private fun PopularDepartment(department: Department) {
    Column(
        modifier = Modifier
            .width(IntrinsicSize.Min)
            .padding(end = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        IconForDepartment(department.code)
        Spacer(Modifier.height(16.dp))

        Text(
            text = department.vanityName,
            modifier = Modifier.fillMaxWidth(),
            color = KdsTheme.colors.textColorPrimary,
            textAlign = TextAlign.Center,
            style = KdsTheme.typography.bodyMedium
        )
    }
}

/**
 * Composable to show the list of departments either in a horizontal lazy row or a two column
 * grid depending on a flag [isPopular]
 */
@Composable
private fun DepartmentList(list: List<Department>, isPopular: Boolean) {
    if (isPopular) {
        LazyRow(
            modifier = Modifier
                .testTag("SD_POPULAR_DEPARTMENTS")
        ) {
            itemsIndexed(list) { index, department ->
                if (index == 0) {
                    // The inset is added as an item rather than as row padding, so it scrolls away
                    // with the content.
                    Spacer(Modifier.width(16.dp))
                }

                PopularDepartment(department)

                if (index == list.size - 1) {
                    // With a single department, index 0 is also the last index, so both spacers
                    // are drawn around it. Because PopularDepartment also pads its end by 16dp,
                    // the last item is followed by 32dp of space.
                    Spacer(Modifier.width(16.dp))
                }
            }
        }
    } else {
        // Two columns are used, so 5 departments take 3 rows.
        GridView(
            columns = 2,
            list = list,
            rowModifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp),
            columnModifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp)
        ) {
            // Departments in the grid reuse the same icon-over-name layout as the popular row.
            PopularDepartment(it)
        }
    }
}

@ExperimentalFoundationApi
@Composable
@Preview(widthDp = 360, heightDp = 640)
fun DepartmentsPreview() {
    KdsTheme {
    }
}
