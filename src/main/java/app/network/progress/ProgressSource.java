/*
 * Counts bytes as the wrapped body is read and turns the running total into a 0–100 percentage on
 * the activity's progress dialog.
 */
package app.network.progress;

import com.galvofen.libpackfonts.FontsManagerActivity;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

// Forwarding source that updates the font manager's progress bar as bytes are read
public class ProgressSource extends ForwardingSource {
    public final ProgressBodies.ProgressResponseBody body;
    /**
     * Running total across every read call made on this source.
     */
    public long totalBytesRead = 0L;

    public ProgressSource(ProgressBodies.ProgressResponseBody body, Source delegate) {
        super(delegate);
        this.body = body;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        long bytesRead = super.read(sink, byteCount);
        // At end of stream read returns -1, so nothing is added and the total stays correct.
        long totalRead = (totalBytesRead += bytesRead != -1 ? bytesRead : 0L);
        // The listener must be a DownloadProgressListener, otherwise this cast throws
        // ClassCastException.
        FontsManagerActivity.DownloadProgressListener listener = (FontsManagerActivity.DownloadProgressListener) body.listener;
        long length = body.responseBody.contentLength();
        // OkHttp reports -1 when the length is unknown, which skips the update and also avoids
        // dividing by zero.
        if (length > 0) {
            // The percentage is computed in long before the cast; for example, 512 of 2048 bytes
            // gives 51200 / 2048 = 25.
            listener.activity.progressDialog.setProgress((int) (totalRead * 100L / length));
        }
        return bytesRead;
    }
}
