/*
 * Exposes a shared Canvas and reads the Canvas held by a c_2.
 */
@file:JvmName("d_2")

package w0

import android.graphics.Canvas

@JvmField
val a = Canvas()

fun a(canvas: q_2): Canvas {
    return (canvas as c_2).a
}
