package api

import app.ui.TabPagerAdapter
import org.json.JSONObject

/**
 * Kind 0 extracts a response's data. Other kinds treat the argument as a tab index and return that
 * tab's titleKey, or null if the index is out of range.
 */
class ResponseDataReference(private val kind: Int, private val target: Any) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> BaseApi.extractData(arg as JSONObject)
            else -> (target as TabPagerAdapter).tabs.getOrNull((arg as Number).toInt())?.titleKey
        }
    }
}
