/*
 * Registers Retrofit as a single, so every lookup shares one instance.
 */
package app.di2

import org.koin.core.module.Module

internal object CoreModuleBlock : Function1<Module, Unit> {
  override fun invoke(module: Module) {

    module.single(definition = MoshiModuleFactory)
    return
  }
}
