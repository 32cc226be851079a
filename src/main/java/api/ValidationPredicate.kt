/*
 * Mode 0 casts p1 to JSONObject and returns Unit, throwing ClassCastException for anything else;
 * other modes report whether the View p1 is an EditText.
 */
package api

import android.view.View
import android.widget.EditText
import org.json.JSONObject

class ValidationPredicate(private val i: Int) : Function1<Any?, Any> {
    override operator fun invoke(p1: Any?): Any = when (i) {
        0 -> {
            p1 as JSONObject
            Unit
        }
        else -> (p1 as View) is EditText
    }

    companion object {
        val IGNORE_JSON = ValidationPredicate(0)
        val IS_EDIT_TEXT= ValidationPredicate(1)
    }
}
