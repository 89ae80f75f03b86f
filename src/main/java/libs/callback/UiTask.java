/*
 * Single-method unit of main-thread work, implemented by the loading dialog tasks.
 */
package libs.callback;

/**
 * A piece of work run on the main thread (through BitmapResizer's handler or a delayed post).
 */
public interface UiTask {
    void doWork();
}
