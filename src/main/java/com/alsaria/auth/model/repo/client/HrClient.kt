package com.alsaria.auth.model.repo.client

/**
 * The hiring client that ResolveHrClientLambda looks up in Koin. Its callers use no member of it.
 */
class HrClient
