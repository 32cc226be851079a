package app.dialogs2

import kotlin.jvm.internal.Lambda

/**
 * The receiver must be a AnimatedFragment and the second argument is ignored. Nothing is animated
 * while the fragment has no view.
 */
class ApplyTransitionAction(val transition: FragmentTransition, val animated: Boolean) :
    Lambda<Any>(2), Function2<Any?, Any?, Any>
    {
    override fun invoke(receiver: Any?, value: Any?): Any {
        val contentFragment = receiver as AnimatedFragment
        val view = contentFragment.view
        if (view != null) {
            contentFragment.animateTransition(
                view,
                this.transition,
                this.animated
            )
        }
        return Unit
    }
}
