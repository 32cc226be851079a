/*
 * Function that ignores its list argument and returns the PromotionNotification it was constructed
 * with.
 */
package app.ui

import app.friends4.PromotionNotification

class ConstantResultFunction(val result: PromotionNotification) : Function1<List<*>, PromotionNotification> {
    override fun invoke(p1: List<*>): PromotionNotification {
        return result
    }
}
