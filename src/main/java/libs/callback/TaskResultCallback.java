/*
 * Hands the created BlurAsyncTask back to the caller, who then owns cancelling it.
 */
package libs.callback;

/**
 * Receives the BlurAsyncTask that BitmapResizer created, so the caller can cancel it later.
 */
public interface TaskResultCallback {
    void onTaskCreated(BlurAsyncTask task);
}
