/*
 * Makes a view visible when an animation starts and, depending on kind, hides it when the
 * animation ends; repeats do nothing. Kinds 0 and 1 cast the view to AnimatedView before changing
 * visibility, and other kinds use the plain View.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;

public final class VisibilityAnimationListener implements Animation.AnimationListener {
    public final int kind;
    public final View view;

    public VisibilityAnimationListener(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    private final void ignoreEnd(Animation animation) {
    }

    private final void ignoreRepeat(Animation animation) {
    }

    private final void ignoreStart(Animation animation) {
    }

    private final void ignoreOther(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Kind 0 leaves the view visible when the animation ends.
        switch (this.kind) {
            case 0:
                break;
            case 1:
                ((AnimatedView) this.view).setVisibility(4);
                break;
            default:
                this.view.setVisibility(4);
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // 0 is View.VISIBLE, so every kind shows the view before the animation plays.
        switch (this.kind) {
            case 0:
                ((AnimatedView) this.view).setVisibility(0);
                return;
            case 1:
                ((AnimatedView) this.view).setVisibility(0);
                return;
            default:
                this.view.setVisibility(0);
                return;
        }
    }
}
