/*
 * Provides an open base class with no members that concrete auth results can extend.
 */
package com.example.coreauthlib

open class IAuthResponse : AuthResponse {

}
