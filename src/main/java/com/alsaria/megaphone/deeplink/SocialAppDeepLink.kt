/*
 * Declares a marker annotation for deep-link target functions, carrying no parameters.
 */
package com.alsaria.megaphone.deeplink

annotation class SocialAppDeepLink
