/*
 * Sealed type for the selectable backend environments: two fixed variants, a custom one carrying a
 * URL, and a listener for reporting a choice.
 */
package com.alsaria.config

sealed interface AlsariaDomain {
    /**
     * The toString overrides give each variant's display text; the custom one includes its URL.
     */
    data object DevelopDomain : AlsariaDomain {
        override fun toString() = "Develop"
    }

    data object ProductionDomain : AlsariaDomain {
        override fun toString() = "Production"
    }

    data class CustomDomain(val url: String) : AlsariaDomain {
        override fun toString() = "Custom(url=$url)"
    }

    companion object DomainCompanion {
        val domains = listOf(DevelopDomain, ProductionDomain, CustomDomain(""))
    }

    interface DomainListener {
        fun onDomainSelected(domain: AlsariaDomain)
    }
}
