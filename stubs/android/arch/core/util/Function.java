// Stand-in for android.arch.core:common 1.1.1 Function (1.1.1 is not served; the served 1.0.0 lacks it):
// the mapping that Transformations.map and switchMap take.
package android.arch.core.util;

public interface Function<I, O> {
    O apply(I input);
}
