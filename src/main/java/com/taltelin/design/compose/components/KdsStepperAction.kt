/*
 * Names the two directions a stepper can move its value.
 */
package com.taltelin.design.compose.components

public enum class KdsStepperAction {
    Increment,
    Decrement,
}
