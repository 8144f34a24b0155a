package app.mention

import android.graphics.Typeface
import uu.f_2
import uu.q_2
import uu.t_2

class DefaultTypefaceProviderAlt : t_2 {
    /**
     * Config and props are ignored, so every span gets the default typeface.
     */
    override fun a(config: f_2, props: q_2): Any {
        return xu.e_2(Typeface.DEFAULT)
    }
}
