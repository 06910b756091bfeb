package app.ui;

/**
 * A screen model whose pending work a dialog's cancel button can stop.
 */
public interface CancelableViewModel {
    void cancel();
}
