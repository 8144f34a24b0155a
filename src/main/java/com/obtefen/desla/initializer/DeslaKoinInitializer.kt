package com.obtefen.desla.initializer

import android.content.Context
import app.di.modules.KoinHolderGlobal
import app.di8.KoinAppSetup
import x5.b_2

class DeslaKoinInitializer : b_2<y00.a_2> {
    override fun b(context: Context): y00.a_2 {
        k10.a_2.a(
           KoinAppSetup(context = context)
        ).let {
            // Stored globally before returning, so ApiServices.getKoin can find it later.
            KoinHolderGlobal.koinApp = it
            return it.a
        }
    }

    override fun a(): List<Class<out b_2<*>>> {
        return emptyList()
    }
}
