// Stand-in for com.android.support:support-dynamic-animation 28.0.0 SpringAnimation (not served): animates a
// property along a SpringForce until it rests at the spring's final position.
package android.support.animation;

public final class SpringAnimation extends DynamicAnimation<SpringAnimation> {

    private SpringForce spring;

    public <K> SpringAnimation(K object, FloatPropertyCompat<K> property) {
        super(object, property);
    }

    public SpringForce getSpring() {
        return spring;
    }

    public SpringAnimation setSpring(SpringForce force) {
        spring = force;
        return this;
    }

    @Override
    boolean updateValueAndVelocity(long deltaMillis) {
        // A null spring fails here with NullPointerException on the second frame; the library's
        // start throws instead.
        double[] state = spring.step(value, velocity, deltaMillis / 1000.0);
        value = (float) state[0];
        velocity = (float) state[1];
        // At rest once within three quarters of a visible change and slower than that per 16 ms frame
        float valueThreshold = minimumVisibleChange * 0.75f;
        if (Math.abs(value - spring.getFinalPosition()) < valueThreshold
                && Math.abs(velocity) < valueThreshold * 1000f / 16f) {
            value = spring.getFinalPosition();
            velocity = 0;
            return true;
        }
        return false;
    }
}
