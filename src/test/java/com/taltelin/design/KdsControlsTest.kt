/*
 * Checks the compose controls by what their callbacks receive. Each test renders components in a
 * ComposeHost under KdsTheme, clicks them by label or finds them by semantics property, and
 * records the values passed back.
 */
package com.taltelin.design

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.taltelin.design.components.ValidationMessageState
import com.taltelin.design.compose.components.KdsCheckbox
import com.taltelin.design.compose.components.KdsDropdownMenu
import com.taltelin.design.compose.components.KdsRadioGroup
import com.taltelin.design.compose.components.KdsSuperscriptPrice
import com.taltelin.design.compose.components.KdsSuperscriptPriceCurrentValueKey
import com.taltelin.design.compose.components.KdsToggle
import com.taltelin.design.compose.components.button.KdsButton
import com.taltelin.design.compose.components.button.KdsButtonStyle
import com.taltelin.design.compose.components.message.KdsInlineMessage
import com.taltelin.design.compose.components.tab.KdsTabs
import com.taltelin.design.compose.components.tab.TabItem
import com.taltelin.design.compose.components.tag.KdsChoiceTag
import com.taltelin.design.compose.theme.KdsTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KdsControlsTest {
    @Test
    fun buttonShowsItsTextAndReportsClicks() {
        var clicks = 0
        val host = ComposeHost {
            KdsTheme { KdsButton(onClick = { clicks++ }, text = "Checkout", style = KdsButtonStyle.ACCENT_PROMINENT_BORDER) }
        }
        // The button's text sits on an unmerged child node, and click reaches the clickable parent
        // through it.
        host.click("Checkout")
        assertEquals(1, clicks)
    }

    @Test
    fun checkboxRadioAndToggleReportTheNewChoice() {
        val seen = mutableListOf<Any>()
        val host = ComposeHost {
            KdsTheme {
                KdsCheckbox(checked = false, onCheckedChange = { seen += it }, label = "Substitutes")
                KdsRadioGroup(selected = "Pickup", items = listOf("Pickup", "Delivery"), onClick = { seen += it })
                KdsToggle(checked = true, onCheckedChange = { seen += it })
            }
        }
        host.click("Substitutes")
        host.click("Delivery")
        // The toggle has no label, so it is found as the node with a toggleable state and the
        // Switch role.
        host.nodes().first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null && it.config.getOrNull(SemanticsProperties.Role) == androidx.compose.ui.semantics.Role.Switch }
            .config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
        // Each callback gets the new choice. The checkbox starts unchecked, so it reports true.
        // The radio reports the tapped item. The toggle starts checked, so it reports false.
        assertEquals(listOf<Any>(true, "Delivery", false), seen)
    }

    @Test
    fun tabsReportTheTappedIndex() {
        var selected = -1
        val host = ComposeHost {
            KdsTheme { KdsTabs(onClick = { selected = it }, tabs = listOf(TabItem("Coupons"), TabItem("Deals"))) }
        }
        host.click("Deals")
        // Indices start at 0, so Deals, the second tab, reports 1.
        assertEquals(1, selected)
    }

    @Test
    fun dropdownOpensAndSelectsAnItem() {
        val selected = mutableListOf<Int>()
        val host = ComposeHost {
            KdsTheme {
                KdsDropdownMenu(items = listOf(1, 2, 3), currentItem = null, hint = "Quantity", getDisplayName = { "$it items" }) { selected += it }
            }
        }
        // The first click opens the menu. Its items live in a popup window, which nodes() reaches
        // because it searches every window.
        host.click("Quantity")
        host.click("2 items")
        assertEquals(listOf(2), selected)
        // After the pick, the chosen item's display name is still among the shown texts.
        assertTrue("2 items" in host.texts())
    }

    @Test
    fun inlineMessageShowsItsLabelAndDismisses() {
        var dismissed = false
        val host = ComposeHost {
            KdsTheme {
                KdsInlineMessage(label = "Promo applied", state = ValidationMessageState.SUCCESS, dismissible = true, onDismissClicked = { dismissed = true })
            }
        }
        assertTrue("Promo applied" in host.texts())
        // The first clickable node is taken to be the dismiss control.
        host.nodes().first { it.config.getOrNull(androidx.compose.ui.semantics.SemanticsActions.OnClick) != null }
            .config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
        assertTrue(dismissed)

        var closed = false
        // This overload takes message, isDismissible and onDismiss in place of label, state,
        // dismissible and onDismissClicked. Its host is a second activity, and nodes() also lists
        // the first host's window.
        val messageForm = ComposeHost { KdsTheme { KdsInlineMessage(message = "Promo applied", isDismissible = true, onDismiss = { closed = true }) } }
        // Its window is the newest, so its button comes last.
        messageForm.nodes().last { it.config.getOrNull(androidx.compose.ui.semantics.SemanticsActions.OnClick) != null }
            .config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
        assertTrue(closed)
    }

    @Test
    fun choiceTagFlipsItsSelection() {
        val seen = mutableListOf<Boolean>()
        // No selected state is passed in, so the tag keeps its own. The first click reports true
        // and the second false.
        val host = ComposeHost { KdsTheme { KdsChoiceTag(displayString = "Organic", onClick = { seen += it }) } }
        host.click("Organic")
        host.click("Organic")
        assertEquals(listOf(true, false), seen)
    }

    @Test
    fun superscriptPriceSplitsDollarsAndCents() {
        val host = ComposeHost { KdsTheme { KdsSuperscriptPrice(currentPrice = 12.49, originalPrice = 14.99) } }
        // The price is shown as three texts: the sign, the whole dollars and the cents.
        assertTrue(host.texts().containsAll(listOf("$", "12", "49")))
        // The custom semantics key carries the whole current price as one string. Exactly one node
        // has it, so originalPrice adds no second value.
        val values = host.nodes().mapNotNull { it.config.getOrNull(KdsSuperscriptPriceCurrentValueKey) }
        assertEquals(listOf("$12.49"), values)
    }
}
