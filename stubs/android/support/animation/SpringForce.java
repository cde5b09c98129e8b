// Stand-in for com.android.support:support-dynamic-animation 28.0.0 SpringForce (not served): a damped spring
// of unit mass pulling towards its final position, solved exactly for each frame's time step.
package android.support.animation;

public final class SpringForce {

    public static final float STIFFNESS_LOW = 200f;

    public static final float DAMPING_RATIO_NO_BOUNCY = 1f;

    private double naturalFrequency = Math.sqrt(1500f);

    private double dampingRatio = 0.5f;

    private double finalPosition;

    public SpringForce() {
    }

    /**
     * A stiffness of zero or below is accepted in this stub, unlike the support library, which
     * throws IllegalArgumentException.
     */
    public SpringForce setStiffness(float stiffness) {
        naturalFrequency = Math.sqrt(stiffness);
        return this;
    }

    /**
     * A negative ratio is accepted in this stub, unlike the support library, which throws
     * IllegalArgumentException.
     */
    public SpringForce setDampingRatio(float dampingRatio) {
        this.dampingRatio = dampingRatio;
        return this;
    }

    public SpringForce setFinalPosition(float finalPosition) {
        this.finalPosition = finalPosition;
        return this;
    }

    public float getFinalPosition() {
        return (float) finalPosition;
    }

    /** Position and velocity after seconds, from position and velocity now: {position, velocity}. */
    double[] step(double position, double velocity, double seconds) {
        double x0 = position - finalPosition;
        double w0 = naturalFrequency;
        double zeta = dampingRatio;
        double x;
        double v;
        if (zeta > 1) {
            // Over-damped: two decaying exponentials
            double root = w0 * Math.sqrt(zeta * zeta - 1);
            double slow = -zeta * w0 + root;
            double fast = -zeta * w0 - root;
            double b = (velocity - fast * x0) / (slow - fast);
            double a = x0 - b;
            x = a * Math.exp(fast * seconds) + b * Math.exp(slow * seconds);
            v = a * fast * Math.exp(fast * seconds) + b * slow * Math.exp(slow * seconds);
        } else if (zeta == 1) {
            // Critically damped
            double a = x0;
            double b = velocity + w0 * x0;
            double decay = Math.exp(-w0 * seconds);
            x = (a + b * seconds) * decay;
            v = (b - w0 * (a + b * seconds)) * decay;
        } else {
            // Under-damped: a decaying oscillation
            double wd = w0 * Math.sqrt(1 - zeta * zeta);
            double a = x0;
            double b = (velocity + zeta * w0 * x0) / wd;
            double decay = Math.exp(-zeta * w0 * seconds);
            double cos = Math.cos(wd * seconds);
            double sin = Math.sin(wd * seconds);
            x = decay * (a * cos + b * sin);
            v = decay * (-zeta * w0 * (a * cos + b * sin) + wd * (b * cos - a * sin));
        }
        return new double[] {x + finalPosition, v};
    }
}
