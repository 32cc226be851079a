/*
 * Lets the user pick a profile picture in one of two ways: as an avatar, an image name plus a
 * background gradient chosen from two horizontal lists, or as a custom upload that the presenter
 * delivers through onImageReady. Two values hold the state. initialImage is the baseline, replaced
 * through updateProfileImage, and currentImage is the unsaved pick. showImage draws either one on
 * the preview and the lists, setCurrentImage records the pick, and updateSaveButton dims Save
 * while the two match. Save sends currentImage to the shared profile store, and backing out with a
 * pending change opens a save-or-discard dialog. imageListener stays registered with that store
 * from onStart to onStop, and any under-review upload that gets replaced is deleted from it.
 */
package app.profile.image

import app.authentication.ServiceHelpers
import app.friends4.FriendNotificationMapper
import app.dialogs2.AnimatedFragment
import app.dialogs2.ConfirmationDialogFragment
import app.contracts.TextDirections
import app.game.ProfilePictureClickListener
import app.game.ReviewDialogClickListener
import app.imagecrop.ProfileImage2
import app.imagecrop.ProfileImageListener
import app.imagecrop.ProfileImagePicker
import app.friends3.ProfileStore
import app.ui.Avatar
import app.ui.AvatarBackground
import app.ui.ProfileConfig
import app.ui.RemoteConfigKey
import app.ui.SmoothScrollAction
import app.ui.setTextDimmed
import app.ui.whenLaidOut
import androidx.appcompat.widget.c5_2
import androidx.core.widget.t0_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.x_2
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.model.MyProfileImage
import com.sellerex.id.model.MyProfileImage.Empty
import com.sellerex.id.model.MyProfileImage.Image
import com.sellerex.id.model.MyProfileImage.UnderReviewImage
import com.sellerex.id.view.MyAvatarEditView
import com.sellerex.id.view.SlideDirection
import com.sellerex.id.view.SubPageTabLayout
import com.sellerex.id.view.WidthAdjustingMultilineButton
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class ProfileImageEditorFragment2 : AnimatedFragment(), ProfileImageListener {

    /**
     * Built on first access. onCreate reads it at once so registerLaunchers runs during creation,
     * and onDestroy reads it again to unhook it from keyboardListeners.
     */
    val lazyPresenter: Lazy<ProfileImagePicker> = lazy { ProfileImagePicker(this, this) }

    /**
     * Baseline image against which currentImage is compared. It is replaced only through
     * updateProfileImage, which also deletes a replaced under-review upload.
     */
    var initialImage: MyProfileImage? = null
    /**
     * Pending, unsaved choice, or null when the user has picked nothing since the baseline. A null
     * value counts as "no change" for both Save dimming and the back-press check.
     */
    var currentImage: MyProfileImage? = null
        /**
         * The setter is renamed on the JVM because the explicit setCurrentImage(MyProfileImage?)
         * below would otherwise have the same JVM signature.
         */
        @JvmName("assignCurrentImage") set

    lateinit var avatarBackgroundAdapter: BackgroundAdapter
    lateinit var avatarBackgroundsLayoutManager: LinearLayoutManager
    lateinit var avatarImageAdapter: ImageAdapter
    lateinit var avatarImagesLayoutManager: LinearLayoutManager

    /**
     * Twenty times TextDirections.density, so a density of 3 gives 60. getMaxTranslation returns
     * this value.
     */
    val avatarOffset = 20 * TextDirections.density

    val imageListener = ProfileLoadHandler(this)

    override fun getMaxTranslation(): Float {
        return avatarOffset
    }

    companion object {

        const val initialFlag = 0

        /**
         * Resolves the avatar to pre-select, preferring currentImage over initialImage. If
         * currentImage is set but is not an Avatar (an Image, UnderReviewImage or Empty), the
         * result is null and initialImage is not consulted. Example: currentImage is an Image and
         * initialImage is an Avatar, so null is returned.
         */
        fun toImagePair(fragment: ProfileImageEditorFragment2): Pair<String, AvatarBackground>? {
            val image = fragment.currentImage
            val initialImage = fragment.initialImage
            val profileImageName = when {
                image != null -> {
                    when (image) {
                        is MyProfileImage.Avatar -> image.avatarImage
                        is MyProfileImage.Image -> null
                        is MyProfileImage.UnderReviewImage -> null
                        is Empty -> null
                    }

                }
                initialImage != null -> {
                    when (initialImage) {
                        is MyProfileImage.Avatar -> initialImage.avatarImage
                        else -> null
                    }
                }
                else -> null
            }

            return if (profileImageName != null) {
                // Split the avatar string into image name and background.
                val avatar = FriendNotificationMapper.parseAvatar(profileImageName)
                Pair(avatar.name, avatar.background)
            } else {
                null
            }
        }

        /**
         * Swaps in a new baseline and refreshes Save dimming. If the replaced baseline was an
         * under-review upload, that upload is deleted from the profile store.
         */
        fun updateProfileImage(fragment: ProfileImageEditorFragment2, image: MyProfileImage?) {
            val initialImage = fragment.initialImage
            fragment.initialImage = image
            fragment.updateSaveButton()

            if (initialImage is UnderReviewImage) {
                SupercellId.sharedServices.profile.deleteImage(initialImage.id)
            }
        }
    }

    /**
     * Always returns true, so the back press is consumed in every case. The screen is popped
     * directly only when nothing is pending or the pick equals the baseline; otherwise the
     * save-or-discard dialog decides.
     */
    override fun consumeBackPress(): Boolean {
        // always track an event.
        SupercellId.sharedServices.analytics.trackEvent("Profile Picture Editor", "click")
        // if current image has changed - ask user to save or discard
        val currentImage = currentImage
        if (currentImage == null || currentImage == initialImage) {
            x_2.h(this)?.popOrDismiss()
        } else {
            showDiscardDialog()
        }
        return true
    }

    /**
     * Acts only when the pending pick is a custom upload (Image or UnderReviewImage). It redraws
     * the baseline, or Empty when there is none, then clears the pick; setCurrentImage deletes the
     * upload if it was under review.
     */
    fun resetToDefaultImage() {
        val id = when (val currentImage = currentImage) {
            is Image -> currentImage.id
            is UnderReviewImage -> currentImage.id
            else -> null
        }
        if (id != null) {
            showImage(initialImage ?: Empty)
            setCurrentImage(null)
        }
    }

    /**
     * Looks in this fragment's own layout first. If the button is not there, it uses the first
     * HeadFragment with id R.id.head in the parent manager, and returns null when neither has it.
     */
    fun getCancelCustomImageButton(): FrameLayout? {
        var cancelCustomImageButton = view?.findViewById<FrameLayout>(R.id.cancel_custom_image_button)
        if (cancelCustomImageButton == null) {
            val headFragment = parentFragmentManager.fragments
                ?.filter { it.id == R.id.head }
                ?.filterIsInstance<HeadFragment>()
                ?.firstOrNull()
            cancelCustomImageButton = headFragment?.view?.findViewById(R.id.head_cancel_custom_image_button)
        }
        return cancelCustomImageButton
    }

    /**
     * Uses the same lookup order as the button getters: its own layout first, then the head
     * fragment's R.id.head_profile_image.
     */
    fun getProfileImageView(): MyAvatarEditView? {
        var profileImageView = view?.findViewById<MyAvatarEditView>(R.id.profile_image)
        if (profileImageView == null) {
            val headFragment = parentFragmentManager.fragments
                ?.filter { it.id == R.id.head }
                ?.filterIsInstance<HeadFragment>()
                ?.firstOrNull()
            profileImageView = headFragment?.view?.findViewById(R.id.head_profile_image)
        }
        return profileImageView
    }

    /**
     * Upload needs the allow-uploading remote flag and also one of two things: a resolved profile
     * whose hasDorbeVelAccountsConnected is false, or the young-players flag. When the profile or
     * its resolved value is null, the == false test fails, so the young-players flag alone
     * decides.
     */
    fun isImageUploadAllowed(): Boolean {
        return SupercellId.getRemoteConfigurationBoolean(RemoteConfigKey.ALLOW_UPLOADING_PROFILE_IMAGES)
                && (SupercellId.sharedServices.profile.value?.resolveProfile()?.hasDorbeVelAccountsConnected == false
                || SupercellId.getRemoteConfigurationBoolean(RemoteConfigKey.YOUNG_PLAYERS_IMAGE_UPLOAD_ENABLED))
    }

    fun getUploadCustomImageButton(): FrameLayout? {
        var uploadCustomImageButton = view?.findViewById<FrameLayout>(R.id.upload_custom_image_button)
        if (uploadCustomImageButton == null) {
            val headFragment = parentFragmentManager.fragments
                ?.filter { it.id == R.id.head }
                ?.filterIsInstance<HeadFragment>()
                ?.firstOrNull()
            uploadCustomImageButton = headFragment?.view?.findViewById(R.id.head_upload_custom_image_button)
        }
        return uploadCustomImageButton
    }

    override fun onResume() {
        super.onResume()
        ServiceHelpers.requireServices(SupercellId)
    }

    override fun onStart() {
        super.onStart()
        // Shows the pending pick first, then the baseline, and Empty when neither exists, so
        // returning to the screen keeps an unsaved choice visible.
        val image = currentImage ?: initialImage ?: Empty
        showImage(image)
        SupercellId.sharedServices.profile.addListener(imageListener)
    }

    override fun onStop() {
        SupercellId.sharedServices.profile.removeListener(imageListener)
        super.onStop()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_profile_image_editor, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val topBar: SubPageTabLayout = view.findViewById(R.id.toolbar_tabs)
        c5_2.d(topBar, "account_profile_wizard_edit_profile_pic")

        // The cancel-upload button starts hidden; showImage shows it only for an under-review
        // upload.
        getCancelCustomImageButton()?.visibility = View.GONE
        getCancelCustomImageButton()?.setOnClickListener(ProfilePictureClickListener(this, 1))

        getUploadCustomImageButton()?.visibility = if (isImageUploadAllowed()) View.VISIBLE else View.GONE
        getUploadCustomImageButton()?.setOnClickListener(UploadImageClickListener(this))

        view.findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton)
            .setOnClickListener(ReviewDialogClickListener(this, 1))

        view.findViewById<WidthAdjustingMultilineButton>(R.id.saveButton).setOnClickListener { loadProfileImage() }

        val context = view.context

        avatarBackgroundAdapter = BackgroundAdapter(context, BackgroundSelectionHandler(this))
        // The gradient list set here is the same list selectAvatarBackground searches with
        // indexOf, so list indices line up with adapter positions.
        avatarBackgroundAdapter.items = ProfileConfig.getGradientColors()
        avatarBackgroundsLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)

        avatar_backgrounds.setHasFixedSize(true)
        avatar_backgrounds.layoutManager = avatarBackgroundsLayoutManager
        avatar_backgrounds.adapter = avatarBackgroundAdapter

        avatarImageAdapter = ImageAdapter(context, AvatarNameChangeHandler(this))
        // As with the backgrounds, selectAvatarImage looks names up in this same sorted list to
        // get adapter positions.
        avatarImageAdapter.items = ProfileConfig.getSortedNames()
        avatarImagesLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)

        avatar_images.setHasFixedSize(true)
        avatar_images.layoutManager = avatarImagesLayoutManager
        avatar_images.adapter = avatarImageAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lazyPresenter.value.registerLaunchers()
    }

    /**
     * Removes the presenter from the keyboardListeners map held by the object x_2.h returns, if
     * that object exists, then switches off run-in-background before the base teardown.
     */
    override fun onDestroy() {
        val presenter = lazyPresenter.value
        val activity = x_2.h(presenter.fragment)
        if (activity != null) {
            val listeners = activity.keyboardListeners
            if (listeners.containsKey(presenter)) {
                listeners.remove(presenter)
            }
        }
        SupercellId.isRunInBackgroundEnabled = false
        super.onDestroy()
    }

    /**
     * Save is dimmed while there is no pending pick or the pick equals the baseline. Nothing
     * happens when the view is gone.
     */
    fun updateSaveButton() {
        val saveButton = view?.findViewById<WidthAdjustingMultilineButton>(R.id.saveButton)
        if (saveButton != null) {
            val currentImage = currentImage
            saveButton.setTextDimmed(currentImage == null || currentImage == initialImage)
        }
    }

    /**
     * The profile listener is removed first, so imageListener gets no store updates from this
     * point on; onStart registers it again.
     */
    fun loadProfileImage() {
        SupercellId.sharedServices.profile.removeListener(imageListener)

        val currentImage = currentImage
        val profileStore = SupercellId.sharedServices.profile
        // Image and UnderReviewImage both go through setImage and differ only in the boolean flag.
        // An Avatar updates only the avatar string. Empty or null sends nothing.
        val updateProfileReq = when (currentImage) {
            is Image -> profileStore.setImage(currentImage.id, currentImage.url, true)
            is UnderReviewImage -> profileStore.setImage(currentImage.id, currentImage.url, false)
            is MyProfileImage.Avatar -> ProfileStore.updateProfile(profileStore, avatarImage = currentImage.avatarImage)
            else -> null
        }
        if (updateProfileReq != null) {
            t0_2.w(updateProfileReq, this, SubscribeUiHandler, ProfileImageErrorHandler)
        }
    }

    /**
     * The flag on the result picks UnderReviewImage or Image with the same url and id. The image
     * is drawn before it is recorded, and recording it deletes any earlier under-review pick.
     */
    override fun onImageReady(profileImage: ProfileImage2) {
        val image = if (profileImage.underReview) {
            UnderReviewImage(
                url = profileImage.imageUrl,
                id = profileImage.imageId
            )
        } else {
            Image(
                url = profileImage.imageUrl,
                id = profileImage.imageId
            )
        }
        showImage(image)
        setCurrentImage(image)
    }

    /**
     * Runs only when x_2.h returns an object to host the dialog. The body text and the
     * formatted-string lists are set to null, so only the title and button keys are given, and
     * SaveChangesDecisionHandler receives the user's choice.
     */
    fun showDiscardDialog() {
        x_2.h(this)?.let { activity ->
            val discardDialog = ConfirmationDialogFragment()
            val arguments = discardDialog.arguments ?: Bundle()
            arguments.putString("titleKey", "account_profile_wizard_dialog_save_heading")
            arguments.putString("textKey", null)
            arguments.putString("okButtonKey", "account_profile_wizard_dialog_save_btn_ok")
            arguments.putString("cancelButtonKey", "account_profile_wizard_dialog_save_btn_discard")
            arguments.putStringArrayList("titleStringKey", null)
            arguments.putStringArrayList("textStringKey", null)
            discardDialog.arguments = arguments
            discardDialog.callback = SaveChangesDecisionHandler(this, discardDialog)
            activity.showDialog(discardDialog, "popupDialog")
        }
    }

    /**
     * Replacing an under-review upload deletes it from the profile store, so each new pick
     * discards the previous unsaved one in that state.
     */
    fun setCurrentImage(image: MyProfileImage?) {
        val oldCurrentImage = currentImage
        currentImage = image
        updateSaveButton()

        if (oldCurrentImage is UnderReviewImage) {
            SupercellId.sharedServices.profile.deleteImage(oldCurrentImage.id)
        }
    }

    fun showImage(image: MyProfileImage) {
        // A saved custom image offers upload again. An under-review image offers cancel instead
        // and hides upload. Avatars and Empty reset the selection without slide animation.
        when (image) {
            is Image -> {
                getCancelCustomImageButton()?.visibility = View.GONE

                getUploadCustomImageButton()?.visibility = if (isImageUploadAllowed()) View.VISIBLE else View.GONE

                showAvatarImage(image.url, false)
            }
            is UnderReviewImage -> {
                getCancelCustomImageButton()?.visibility = if (isImageUploadAllowed()) View.VISIBLE else View.GONE

                getUploadCustomImageButton()?.visibility = View.GONE

                showAvatarImage(image.url, true)
            }
            is MyProfileImage.Avatar -> {
                val transitionDirection = SlideDirection.NONE
                getCancelCustomImageButton()?.visibility = View.GONE

                getUploadCustomImageButton()?.visibility = if (isImageUploadAllowed()) View.VISIBLE else View.GONE

                val pair = FriendNotificationMapper.parseAvatar(image.avatarImage)
                setAvatarSelection(pair.name, pair.background, transitionDirection, transitionDirection)
                selectAvatarImage(pair.name)
                selectAvatarBackground(pair.background)
            }
            is Empty -> {
                val transitionDirection = SlideDirection.NONE
                getCancelCustomImageButton()?.visibility = View.GONE

                getUploadCustomImageButton()?.visibility = if (isImageUploadAllowed()) View.VISIBLE else View.GONE

                val pair = FriendNotificationMapper.parseAvatar("")
                setAvatarSelection(pair.name, pair.background, transitionDirection, transitionDirection)
                selectAvatarImage(pair.name)
                selectAvatarBackground(pair.background)
            }
        }
    }

    /**
     * Both list selections are cleared. Backgrounds are always dimmed to 0.4 and frozen, while the
     * image list is dimmed and frozen only for an under-review upload and stays usable otherwise.
     */
    fun showAvatarImage(url: String, underReview: Boolean) {
        getProfileImageView()?.showCustomImage(url, underReview)

        selectAvatarImage(null)
        selectAvatarBackground(null)

        val avatarBackgrounds = avatar_backgrounds
        avatarBackgrounds.requestLayout()
        avatarBackgrounds.alpha = 0.4f
        avatarBackgrounds.suppressLayout(true)

        if (underReview) {
            avatar_images.requestLayout()
            avatar_images.alpha = 0.4f
            avatar_images.suppressLayout(true)
        } else {
            avatar_images.requestLayout()
            avatar_images.alpha = 1.0f
            avatar_images.suppressLayout(false)
        }
    }

    /**
     * A null background or name leaves that part of the preview as it is. Both lists are always
     * returned to full opacity with layout unsuppressed, which undoes showAvatarImage.
     */
    fun setAvatarSelection(
        imageName: String?,
        background: AvatarBackground?,
        avatarDirection: SlideDirection,
        backgroundDirection: SlideDirection
    ) {
        if (background != null) {
            getProfileImageView()?.showBackgroundGradient(background.startColor, background.endColor, backgroundDirection)
        }
        if (imageName != null) {
            getProfileImageView()?.showAvatar(imageName, avatarDirection)
        }

        avatar_images.requestLayout()
        avatar_images.alpha = 1.0f
        avatar_images.suppressLayout(false)

        avatar_backgrounds.requestLayout()
        avatar_backgrounds.alpha = 1.0f
        avatar_backgrounds.suppressLayout(false)
    }

    fun selectAvatarBackground(background: AvatarBackground?) {
        // indexOf yields -1 for null or an unknown background, and that -1 is passed to the
        // adapter as the selected index.
        val index = ProfileConfig.getGradientColors().indexOf(background)
        avatarBackgroundAdapter.setSelectedIndex(index)

        if (index != -1) {
            // Scroll into view.
            val avatarBackgrounds: RecyclerView = avatar_backgrounds
            // whenLaidOut defers the smooth scroll until the list has been laid out, so it also
            // works right after onViewCreated.
            avatarBackgrounds.whenLaidOut(SmoothScrollAction(index, avatarBackgrounds))
        }
    }

    fun selectAvatarImage(imageName: String?) {
        val index = ProfileConfig.getSortedNames().indexOf(imageName)
        val adapter = avatarImageAdapter
        // The old position is kept so its row can be rebound and drawn as unselected once the new
        // index is stored.
        val previousIndex = adapter.selectedIndex
        adapter.selectedIndex = index

        previousIndex.takeIf { it >= 0 }?.let {
            adapter.notifyItemRangeChanged(it, 1)
        }
        adapter.notifyItemRangeChanged(index, 1)

        if (index != -1) {
            // Scroll into view.
            val avatarImages: RecyclerView = avatar_images
            avatarImages.whenLaidOut(SmoothScrollAction(index, avatarImages))
        }
    }
}

/**
 * Read through requireView on every access, so these properties throw if used while the fragment
 * has no view.
 */
private val ProfileImageEditorFragment2.avatar_backgrounds: RecyclerView
    get() = requireView().findViewById(R.id.avatar_backgrounds)

private val ProfileImageEditorFragment2.avatar_images: RecyclerView
    get() = requireView().findViewById(R.id.avatar_images)
