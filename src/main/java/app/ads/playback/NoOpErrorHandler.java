package app.ads.playback;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless, so the single shared instance is used everywhere. It returns Unit regardless of its
 * arguments.
 */
public final class NoOpErrorHandler implements Function3 {

    public static final NoOpErrorHandler instance = new NoOpErrorHandler();

    public NoOpErrorHandler() {
    }

    public final Object invoke(Throwable th, Boolean z, CoroutineContext context) {
        Intrinsics.checkNotNullParameter(th, "<unused var>");
        Intrinsics.checkNotNullParameter(context, "<unused var>");
        return Unit.INSTANCE;
    }

    /**
     * Casts the generic arguments; an argument of the wrong type throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return invoke((Throwable) obj, (Boolean) obj2, (CoroutineContext) obj3);
    }
}
