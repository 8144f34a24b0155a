/*
 * Defines a fixed set of event names as shared instances, each wrapping a snake_case string that
 * is also passed to the superclass. The event classes take their names from these companion values
 * rather than building name strings themselves.
 */
package payloads

class EventName(val name: String) : app.analytics3.EventName(name) {

    /**
     * Each value is created once, when the companion is first used, so every event of one kind
     * shares a single EventName instance.
     */
    companion object {
        /**
         * The full qualifier makes each value this subclass, which the eventName override in
         * AnalyticsEvent requires.
         */
        val createPost = payloads.EventName("create_post")

        val createComment = payloads.EventName("create_comment")

        val createMessage = payloads.EventName("create_message")

        val clickList = payloads.EventName("click_list")

        val clickCategory = payloads.EventName("click_category")

        val clickTabbar = payloads.EventName("click_tabbar")

        val clickChat = payloads.EventName("click_chat")

        val clickVideo = payloads.EventName("click_video")

        val watchVideo = payloads.EventName("watch_video")

        val closeVideo = payloads.EventName("close_video")

        val bannerShow = payloads.EventName("banner_show")

        val bannerInteraction = payloads.EventName("banner_interaction")

        val launchPopupShow = payloads.EventName("launch_popup_show")

        val launchPopupInteraction = payloads.EventName("launch_popup_interaction")

        val postShow = payloads.EventName("post_show")

        val postRead = payloads.EventName("post_read")

        val postInteraction = payloads.EventName("post_interaction")

        val certificationReview = payloads.EventName("certification_review")

        val referral = payloads.EventName("referral")
    }



}
