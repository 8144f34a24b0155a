package com.alsaria.deeplink.constants

import android.content.Context
import domain.DomainAwareConstants

/**
 * Adds nothing of its own; all domain-dependent values come from DomainAwareConstants.
 */
class DeepLinkConstants (context: Context) : DomainAwareConstants(context)
