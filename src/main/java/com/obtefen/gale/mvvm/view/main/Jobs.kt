/*
 * Stateless parcelable singleton of DeepLinkNavigation that can be passed in a Bundle.
 */
package com.obtefen.gale.mvvm.view.main

import kotlinx.parcelize.Parcelize

@Parcelize
data object Jobs : MainActivity.DeepLinkNavigation
