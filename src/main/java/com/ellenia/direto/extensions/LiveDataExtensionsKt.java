/*
 * Observes a LiveData for a single delivered value. The observer is registered with
 * observeForever, so it needs no lifecycle owner; it runs the action once and then removes itself.
 */
package com.ellenia.direto.extensions;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LiveDataExtensionsKt  {
    public static final <T> void observeOnce(final LiveData<T> $receiver, final Function1<? super T, Unit> action) {

        $receiver.observeForever((Observer)(new Observer<T>() {
            @Override
            public final void onChanged(T t) {
                action.invoke(t);
                $receiver.removeObserver((Observer)this);
            }
        }));
    }
}
