// Stand-in for android.arch.lifecycle:livedata-core, which no registry here serves.
package android.arch.lifecycle;

import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds a value and hands the latest one, on the main thread, to each observer whose owner is
 * started; an observer is dropped when its owner is destroyed.
 */
public abstract class LiveData<T> {
    private final Map<Observer<? super T>, LifecycleBoundObserver> observers = new LinkedHashMap<>();
    private T data;
    private int version = -1;

    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        // Unlike the library, which throws IllegalArgumentException when an observer already bound
        // to another owner is added again and requires the main thread, this stub silently ignores
        // every repeat and checks no thread.
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED
                || observers.containsKey(observer)) {
            return;
        }
        LifecycleBoundObserver wrapper = new LifecycleBoundObserver(owner, observer);
        observers.put(observer, wrapper);
        owner.getLifecycle().addObserver(wrapper);
    }

    public void removeObserver(@NonNull Observer<? super T> observer) {
        LifecycleBoundObserver wrapper = observers.remove(observer);
        if (wrapper != null) {
            wrapper.owner.getLifecycle().removeObserver(wrapper);
        }
    }

    protected void setValue(T value) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot invoke setValue on a background thread");
        }
        version++;
        data = value;
        for (LifecycleBoundObserver wrapper : new ArrayList<>(observers.values())) {
            wrapper.considerNotify();
        }
    }

    @Nullable
    public T getValue() {
        return data;
    }

    class LifecycleBoundObserver implements GenericLifecycleObserver {
        final LifecycleOwner owner;
        final Observer<? super T> observer;
        int lastVersion = -1;

        LifecycleBoundObserver(LifecycleOwner owner, Observer<? super T> observer) {
            this.owner = owner;
            this.observer = observer;
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                removeObserver(observer);
            } else {
                considerNotify();
            }
        }

        void considerNotify() {
            if (lastVersion < version
                    && owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                lastVersion = version;
                observer.onChanged(data);
            }
        }
    }
}
