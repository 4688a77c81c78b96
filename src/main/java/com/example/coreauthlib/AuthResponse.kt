/*
 * Marks the result types emitted by the sign-in, sign-out and refresh flows.
 */
package com.example.coreauthlib

sealed interface AuthResponse
