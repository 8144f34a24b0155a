/*
 * Marker annotation, kept at runtime so that reflection can read it.
 */
package com.alsaria.hiring.deeplink

@Retention(AnnotationRetention.RUNTIME)
annotation class SocialAppDeepLink
