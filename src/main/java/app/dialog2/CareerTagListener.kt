/*
 * Turns a tapped career entry into its localized string, toggles it as a tag on the dialog's
 * PostViewModel, then refreshes the dialog's title count.
 */
package app.dialog2

import app.content.lists.CalraBex

class CareerTagListener(
    private val dialog: ChoosePostTagsDialog,
) : (CalraBex) -> Unit {

    override fun invoke(calraBex: CalraBex) {

        val postViewModel = dialog.postViewModel
        val careerTag = dialog.baseActivity!!.getString(calraBex.valueResId)

        // 已選則移除，未滿 3 個則加入
        postViewModel.toggleTag(careerTag)

        // reset title every operation
        dialog.updateTitleCount()
    }

}
