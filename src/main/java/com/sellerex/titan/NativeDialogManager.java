/*
 * Shows native alert dialogs one at a time and queues requests that arrive while one is visible;
 * it also opens the system share chooser for plain text. ShowDialog passes a request to a
 * ShowDialogTask on the UI thread, and when the visible dialog closes, onDialogDismissed starts
 * the oldest queued request. The static activeDialog marks the visible dialog and pendingDialogs
 * holds the waiting ones in arrival order. The per-instance dismissing flag lets each dialog
 * report its dismissal to GameApp.dialogDismissed at most once.
 */
package com.sellerex.titan;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;

import app.bridge.ShowDialogTask;
import app.bridge.DialogClickListener;
import app.bridge.DialogRequest;

import java.util.Vector;

public class NativeDialogManager extends DialogFragment {
	/**
	 * Shared id counter, incremented before use, so the first id handed out is 1001.
	 */
	public static int nextDialogId = 1000;
	public static NativeDialogManager activeDialog;
	public static final Vector<DialogRequest> pendingDialogs = new Vector<DialogRequest>();

	public boolean dismissing = false;
	public int dialogId = -1;

	public NativeDialogManager() {
		super();
	}

	public static int ShowDialog(String title, String button, String button2, String button3, String message) {
		// The id is reserved even when the request only joins the queue, so the caller can match
		// the later dismissal report against the returned value.
		++nextDialogId;

		// With no dialog visible the request goes straight to the UI thread; otherwise it waits in
		// pendingDialogs until a dismissal takes it from the front.
		if (activeDialog == null) {
			GameApp app = GameApp.getInstance();
			ShowDialogTask task = new ShowDialogTask(title, button, button2, button3, message, nextDialogId, app);
			app.runOnUiThread(task);
		} else {
			// Another dialog is visible, queue this one until it is dismissed
			DialogRequest request = new DialogRequest();
			request.title = title;
			request.button = button;
			request.button2 = button2;
			request.button3 = button3;
			request.message = message;
			request.id = nextDialogId;
			pendingDialogs.add(request);
		}

		return nextDialogId;
	}

	public static void ShowPostDialog(String description, String title) {
		Context context = GameApp.getInstance();

		try {
			// If no activity handles ACTION_SEND, the exception is reported to the debugger
			// instead of reaching the caller.
			Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("text/plain");
			share.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
			share.putExtra(Intent.EXTRA_TEXT, description);
			context.startActivity(Intent.createChooser(share, title));
		} catch (ActivityNotFoundException e) {
			GameApp.debuggerException(e);
		}
	}

	public static void ShowPostURLDialog(String description, String title, String url) {
		Context context = GameApp.getInstance();

		try {
			Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("text/plain");
			share.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
			// The description goes in the subject and the url in the body, unlike ShowPostDialog,
			// which puts the description in the body.
			share.putExtra(Intent.EXTRA_SUBJECT, description);
			share.putExtra(Intent.EXTRA_TEXT, url);
			context.startActivity(Intent.createChooser(share, title));
		} catch (ActivityNotFoundException e) {
			GameApp.debuggerException(e);
		}
	}

	public static boolean isDialogVisible() {
		return (activeDialog != null);
	}

	public static void nativeDialogDismissAll() {
		// The queue is emptied and dismissing set before dismiss, so the resulting onDismiss call
		// returns early in onDialogDismissed: nothing queued is started and no dialogDismissed
		// report is sent.
		pendingDialogs.clear();

		NativeDialogManager dialog = activeDialog;
		activeDialog = null;

		if (dialog != null) {
			dialog.dismissing = true;

			try {
				dialog.dismiss();
			} catch (Exception e) {
				GameApp.debuggerException(e);
			}
		}

		GameApp app = GameApp.getInstance();
		app.getView();
	}

	/**
	 * onDismiss calls this with button 0, and only the first call per instance gets past the
	 * dismissing check. If requests are queued, the one at index 0 is shown next; otherwise the
	 * Wi-Fi manager is asked to reconnect and any failure is ignored. Either way the id and button
	 * are then reported to GameApp.
	 */
	public final void onDialogDismissed(int id, int button) {
		if (dismissing) {
			return;
		}

		dismissing = true;
		activeDialog = null;

		Context context = GameApp.getInstance();

		if (!pendingDialogs.isEmpty()) {
			DialogRequest request = pendingDialogs.remove(0);
			String title = request.title;
			String button_ = request.button;
			String button2 = request.button2;
			String button3 = request.button3;
			String message = request.message;
			int dialogId_ = request.id;
			GameApp app = GameApp.getInstance();
			ShowDialogTask task = new ShowDialogTask(title, button_, button2, button3, message, dialogId_, app);
			app.runOnUiThread(task);
		} else {
			WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

			if (wifiManager != null) {
				try {
					wifiManager.reconnect();
				} catch (Exception ignored) {
				}
			}
		}

		GameApp.dialogDismissed(id, button);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		GameApp app = GameApp.getInstance();

		if (app == null) {
			return null;
		}

		DialogClickListener dialogClickListener = new DialogClickListener(this);
		String title = getArguments().getString("title");
		String button = getArguments().getString("button");
		String button2 = getArguments().getString("button2");
		String button3 = getArguments().getString("button3");
		String message = getArguments().getString("message");
		// Kept so that onDismiss can report the id this dialog was created with.
		dialogId = getArguments().getInt("id");

		AlertDialog.Builder builder = new AlertDialog.Builder(app, AlertDialog.THEME_DEVICE_DEFAULT_DARK)
				.setTitle(title)
				.setMessage(message)
				.setNeutralButton(button, dialogClickListener);
		if (!button2.isEmpty()) {
			builder = builder.setPositiveButton(button2, dialogClickListener);
		}
		if (!button3.isEmpty()) {
			builder = builder.setNegativeButton(button3, dialogClickListener);
		}
		return builder.create();
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		GameApp.getInstance().setSystemUiVisibility();
		onDialogDismissed(dialogId, 0);
	}

	/**
	 * Closes the dialog without reporting it: because dismissing is set first, onDialogDismissed
	 * returns at once, so no queued dialog starts and GameApp is not notified.
	 */
	public void startupDismiss() {
		dismissing = true;

		try {
			dismiss();
		} catch (Exception e) {
			GameApp.debuggerException(e);
		}
	}
}
