/*
 * Wraps a module's deep-link table for the DeepLinkDispatch router: the constructor passes its
 * match index bytes and replacement keys unchanged to BaseRegistry, which does the matching. The
 * companion's matchIndex gives the templates as readable tab-separated lines, each naming the
 * handler class and method; nothing in this class reads it.
 */
package am

import com.airbnb.deeplinkdispatch.BaseRegistry

/**
 * A module's deep-link registry (DeepLinkDispatch generated code): the match index of the
 * module's @DeepLink templates and the path segment replacement keys they use.
 */
class DeepLinkRegistry(
    matchIndexArray: ByteArray,
    pathSegmentReplacementKeysInRegistry: Array<String>,
) : BaseRegistry(matchIndexArray, pathSegmentReplacementKeysInRegistry) {
    /**
     * Of the 25 lines, 24 go to NurseDeepLink and one, resume, goes to HiringDeepLink. Each home,
     * news and login template appears three times: once under the custom scheme and once under
     * each of two https hosts, all calling the same method. The tabs and resume templates exist
     * only under the custom scheme. A link to home/hot fits both the {tab} template, bound to
     * goNurseChats, and the literal home/hot template, bound to goHomeHot, so BaseRegistry's match
     * rules decide which one runs. The tabs/chats/ and tabs/news/ templates end in a slash;
     * tabs/home/hot does not.
     */
    companion object {
        /**
         * The match index of this module's templates, in the plain form the registry reads (one
         * `kind<TAB>template<TAB>class<TAB>method` line per template): the @DeepLink templates of
         * com.obtefen.gale.deeplink.NurseDeepLink, in declaration order (its apen://tabs/... ones
         * last), and of com.alsaria.hiring.deeplink.HiringDeepLink.
         */
        @JvmStatic
        fun matchIndex(): Array<String> = arrayOf(
            "method\tapen://home/{tab}\tcom.obtefen.gale.deeplink.NurseDeepLink\tgoNurseChats\n",
            "method\thttps://care.app.example/home/{tab}\tcom.obtefen.gale.deeplink.NurseDeepLink\tgoNurseChats\n",
            "method\thttps://staging.app.example/home/{tab}\tcom.obtefen.gale.deeplink.NurseDeepLink\tgoNurseChats\n",
            "method\tapen://home/hot\tcom.obtefen.gale.deeplink.NurseDeepLink\tgoHomeHot\n",
            "method\thttps://care.app.example/home/hot\tcom.obtefen.gale.deeplink.NurseDeepLink\tgoHomeHot\n",
            "method\thttps://staging.app.example/home/hot\tcom.obtefen.gale.deeplink.NurseDeepLink\tgoHomeHot\n",
            "method\tapen://home/vote\tcom.obtefen.gale.deeplink.NurseDeepLink\tgoHomeVote\n",
            "method\thttps://care.app.example/home/vote\tcom.obtefen.gale.deeplink.NurseDeepLink\tgoHomeVote\n",
            "method\thttps://staging.app.example/home/vote\tcom.obtefen.gale.deeplink.NurseDeepLink\tgoHomeVote\n",
            "method\tapen://home/news\tcom.obtefen.gale.deeplink.NurseDeepLink\tgoHomeNews\n",
            "method\thttps://care.app.example/home/news\tcom.obtefen.gale.deeplink.NurseDeepLink\tgoHomeNews\n",
            "method\thttps://staging.app.example/home/news\tcom.obtefen.gale.deeplink.NurseDeepLink\tgoHomeNews\n",
            "method\tapen://home/filter\tcom.obtefen.gale.deeplink.NurseDeepLink\tgoHomeFilter\n",
            "method\thttps://care.app.example/home/filter\tcom.obtefen.gale.deeplink.NurseDeepLink\tgoHomeFilter\n",
            "method\thttps://staging.app.example/home/filter\tcom.obtefen.gale.deeplink.NurseDeepLink\tgoHomeFilter\n",
            "method\tapen://news\tcom.obtefen.gale.deeplink.NurseDeepLink\tgoNews\n",
            "method\thttps://care.app.example/news\tcom.obtefen.gale.deeplink.NurseDeepLink\tgoNews\n",
            "method\thttps://staging.app.example/news\tcom.obtefen.gale.deeplink.NurseDeepLink\tgoNews\n",
            "method\tapen://login\tcom.obtefen.gale.deeplink.NurseDeepLink\tgoLanding\n",
            "method\thttps://care.app.example/login\tcom.obtefen.gale.deeplink.NurseDeepLink\tgoLanding\n",
            "method\thttps://staging.app.example/login\tcom.obtefen.gale.deeplink.NurseDeepLink\tgoLanding\n",
            "method\tapen://tabs/chats/\tcom.obtefen.gale.deeplink.NurseDeepLink\tgoNurseChats\n",
            "method\tapen://tabs/home/hot\tcom.obtefen.gale.deeplink.NurseDeepLink\tgoHomeHot\n",
            "method\tapen://tabs/news/\tcom.obtefen.gale.deeplink.NurseDeepLink\tgoNews\n",
            "method\tapen://resume\tcom.alsaria.hiring.deeplink.HiringDeepLink\tgoMyResume\n",
        )
    }
}
