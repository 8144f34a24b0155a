// Stand-in: DeepLinkDispatch 5.x's @DeepLink annotation (com.airbnb:deeplinkdispatch-base >= 5; the
// build served 4.1.0, whose classes clash with the 5.x API the app calls, and no 5.x is served).
// Only what the app's code uses: the link templates on a class or a static factory method. There is
// no annotation processor here: the templates are copied by hand into the registries' match index
// (see BaseRegistry).
package com.airbnb.deeplinkdispatch

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class DeepLink(vararg val value: String)
