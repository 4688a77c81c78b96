/*
 * Keeps composable lambdas as fixed vals inside nested objects, so each lambda is created once,
 * when its object is first used. The card group builds a PurchasedItemCard out of anonymous sample
 * item data, a host whose callbacks do nothing, and slot lambdas declared beside it. The quantity
 * group stacks three QuantityByPriceRow calls with spacers between them. Nothing is shared between
 * the two groups.
 */
package com.taltelin.mobile.purchasehistory.purchaseditem

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.taltelin.mobile.compose.ImageResult
import com.taltelin.mobile.product.compose.inventory.ProductAvailability
import com.taltelin.mobile.product.compose.inventory.ProductInventory

/**
 * Each nested object holds the lambdas for one composable, and code refers to a lambda by its
 * object and backtick name.
 */
internal object ComposableSingletons {
    object PurchasedItemCardKt {
        internal val `lambda-1`: @Composable ColumnScope.() -> Unit = {
        }
        internal val `lambda-2`: @Composable ColumnScope.() -> Unit = {
        }
        /**
         * The leading slot passes ImageResult.none as the image, so this sample card has no real
         * picture.
         */
        internal val `lambda-3`: @Composable RowScope.() -> Unit = {
            PurchasedItemImage(image = ImageResult.none)
        }
        internal val `lambda-4`: @Composable ColumnScope.() -> Unit = {
            Spacer(Modifier.height(16.dp))
        }
        /**
         * The footer lays out its text and then its icon from the start edge, aligned to the top,
         * with 8dp of padding around the row.
         */
        internal val `lambda-5`: @Composable ColumnScope.() -> Unit = {
            Row(modifier = Modifier.padding(8.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                Text("Some dumb footer");Icon(painterResource(R.drawable.kds_icons_account), null)
            }
        }
        internal val `lambda-6`: @Composable () -> Unit = {
            // Sample data for the card preview
            val item = object : PurchasedItemInformation.Data {
                override val title: String = "Bananarama Pajamas"
                override val showAboutTotalPrice: Boolean = false
                override val unitPricePaid: Double = 24.99
                // The total of 49.98 equals the unit price of 24.99 times the quantity of 2.0, so
                // the sample figures agree with each other.
                override val totalPricePaid: Double = 49.98
                override val totalSavings: Double = 6.00
                override val quantity: Double = 2.0
                override val unitOfMeasure: String = "EA"
                override val hasEstimatedUnitPricePaid: Boolean = false
            }
            val host = object : ProductInventory.Host {
                // The host callbacks are all empty, so taps on the inventory controls in this
                // sample change nothing.
                override fun onItemAction(index: Int, action: ProductInventory.Action) {
                }

                override fun onMaxQuantityReached() {
                }

                override fun onViewOptionsClicked() {
                }
            }
            PurchasedItemCard(leadingContent = `lambda-3`,
                productInformation = { PurchasedItemInformation.View(item) },
                productInventory = {
                    PurchasedItemInventory(
                        ProductInventory.Data(
                            2,
                            1,
                            0,
                            99,
                            ProductAvailability.CurrentModality,
                            true
                        ),
                        host
                    )
                }, middleContent = `lambda-4`, footerContent = `lambda-5`)
        }
    }
    object QuantityByPriceRowKt {
        /**
         * The three rows mix the unit EA with the unit lbs, use both whole and fractional first
         * values, and only the last row sets its Boolean argument to true.
         */
        internal val `lambda-1`: @Composable () -> Unit = {
            Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
            , content = {
                QuantityByPriceRow(1.0, "EA", 2.0, false)
                Spacer(modifier = Modifier.height(4.dp))
                QuantityByPriceRow(3.25, "lbs", 1.0, false)
                Spacer(modifier = Modifier.height(4.dp))
                QuantityByPriceRow(2.94, "lbs", 1.35, true)
            })
        }
    }
}
