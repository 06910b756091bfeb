/*
 * Stand-in for koin-androidx-scope's ScopeObserver, which the served Koin 2.2.3 no longer has: a lifecycle observer
 * that closes a Koin scope when its owner reaches the given event. MainActivity closes its scope of activity-bound
 * definitions (app/di/ActivityScope) with it at ON_DESTROY.
 */
package org.koin.androidx.scope;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import org.koin.core.scope.Scope;

public class ScopeObserver implements LifecycleEventObserver {
    private final Lifecycle.Event event;
    private final Scope scope;

    /** The target is the owner whose lifecycle is observed. */
    public ScopeObserver(Lifecycle.Event event, Object target, Scope scope) {
        this.event = event;
        this.scope = scope;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == this.event) {
            scope.close();
        }
    }
}
