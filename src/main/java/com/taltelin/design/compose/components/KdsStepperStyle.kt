/*
 * Lists the ways a stepper can be shown: with a primary or secondary call-to-action button, or as
 * the bare stepper.
 */
package com.taltelin.design.compose.components

import com.taltelin.design.compose.components.button.KdsButtonStyle

public sealed interface KdsStepperStyle {
    /**
     * Shared by both call-to-action styles; each fixes buttonStyle itself, so callers pick only
     * the text and whether it is destructive.
     */
    public sealed interface CallToAction {
        public val text: String
        public val isDestructive: Boolean
        public val buttonStyle: KdsButtonStyle
    }

    public data class PrimaryCallToAction(
        override val text: String,
        override val isDestructive: Boolean = false,
    ) : KdsStepperStyle, CallToAction {
        override val buttonStyle: KdsButtonStyle = KdsButtonStyle.ACCENT_PROMINENT_FILL
    }

    public data class SecondaryCallToAction(
        override val text: String,
        override val isDestructive: Boolean = false,
    ) : KdsStepperStyle, CallToAction {
        override val buttonStyle: KdsButtonStyle = KdsButtonStyle.ACCENT_PROMINENT_BORDER
    }

    /**
     * Carries no data, so one shared instance serves every use.
     */
    public object StepperOnly : KdsStepperStyle
}
