/*
 * Tests the add-friends code scanner under Robolectric, where no camera frames arrive: each test
 * opens the scan screen, takes its BarcodeView, draws a barcode in memory, decodes it with the
 * view's own decoder factory and hands the result to the ScanCodeCameraFragment's callback. setUp
 * signs in and gives the device a camera feature, and tests that scan call grantCamera before
 * opening the scanner; without the grant the app asks for the permission instead. Outcomes are
 * read from the back stack, the error dialog's NormalizedError and intents the window starts.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.Writer;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.sellerex.id.IdAccount;
import com.sellerex.id.R;
import com.sellerex.id.ui.MainActivity;
import com.sellerex.id.ui.publicprofile.PublicProfileFragment;
import com.sellerex.id.util.NormalizedError;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashMap;

import engine.Engine;
import host.Host;
import ui.scancode.ScanCodeCameraFragment;

/** Scan a friend code: the camera is a device, so the scanner's decoder is given a QR code the test made. */
@RunWith(RobolectricTestRunner.class)
public class ScanCodeTest {
    @Rule
    public final Host host = new Host();
    private MainActivity window;

    @Before
    public void setUp() throws Exception {
        String me = host.server.addAccount("me@example.com", "Me");
        host.signInAs(me, "me@example.com");
        // Every test has the camera feature; the permission is granted per test, so the refusal
        // test can leave it out.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature("android.hardware.camera", true);
    }

    private static void grantCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** Presses the scan button of the open screen and waits for the camera view. */
    private BarcodeView scanner() {
        // Waits for the button to be attached before clicking, then for the camera view the click
        // brings.
        Host.waitFor("the scan button", () -> window.findViewById(R.id.scan_friends_code) != null);
        window.findViewById(R.id.scan_friends_code).performClick();
        Host.waitFor("the camera view", () -> window.findViewById(R.id.camera_view) != null);
        return window.findViewById(R.id.camera_view);
    }

    /** A frame of the code as the camera would see it, decoded by the scanner's own (QR-only) decoder. */
    private static Result decode(BarcodeView view, Writer writer, BarcodeFormat format, String text) throws Exception {
        // Encodes at 240 by 240, then maps each module to opaque black or white, row by row at
        // index y times width plus x.
        BitMatrix matrix = writer.encode(text, format, 240, 240);
        int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
            }
        }
        // An empty hints map leaves the factory's decoder as configured; it gives null for a code
        // it does not read, as the Code 128 check below shows.
        return view.getDecoderFactory().createDecoder(new HashMap<>())
                .decode(new RGBLuminanceSource(matrix.getWidth(), matrix.getHeight(), pixels));
    }

    /** Hands the decoded code to the scanner's callback, as the camera's decoder thread does. */
    private static void scan(BarcodeView view, Result result) {
        ((ScanCodeCameraFragment) FragmentManager.findFragment(view)).getBarcodeCallback().barcodeResult(new BarcodeResult(result, null));
    }

    @Test
    public void scannedFriendCodeOpensThatPublicProfile() throws Exception {
        String bob = host.server.addAccount("bob@example.com", "Bob");
        String link;
        synchronized (host.server.state()) {
            link = host.server.baseUrl() + "/p/?p=" + host.server.state().accounts.get(bob).profileId;
        }
        grantCamera();
        window = host.open("AddFriends", null);
        BarcodeView camera = scanner();
        scan(camera, decode(camera, new QRCodeWriter(), BarcodeFormat.QR_CODE, link));
        Host.waitFor("Bob's public profile", () -> window.backStack.topEntry() instanceof PublicProfileFragment.BackStackEntry
                && Host.shows(window.getWindow().getDecorView(), "Bob"));
        // The camera view is gone once the public profile has replaced the scanner.
        assertTrue(window.findViewById(R.id.camera_view) == null);
    }

    @Test
    public void unrelatedCodeShowsTheScanErrorAndOnlyQrCodesAreRead() throws Exception {
        grantCamera();
        window = host.open(null, null);
        window.findViewById(R.id.addFriendsButton).performClick();
        BarcodeView camera = scanner();
        // A Code 128 barcode of a link-like text decodes to null, so only QR codes are read.
        assertNull(decode(camera, new Code128Writer(), BarcodeFormat.CODE_128, "https://example.com/?p=1"));

        // A QR code whose text is not a profile link gives the scan error and leaves the camera
        // view in place.
        scan(camera, decode(camera, new QRCodeWriter(), BarcodeFormat.QR_CODE, "hello"));
        Host.waitFor("the error dialog", () -> window.getSupportFragmentManager().findFragmentByTag("errorDialog") != null);
        DialogFragment dialog = (DialogFragment) window.getSupportFragmentManager().findFragmentByTag("errorDialog");
        NormalizedError error = dialog.requireArguments().getParcelable("error");
        assertEquals("api_error_scan_code_description", error.getTextKey());
        assertTrue(window.findViewById(R.id.camera_view) != null);
    }

    @Test
    public void refusedCameraOffersTheAppSettings() {
        window = host.open("AddFriends", null);
        scanner();
        // Without the grant, opening the scanner requests CAMERA; the test answers with DENIED.
        ShadowActivity.PermissionsRequest asked = shadowOf(window).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        window.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        Host.waitFor("the camera denied dialog", () -> window.getSupportFragmentManager().findFragmentByTag("popupDialog") != null
                && ((DialogFragment) window.getSupportFragmentManager().findFragmentByTag("popupDialog")).getView() != null);
        ((DialogFragment) window.getSupportFragmentManager().findFragmentByTag("popupDialog")).requireView().findViewById(R.id.okButton).performClick();
        // OK on the denied popup opens this app's details in Settings, with data "package:" plus
        // the package name.
        Intent settings = shadowOf(window).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + window.getPackageName(), settings.getDataString());
    }
}
