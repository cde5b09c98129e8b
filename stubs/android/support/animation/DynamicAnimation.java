// Stand-in for com.android.support:support-dynamic-animation 28.0.0 DynamicAnimation (not served): drives a
// FloatPropertyCompat frame by frame on the Choreographer from its current value until the subclass says
// it has come to rest.
package android.support.animation;

import android.view.Choreographer;

public abstract class DynamicAnimation<T extends DynamicAnimation<T>> {

    /** The smallest change worth showing for a property in pixels. */
    public static final float MIN_VISIBLE_CHANGE_PIXELS = 1f;

    final Object target;

    final FloatPropertyCompat<Object> property;

    float value;

    float velocity;

    float minimumVisibleChange = MIN_VISIBLE_CHANGE_PIXELS;

    private boolean running;

    private long lastFrameTimeNanos;

    private final Choreographer.FrameCallback frameCallback = this::doFrame;

    @SuppressWarnings("unchecked")
    <K> DynamicAnimation(K object, FloatPropertyCompat<K> property) {
        this.target = object;
        this.property = (FloatPropertyCompat<Object>) property;
    }

    @SuppressWarnings("unchecked")
    public T setMinimumVisibleChange(float minimumVisibleChange) {
        // No check here; the library throws IllegalArgumentException for a change of zero or less.
        this.minimumVisibleChange = minimumVisibleChange;
        return (T) this;
    }

    /** Starts from the property's current value; does nothing while already running. Main thread only. */
    public void start() {
        // Nothing checks the thread here; the library throws AndroidRuntimeException when started
        // off the main thread.
        if (running) {
            return;
        }
        running = true;
        value = property.getValue(target);
        lastFrameTimeNanos = 0;
        Choreographer.getInstance().postFrameCallback(frameCallback);
    }

    /** Stops where the property is now. */
    public void cancel() {
        if (!running) {
            return;
        }
        running = false;
        Choreographer.getInstance().removeFrameCallback(frameCallback);
    }

    public boolean isRunning() {
        return running;
    }

    /** Moves value and velocity on by deltaMillis; true once at rest. */
    abstract boolean updateValueAndVelocity(long deltaMillis);

    private void doFrame(long frameTimeNanos) {
        if (!running) {
            return;
        }
        // The first frame only sets the clock
        if (lastFrameTimeNanos == 0) {
            lastFrameTimeNanos = frameTimeNanos;
            Choreographer.getInstance().postFrameCallback(frameCallback);
            return;
        }
        long deltaMillis = (frameTimeNanos - lastFrameTimeNanos) / 1_000_000L;
        lastFrameTimeNanos = frameTimeNanos;
        boolean finished = updateValueAndVelocity(deltaMillis);
        property.setValue(target, value);
        if (finished) {
            running = false;
        }
        // setValue may have cancelled it
        if (running) {
            Choreographer.getInstance().postFrameCallback(frameCallback);
        }
    }
}
