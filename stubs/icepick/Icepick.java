// Stand-in for icepick.Icepick (Icepick): saves and restores a target's @State fields through the
// generated Foo$$Icepick class of the target's class or its nearest superclass that has one. The
// annotation processor that wrote those classes does not run here, so for each class below that
// one (or every class, when there is none) the stand-in saves and restores its @State fields
// itself, by reflection, under the same keys the generated code would use.
package icepick;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Icepick {
    private static final Injector.Object<java.lang.Object> NO_OP = new Injector.Object<>();
    private static final Map<Class<?>, Injector.Object<java.lang.Object>> INJECTORS = new LinkedHashMap<>();

    public static <T> void saveInstanceState(T target, Bundle state) {
        injectorFor(target.getClass()).save(target, state);
    }

    public static <T> void restoreInstanceState(T target, Bundle state) {
        injectorFor(target.getClass()).restore(target, state);
    }

    @SuppressWarnings("unchecked")
    private static Injector.Object<java.lang.Object> injectorFor(Class<?> cls) {
        synchronized (INJECTORS) {
            Injector.Object<java.lang.Object> injector = INJECTORS.get(cls);
            if (injector != null) return injector;
            String name = cls.getName();
            // The library's search ends at classes named under android. and java. only, but this
            // stub also ends at kotlin., so Kotlin standard library superclasses are never scanned
            // for fields.
            if (name.startsWith("android.") || name.startsWith("java.") || name.startsWith("kotlin.")) {
                injector = NO_OP;
            } else {
                try {
                    injector = (Injector.Object<java.lang.Object>) Class.forName(name + "$$Icepick", true, cls.getClassLoader()).newInstance();
                } catch (ClassNotFoundException e) {
                    Injector.Object<java.lang.Object> parent = cls.getSuperclass() == null ? NO_OP : injectorFor(cls.getSuperclass());
                    injector = FieldInjector.of(cls, parent);
                } catch (InstantiationException | IllegalAccessException e) {
                    throw new RuntimeException("Unable to create the state injector of " + name, e);
                }
            }
            INJECTORS.put(cls, injector);
            return injector;
        }
    }

    /** Saves and restores the @State fields that one class declares, after its parent's. */
    private static final class FieldInjector extends Injector.Object<java.lang.Object> {
        private final Injector.Object<java.lang.Object> parent;
        private final List<Field> fields;
        private final String baseKey;

        private FieldInjector(Class<?> cls, Injector.Object<java.lang.Object> parent, List<Field> fields) {
            this.parent = parent;
            this.fields = fields;
            this.baseKey = cls.getName() + "$$Icepick.";
        }

        static Injector.Object<java.lang.Object> of(Class<?> cls, Injector.Object<java.lang.Object> parent) {
            List<Field> fields = new ArrayList<>();
            for (Field field : cls.getDeclaredFields()) {
                if (field.isAnnotationPresent(State.class) && !Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
            return fields.isEmpty() ? parent : new FieldInjector(cls, parent, fields);
        }

        @Override
        public void save(java.lang.Object target, Bundle state) {
            parent.save(target, state);
            for (Field field : fields) {
                try {
                    put(state, baseKey + field.getName(), field.get(target), field.getAnnotation(State.class));
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }

        @Override
        public void restore(java.lang.Object target, Bundle state) {
            if (state == null) return;
            for (Field field : fields) {
                String key = baseKey + field.getName();
                // The library's generated restore assigns each getter's result, so a missing int
                // key sets the field to 0. This stub leaves the field unchanged when the key is
                // absent, and also when a primitive field would receive null.
                if (!state.containsKey(key)) continue;
                try {
                    java.lang.Object value = get(state, key, field.getAnnotation(State.class));
                    if (value != null || !field.getType().isPrimitive()) field.set(target, value);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
            parent.restore(target, state);
        }

        /**
         * The library's generated code picks the Bundle method from the field's declared type, but
         * this stub picks it from the value's run-time class. For example, an empty ArrayList of
         * Parcelables fails allParcelable and is saved with putSerializable, and a null with no
         * Bundler is saved with putString.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private static void put(Bundle state, String key, java.lang.Object value, State annotation) {
            if (annotation.value() != Bundler.class) {
                newBundler(annotation).put(key, value, state);
            } else if (value == null) {
                state.putString(key, null);
            } else if (value instanceof Boolean) {
                state.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                state.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                state.putLong(key, (Long) value);
            } else if (value instanceof Float) {
                state.putFloat(key, (Float) value);
            } else if (value instanceof Double) {
                state.putDouble(key, (Double) value);
            } else if (value instanceof String) {
                state.putString(key, (String) value);
            } else if (value instanceof Parcelable) {
                state.putParcelable(key, (Parcelable) value);
            } else if (value instanceof ArrayList && allParcelable((ArrayList<?>) value)) {
                state.putParcelableArrayList(key, (ArrayList) value);
            } else if (value instanceof Serializable) {
                state.putSerializable(key, (Serializable) value);
            } else {
                throw new IllegalArgumentException("Unable to save " + key + ": " + value.getClass().getName()
                        + " is neither Parcelable nor Serializable");
            }
        }

        @SuppressWarnings("deprecation")
        private static java.lang.Object get(Bundle state, String key, State annotation) {
            if (annotation.value() != Bundler.class) {
                return newBundler(annotation).get(key, state);
            }
            return state.get(key);
        }

        private static boolean allParcelable(ArrayList<?> list) {
            for (java.lang.Object item : list) {
                if (!(item instanceof Parcelable)) return false;
            }
            return !list.isEmpty();
        }

        @SuppressWarnings("unchecked")
        private static Bundler<java.lang.Object> newBundler(State annotation) {
            try {
                return (Bundler<java.lang.Object>) annotation.value().newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new RuntimeException("Unable to create " + annotation.value().getName(), e);
            }
        }
    }
}
