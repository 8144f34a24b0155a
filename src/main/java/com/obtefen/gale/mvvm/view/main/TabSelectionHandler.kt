package com.obtefen.gale.mvvm.view.main

import pager.updateTabTextSize
import pager.updateTabTypeface

class TabSelectionHandler(private val host: NewsFragment) : (Int) -> Unit
{
    // Gets the selected tab position and applies that tab's typeface and text size on host's tab
    // layout.
    override fun invoke(position: Int)
    {
        updateTabTypeface(host.binding.tabLayout, position)
        updateTabTextSize(host.binding.tabLayout, position)
    }
}
