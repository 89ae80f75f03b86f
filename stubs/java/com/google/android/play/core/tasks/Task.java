/*
 * Stand-in for Play Core, which is not served to this build. Without a Play Store there is no
 * in-app review or update: requests fail, reported later on the main looper.
 */
package com.google.android.play.core.tasks;

import android.os.Handler;
import android.os.Looper;

/** An already finished task: listeners are called on the main looper. */
public class Task<ResultT> {
    private final ResultT result;
    private final Exception exception;

    public Task(ResultT result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public Task<ResultT> addOnCompleteListener(final OnCompleteListener<ResultT> listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(Task.this);
            }
        });
        return this;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public ResultT getResult() {
        // The real Play Core task throws RuntimeExecutionException here; this wraps the failure in
        // IllegalStateException.
        if (exception != null) throw new IllegalStateException(exception);
        return result;
    }
}
