/*
 * Marker annotation for deep-link entry points, kept at runtime for reflection.
 */
package com.alsaria.shop.deeplink

@Retention(AnnotationRetention.RUNTIME)
annotation class SocialAppDeepLink
