/*
 * Lists the four phases of an expandable layout: two resting states, and the two in-progress
 * states that ExpandAnimationListener sets while animating toward them.
 */
package com.sellerex.id.view

enum class ExpandState {
    COLLAPSED,
    COLLAPSING,
    EXPANDING,
    EXPANDED
}
