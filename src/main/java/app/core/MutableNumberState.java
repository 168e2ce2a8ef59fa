/*
 * Holds one number for a visibility-driven animation. The current value lives in a state holder
 * created from the initial value, and a MutableAnimation is built from the spec, config, initial
 * and target values.
 */
package app.core;

import payment.dispatch.ComposeUtils;
import payment.dispatch.MutableValue;
import payment.dispatch.StateHolder;

public final class MutableNumberState implements MutableValue {
    public final VisibilityState owner;
    public final AnimationConfig config;
    public Number initialValue;
    public Number targetValue;
    public final StateHolder stateHolder;
    public MutableAnimation animation;
    public long lastUpdateNanos;
    public boolean isRunning;
    public boolean isFinished;

    /**
     * The animation is created from the fields just assigned, so it starts from the same initial
     * and target numbers as the state holder.
     */
    public MutableNumberState(VisibilityState owner, Number initialValue, Number targetValue, AnimationConfig config, AnimationSpec spec) {
        this.owner = owner;
        this.initialValue = initialValue;
        this.targetValue = targetValue;
        this.config = config;
        this.stateHolder = ComposeUtils.createState(initialValue);
        this.animation = new MutableAnimation(spec, config, this.initialValue, this.targetValue, null);
    }

    /**
     * Reads from the state holder rather than the animation, so callers see whatever value was
     * last written into that holder.
     */
    @Override // payment.dispatch.MutableValue
    public final Object getValue() {
        return this.stateHolder.getValue();
    }
}
