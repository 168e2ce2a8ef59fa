/*
 * Builds one shared animation spec when the class loads. Its enter and exit parts come from the
 * same f_2.p(300, 0, null, 6) call, and a size transform is added.
 */
package ui.motion;

import A.f_2;

import z.A_2;
import z.I_2;
import z.N_2;
import z.O_2;
import z.Y_2;

public abstract class AnimationSpecs {
    public static final A_2 DEFAULT_ANIMATION_SPEC;

    static {
        N_2 enter = I_2.c(f_2.p(300, 0, null, 6), 2);
        O_2 exit = I_2.d(f_2.p(300, 0, null, 6), 2);
        // Kind 0 returns the same fixed spec whatever the initial and target values are.
        LambdaDispatcher sizeSpec = new LambdaDispatcher(0);
        int unused = androidx.compose.animation.a_2.b;
        Y_2 sizeTransform = new Y_2(sizeSpec);
        DEFAULT_ANIMATION_SPEC = new A_2(enter, exit, sizeTransform, 4);
    }
}
