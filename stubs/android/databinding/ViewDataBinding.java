// Stand-in for com.android.databinding:library 3.x ViewDataBinding (not served; 1.3.1 lacks LiveData): the base
// of the generated bindings. It finds a layout's views from their binding tags and ids (mapBindings), binds
// included layouts, schedules executeBindings on the next frame after a change, and re-runs the bindings when
// an observed Observable or LiveData changes (LiveData only while a LifecycleOwner is set and started).
package android.databinding;

import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.SparseIntArray;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public abstract class ViewDataBinding extends BaseObservable {

    private static final String BINDING_TAG_PREFIX = "binding_";

    private final DataBindingComponent bindingComponent;

    private final View root;

    private final FieldListener[] localFieldListeners;

    private final Choreographer choreographer;

    private final Choreographer.FrameCallback frameCallback;

    private boolean pendingRebind;

    private boolean isExecutingPendingBindings;

    private boolean inLiveDataRegisterObserver;

    private ViewDataBinding containingBinding;

    private LifecycleOwner lifecycleOwner;

    private OnStartListener onStartListener;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.bindingComponent = (DataBindingComponent) bindingComponent;
        this.root = root;
        this.localFieldListeners = new FieldListener[localFieldCount];
        // This stub always schedules through Choreographer, whereas the library falls back to a
        // Handler below API 16.
        this.choreographer = Choreographer.getInstance();
        // Unlike the library, which on API 19 and up waits for a detached root to be attached
        // again before running the bindings, this callback runs them whether or not the root is
        // attached.
        this.frameCallback = frameTimeNanos -> {
            synchronized (ViewDataBinding.this) {
                pendingRebind = false;
            }
            executePendingBindings();
        };
    }

    public View getRoot() {
        return root;
    }

    /**
     * On API 14 and up the library stores the binding under its own tag key, leaving the view's
     * plain tag free. This stub takes over the plain tag, which getBinding reads back.
     */
    protected void setRootTag(View view) {
        view.setTag(this);
    }

    /** The binding whose root is this view, or null. */
    static ViewDataBinding getBinding(View view) {
        Object tag = view == null ? null : view.getTag();
        return tag instanceof ViewDataBinding ? (ViewDataBinding) tag : null;
    }

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.containingBinding = this;
        }
    }

    public abstract boolean setVariable(int variableId, Object value);

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    protected abstract void executeBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (this.lifecycleOwner == lifecycleOwner) {
            return;
        }
        if (this.lifecycleOwner != null) {
            this.lifecycleOwner.getLifecycle().removeObserver(onStartListener);
        }
        this.lifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            if (onStartListener == null) {
                onStartListener = new OnStartListener(this);
            }
            lifecycleOwner.getLifecycle().addObserver(onStartListener);
        }
        for (FieldListener listener : localFieldListeners) {
            if (listener != null) {
                listener.setLifecycleOwner(lifecycleOwner);
            }
        }
    }

    /** Runs the pending bindings now instead of at the next frame. */
    public void executePendingBindings() {
        if (containingBinding == null) {
            executeBindingsInternal();
        } else {
            containingBinding.executePendingBindings();
        }
    }

    private void executeBindingsInternal() {
        if (isExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        // Unlike the library, this stub asks no rebind callbacks before executeBindings, so
        // nothing can cancel or halt a pass.
        isExecutingPendingBindings = true;
        executeBindings();
        isExecutingPendingBindings = false;
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    protected void requestRebind() {
        if (containingBinding != null) {
            containingBinding.requestRebind();
            return;
        }
        // Before its owner starts, the bindings wait for ON_START
        if (lifecycleOwner != null
                && !lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        choreographer.postFrameCallback(frameCallback);
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        // A LiveData hands its value over as soon as it is observed; executeBindings is reading it already
        if (inLiveDataRegisterObserver) {
            return;
        }
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    protected boolean updateRegistration(int localFieldId, Observable observable) {
        return updateRegistration(localFieldId, observable, PropertyListener::new);
    }

    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        inLiveDataRegisterObserver = true;
        try {
            return updateRegistration(localFieldId, observable, LiveDataListener::new);
        } finally {
            inLiveDataRegisterObserver = false;
        }
    }

    private <T> boolean updateRegistration(int localFieldId, T target, ListenerFactory<T> factory) {
        FieldListener listener = localFieldListeners[localFieldId];
        if (target == null) {
            return unregisterFrom(localFieldId);
        }
        if (listener != null && listener.target() == target) {
            return false;
        }
        unregisterFrom(localFieldId);
        listener = factory.create(this, localFieldId, target);
        localFieldListeners[localFieldId] = listener;
        listener.register(lifecycleOwner);
        return true;
    }

    private boolean unregisterFrom(int localFieldId) {
        FieldListener listener = localFieldListeners[localFieldId];
        if (listener == null) {
            return false;
        }
        listener.unregister();
        localFieldListeners[localFieldId] = null;
        return true;
    }

    protected static int getBuildSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    protected static int getColorFromResource(View view, int resourceId) {
        return ContextCompat.getColor(view.getContext(), resourceId);
    }

    protected static Drawable getDrawableFromResource(View view, int resourceId) {
        return ContextCompat.getDrawable(view.getContext(), resourceId);
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    /**
     * Puts each view of the layout in its slot: the root by its "layout/NAME_N" tag, the bound views by their
     * "binding_N" tags, the others by their ids; an included layout's root is bound to its own binding, which
     * takes the include's slot.
     */
    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        Object objectTag = view.getTag();
        String tag = objectTag instanceof String ? (String) objectTag : null;
        int index = -1;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            index = Integer.parseInt(tag.substring(tag.lastIndexOf('_') + 1));
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            index = Integer.parseInt(tag.substring(BINDING_TAG_PREFIX.length()));
        }
        if (index >= 0) {
            if (bindings[index] == null) {
                bindings[index] = view;
            }
        } else if (viewsWithIds != null && view.getId() > 0) {
            int idIndex = viewsWithIds.get(view.getId(), -1);
            if (idIndex >= 0 && bindings[idIndex] == null) {
                bindings[idIndex] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        String[] includedNames = index >= 0 && includes != null ? includes.layouts[index] : null;
        int minInclude = 0;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            boolean isInclude = false;
            if (includedNames != null && child.getTag() instanceof String) {
                String childTag = (String) child.getTag();
                // The library binds an included merge layout whose roots span several consecutive
                // children as a View[]. This stub binds only the child tagged _0 and walks the
                // remaining children as ordinary views.
                if (childTag.startsWith("layout/") && childTag.endsWith("_0")) {
                    String name = childTag.substring("layout/".length(), childTag.length() - 2);
                    for (int j = minInclude; j < includedNames.length; j++) {
                        if (includedNames[j].equals(name)) {
                            isInclude = true;
                            minInclude = j + 1;
                            bindings[includes.indexes[index][j]] =
                                    DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[index][j]);
                            break;
                        }
                    }
                }
            }
            if (!isInclude) {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    /** The layouts included under each tagged view: names, binding slots and layout ids. */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    private interface ListenerFactory<T> {
        FieldListener create(ViewDataBinding binding, int localFieldId, T target);
    }

    /** Watches one observed field for a binding, which it holds weakly. */
    private abstract static class FieldListener {
        final WeakReference<ViewDataBinding> binding;
        final int localFieldId;

        FieldListener(ViewDataBinding binding, int localFieldId) {
            this.binding = new WeakReference<>(binding);
            this.localFieldId = localFieldId;
        }

        abstract Object target();

        abstract void register(LifecycleOwner owner);

        abstract void unregister();

        void setLifecycleOwner(LifecycleOwner owner) {
        }

        void changed(int fieldId) {
            ViewDataBinding viewDataBinding = binding.get();
            if (viewDataBinding == null) {
                unregister();
            } else {
                viewDataBinding.handleFieldChange(localFieldId, target(), fieldId);
            }
        }
    }

    private static class PropertyListener extends FieldListener {
        final Observable target;
        final Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                changed(propertyId);
            }
        };

        PropertyListener(ViewDataBinding binding, int localFieldId, Observable target) {
            super(binding, localFieldId);
            this.target = target;
        }

        @Override
        Object target() {
            return target;
        }

        @Override
        void register(LifecycleOwner owner) {
            target.addOnPropertyChangedCallback(callback);
        }

        @Override
        void unregister() {
            target.removeOnPropertyChangedCallback(callback);
        }
    }

    private static class LiveDataListener extends FieldListener implements Observer<Object> {
        final LiveData<?> target;

        LiveDataListener(ViewDataBinding binding, int localFieldId, LiveData<?> target) {
            super(binding, localFieldId);
            this.target = target;
        }

        @Override
        Object target() {
            return target;
        }

        @Override
        void register(LifecycleOwner owner) {
            if (owner != null) {
                target.observe(owner, this);
            }
        }

        @Override
        void unregister() {
            target.removeObserver(this);
        }

        @Override
        void setLifecycleOwner(LifecycleOwner owner) {
            unregister();
            register(owner);
        }

        @Override
        public void onChanged(Object value) {
            changed(0);
        }
    }

    /** Runs the bindings that waited for the lifecycle owner to start. */
    private static class OnStartListener implements GenericLifecycleObserver {
        final WeakReference<ViewDataBinding> binding;

        OnStartListener(ViewDataBinding binding) {
            this.binding = new WeakReference<>(binding);
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            ViewDataBinding viewDataBinding = binding.get();
            if (event == Lifecycle.Event.ON_START && viewDataBinding != null) {
                viewDataBinding.executePendingBindings();
            }
        }
    }
}
