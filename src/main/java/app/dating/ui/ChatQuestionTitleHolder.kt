/*
 * Row holder for a chat question title that keeps the question listener so that click actions
 * built around it, such as ChatQuestionClickAction, can reach it.
 */
package app.dating.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base3.BaseDeslaBindingViewHolder
import app.dating.QuestionListener
import app.extension.layoutInflater
import com.obtefen.desla.databinding.HolderChatQuestionTitleItemBinding

/**
 * The binding comes from looking up the generated static inflate(LayoutInflater, ViewGroup,
 * Boolean) by reflection and invoking it with a null receiver, with attachToParent false so the
 * list attaches the row itself.
 */
class ChatQuestionTitleHolder(parent: ViewGroup, val listener: QuestionListener) :
    BaseDeslaBindingViewHolder<HolderChatQuestionTitleItemBinding>(
        HolderChatQuestionTitleItemBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, parent.layoutInflater, parent, false) as HolderChatQuestionTitleItemBinding
    ) {
    /**
     * Forwards the action to the throttleClick extension on the given view as its named function
     * argument.
     */
    fun throttleClick(view: View, action: () -> Unit) {
        view.throttleClick(function = action)
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
