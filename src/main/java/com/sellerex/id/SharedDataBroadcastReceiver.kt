package com.sellerex.id

import android.app.Activity
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.content.IntentCompat
import androidx.core.widget.t0_2
import app.callbacks.AppSignatures
import app.callbacks.WhitelistIntentSender

/**
 * Answers another app of the SDK that asks for this app's shared data (the "com.sellerex.id.GetSharedData"
 * broadcast of SharedDataRequester): once the whitelist is loaded, the asking app's pending intent ("sender") is
 * sent back, with the data stored under the asked "key" when the asking app's signature is on the whitelist.
 */
class SharedDataBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val sender = IntentCompat.getParcelableExtra(intent, "sender", PendingIntent::class.java) ?: return
        val appContext = context.applicationContext
        resultCode = Activity.RESULT_OK
        val pending = goAsync()
        val answer = t0_2.B(AppSignatures.getOrCreate(appContext).store,
            WhitelistIntentSender(sender.creatorPackage.orEmpty(), appContext, intent.getStringExtra("key"), sender))
        t0_2.c(answer) { pending.finish() }
    }
}
