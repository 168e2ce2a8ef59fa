/*
 * A single shared handler taking a throwable, a Boolean and a continuation. It passes the first
 * and third to La.k_2.f and returns B_2.a, doing nothing else; i forwards untyped calls to invoke.
 */
package app.ads.playback;

import Ka.n_2;

import va.B_2;

import za.h_2;

public final class NoOpErrorHandler implements n_2 {

    public static final NoOpErrorHandler instance = new NoOpErrorHandler();

    public NoOpErrorHandler() {
    }

    public final Object invoke(Throwable th, Boolean z, h_2 continuation) {
        La.k_2.f(th, "<unused var>");
        La.k_2.f(continuation, "<unused var>");
        return B_2.a;
    }

    @Override
    public final Object i(Object obj, Object obj2, Object obj3) {
        return invoke((Throwable) obj, (Boolean) obj2, (h_2) obj3);
    }
}
