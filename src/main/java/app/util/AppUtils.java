/*
 * Static helpers that share no state: deleting a directory tree, checking the device maker,
 * building an invite-to-play notification from a protocol message, reading a file into a string,
 * and showing or hiding a view. buildInviteToPlay checks the message field by field and returns
 * null at the first missing required value, so a notification is built only when every required
 * part is present.
 */
package app.util;

import android.os.Build;
import android.view.View;

import com.sellerex.id.model.AccountId;
import com.sellerex.id.model.IdApp;
import com.sellerex.id.model.IdSocialAccount;
import com.sellerex.id.model.ProfileImage;
import com.sellerex.websocket.proxy.protocol.notifications.invitetoplay.NotificationInviteToPlayReceived;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;
import java.util.Locale;

import app.friends4.InviteToPlayNotification;
import app.friends4.SocialAccountConverter;
import app.friends4.TokenArgs;

public final class AppUtils {

    /**
     * Depth-first: each subdirectory is emptied by the recursive call before it is deleted,
     * because File.delete() fails on a non-empty directory. The results of delete() are ignored,
     * so a failure is silent.
     */
    public static void deleteRecursively(String path) {
        File outDir = new File(path);
        if (!outDir.exists()) {
            return;
        }
        File[] contents = outDir.listFiles();
        // listFiles() returns null when the path is a plain file or cannot be listed, so a plain
        // file is deleted directly here.
        if (contents == null || contents.length == 0) {
            outDir.delete();
            return;
        }
        for (File f : contents) {
            if (f.isDirectory()) {
                deleteRecursively(f.getAbsolutePath());
            }
            f.delete();
        }
        outDir.delete();
    }

    public static boolean isLgeOrSamsung() {
        String manufacturer = Build.MANUFACTURER;
        // Lower-casing with Locale.ENGLISH keeps the match independent of the device locale, so
        // "Samsung" and "LGE" both match.
        return manufacturer.toLowerCase(Locale.ENGLISH).equals("lge") ||
                manufacturer.toLowerCase(Locale.ENGLISH).equals("samsung");
    }

    /**
     * Returns null when the inviter application is empty or has no dash, the account or its id is missing, or the
     * link, message key or button key is empty. Empty name, avatar and image strings become null.
     */
    public static InviteToPlayNotification buildInviteToPlay(
            NotificationInviteToPlayReceived message, TokenArgs tokenArgs) {
        CharSequence inviterApplication = message.getInviterApplication();
        IdApp inviterApp;

        if (inviterApplication != null && inviterApplication.length() > 0) {
            // "<first>-<second>", split at the first dash only
            List<String> split = kotlin.text.StringsKt.split(inviterApplication, new String[]{"-"}, false, 2);
            // With limit 2, only the first dash splits. "game-eu-1" gives "game" and "eu-1", and
            // "game-" gives "game" and an empty second part. "game" gives a single element and
            // ends here.
            if (split.size() < 2) {
                return null;
            }
            inviterApp = new IdApp(split.get(0), split.get(1));
        } else {
            return null;
        }

        IdSocialAccount inviterAccount = SocialAccountConverter.fromProtocol(
                message.getInviterAccount());

        if (inviterAccount == null) {
            return null;
        }

        AccountId inviterId = inviterAccount.getAccountId();
        if (inviterId == null) {
            return null;
        }

        String link = message.getLink();

        if (link == null || link.length() == 0) {
            return null;
        }

        // The value of getMessageKey() is kept as buttonKey and the value of getButtonKey() as
        // buttonText, and both go to the constructor in that order.
        String buttonKey = message.getMessageKey();

        if (buttonKey == null || buttonKey.length() == 0) {
            return null;
        }

        String buttonText = message.getButtonKey();

        if (buttonText == null || buttonText.length() == 0) {
            return null;
        }

        String name = message.getInviterName();
        if (name != null && name.length() == 0) {
            name = null;
        }
        // getInviterImage() is dereferenced without a null check, so the message must carry an
        // image object even when both of its strings are empty.
        String avatar = message.getInviterImage().getAvatarImage();
        if (avatar != null && avatar.length() == 0) {
            avatar = null;
        }
        String image = message.getInviterImage().getImageUrl();
        if (image != null && image.length() == 0) {
            image = null;
        }

        ProfileImage userImage;
        // The image URL wins over the avatar: with both set the result is Image, with only the
        // avatar it is Avatar, and with neither it is the shared Empty instance.
        if (image != null) {
            userImage = new ProfileImage.Image(image);
        } else if (avatar != null) {
            userImage = new ProfileImage.Avatar(avatar);
        } else {
            userImage = ProfileImage.Empty.INSTANCE;
        }

        return new InviteToPlayNotification(inviterId, name, userImage, link, inviterApp, buttonKey, buttonText, tokenArgs);
    }

    /**
     * Reads and returns the content of the file given by {@code path}.
     * If an error occurs, this method logs the error and returns an empty string.
     */
    public static String readFileText(String path) {
        FileInputStream fin = null;
        String result;

        try {
            File file = new File(path);
            // The stream is a plain FileInputStream wrapped by Sentry's file instrumentation.
            fin = io.sentry.instrumentation.file.SentryFileInputStream.Factory.create(new FileInputStream(file), file);
            // One read call fills a buffer sized from file.length(). A zero-length file gives an
            // empty buffer and an empty result.
            byte[] buffer = new byte[(int) file.length()];
            //noinspection ResultOfMethodCallIgnored
            fin.read(buffer, 0, buffer.length);
            result = new String(buffer);
        } catch (Exception e) {
            androidx.activity.i_2.b("fileutil", "Error reading file: " + path, e);
            result = "";
        } finally {
            // Runs on both success and failure; fin is still null here if opening the file threw.
            androidx.recyclerview.widget.x_2.c(fin);
        }

        return result;
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
     */
    public static void setViewVisible(View view, boolean visible) {
        if (visible) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }
}
