/*
 * Bridges AsyncTask to BlurTaskCallback: doInBackground hands over the cancellation flag, and
 * onPostExecute calls onCompleted on the main thread.
 */
package libs.callback;

import android.os.AsyncTask;

/**
 * Runs a BlurTaskCallback in the background and reports completion on the main thread.
 */
public class BlurAsyncTask extends AsyncTask<Void, Void, Void> {
    public final BlurTaskCallback callback;

    public BlurAsyncTask(BlurTaskCallback callback) {
        this.callback = callback;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // isCancelled is sampled once here, so a cancel that arrives later is not seen by the
        // callback; AsyncTask then skips onPostExecute.
        callback.onDoBackGround(isCancelled());
        return null;
    }

    @Override
    protected void onPostExecute(Void unused) {
        callback.onCompleted();
    }
}
