package app.callback

import G.d_2
import O.K_2
import Z.S_2
import Z0.F_2
import Z0.O_2
import app.error.ErrorInfo
import app.navigation.Destination
import app.navigation.NavigationEvent
import app.option.OptionUiState
import app.option.OptionViewModel
import app.preference.PreferenceUiState
import app.preference.PreferenceViewModel
import app.text.ErrorText
import com.dranenor.android.activity.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.PeerHostResolver

/**
 * target must match kind or the cast throws: 0 needs a WebView, 1 a MainActivity, 2 an S_2, 3 an
 * OptionViewModel, and any other kind a PreferenceViewModel.
 */
class BackgroundJob(
    private val kind: Int,
    private val target: Any,
    private val flag: Boolean = false,
) {
    /**
     * Kind 0 returns the Boolean from resolvePeerHost; every other kind returns Unit.
     */
    suspend fun invokeSuspend(): Any? {
        return when (kind) {
            0 -> PeerHostResolver.create(target as android.webkit.WebView).resolvePeerHost(flag)
            1 -> {
                val activity = target as MainActivity
                val connected = PeerHostResolver.create(activity.webView).resolvePeerHost(false)
                // A live peer host means nothing needs refreshing, so the UI is left alone.
                if (connected) {
                    return Unit
                }
                activity.refreshStateAsync()
                withContext(Dispatchers.Main) {
    updateDisconnectUi(activity, 1)
}
                Unit
            }
            2 -> {
                val selectionManager = target as S_2
                if (O_2.c(selectionManager.m().b)) return Unit
                selectionManager.g?.a(d_2.a(e1.B_2.E(selectionManager.m())))
                if (flag) {
                    val cursorOffset = O_2.e(selectionManager.m().b)
                    val newValue = S_2.e(selectionManager.m().a, F_2.b(cursorOffset, cursorOffset))
                    selectionManager.c.f(newValue)
                    selectionManager.v = O_2(newValue.b)
                    selectionManager.p(K_2.None)
                }
                Unit
            }
            3 -> {
                val viewModel = target as OptionViewModel
                var existingValue = viewModel.uiState.value
                // The old error is cleared before applying. Each failed compareAndSet re-reads the
                // state, so a concurrent update is kept, not overwritten.
                while (!viewModel.uiState.compareAndSet(existingValue, OptionUiState.withError(existingValue, null))) {
                    // spin until CAS-update succeeds
                    existingValue = viewModel.uiState.value
                }
                val result = viewModel.repository.applyOption(flag)
                val throwableOrNull: Throwable? = result.exceptionOrNull()
                // On success only navigation happens; the error stays cleared.
                if (throwableOrNull == null) {
                    viewModel.navigator.navigate(NavigationEvent(Destination(viewModel.itemId, null), null, null, flag, 6))
                } else {
                    var existingValue2 = viewModel.uiState.value
                    while (
                        viewModel.uiState.compareAndSet(
                                existingValue2,
                                OptionUiState.withError(existingValue2, ErrorText.of(throwableOrNull)),
                            ).not()
                    ) {
                        // spin until CAS-update succeeds
                        existingValue2 = viewModel.uiState.value
                    }
                }
                Unit
            }
            else -> {
                // Any kind other than 0 to 3 lands here.
                val viewModel = target as PreferenceViewModel
                val throwableOrNull: Throwable? =
                    viewModel.repository.saveOption(flag).exceptionOrNull()
                var existingValue3 = viewModel.uiState.value
                // isActive survives only if the save succeeded, and error info is set only on
                // failure.
                while (
                    viewModel.uiState.compareAndSet(
                            existingValue3,
                            PreferenceUiState.copyOf(
                                existingValue3,
                                false,
                                (throwableOrNull?.let { ErrorInfo.from(it) }),
                                false,
                                existingValue3.isActive && throwableOrNull == null,
                                4067
                            ),
                        )
                        .not()
                ) {
                    existingValue3 = viewModel.uiState.value
                }
                Unit
            }
        }
    }
}
