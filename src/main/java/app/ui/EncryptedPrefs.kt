/*
 * Stores string preferences either in plain SharedPreferences, when plainPrefs yields one, or in a
 * SecureStorage whose values are encrypted and Base64-encoded. When that storage is initialized,
 * key names are encrypted too, so a key must encrypt to the same name on every call for reads to
 * find earlier writes. Both stores are built lazily on first use, after init has set
 * preferenceName.
 */
package app.ui

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64

internal class EncryptedPrefs(
        val context: Context, preferenceName: String) {
   val preferenceName: String
   /**
    * Checked first on every call; a non-null value bypasses encryption entirely.
    */
   val plainPrefs: Lazy<SharedPreferences?> = lazy(EncryptedPrefsFactory(this))
   val securePrefs: Lazy<SecureStorage> = lazy(ScopedStoreFactory(this))

   /**
    * Returns an empty string for missing, undecryptable or empty values, so callers cannot tell
    * these cases apart.
    */
   fun getString(anyKey: String): String {
      var anyKey = anyKey
      val plain: SharedPreferences? = plainPrefs.value
      return if (plain != null) {
         plain.getString(anyKey, null) ?: ""
      } else {
         val secure = securePrefs.value
         if (secure.initialized) {
            val encryptedKey = try {
               val bytes = anyKey.toByteArray(Charsets.UTF_8)
               try {
                  secure.ecbEncrypt.doFinal(bytes)
               } catch (e: Exception) {
                  // Encryption failures surface as CryptoException; there is no fallback to the
                  // plain key name.
                  throw CryptoException(e)
               }
            } catch (e: Exception) {
               throw CryptoException(e)
            }
            anyKey = Base64.encodeToString(encryptedKey, Base64.NO_WRAP)
         }
         val prefs = secure.preferences
         var value: String? = null
         if (prefs.contains(anyKey)) {
            val str = prefs.getString(anyKey, "") ?: ""
            val cipher = secure.cbcDecrypt
            try {
               // A value that fails to decrypt leaves value null, which leads to its removal
               // below.
               value = String(cipher.doFinal(Base64.decode(str, Base64.NO_WRAP)), Charsets.UTF_8)
            } catch (ignored: Exception) {
            }
            // values that cannot be decrypted are dropped
            if (value.isNullOrEmpty()) {
               prefs.edit().remove(anyKey).apply()
            }
         }
         value ?: ""
      }
   }

   fun putString(key: String, value: String?) {
      var key = key
      val plain: SharedPreferences? = plainPrefs.value
      if (plain != null) {
         plain.edit().putString(key, value).apply()
      } else {
         val secure = securePrefs.value
         if (secure.initialized) {
            val encryptedKey = try {
               val bytes = key.toByteArray(Charsets.UTF_8)
               try {
                  secure.ecbEncrypt.doFinal(bytes)
               } catch (e: Exception) {
                  throw CryptoException(e)
               }
            } catch (e: Exception) {
               throw CryptoException(e)
            }
            key = Base64.encodeToString(encryptedKey, Base64.NO_WRAP)
         }
         val prefs = secure.preferences
         // Null and empty values delete the entry instead of storing an encrypted empty string,
         // which matches getString returning an empty string for a missing key.
         if (value == null || value.isEmpty()) {
            if (prefs.contains(key)) {
               prefs.edit().remove(key).apply()
            }
         } else {
            val encryptedValue = try {
               val bytes = value.toByteArray(Charsets.UTF_8)
               try {
                  secure.cbcEncrypt.doFinal(bytes)
               } catch (e: Exception) {
                  throw CryptoException(e)
               }
            } catch (e: Exception) {
               throw CryptoException(e)
            }
            // NO_WRAP keeps the encoded text on one line, the same flag getString decodes with.
            val encrypted = Base64.encodeToString(encryptedValue, Base64.NO_WRAP)
            prefs.edit().putString(key, encrypted).apply()
         }
      }
   }

   companion object {
      @Suppress("unused")
      private val VERSION: Int = ContextStringReference.DEFAULT_FLAGS
   }

   init {
      this.preferenceName = preferenceName
   }
}
