package com.android.billingclient.api

import app.ui.RemoteConfigKey
import org.json.JSONArray
import org.json.JSONObject

/**
 * Typed getters for remote configuration values. Each returns null when the key is absent, is
 * JSON null or holds a value of another type.
 */
object k0_2 {

    @JvmStatic
    fun a(json: JSONObject, key: RemoteConfigKey): Boolean? = json.opt(key.key) as? Boolean

    @JvmStatic
    fun b(json: JSONObject, key: RemoteConfigKey): List<Int>? =
        (json.opt(key.key) as? JSONArray)?.let { array ->
            (0 until array.length()).map { (array.opt(it) as? Number ?: return null).toInt() }
        }

    @JvmStatic
    fun c(json: JSONObject, key: RemoteConfigKey): List<List<String>>? =
        (json.opt(key.key) as? JSONArray)?.let { array ->
            (0 until array.length()).map { strings(array.opt(it) as? JSONArray ?: return null) ?: return null }
        }

    @JvmStatic
    fun d(json: JSONObject, key: RemoteConfigKey): List<String>? = (json.opt(key.key) as? JSONArray)?.let { strings(it) }

    @JvmStatic
    fun e(json: JSONObject, key: RemoteConfigKey): Long? = (json.opt(key.key) as? Number)?.toLong()

    private fun strings(array: JSONArray): List<String>? =
        (0 until array.length()).map { array.opt(it) as? String ?: return null }
}
