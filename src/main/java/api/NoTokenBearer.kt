/*
 * Serves two roles: as a TokenSource its asFlow returns an already completed deferred holding
 * null, picked by the api classes when no token is given; as a ViewPump FallbackViewCreator it
 * builds a view by reflection from its fully qualified class name. Creation tries the (Context,
 * AttributeSet) constructor first and falls back to (Context). The five listed reflection failures
 * are printed and give null, so the view is not created; any other exception is rethrown.
 */
package api

import android.content.Context
import android.util.AttributeSet
import android.view.View
import io.github.inflationx.viewpump.FallbackViewCreator
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException

object NoTokenBearer : TokenSource, FallbackViewCreator {
    override fun asFlow(): Deferred<String?> =
        CompletableDeferred<String?>(value = null)

    val CONSTRUCTOR_SIGNATURE_1 = arrayOf<Class<*>>(
            Context::class.java)

    val CONSTRUCTOR_SIGNATURE_2 = arrayOf<Class<*>>(
            Context::class.java,
            AttributeSet::class.java)

    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet?) : View? {
        try {
            // A class that is not a View makes asSubclass throw ClassCastException, which is not
            // in the listed failures and so is rethrown.
            val viewClass = Class.forName(name).asSubclass(View::class.java)

            var constructor : Constructor<out View>
            var args : Array<Any?>
            try {
                constructor = viewClass.getConstructor(*CONSTRUCTOR_SIGNATURE_2)
                args = arrayOf(context, attrs)
            } catch (e: NoSuchMethodException) {
                // This path drops attrs, so XML attributes do not reach the view.
                constructor = viewClass.getConstructor(*CONSTRUCTOR_SIGNATURE_1)
                args = arrayOf<Any?>(context)
            }

            constructor.isAccessible = true
            // If the view's constructor itself throws, the error arrives as
            // InvocationTargetException and the method returns null.
            return constructor.newInstance(*args)
        } catch (ignored: Exception) {
            if (ignored is ClassNotFoundException) {
                ignored.printStackTrace()
            } else if (ignored is NoSuchMethodException) {
                ignored.printStackTrace()
            } else if (ignored is IllegalAccessException) {
                ignored.printStackTrace()
            } else if (ignored is InstantiationException) {
                ignored.printStackTrace()
            } else if (ignored is InvocationTargetException) {
                ignored.printStackTrace()
            } else {
                throw ignored
            }
            return null
        }

    }
}
