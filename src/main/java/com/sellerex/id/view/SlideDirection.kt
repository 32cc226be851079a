/*
 * Slide states for the edit view's animations. NONE means no slide is running, and the reset
 * listeners set it after every background or image animation. The other two values name a
 * direction.
 */
package com.sellerex.id.view

enum class SlideDirection {
    NONE,
    FROM_LEFT,
    FROM_RIGHT
}
