/*
 * Stand-in for Anko's view listeners (not served): the two that this app sets.
 */
package org.jetbrains.anko.sdk27.coroutines

import android.view.MotionEvent
import android.view.View

fun View.onScrollChange(handler: (v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) -> Unit) {
    setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
        handler(v, scrollX, scrollY, oldScrollX, oldScrollY)
    }
}

/** The handler hears each touch; returnValue tells whether the touch is consumed. */
fun View.onTouch(returnValue: Boolean = false, handler: (v: View, event: MotionEvent) -> Unit) {
    setOnTouchListener { v, event ->
        handler(v, event)
        returnValue
    }
}
