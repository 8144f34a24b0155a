/*
 * Koin module that holds only the Retrofit definition declared by CoreModuleBlock.
 */
package app.di2

import org.koin.core.module.Module
import org.koin.dsl.module

val coreModule: Module = module(moduleDeclaration = CoreModuleBlock)
