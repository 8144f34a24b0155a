/*
 * Supplies a PostsClient on each call, taken from the component's own scope when it is a
 * KoinScopeOwner and otherwise from Koin's root scope.
 */
package com.alsaria.social.mvvm.view.post

import client.PostsClient
import koin.KoinComponent
import koin.KoinScopeOwner

class KoinResolver(private val koinComponent: KoinComponent) : () -> PostsClient {
    override fun invoke(): PostsClient {
        val scope = when (koinComponent) {
            is KoinScopeOwner -> koinComponent.scope
            else -> koinComponent.getKoin().scopeRegistry.rootScope
        }
        return scope.get(null, PostsClient::class, null)
    }
}
