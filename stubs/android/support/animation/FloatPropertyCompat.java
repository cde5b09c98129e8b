// Stand-in for com.android.support:support-dynamic-animation 28.0.0 FloatPropertyCompat (not served): a
// named float property of an object that an animation reads and sets.
package android.support.animation;

public abstract class FloatPropertyCompat<T> {

    final String propertyName;

    public FloatPropertyCompat(String name) {
        propertyName = name;
    }

    public abstract float getValue(T object);

    public abstract void setValue(T object, float value);
}
