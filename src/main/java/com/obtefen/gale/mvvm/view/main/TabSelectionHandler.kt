/*
 * Restyles the host NewsFragment's tabs for a selected position by updating their typeface and
 * text size.
 */
package com.obtefen.gale.mvvm.view.main

import app.ui.pager.updateTabTextSize
import app.ui.pager.updateTabTypeface

/**
 * As an (Int) -> Unit, it can be passed wherever such a function is expected.
 */
class TabSelectionHandler(private val host: NewsFragment) : (Int) -> Unit
{
    override fun invoke(position: Int)
    {
        host.binding.tabLayout.updateTabTypeface(position)
        host.binding.tabLayout.updateTabTextSize(position)
    }
}
