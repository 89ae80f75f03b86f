/*
 * Lets callers supply background work without subclassing AsyncTask; the cancelled flag lets
 * onDoBackGround skip its work.
 */
package libs.callback;

/**
 * Work for a BlurAsyncTask: onDoBackGround runs on a worker thread (its argument tells whether
 * the task was cancelled), onCompleted on the main thread afterwards.
 */
public interface BlurTaskCallback {
    void onDoBackGround(boolean cancelled);

    void onCompleted();
}
