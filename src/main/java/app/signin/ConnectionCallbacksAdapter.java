/*
 * Forwards ApiClient connection callbacks to a ConnectionHandler, passing onConnected straight
 * through and handing the suspension int unchanged to onSuspended.
 */
package app.signin;

import app.api.ConnectionHandler;

public final class ConnectionCallbacksAdapter implements ApiClient.ConnectionCallbacks {

    public final ConnectionHandler callbacks;

    public ConnectionCallbacksAdapter(ConnectionHandler callbacks) {
        this.callbacks = callbacks;

    }

    @Override
    public final void onConnectionSuspended(int i) {
        this.callbacks.onSuspended(i);
    }

    @Override
    public final void onConnected() {
        this.callbacks.onConnected();
    }
}
