/*
 * Runs one sheet command chosen by kind: kinds 0 and 1 hide the sheet, 2 expands it, and any other
 * value half-expands it.
 */
package app.motion

import kotlinx.coroutines.CoroutineScope

class SheetStateObserver(val owner: SheetController, val kind: Int) {
    suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> owner.hide()
            1 -> owner.hide()
            2 -> {
                val currentState = owner.draggable.currentAnchors()
                // Expanding is skipped when the current anchors have no Expanded position, leaving
                // the sheet where it is.
                if (currentState.positions.containsKey(SheetPosition.Expanded)) {
                    SheetController.animateTo(owner, SheetPosition.Expanded)
                }
            }
            else -> {
                val currentState = owner.draggable.currentAnchors()
                if (currentState.positions.containsKey(SheetPosition.HalfExpanded)) {
                    SheetController.animateTo(owner, SheetPosition.HalfExpanded)
                }
            }
        }
    }
}
