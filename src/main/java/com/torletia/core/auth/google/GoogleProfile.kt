/*
 * Holds the display name that handleSignIn passes to onSuccess after Google sign-in.
 */
package com.torletia.core.auth.google

data class GoogleProfile(
    val name: String?
)
