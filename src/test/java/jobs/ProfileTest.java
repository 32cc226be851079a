/*
 * Drives the signed-in user's own profile and avatar editor in the main window under Robolectric,
 * through a Host rule that holds a server, the sign-in and a log of calls to the game engine.
 * Before each test, setUp creates and binds the account and seeds its conf with upload permission,
 * three avatar names and two gradients, then signs in. Each test changes server state under the
 * state's lock, opens the window, clicks views and polls with waitFor until the server record or
 * the engine's setProfile calls show the outcome. openEditor must run before pickPhoto, which
 * presses the editor's upload button and reads the window field that openEditor sets.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sellerex.id.IdAccount;
import com.sellerex.id.R;
import com.sellerex.id.ui.MainActivity;
import com.sellerex.id.ui.game.GameFragment;
import com.sellerex.id.ui.profile.ProfileFragment;
import com.sellerex.id.util.NormalizedError;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.function.BooleanSupplier;

import engine.Engine;
import host.Host;
import server.State;

/** The own profile, the avatar editor, and a photo from the gallery or the camera, cropped and uploaded. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @Rule
    public final Host host = new Host();
    /**
     * The account object stored in the server's map, not a copy, so later reads such as
     * me.avatarImage or me.imageId see what the app saved.
     */
    private State.Account me;
    /**
     * Set by openEditor or by a test that opens the window itself; pickPhoto, showsVideo and popup
     * all read it.
     */
    private MainActivity window;

    @Before
    public void setUp() throws Exception {
        // addAccount returns the new scid, which keys the accounts map and is passed to signInAs.
        String scid = host.server.addAccount("me@example.com", "Me");
        // The app's request threads also touch this state, so every seed is written while holding
        // its monitor.
        synchronized (host.server.state()) {
            me = host.server.state().accounts.get(scid);
            // Gives the account a connected game account, which the games tab later lists as a
            // row.
            host.server.state().bind("game-1", me, "titan-prod");
            // Conf values are per-account settings the app reads: upload permission, the three
            // avatar names the editor lists and two two-colour gradients.
            me.conf.put("allowUploadingProfileImages", true);
            me.conf.put("names", List.of("Avatar1", "Avatar2", "Avatar3"));
            me.conf.put("gradients", List.of(List.of("#ff0000", "#00ff00"), List.of("#0000ff", "#ffffff")));
        }
        // Signing in after seeding means the first fetch already sees the conf values above.
        host.signInAs(scid, "me@example.com");
    }

    /**
     * Opens the default screen, waits for the profile image, taps it and waits until the avatar
     * list has more than one laid-out child, so a test's getChildAt(1) has a row to click.
     */
    private void openEditor() {
        window = host.open(null, null);
        host.waitFor(window, "the profile", () -> window.findViewById(R.id.profile_image) != null);
        window.findViewById(R.id.profile_image).performClick();
        host.waitFor(window, "the editor", () -> window.findViewById(R.id.avatar_images) != null
                && ((RecyclerView) window.findViewById(R.id.avatar_images)).getChildCount() > 1);
    }

    /** The gallery gives back a photo file that the test made, or the camera app writes it where the picker asked. */
    private void pickPhoto(boolean camera) throws Exception {
        // Gives the device a camera, grants the permission and registers an activity that resolves
        // ACTION_IMAGE_CAPTURE, so the sheet's take option can start an intent.
        if (camera) {
            shadowOf(window.getPackageManager()).setSystemFeature("android.hardware.camera.any", true);
            shadowOf(window.getApplication()).grantPermissions("android.permission.CAMERA");
            ResolveInfo cameraApp = new ResolveInfo();
            cameraApp.activityInfo = new ActivityInfo();
            cameraApp.activityInfo.packageName = "camera.app";
            cameraApp.activityInfo.name = "camera.app.Camera";
            cameraApp.activityInfo.applicationInfo = new ApplicationInfo();
            cameraApp.activityInfo.applicationInfo.packageName = "camera.app";
            shadowOf(window.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), cameraApp);
        }
        // Upload opens a dialog sheet; idling lets it show before getLatestDialog reads it.
        window.findViewById(R.id.upload_custom_image_button).performClick();
        Host.idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(camera ? R.id.take : R.id.choose).performClick();
        Host.idle();
        // The picker starts its intent for a result, and the test answers that same intent further
        // down.
        Intent started = shadowOf(window).getNextStartedActivityForResult().intent;
        // An 800 by 600 bitmap filled with one colour is the photo the crop screen receives.
        Bitmap bitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        // Gallery case: the result's data points to this cache file, which the test writes below.
        File file = new File(window.getCacheDir(), "photo.png");
        Intent result = new Intent().setData(Uri.fromFile(file));
        if (camera) {
            // Camera case: the app chooses the output Uri, so the test checks its FileProvider
            // authority and writes the photo into the external Pictures directory under the Uri's
            // last path segment; the result is null because a capture app that writes to
            // EXTRA_OUTPUT returns no data.
            Uri output = started.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            assertEquals("com.sellerex.id.supercellid.fileprovider", output.getAuthority());
            file = new File(window.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
            result = null;
        } else {
            assertEquals(Intent.ACTION_PICK, started.getAction());
        }
        // The PNG is written after the target file is chosen and before the result is delivered,
        // so the app reads a complete file.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // RESULT_OK hands the photo to the app, which opens the crop screen; confirm is pressed
        // only once Host.settled reports the window idle.
        shadowOf(window).receiveResult(started, Activity.RESULT_OK, result);
        host.waitFor(window, "the crop screen", () -> window.findViewById(R.id.confirm_button) != null && Host.settled(window));
        window.findViewById(R.id.confirm_button).performClick();
    }

    /**
     * Seeds one friendship, one incoming request and one new game, then checks the name, the
     * friend, a request badge of 1, and that tapping the new game plays a transition and ends on
     * that game's page.
     */
    @Test
    public void ownProfileShowsHeadFriendsRequestsAndGames() {
        String alice = host.server.addAccount("alice@example.com", "Alice");
        String bob = host.server.addAccount("bob@example.com", "Bob");
        synchronized (host.server.state()) {
            // Friendship keys put the smaller scid first with a pipe between, so a pair has one
            // key whichever side is named first; scids a and b give "a|b".
            host.server.state().friendships.put(me.scid.compareTo(alice) < 0 ? me.scid + "|" + alice : alice + "|" + me.scid, 1L);
            // Request keys are sender>receiver, so this is Bob's request to me, the one the badge
            // counts.
            host.server.state().requests.put(bob + ">" + me.scid, 2L);
            // Listing laser as both a known and a new system gives the games tab a row and a
            // new-game image for it.
            host.server.state().systems.add("laser");
            host.server.state().newSystems.add("laser");
        }
        window = host.open(null, null);
        host.waitFor(window, "the friend", () -> Host.shows(window.getWindow().getDecorView(), "Alice"));
        assertEquals("Me", ((TextView) window.findViewById(R.id.profile_name)).getText().toString());
        host.waitFor(window, "the request badge", () -> Host.shows(window.findViewById(R.id.profile_messages_indicator), "1"));
        ((ViewPager) window.findViewById(R.id.tab_pager)).setCurrentItem(1);
        // Pager page 1 is the games tab; isShown waits for the row to be visible, not only
        // inflated.
        host.waitFor(window, "the connected game", () -> window.findViewById(R.id.systemRowView) != null && window.findViewById(R.id.systemRowView).isShown());
        host.waitFor(window, "the new game", () -> window.findViewById(R.id.newSystemImageView) != null && window.findViewById(R.id.newSystemImageView).isShown());
        ((View) window.findViewById(R.id.newSystemImageView).getParent()).performClick();
        // The click goes to the image's parent row; right after it, a GLSurfaceView must sit among
        // root_layout's direct children.
        assertTrue("the transition's video over the window", showsVideo());
        // The stand-ins give no video (the asset manifest is refused): the transition's error path ends it on the game's page.
        host.waitFor(window, "the new game's page", () -> window.backStack.topEntry() instanceof GameFragment.BackStackEntry && Host.settled(window)
                && !showsVideo() && window.findViewById(R.id.systemImageView) != null && window.findViewById(R.id.systemImageView).getAlpha() == 1f);
        // The top entry names the game, proving the page opened is for the system seeded as new.
        assertEquals("laser", ((GameFragment.BackStackEntry) window.backStack.topEntry()).getGameName());
    }

    /**
     * Looks only at root_layout's direct children, where the transition's surface is placed; a
     * surface nested deeper would not count.
     */
    private boolean showsVideo() {
        ViewGroup root = window.findViewById(R.id.root_layout);
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof GLSurfaceView) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clicks list child 1, saves, waits until the server's avatarImage is no longer the default
     * Avatar1, then checks the stored value contains Avatar2 and reached the engine.
     */
    @Test
    public void chosenAvatarIsSavedAndShownToTheGame() {
        openEditor();
        RecyclerView avatars = window.findViewById(R.id.avatar_images);
        avatars.getChildAt(1).performClick();
        window.findViewById(R.id.saveButton).performClick();
        host.waitFor(window, "the new avatar", () -> host.serverHolds(() -> !"Avatar1".equals(me.avatarImage)));
        String avatar = host.server.state().accounts.get(me.scid).avatarImage;
        assertTrue(avatar.contains("Avatar2"));
        // The engine's newest setProfile call must hold the name and the exact stored avatar
        // string, so the game got what the server saved.
        List<String> profiles = Engine.calls("setProfile");
        assertEquals("setProfile(Me, " + avatar + ", 1)", profiles.get(profiles.size() - 1));
    }

    /**
     * Gallery photo: waits for one uploaded image owned by me, saves in the editor, then checks
     * the server's imageId and the engine's newest setProfile both hold the image id.
     */
    @Test
    public void pickedPhotoIsCroppedUploadedAndSaved() throws Exception {
        openEditor();
        pickPhoto(false);
        host.waitFor(window, "the uploaded image", () -> host.serverHolds(() -> host.server.state().images.size() == 1));
        // The wait above saw exactly one image, so the first value is the upload.
        State.Image image = host.server.state().images.values().iterator().next();
        assertEquals(me.scid, image.owner);
        host.waitFor(window, "the editor again", () -> window.findViewById(R.id.saveButton) != null && window.findViewById(R.id.saveButton).isShown());
        window.findViewById(R.id.saveButton).performClick();
        host.waitFor(window, "the saved image", () -> host.serverHolds(() -> image.id.equals(me.imageId)));
        // Rereads the call list on each poll, since new setProfile calls append to it.
        host.waitFor(window, "the game's head", () -> Engine.calls("setProfile").get(Engine.calls("setProfile").size() - 1).contains(image.id));
    }

    @Test
    public void discardingAPhotoUnderReviewDeletesItAndKeepsTheAvatar() throws Exception {
        synchronized (host.server.state()) {
            // Written under the lock before the editor opens, so the upload's answer already uses
            // this status.
            host.server.state().imageReview = "REVIEW_STATUS_MAYBE";
        }
        openEditor();
        pickPhoto(false);
        host.waitFor(window, "the review notice", () -> popup() != null && popup().findViewById(R.id.button) != null);
        popup().findViewById(R.id.button).performClick();
        // Waits for the notice to close and the window to settle, so the back press reaches the
        // editor rather than the popup.
        host.waitFor(window, "the notice to close", () -> popup() == null && Host.settled(window));
        window.findViewById(R.id.navigation_back_button).performClick();
        host.waitFor(window, "the discard dialog", () -> popup() != null && popup().findViewById(R.id.cancelButton) != null);
        // cancelButton in the discard dialog discards; afterwards the server marks the image
        // REJECTED and the account has no image or review image and still Avatar1.
        popup().findViewById(R.id.cancelButton).performClick();
        State.Image image = host.server.state().images.values().iterator().next();
        host.waitFor(window, "the upload deleted", () -> host.serverHolds(() -> "REJECTED".equals(image.actionStatus)));
        host.waitFor(window, "the profile", () -> window.backStack.topEntry() instanceof ProfileFragment.BackStackEntry);
        assertTrue(host.serverHolds(() -> me.reviewImageId == null && me.imageId == null && "Avatar1".equals(me.avatarImage)));
    }

    /**
     * Returns the content view of the fragment tagged popupDialog, or null when there is none;
     * tests use it both to wait for a popup and to wait for it to close.
     */
    private View popup() {
        DialogFragment dialog = (DialogFragment) window.getSupportFragmentManager().findFragmentByTag("popupDialog");
        return dialog == null ? null : dialog.getView();
    }

    @Test
    public void refusedPhotoShowsTheRejectedError() throws Exception {
        synchronized (host.server.state()) {
            host.server.state().imageReview = "REVIEW_STATUS_NO";
        }
        openEditor();
        pickPhoto(true);
        host.waitFor(window, "the error", () -> window.getSupportFragmentManager().findFragmentByTag("errorDialog") != null);
        // The error dialog carries its NormalizedError as a parcelable argument under "error".
        NormalizedError error = window.getSupportFragmentManager().findFragmentByTag("errorDialog").requireArguments().getParcelable("error");
        assertEquals("api_error_profile_image_rejected_description", error.getTextKey());
        assertTrue(host.serverHolds(() -> me.imageId == null));
    }
}
