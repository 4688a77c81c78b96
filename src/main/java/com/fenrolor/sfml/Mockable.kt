package com.fenrolor.sfml

/**
 * Simple annotation that indicates a Kotlin class
 * is "open for testing".
 */
annotation class Mockable
