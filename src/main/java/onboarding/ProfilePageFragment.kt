/*
 * Runs the onboarding page where the user picks a profile picture: either a preset avatar image
 * plus a gradient background chosen from two horizontal lists, or an uploaded custom image
 * delivered through onImageReady. onCreate fixes an initial avatar in profileState, taken from the
 * flow's back-stack profile or picked at random. onViewCreated builds both lists and renders
 * currentImage if one was set, otherwise that initial avatar. Every rendering path goes through
 * showProfileImage, which toggles the upload and cancel buttons, updates the preview and marks the
 * matching list items. A result listener registered in onViewCreated and removed in onDestroyView
 * clears dialogOpen, which gates the continue button.
 */
package onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.widget.t0_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.x_2
import app.authentication.ServiceHelpers
import app.dialogs2.AnimatedDialogFragment
import app.dialogs2.ResultListener
import app.friends3.ProfileSource
import app.imagecrop.ProfileImage2
import app.imagecrop.ProfileImageListener
import app.imagecrop.ProfileImagePicker
import app.profile.image.BackgroundAdapter
import app.profile.image.ImageAdapter
import app.ui.Avatar
import app.ui.AvatarBackground
import app.ui.ProfileConfig
import app.ui.RemoteConfigKey
import app.ui.SmoothScrollAction
import app.ui.whenLaidOut
import app.friends4.FriendNotificationMapper
import util.ListUtils
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.model.MyProfileImage
import com.sellerex.id.ui.onboarding.OnboardingFlowFragment
import com.sellerex.id.view.MyAvatarEditView
import com.sellerex.id.view.SlideDirection
import com.sellerex.id.view.WidthAdjustingMultilineButton
import kotlin.random.Random
import java.util.LinkedHashMap

class ProfilePageFragment : OnboardingBaseFragment(), ResultListener, ProfileImageListener {

    /**
     * Backs findCachedViewById; clearViewCache empties it when the view is destroyed, so lookups
     * never return views from an old hierarchy.
     */
    val viewCache = LinkedHashMap<Int, View?>()
    /**
     * Lazily created from this fragment; its value is cast to ProfileImagePicker in onCreate and
     * onPause.
     */
    val presenter = lazy(ProfileStateSource(this))
    /**
     * Initial avatar set in onCreate; it is shown whenever currentImage is still null.
     */
    lateinit var profileState: MyProfileImage.Avatar
    /**
     * Latest picture chosen on this page, null until the user uploads an image; it takes
     * precedence over profileState when the view is rebuilt and in resolveAvatarPair.
     */
    @JvmField var currentImage: MyProfileImage? = null
    /**
     * While true the continue button is disabled; onResult resets it to false.
     */
    @JvmField var dialogOpen: Boolean = false
    lateinit var avatarImagesLayoutManager: LinearLayoutManager
    lateinit var avatarBackgroundsLayoutManager: LinearLayoutManager
    lateinit var avatarImageAdapter: ImageAdapter
    lateinit var avatarBackgroundAdapter: BackgroundAdapter


    /**
     * Checks the map first and only falls back to findViewById on the current view on a miss. Only
     * non-null results are stored, so a lookup made before the view exists returns null and is
     * retried on the next call.
     */
    fun findCachedViewById(id: Int): View? {
        var result = viewCache[id]
        if (result == null) {
            val view = getView()
            result = if (view == null) {
                null
            } else {
                view.findViewById<View>(id)
            }
            if (result != null) {
                viewCache[id] = result
            }
        }
        return result
    }

    /**
     * Needs ALLOW_UPLOADING_PROFILE_IMAGES on; then either a resolved profile with
     * hasDorbeVelAccountsConnected false, or YOUNG_PLAYERS_IMAGE_UPLOAD_ENABLED on, is enough. For
     * example, first flag on, profile connected and second flag off gives false; first flag off
     * gives false whatever else holds.
     */
    fun canUploadCustomProfileImage(): Boolean {
        val supercellId = SupercellId
        val remoteConfigurationBoolean = supercellId.getRemoteConfigurationBoolean(RemoteConfigKey.ALLOW_UPLOADING_PROFILE_IMAGES)
        var result = false
        if (remoteConfigurationBoolean) {
            // When no profile resolves, the profile check fails and only the second remote flag
            // can allow upload.
            val profileSource = supercellId.sharedServices.profile.value as ProfileSource?
            val resolveProfile = profileSource?.resolveProfile()
            val allowedForProfile = if (resolveProfile != null && !resolveProfile.hasDorbeVelAccountsConnected) true else false
            if (allowedForProfile || supercellId.getRemoteConfigurationBoolean(RemoteConfigKey.YOUNG_PLAYERS_IMAGE_UPLOAD_ENABLED)) {
                result = true
            }
        }
        return result
    }

    /**
     * The position in the gradient list drives the selection; it is -1 when background is null or
     * not listed, and then no scroll is made.
     */
    fun selectAvatarBackground(background: AvatarBackground?) {
        val profileConfig = ProfileConfig
        val index = profileConfig.getGradientColors().indexOf(background)
        avatarBackgroundAdapter.setSelectedIndex(index)
        if (index != -1) {
            val recyclerView = findCachedViewById(R.id.avatar_backgrounds) as RecyclerView
            // Deferred until the list has been laid out so the scroll target exists.
            recyclerView.whenLaidOut(SmoothScrollAction(index, recyclerView))
        }
    }

    /**
     * Marks the avatar at name's position in the sorted name list; for example, null gives -1 and
     * clears the mark. The previous item is refreshed only when one was selected, so both the old
     * and the new cell redraw.
     */
    fun selectAvatarImage(name: String?) {
        val profileConfig = ProfileConfig
        val index = profileConfig.getSortedNames().indexOf(name)
        val adapter = avatarImageAdapter
        val oldIndex = adapter.selectedIndex
        adapter.selectedIndex = index
        val androidAdapter = adapter
        if (oldIndex >= 0) {
            androidAdapter.notifyItemRangeChanged(oldIndex, 1, null)
        }
        androidAdapter.notifyItemRangeChanged(index, 1, null)
        if (index != -1) {
            val recyclerView = findCachedViewById(R.id.avatar_images) as RecyclerView
            recyclerView.whenLaidOut(SmoothScrollAction(index, recyclerView))
        }
    }

    /**
     * Stores the new picture and refreshes the continue button from dialogOpen. A replaced
     * under-review image is passed to deleteImage by its id, so only the latest pending upload is
     * kept.
     */
    fun updateCurrentImage(image: MyProfileImage?) {
        val oldImage = currentImage
        currentImage = image
        (findCachedViewById(R.id.profile_continue_button) as WidthAdjustingMultilineButton).setEnabled(!dialogOpen)
        if (oldImage is MyProfileImage.UnderReviewImage) {
            val profilePictureHandler = SupercellId.sharedServices.profile
            profilePictureHandler.deleteImage(oldImage.id)
        }
    }

    /**
     * Each branch sets the upload and cancel buttons. Cancel appears only for an under-review
     * image, and only when upload is allowed; upload appears for every other kind when allowed.
     * Avatar and Empty both go through parseAvatar and mark the parsed name and background in the
     * lists.
     */
    fun showProfileImage(image: MyProfileImage) {
        when (image) {
            is MyProfileImage.UnderReviewImage -> {
                (findCachedViewById(R.id.cancel_custom_image_button) as FrameLayout).setVisibility(if (canUploadCustomProfileImage()) View.VISIBLE else View.GONE)
                (findCachedViewById(R.id.upload_custom_image_button) as FrameLayout).setVisibility(View.GONE)
                showCustomImage(image.url, true)
            }
            is com.sellerex.id.model.MyProfileImage.Image -> {
                (findCachedViewById(R.id.cancel_custom_image_button) as FrameLayout).setVisibility(View.GONE)
                (findCachedViewById(R.id.upload_custom_image_button) as FrameLayout).setVisibility(if (canUploadCustomProfileImage()) View.VISIBLE else View.GONE)
                showCustomImage(image.url, false)
            }
            is com.sellerex.id.model.MyProfileImage.Avatar -> {
                (findCachedViewById(R.id.cancel_custom_image_button) as FrameLayout).setVisibility(View.GONE)
                (findCachedViewById(R.id.upload_custom_image_button) as FrameLayout).setVisibility(if (canUploadCustomProfileImage()) View.VISIBLE else View.GONE)
                val parse = FriendNotificationMapper.parseAvatar(image.avatarImage)
                applyAvatar(parse.component1(), parse.component2(), SlideDirection.NONE, SlideDirection.NONE)
                selectAvatarImage(parse.component1())
                selectAvatarBackground(parse.component2())
            }
            is com.sellerex.id.model.MyProfileImage.Empty -> {
                (findCachedViewById(R.id.cancel_custom_image_button) as FrameLayout).setVisibility(View.GONE)
                (findCachedViewById(R.id.upload_custom_image_button) as FrameLayout).setVisibility(if (canUploadCustomProfileImage()) View.VISIBLE else View.GONE)
                // Empty has no spec of its own, so an empty string is parsed and then handled like
                // an avatar.
                val parse = FriendNotificationMapper.parseAvatar("")
                applyAvatar(parse.component1(), parse.component2(), SlideDirection.NONE, SlideDirection.NONE)
                selectAvatarImage(parse.component1())
                selectAvatarBackground(parse.component2())
            }
        }
    }

    /**
     * Shows the custom picture in the preview and clears both list selections. The background list
     * is always dimmed to 0.4 alpha with layout suppressed. The avatar list is dimmed the same way
     * only while the image is under review; otherwise it stays fully active.
     */
    fun showCustomImage(url: String, underReview: Boolean) {
        (findCachedViewById(R.id.profile_image) as MyAvatarEditView).showCustomImage(url, underReview)
        selectAvatarImage(null)
        selectAvatarBackground(null)
        (findCachedViewById(R.id.avatar_backgrounds) as RecyclerView).requestLayout()
        (findCachedViewById(R.id.avatar_backgrounds) as RecyclerView).setAlpha(0.4f)
        (findCachedViewById(R.id.avatar_backgrounds) as RecyclerView).suppressLayout(true)
        if (underReview) {
            (findCachedViewById(R.id.avatar_images) as RecyclerView).requestLayout()
            (findCachedViewById(R.id.avatar_images) as RecyclerView).setAlpha(0.4f)
            (findCachedViewById(R.id.avatar_images) as RecyclerView).suppressLayout(true)
        } else {
            (findCachedViewById(R.id.avatar_images) as RecyclerView).requestLayout()
            (findCachedViewById(R.id.avatar_images) as RecyclerView).setAlpha(1f)
            (findCachedViewById(R.id.avatar_images) as RecyclerView).suppressLayout(false)
        }
    }

    /**
     * A null image or background leaves that part of the preview unchanged. Both lists are always
     * returned to full alpha with layout re-enabled, undoing what showCustomImage set.
     */
    fun applyAvatar(avatarImage: String?, background: AvatarBackground?, avatarDirection: SlideDirection, backgroundDirection: SlideDirection) {
        if (background != null) {
            (findCachedViewById(R.id.profile_image) as MyAvatarEditView).showBackgroundGradient(background.startColor, background.endColor, backgroundDirection)
        }
        if (avatarImage != null) {
            (findCachedViewById(R.id.profile_image) as MyAvatarEditView).showAvatar(avatarImage, avatarDirection)
        }
        (findCachedViewById(R.id.avatar_images) as RecyclerView).requestLayout()
        (findCachedViewById(R.id.avatar_images) as RecyclerView).setAlpha(1f)
        (findCachedViewById(R.id.avatar_images) as RecyclerView).suppressLayout(false)
        (findCachedViewById(R.id.avatar_backgrounds) as RecyclerView).requestLayout()
        (findCachedViewById(R.id.avatar_backgrounds) as RecyclerView).setAlpha(1f)
        (findCachedViewById(R.id.avatar_backgrounds) as RecyclerView).suppressLayout(false)
    }

    /**
     * Wraps the url and id in an under-review or an approved image according to data.underReview,
     * renders it, then records it, which also discards an earlier pending image.
     */
    override fun onImageReady(data: ProfileImage2) {
        val newImage = if (data.underReview) {
            val underReviewUrl = data.imageUrl
            val underReviewId = data.imageId
            MyProfileImage.UnderReviewImage(underReviewUrl, underReviewId)
        } else {
            val imageUrl = data.imageUrl
            val imageId = data.imageId
            MyProfileImage.Image(imageUrl, imageId)
        }
        showProfileImage(newImage)
        updateCurrentImage(newImage)
    }

    override fun clearViewCache() {
        viewCache.clear()
    }


    /**
     * Only asks ServiceHelpers to require the global services object.
     */
    override fun createDialog() {
        ServiceHelpers.requireServices(SupercellId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (presenter.value as ProfileImagePicker).registerLaunchers()
        // The initial avatar comes from the profile in the onboarding flow's back-stack entry. A
        // missing flow, entry, profile or avatar, or a blank avatar string, falls through to a
        // random pick.
        val flowFragment = onboardingFlow
        val entry = flowFragment?.let { t0_2.f(it) as OnboardingFlowFragment.BackStackEntry? }
        val profile = entry?.profile
        val avatarImage = profile?.avatarImage
        var avatarSpec = avatarImage
        if (avatarImage != null && avatarImage.isBlank()) {
            avatarSpec = null
        }
        if (avatarSpec == null) {
            // No usable avatar from the profile: pick a random one
            val profileConfig = ProfileConfig
            val names = profileConfig.getSortedNames()
            val colors = profileConfig.getGradientColors()

            // Takes a random name from the sorted list, or "archer" when the list is empty; the
            // background falls back the same way to Avatar.defaultBackground.
            val randomName = (if (names.isEmpty()) null else ListUtils.random(names, Random.Default) as String?)
                    ?: "archer"
            val randomBackground = (if (colors.isEmpty()) null else ListUtils.random(colors, Random.Default) as AvatarBackground?)
                    ?: Avatar.defaultBackground
            val avatar = Avatar(randomName, randomBackground)
            avatarSpec = avatar.toSpec()
        }
        // Kept as the fallback for showProfileImage and resolveAvatarPair.
        profileState = com.sellerex.id.model.MyProfileImage.Avatar(avatarSpec)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_onboarding_profile_page, container, false)
    }

    /**
     * Removes the picker from the activity's keyboard listeners if it is present. Also turns the
     * global run-in-background switch off before the base pause runs.
     */
    override fun onPause() {
        val listener = presenter.value as ProfileImagePicker
        val fragment = listener.fragment
        val activity = x_2.h(fragment)
        if (activity != null) {
            val listeners = activity.keyboardListeners
            if (listeners.containsKey(listener)) {
                listeners.remove(listener)
            }
        }
        SupercellId.isRunInBackgroundEnabled = false
        super.onPause()
    }

    /**
     * Removes this result listener, added in onViewCreated, then clears the view cache after the
     * base class has torn the view down.
     */
    override fun onDestroyView() {
        val activity = x_2.h(this)
        if (activity != null) {
            activity.removeListener(this)
        }
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * Called when a dialog reports a result; re-enables the continue button.
     */
    override fun onResult(dialog: AnimatedDialogFragment) {
        dialogOpen = false
        (findCachedViewById(R.id.profile_continue_button) as WidthAdjustingMultilineButton).setEnabled(!dialogOpen)
    }

    /**
     * The lookups here use nullable casts, so a missing button is skipped rather than throwing.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = x_2.h(this)
        if (activity != null) {
            val dialogListener: ResultListener = this
            activity.addListener(dialogListener)
        }
        (findCachedViewById(R.id.cancel_custom_image_button) as FrameLayout?)?.setVisibility(View.GONE)
        (findCachedViewById(R.id.cancel_custom_image_button) as FrameLayout?)?.setOnClickListener(DialogClickListener(0, this))
        (findCachedViewById(R.id.upload_custom_image_button) as FrameLayout?)?.setVisibility(if (canUploadCustomProfileImage()) View.VISIBLE else View.GONE)
        (findCachedViewById(R.id.upload_custom_image_button) as FrameLayout?)?.setOnClickListener(ImageChooserClickListener(this))
        (findCachedViewById(R.id.profile_continue_button) as WidthAdjustingMultilineButton?)?.setOnClickListener(ProfileContinueClickListener(this))
        val instance = ProfileConfig
        val context = view.context
        // Both lists get their items from ProfileConfig, a horizontal layout manager and a fixed
        // size; their selection callbacks wrap this fragment.
        val avatarBackgroundAdapter = BackgroundAdapter(context, AvatarBackgroundSelected(this))
        this.avatarBackgroundAdapter = avatarBackgroundAdapter
        avatarBackgroundAdapter.items = instance.getGradientColors()
        avatarBackgroundsLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        (findCachedViewById(R.id.avatar_backgrounds) as RecyclerView).setHasFixedSize(true)
        (findCachedViewById(R.id.avatar_backgrounds) as RecyclerView).setLayoutManager(avatarBackgroundsLayoutManager)
        (findCachedViewById(R.id.avatar_backgrounds) as RecyclerView).setAdapter(avatarBackgroundAdapter)
        val context2 = view.context
        val avatarImageAdapter = ImageAdapter(context2, AvatarImageSelected(this))
        this.avatarImageAdapter = avatarImageAdapter
        avatarImageAdapter.items = instance.getSortedNames()
        avatarImagesLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        (findCachedViewById(R.id.avatar_images) as RecyclerView).setHasFixedSize(true)
        (findCachedViewById(R.id.avatar_images) as RecyclerView).setLayoutManager(avatarImagesLayoutManager)
        (findCachedViewById(R.id.avatar_images) as RecyclerView).setAdapter(avatarImageAdapter)
        // A picture chosen before the view was recreated wins over the initial avatar.
        val myProfileImage = currentImage
        showProfileImage(myProfileImage ?: profileState)
        (findCachedViewById(R.id.profile_continue_button) as WidthAdjustingMultilineButton).setEnabled(!dialogOpen)
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Returns the parsed name and background of the avatar in use: currentImage when set,
         * otherwise profileState. A custom image in currentImage yields null; for example, after
         * an upload the result is null even though profileState still holds an avatar.
         */
        fun resolveAvatarPair(fragment: ProfilePageFragment): Pair<String, AvatarBackground>? {
            val current = fragment.currentImage
            val state = fragment.profileState
            val avatarImage = if (current != null) {
                (current as? com.sellerex.id.model.MyProfileImage.Avatar)?.avatarImage
            } else {
                state.avatarImage
            }
            val parseAvatar = if (avatarImage != null) {
                val avatarConfig = FriendNotificationMapper.parseAvatar(avatarImage)
                Pair(
                        avatarConfig.component1(),
                        avatarConfig.component2()
                )
            } else {
                null
            }
            return parseAvatar
        }


    }

}
