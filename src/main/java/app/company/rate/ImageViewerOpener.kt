/*
 * Callback that shows the activity's image viewer when invoked.
 */
package app.company.rate

import com.obtefen.gale.mvvm.view.rate.review.CompanyInfoActivity

class ImageViewerOpener(private val activity: CompanyInfoActivity) : () -> Unit {

    override fun invoke() {
        activity.imageViewer.show()
    }
}
