/*
 * Wraps a response body's source so that every read adds to a running byte count. The listener is
 * looked up in the dispatcher's static map under body.headers.toString(). Each update is then
 * posted to the dispatcher's handler, so onProgress runs later on that handler's thread rather
 * than inside read.
 */
package app.tracking.glide.progress;

import com.draromex.photoeditor.photocollage.ui.widget.Glide.OkHttpProgressGlideModule;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

/**
 * Counts the bytes read from an image body and tells the listener registered for its URL, on the
 * dispatcher's main-looper handler.
 */
public class ProgressForwardingSource extends ForwardingSource {
    public final OkHttpProgressGlideModule.ProgressResponseBody body;
    public long totalBytesRead;

    public ProgressForwardingSource(OkHttpProgressGlideModule.ProgressResponseBody body, Source delegate) {
        super(delegate);
        this.body = body;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        long bytesRead = super.read(sink, byteCount);
        final long fullLength = body.contentLength();
        // At end of stream (-1) the count is set to the full length, so the last report pairs
        // equal read and total values.
        if (bytesRead == -1) {
            totalBytesRead = fullLength;
        } else {
            totalBytesRead += bytesRead;
        }
        final OkHttpProgressGlideModule.ProgressListener listener =
                OkHttpProgressGlideModule.ProgressDispatcher.listeners.get(body.headers.toString());
        if (listener != null) {
            // The count is copied into a final local because later reads keep changing
            // totalBytesRead before the posted Runnable runs.
            final long read = totalBytesRead;
            ((OkHttpProgressGlideModule.ProgressDispatcher) body.listener).handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onProgress(read, fullLength);
                }
            });
        }
        return bytesRead;
    }
}
