package app.di4

import q10.c0_2

object ShopModules {
    @Suppress("unused")
    val shopModule: f10.a_2 = k10.b_2.a {
        // Retrofit is registered as a singleton in the root scope
        val definition = b10.a_2(i10.b_2.c, c0_2::class, RetrofitDefinition, b10.c_2.Singleton, emptyList())
        val factory = d10.d_2(definition)
        this.a(factory)
        // this.a(factory) always runs; this.b gets the same factory only when the flag is true.
        if (this.a) {
            this.b(factory)
        }
    }
}
