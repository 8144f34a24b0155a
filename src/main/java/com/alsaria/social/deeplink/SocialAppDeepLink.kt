/*
 * Marks deep-link handler methods; runtime retention keeps the marker readable through reflection.
 */
package com.alsaria.social.deeplink

@Retention(AnnotationRetention.RUNTIME)
internal annotation class SocialAppDeepLink
