package app.network.progress;

import com.galvofen.libpackfonts.FontsManagerActivity;

import java.io.IOException;

import m.f_2;
import m.k_2;
import m.x;

// Forwarding source that updates the font manager's progress bar as bytes are read
public class ProgressSource extends k_2 {
    public final ProgressBodies.ProgressResponseBody body;
    public long totalBytesRead = 0L;

    public ProgressSource(ProgressBodies.ProgressResponseBody body, x delegate) {
        super(delegate);
        this.body = body;
    }

    @Override
    public long b(f_2 sink, long byteCount) throws IOException {
        long d = b.b(sink, byteCount);
        long totalRead = (totalBytesRead += d != -1 ? d : 0L);
        FontsManagerActivity.DownloadProgressListener listener = (FontsManagerActivity.DownloadProgressListener) body.listener;
        long length = body.responseBody.a();
        if (length > 0) {
            listener.this$0.progressBar.setProgress((int) (totalRead * 100L / length));
        }
        return d;
    }
}
