/*
 * Shows a mission's title and subtitle as one text block, with no title bar; the other lifecycle
 * hooks are empty.
 */
package app.receipt

import com.alsaria.shop.databinding.DialogMissionIntroBinding
import com.alsaria.shop.mvvm.model.data.MissionDetailInfo
import app.ui.base.BaseCommonDialog
import app.ui.koin.KoinCommonDialog

class MissionIntroDialog:
    KoinCommonDialog<DialogMissionIntroBinding>() {

    /**
     * Read only in bindData; if it is still null, the text view ends up empty.
     */
    var missionDetail: MissionDetailInfo? = null

    override fun checkEnumValues() {
        BaseCommonDialog.DialogType.values()
    }

    override fun shouldShowTitle(): Boolean = false

    override fun setupListeners() {

    }

    override fun bindViews() {

    }

    override fun initComponents() {

    }

    override fun releaseResources() {

    }

    override fun onDismiss() {

    }

    override fun bindData() {
        // Null parts are dropped before joining, so a title with no subtitle shows as "Title" with
        // no trailing newline.
        binding.tvMissionTitleAndSubtitle.text =
            listOfNotNull(missionDetail?.title, missionDetail?.subtitle).joinToString("\n")
    }
}
