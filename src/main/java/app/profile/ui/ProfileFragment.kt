/*
 * Shows a social profile, either the signed-in user's own or another user's by id, choosing
 * between them with a ProfileMode read from the "intent_type" argument. The mode decides which
 * view-model results are observed, which dialogs and posts-tab arguments createComponents builds,
 * which buttons show and which request setupView fires. Results land in the shared userInfo field,
 * and bindProfile redraws every profile view from it; for the own profile it is also refreshed
 * from userDetailStore on resume and after a link result. initArguments must run before initViews
 * and initListeners, because the lateinit adapter, posts tab and dialogs they touch are only
 * assigned there.
 */
package app.profile.ui

import app.social.account.SocialAccountViewModel
import app.adapter.SpecialtyAdapter
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import vo.KoinServiceDialog
import chat.viewmodel.SocialChatViewModel
import com.alsaria.auth.model.data.user.IUserInfo
import com.alsaria.social.databinding.FragmentSocialProfileBinding
import com.alsaria.social.mvvm.model.data.enums.career.phar.FacilityValue
import com.alsaria.social.mvvm.model.data.enums.career.phar.PharAlmaMater
import com.alsaria.social.mvvm.model.data.enums.career.phar.PharPosition
import com.obtefen.gale.R
import social.viewmodel.common.SocialCommonViewModel
import model.convert.hasSpecialitiesOrClinics
import app.deeplink.DeepLinkLauncher
import nstation.NstationFacility as ClinicValue
import nstation.NstationDepartment as DepartmentValue
import nstation.NstationAlmaMater as SchoolValue
import app.dialog2.EditPostDialog
import app.dialog2.ReportContentDialog
import app.dialog2.ReportUserDialog
import app.dialog2.SocialCommonDialog
import app.dialog2.SuperLikeListDialog
import app.extension.setSpacing
import app.extension.showToast
import app.extension.useGridLayoutManager
import config.AppContext
import app.extension.getAppConfig
import app.ui.image.BindingViewHolder.Companion.loadImageUrl
import app.ui.image.BindingViewHolder.Companion.loadImageUrl as loadAvatarUrl
import app.ui.image.BindingViewHolder.Companion.loadImageResource as loadImage
import apen.AlmaMaterEntries as GeneralAlmaMater
import apen.FacilityEntries as GeneralFacility
import apen.PositionEntries as GeneralPosition
import app.model.mapper.toUserDetailInfo
import app.model.Gender
import navigation.Navigator
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import app.post.callbacks.ProfileTabPostsFragment
import repository.Result
import app.user.UserInfoViewModel
import app.extension.throttleClick

/**
 * When no ProfileMode argument is present, profileMode stays null: no request is made, no observer
 * is registered and no mode-specific dialog is built, though the edit-post dialog and the
 * specialty adapter still are.
 */
class ProfileFragment : KoinServiceDialog<FragmentSocialProfileBinding>() {
    /**
     * The two variants write different payloads: OwnProfile writes one int marker and User writes
     * its userId string. Each CREATOR reads back only what its own writeToParcel wrote.
     */
    sealed class ProfileMode : Parcelable {
        object OwnProfile : ProfileMode() {
            @JvmField
            val CREATOR: Parcelable.Creator<OwnProfile> =
                object : Parcelable.Creator<OwnProfile> {
                    override fun createFromParcel(parcel: Parcel): OwnProfile {
                        // The marker int is read and dropped to keep the parcel position in step
                        // with writeToParcel. Returning the singleton keeps the
                        // `ProfileMode.OwnProfile ->` equality branches matching after a restore.
                        parcel.readInt()
                        return OwnProfile
                    }

                    override fun newArray(size: Int): Array<out OwnProfile?> = arrayOfNulls(size)
                }

            override fun describeContents(): Int = 0

            override fun writeToParcel(
                out: Parcel,
                flags: Int,
            ) {
                // The value 1 carries no data; it exists only to match the readInt in
                // createFromParcel.
                out.writeInt(1)
            }
        }

        data class User(
            val userId: String,
        ) : ProfileMode() {
            override fun describeContents(): Int = 0

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<User> =
                    object : Parcelable.Creator<User> {
                        override fun createFromParcel(source: Parcel): User {
                            // userId is a non-null String, so writeString always wrote a string
                            // and the non-null assertion holds for parcels written by this class.
                            val userId = source.readString()!!
                            return User(userId)
                        }

                        override fun newArray(size: Int): Array<out User?> = arrayOfNulls(size)
                    }
            }

            override fun writeToParcel(
                out: Parcel,
                flags: Int,
            ) {
                out.writeString(userId)
            }
        }
    }

    private lateinit var specialityAdapter: SpecialtyAdapter

    // Data
    private var profileMode: ProfileMode? = null
    /**
     * Overwritten by whichever source reports last: myInfoResult, linkResult, userInfoResult, or
     * onResume for the own profile. bindProfile reads nothing but this field, so every change must
     * be followed by bindProfile to appear.
     */
    private var userInfo: IUserInfo? = null
    /**
     * Set by the host. A click on ivBack only invokes it; the fragment does nothing else on back.
     */
    var onBackClick: (() -> Unit)? = null

    // Fragments
    private lateinit var myPostsFragment: ProfileTabPostsFragment
    /**
     * reportUserDialog, confirmBlockUserDialog and reportContentDialog are assigned only in User
     * mode, superLikeScoreDialog only in OwnProfile mode, and editPostDialog in every mode.
     */
    private lateinit var reportUserDialog: ReportUserDialog
    private lateinit var confirmBlockUserDialog: SocialCommonDialog
    private lateinit var reportContentDialog: ReportContentDialog
    private lateinit var superLikeScoreDialog: SuperLikeListDialog
    private lateinit var editPostDialog: EditPostDialog

    /**
     * Koin's sharedViewModel takes the instance from the host activity, so it is shared with other
     * screens there. The two viewModel delegates below are scoped to this fragment.
     */
    private val profileViewModel: SocialAccountViewModel by sharedViewModel()
    private val reportViewModel: SocialCommonViewModel by viewModel()
    private val chatViewModel: SocialChatViewModel by viewModel()
    private val deepLinkLauncher: DeepLinkLauncher by inject()

    /**
     * Injected, not created as a fragment-scoped ViewModel. Only its userDetailInfo is read,
     * mapped with toUserDetailInfo for the own profile.
     */
    private val userDetailStore: UserInfoViewModel by inject()

    /**
     * Called on each successful profile load. The isAdded guard makes later calls do nothing once
     * the tab is attached, so a repeated success does not stack a second copy. The tab goes on the
     * child back stack, and commitAllowingStateLoss lets the commit proceed even after state has
     * been saved.
     */
    private fun replaceMyPostsFragment() {
        if (myPostsFragment.isAdded) return
        childFragmentManager.beginTransaction().apply {
            add(binding.fragmentContainerView.id, myPostsFragment, myPostsFragment.hashCode().toString())
            addToBackStack(null)
            commitAllowingStateLoss()
        }
    }

    /**
     * Registers only the observers that fit the mode. Loading is ignored everywhere, and each
     * Failure shows its message as a toast when an activity is attached.
     */
    override fun initObservers() {
        when (profileMode) {
            ProfileMode.OwnProfile -> {
                profileViewModel.myInfoResult.observe(viewLifecycleOwner) {
                    when (it) {
                        is Result.Loading -> {}
                        is Result.Success -> {
                            // myInfoResult wraps a response whose own data field holds the user
                            // info, hence the double unwrapping, while userInfoResult below
                            // carries the info directly.
                            this.userInfo = it.data.data
                            replaceMyPostsFragment()
                            bindProfile()
                        }
                        is Result.Failure -> {
                            baseActivity?.let { activity -> showToast(activity = activity, message = it.message) }
                        }
                    }
                }
                profileViewModel.linkResult.observe(viewLifecycleOwner) {
                    when (it) {
                        is Result.Loading -> {}
                        is Result.Success -> {
                            // The link result's payload is not used. The profile is re-read from
                            // userDetailStore and redrawn, and the posts tab is not touched.
                            val userInfo = userDetailStore.userDetailInfo?.toUserDetailInfo()
                            this.userInfo = userInfo
                            bindProfile()
                        }
                        is Result.Failure -> {
                            baseActivity?.let { activity -> showToast(activity = activity, message = it.message) }
                        }
                    }
                }
            }
            is ProfileMode.User -> {
                profileViewModel.userInfoResult.observe(viewLifecycleOwner) {
                    when (it) {
                        is Result.Loading -> {}
                        is Result.Success -> {
                            this.userInfo = it.data
                            replaceMyPostsFragment()
                            bindProfile()
                        }
                        is Result.Failure -> {
                            baseActivity?.let { activity -> showToast(activity = activity, message = it.message) }
                        }
                    }
                }
                // Report and block successes change nothing on screen; only their failures are
                // surfaced.
                reportViewModel.reportUserResult.observe(viewLifecycleOwner) {
                    when (it) {
                        is Result.Loading -> {}
                        is Result.Success -> {}
                        is Result.Failure -> {
                            baseActivity?.let { activity -> showToast(activity = activity, message = it.message) }
                        }
                    }
                }
                chatViewModel.blockResult.observe(viewLifecycleOwner) {
                    when (it) {
                        is Result.Loading -> {}
                        is Result.Success -> {}
                        is Result.Failure -> {
                            baseActivity?.let { activity -> showToast(activity = activity, message = it.message) }
                        }
                    }
                }
                chatViewModel.createChatroomResult.observe(viewLifecycleOwner) {
                    when (it) {
                        is Result.Loading -> {}
                        is Result.Success -> {
                            // Fires only in User mode, where llMessage is visible and its click
                            // asks chatViewModel for this chatroom.
                            val chatId = it.data.chatId
                            Navigator.openChatroom(baseActivity!!, chatId)
                        }
                        is Result.Failure -> {
                            baseActivity?.let { activity -> showToast(activity = activity, message = it.message) }
                        }
                    }
                }
            }
            else -> {}
        }
    }

    override fun initArguments() {
        // With no arguments, or nothing under this key, profileMode stays null. The key must match
        // the one newInstance writes.
        profileMode = arguments?.let { BundleCompat.getParcelable(it, "intent_type", ProfileMode::class.java) }
        createComponents() // the dialogs, posts tab and adapter that initViews and initListeners use
    }

    fun bindProfile() {
        // Visibility follows hasSpecialitiesOrClinics, but the list shows at most the first five
        // specialties: with 8 specialties, 5 rows are submitted. With null userInfo, null is
        // submitted and the list empties.
        binding.rvSpecialty.visibility = if (userInfo?.hasSpecialitiesOrClinics == true) VISIBLE else GONE
        specialityAdapter.submitList(userInfo?.specialties?.take(5))
        // Info rows
        val position = when (baseActivity!!.getAppConfig()) {
            AppContext.Apen -> GeneralPosition.getDisplayName(baseActivity!!, userInfo?.position)
            AppContext.Phar -> PharPosition.getDisplayName(baseActivity!!, userInfo?.position)
            AppContext.Nstation -> DepartmentValue.getDisplayName(baseActivity!!, userInfo?.department)
        }
        val almaMater = when (baseActivity!!.getAppConfig()) {
            AppContext.Apen -> GeneralAlmaMater.getDisplayName(baseActivity!!, userInfo?.almaMater)
            AppContext.Phar -> PharAlmaMater.getDisplayName(baseActivity!!, userInfo?.almaMater)
            AppContext.Nstation -> SchoolValue.getDisplayName(baseActivity!!, userInfo?.almaMater)
        }
        val facility = when (baseActivity!!.getAppConfig()) {
            AppContext.Apen -> GeneralFacility.getDisplayName(baseActivity!!, userInfo?.facility)
            AppContext.Phar -> FacilityValue.getFacilityDisplayName(baseActivity!!, userInfo?.facility)
            AppContext.Nstation -> ClinicValue.getDisplayName(baseActivity!!, userInfo?.facility)
        }
        // A display name resolved to null, for example from a missing field, falls back to the
        // shared career placeholder string.
        binding.tvPosition.text = position
            ?: baseActivity!!.getString(R.string.profile_career_info_placeholder)
        binding.tvAlmaMater.text = almaMater
            ?: baseActivity!!.getString(R.string.profile_career_info_placeholder)
        binding.tvFacility.text = facility
            ?: baseActivity!!.getString(R.string.profile_career_info_placeholder)

        // Avatar
        if (userInfo?.picture.isNullOrEmpty().not()) {
            binding.ivUserAvatar.loadAvatarUrl(userInfo?.picture)
        } else {
            binding.ivUserAvatar.loadImage(R.drawable.icon_avatar_placeholder)
        }
        // Cover
        if (userInfo?.cover.isNullOrEmpty().not()) {
            binding.ivUserCover.loadImageUrl(userInfo?.cover)
        }
        // User info
        binding.tvUserName.text = userInfo?.userName
        binding.tvUserBio.text = userInfo?.bio
        binding.tvUserBio.visibility = if (userInfo?.bio.isNullOrEmpty().not()) VISIBLE else GONE
        // If superLikes is null, the text is set to null and the counter shows empty.
        binding.tvSuperLike.text = userInfo?.superLikes?.toString()
        // Every gender other than Male, null included, gets the female frame.
        binding.ivUserAvatarBackground.loadImage(
            if (userInfo?.gender == Gender.Male) {
                R.drawable.image_male_frame
            } else {
                R.drawable.image_female_frame
            },
        )

        // The options button, which opens the report and block menu, shows only for other users. A
        // null mode leaves its visibility as inflated.
        when (profileMode) {
            ProfileMode.OwnProfile -> {
                binding.ivOptions.visibility = GONE
            }
            is ProfileMode.User -> {
                binding.ivOptions.visibility = VISIBLE
            }
            null -> {}
        }
    }

    override fun setupView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) {
        // This only starts the load. The result comes back through the observers registered in
        // initObservers, which then bind the profile.
        super.setupView(inflater, container, savedInstanceState)
        when (val profileMode = profileMode) {
            ProfileMode.OwnProfile -> {
                profileViewModel.getMyInfo()
            }
            is ProfileMode.User -> {
                profileViewModel.getUserInfo(profileMode.userId)
            }
            else -> {}
        }
    }

    override fun initViews() {
        // Trace for a null mode: `is User` is false and `== OwnProfile` is false, so both
        // llEditInfo and llMessage stay VISIBLE. For OwnProfile only edit shows; for User only
        // message shows.
        binding.llEditInfo.visibility = if (profileMode is ProfileMode.User) GONE else VISIBLE
        binding.llMessage.visibility = if (profileMode == ProfileMode.OwnProfile) GONE else VISIBLE

        // Profile info
        binding.rvSpecialty.adapter = specialityAdapter
        // A single-column grid, so specialties stack one per row with vertical spacing between
        // them.
        binding.rvSpecialty.useGridLayoutManager(1)
        binding.rvSpecialty.setSpacing(verticalSpacing = 7)
    }

    /**
     * Assigns the lateinit tab, dialogs and adapter. It must run before initViews and
     * initListeners, which is why initArguments calls it right after reading the mode.
     */
    private fun createComponents() {
        profileMode?.let { mode ->
            when (mode) {
                ProfileMode.OwnProfile -> {
                    myPostsFragment =
                        ProfileTabPostsFragment().apply {
                            arguments =
                                Bundle().apply {
                                    putParcelable("intent_type", ProfileTabPostsFragment.IntentType.MyPosts)
                                }
                        }
                    superLikeScoreDialog =
                        SuperLikeListDialog().apply {
                            show(this@ProfileFragment.childFragmentManager)
                        }
                }
                is ProfileMode.User -> {
                    myPostsFragment =
                        ProfileTabPostsFragment().apply {
                            arguments =
                                Bundle().apply {
                                    putParcelable(
                                        "intent_type",
                                        ProfileTabPostsFragment.IntentType.UserPosts(mode.userId),
                                    )
                                }
                        }
                    reportUserDialog =
                        ReportUserDialog().apply {
                            show(this@ProfileFragment.childFragmentManager)
                        }
                    confirmBlockUserDialog =
                        SocialCommonDialog().apply {
                            show(this@ProfileFragment.childFragmentManager)
                            setupFromResIds(
                                this@ProfileFragment.baseActivity!!,
                                R.string.confirm_report_user_title,
                                null,
                                R.string.common_ok,
                                R.string.common_cancel,
                            )
                        }
                    reportContentDialog =
                        ReportContentDialog().apply {
                            show(this@ProfileFragment.childFragmentManager)
                        }
                }
            }
        }
        // Common dialogs
        editPostDialog =
            EditPostDialog().apply {
                show(this@ProfileFragment.childFragmentManager)
            }
        // Adapters
        specialityAdapter = SpecialtyAdapter()
    }

    override fun initListeners() {
        binding.ivBack.throttleClick {
            onBackClick?.invoke()
        }
        binding.ivOptions.throttleClick {
            reportUserDialog.showDialog()
        }
        binding.llEditInfo.throttleClick {
            Navigator.openEditProfile(baseActivity!!)
        }
        binding.llMessage.throttleClick {
            // A missing userInfo sends an empty id. The chatroom opens through the
            // createChatroomResult observer.
            chatViewModel.createChatroom(userId = userInfo?.userId ?: "")
        }
        // Tapping a post in the tab opens the edit dialog for that post.
        myPostsFragment.postClickListener = {
            editPostDialog.showWithPost(it)
        }
        // A post deleted (or reported) from the dialog leaves the list, as on the home feed.
        editPostDialog.onPositive = { myPostsFragment.refreshAll() }
        // In User mode the clicks chain: options opens the report/block menu, report opens the
        // reason picker and sends reportUser, and block asks for confirmation before blockUser. If
        // userInfo or its userId is still null, the let blocks send nothing.
        when (profileMode) {
            ProfileMode.OwnProfile -> {
                // The super-like score list opens only on the own profile, the only mode that
                // builds superLikeScoreDialog.
                binding.llSuperLikeScore.throttleClick {
                    superLikeScoreDialog.showDialog()
                }
            }
            is ProfileMode.User -> {
                reportUserDialog.onReportClick = {
                    reportContentDialog.showDialog()
                }
                reportUserDialog.onBlockClick = {
                    confirmBlockUserDialog.showDialog()
                }
                reportContentDialog.onReasonSelected = { reason ->
                    this.userInfo?.userId?.let {
                        reportViewModel.reportUser(userId = it, reason = reason)
                    }
                }
                confirmBlockUserDialog.onPositive = {
                    this.userInfo?.userId?.let {
                        // The second argument is true for the block action that the confirm dialog
                        // starts.
                        chatViewModel.blockUser(it, true)
                    }
                }
            }
            null -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        // On every resume the own profile is re-read from userDetailStore and redrawn, so whatever
        // that store holds at return is shown. Other users' profiles rely only on their observer.
        when (profileMode) {
            ProfileMode.OwnProfile -> {
                val userInfo = userDetailStore.userDetailInfo?.toUserDetailInfo()
                this.userInfo = userInfo
                bindProfile()
            }
            else -> {}
        }
    }

    companion object {
        const val defaultRequestCode = 0

        // readArguments reads the mode back from "intent_type".
        fun newInstance(mode: ProfileMode) = ProfileFragment().apply {
            // putParcelable stores the concrete variant, so OwnProfile and User are each restored
            // through their own CREATOR.
            arguments = Bundle().apply { putParcelable("intent_type", mode) }
        }
    }
}
