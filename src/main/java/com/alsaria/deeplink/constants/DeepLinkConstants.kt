/*
 * Adds no members; it only passes the context to the domain-aware base.
 */
package com.alsaria.deeplink.constants

import android.content.Context
import app.domain.DomainAwareBase as DomainAwareConstants

class DeepLinkConstants (context: Context) : DomainAwareConstants(context)
