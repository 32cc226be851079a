/*
 * Creates encrypted shared preferences for the given name and context. It returns null below API
 * 23, or when an earlier attempt already failed. If creation throws, a boolean flag is written to
 * the plain preferences file of the same name. Later calls then skip the attempt and return null
 * at once.
 */
package app.ui

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.core.content.edit
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

internal class EncryptedPrefsFactory(private val params: EncryptedPrefs) : () -> SharedPreferences?
{
    override fun invoke(): SharedPreferences?
    {
        return params.tryToCreateEncryptedSharedPreferences()
    }

    private fun EncryptedPrefs.tryToCreateEncryptedSharedPreferences(): SharedPreferences?
    {
        // The failure flag lives in the unencrypted file, so it survives restarts. Nothing here
        // ever clears it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
            !context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE).getBoolean(
                FAILED_TO_CREATE_ENCRYPTED_SHARED_PREFS,
                false))
        {
            return try
            {
                EncryptedSharedPreferences.create(
                    context,
                    preferenceName,
                    MasterKey.Builder(context).run {
                        setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                        build()
                    },
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)
            }
            catch (ex: Exception)
            {
                // Any exception sets the flag, so a single failure turns off encryption for every
                // later call.
                context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
                    .edit { putBoolean(FAILED_TO_CREATE_ENCRYPTED_SHARED_PREFS, true) }

                null
            }
        }

        return null
    }

    companion object
    {
        private const val FAILED_TO_CREATE_ENCRYPTED_SHARED_PREFS =
            "FAILED_TO_CREATE_ENCRYPTED_SHARED_PREFS"
    }
}
