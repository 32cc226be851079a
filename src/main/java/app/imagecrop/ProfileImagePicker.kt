/*
 * Lets a fragment get a profile picture from the camera or the gallery and uploads it behind a
 * progress popup. takePhoto checks the camera permission and asks for it through cameraLauncher, a
 * rationale dialog or a settings dialog; startCameraCapture writes to a temp JPEG and launches the
 * capture intent on startForResult, which pickImage also uses for the gallery. registerLaunchers
 * must run before either launch because startForResult is lateinit. showUploading starts the
 * upload, keeps it in uploadJob so the popup can cancel it, and passes the result to listener.
 */
package app.imagecrop

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.core.content.FileProvider
import androidx.core.widget.t0_2
import androidx.fragment.app.Fragment
import androidx.activity.result.ActivityResultLauncher
import analytics.AnalyticsTracker
import app.contracts.ActivityResultPassthroughContract
import app.contracts.RequestPermissionContract
import app.dialogs2.DialogBuilder
import app.dialogs2.MultiStepHandler
import app.friends3.CancellationHandler
import app.friends3.ImageResult
import app.friends3.ImageState
import app.friends3.ImageUnderReview
import app.friends3.LoadStateAction
import app.friends3.ProfileImageStatusMapper
import app.friends4.IdProfileImageStatus
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.ui.MainActivity
import androidx.core.content.ContextCompat
import coroutines.AvatarImageRequest
import kotlin.jvm.internal.Ref
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException

class ProfileImagePicker(@JvmField val fragment: Fragment, val listener: ProfileImageListener) : ProfileImageUploader {
    companion object {
        @JvmStatic
        fun showCameraDeniedDialog(activity: MainActivity) {
            // Shown when the camera was refused and no rationale is wanted; both of its actions
            // log the same event name.
            val builder = DialogBuilder("account_profile_wizard_camera_denied_heading", "account_profile_wizard_camera_denied_ok", "account_profile_wizard_camera_denied_cancel")
            builder.text = "account_profile_wizard_camera_denied_description"
            val dialog = builder.build()
            dialog.onConfigured2 = {
                AnalyticsTracker.trackEvent(SupercellId.sharedServices.analytics,
                        "Profile Picture Editor - Camera Denied Dialog",
                        "click")
                activity.startActivity(Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    // A package-scheme URI with this app's package name opens this app's details
                    // page.
                    data = Uri.fromParts("package", activity.packageName, null)
                })
            }
            val action = CameraDeniedDialogAction(activity, 0)
            dialog.onConfigured = action
            activity.showDialog(dialog, "popupDialog")
        }
    }

    /**
     * Registered at construction; showCameraRationale launches it again.
     */
    val cameraLauncher: ActivityResultLauncher<String>
    /**
     * Set by the first takePhoto without permission and never reset here.
     */
    var cameraRequested = false
    /**
     * True once the system request was launched directly; while it and cameraRequested are both
     * true, takePhoto without permission does nothing.
     */
    @JvmField
    var rationaleShown = false
    /**
     * Assigned only by registerLaunchers; using it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var startForResult: ActivityResultLauncher<Intent>
    /**
     * Target file of the last camera capture, or null when none could be created.
     */
    @JvmField
    var tempFile: File? = null
    /**
     * Non-null only while an upload runs; ProfileImageAction kind 0 cancels it.
     */
    var uploadJob: AvatarImageRequest<out ImageState>? = null

    init {
        this.cameraLauncher = this.fragment.registerForActivityResult(RequestPermissionContract(), PermissionResultCallback(this))
    }

    /**
     * Returns without uploading when no activity is available; the upload starts inside the
     * popup's setup lambda.
     */
    override fun showUploading(bitmap: Bitmap) {
        val activity = androidx.recyclerview.widget.x_2.h(this.fragment) ?: return
        activity.showPopupDialog(R.layout.custom_profile_image_uploading, "account_profile_wizard_upload_heading", "account_profile_wizard_upload_description", "account_profile_wizard_upload_btn_cancel", { dialog, view ->
            val animator = ObjectAnimator.ofFloat(view.findViewById<ImageView?>(R.id.progress_indicator), View.ROTATION, 0.0f, 360.0f).apply {
                // One full turn every 2000 ms at constant speed, forever since repeatCount -1 is
                // ValueAnimator.INFINITE.
                duration = 2000L
                interpolator = LinearInterpolator()
                repeatCount = -1
            }
            animator.start()
            val img = view.findViewById<ImageView?>(R.id.profile_image)
            img?.setImageBitmap(bitmap)
            val accountSync = SupercellId.sharedServices.profile
            val upload = SupercellId.sharedServices.profileApi.uploadProfileImage(bitmap)
            // The same ref goes to LoadStateAction and CancellationHandler, so both act on
            // one pending profile request.
            val pendingProfile = Ref.ObjectRef<AvatarImageRequest<IdProfileImageStatus>?>()
            @Suppress("UNCHECKED_CAST")
            val job = t0_2.B(t0_2.C(upload, LoadStateAction(accountSync, pendingProfile as Ref.ObjectRef<AvatarImageRequest<IdProfileImageStatus>>)), ProfileImageStatusMapper)
            t0_2.n(job, CancellationHandler(pendingProfile, upload))
            this@ProfileImagePicker.uploadJob = job
            // The first lambda handles an ImageState, the second an Exception; each clears
            // uploadJob and dismisses the popup first.
            t0_2.w(job, this@ProfileImagePicker, { picker: ProfileImagePicker, imageState: ImageState ->
                picker.uploadJob = null
                dialog.dismiss()
                val host = picker.fragment
                if (imageState is ImageResult) {
                    val imageId = imageState.imageId
                    val imageUrl = imageState.imageUrl
                    // Only an ImageUnderReview counts as under review; the listener gets the image
                    // either way and the review popup follows.
                    val underReview = imageState is ImageUnderReview
                    picker.listener.onImageReady(ProfileImage2(bitmap, imageId, imageUrl, underReview))
                    if (underReview) {
                        val reviewActivity = androidx.recyclerview.widget.x_2.h(host)
                        reviewActivity?.showPopupDialog(R.layout.custom_profile_image_under_review, "api_error_profile_image_review_heading", "api_error_profile_image_review_description", "api_error_profile_image_review_btn")
                    }
                } else {
                    val rejectedActivity = androidx.recyclerview.widget.x_2.h(host)
                    rejectedActivity?.showErrorMessageDialog("profile_image_rejected", null)
                }
            }, { picker: ProfileImagePicker, error: Exception ->
                picker.uploadJob = null
                dialog.dismiss()
                // A CancellationException closes the popup silently; any other error is shown.
                if (error !is CancellationException) {
                    androidx.recyclerview.widget.x_2.h(picker.fragment)?.showErrorDialog(error, null)
                }
            }, null, 8)
        }, ProfileImageAction(this, 0))
    }

    /**
     * With permission the capture starts at once. Otherwise the first call sets cameraRequested
     * and shows the rationale when the system wants one, or sets rationaleShown and requests
     * directly. Later calls show the rationale again or, when none is wanted, the settings dialog.
     */
    fun takePhoto(ctx: Context) {
        if (ContextCompat.checkSelfPermission(ctx, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
            startCameraCapture(ctx)
        } else if (!this.cameraRequested) {
            this.cameraRequested = true
            if (this.fragment.shouldShowRequestPermissionRationale("android.permission.CAMERA")) {
                androidx.recyclerview.widget.x_2.h(this.fragment)?.showCameraRationale()
            } else {
                this.rationaleShown = true
                this.cameraLauncher.launch("android.permission.CAMERA")
            }
        } else if (!this.rationaleShown) {
            if (this.fragment.shouldShowRequestPermissionRationale("android.permission.CAMERA")) {
                androidx.recyclerview.widget.x_2.h(this.fragment)?.showCameraRationale()
            } else {
                androidx.recyclerview.widget.x_2.h(this.fragment)?.let { showCameraDeniedDialog(it) }
            }
        }
    }

    /**
     * Flag 1 is FLAG_GRANT_READ_URI_PERMISSION; the result comes back through
     * ImagePickerResultCallback.
     */
    fun pickImage() {
        SupercellId.isRunInBackgroundEnabled = true
        this.startForResult.launch(Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI).apply {
            addFlags(1)
        })
    }

    /**
     * Must run before pickImage or startCameraCapture; also adds this picker to the activity's
     * keyboardListeners with value 0.
     */
    fun registerLaunchers() {
        androidx.recyclerview.widget.x_2.h(this.fragment)?.keyboardListeners?.put(this, 0)
        this.startForResult = this.fragment.registerForActivityResult(ActivityResultPassthroughContract(), ImagePickerResultCallback(this))
    }

    /**
     * The app label fills the game argument of title and text; onConfigured2 logs the click and
     * requests the permission again.
     */
    fun MainActivity.showCameraRationale() {
        val builder = DialogBuilder("account_profile_wizard_camera_rationale_heading", "account_profile_wizard_camera_rationale_ok", "account_profile_wizard_camera_rationale_cancel")
        builder.text = "account_profile_wizard_camera_rationale_description"
        val appLabel = this.applicationInfo.loadLabel(this.packageManager).toString()
        builder.titleArgs = Pair("game", appLabel)
        builder.textArgs = Pair("game", appLabel)
        val dialog = builder.build()
        dialog.onConfigured2 = {
            AnalyticsTracker.trackEvent(SupercellId,
                    "Profile Picture Editor - Camera Rationale Dialog",
                    "click")
            cameraLauncher.launch("android.permission.CAMERA")
        }
        dialog.onConfigured = { MultiStepHandler(this, 1).invoke(it) }
        this.showDialog(dialog, "popupDialog")
    }

    /**
     * Does nothing when no activity resolves the capture intent. The temp file is JPEG_ plus the
     * yyyyMMdd_HHmmss time, a random suffix and .jpg in the app's external Pictures dir; without
     * that dir or on IOException nothing is launched.
     */
    fun startCameraCapture(ctx: Context) {
        SupercellId.isRunInBackgroundEnabled = true
        val intent = Intent("android.media.action.IMAGE_CAPTURE")
        val componentName = intent.resolveActivity(ctx.packageManager)
        if (componentName != null) {
            val format = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
            val photoFile: File? = ctx.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.let { storageDir ->
                if (!storageDir.exists()) storageDir.mkdirs()
                try {
                    File.createTempFile("JPEG_$format", ".jpg", storageDir)
                } catch (e: IOException) {
                    null
                }
            }
            if (photoFile != null) {
                // getUriForFile throws IllegalArgumentException unless a FileProvider with this
                // authority covers the file's path.
                val photoUri = FileProvider.getUriForFile(ctx, ctx.packageName + ".supercellid.fileprovider", photoFile)
                // The grants let the resolved camera app write through the content URI.
                ctx.grantUriPermission(componentName.packageName, photoUri, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                // "output" is MediaStore.EXTRA_OUTPUT, so the camera saves the full photo into the
                // file.
                intent.putExtra("output", photoUri)
                this.startForResult.launch(intent)
            }
            // Stored even when null, replacing any earlier file.
            this.tempFile = photoFile
        }
    }
}
