package app.debounce;

/**
 * Reenables click if they have been disabled by debouncer.
 */
public final class ClickReenabler implements Runnable {
    /**
     * One shared task, so every debounced click posts the same object.
     */
    public static final ClickReenabler instance = new ClickReenabler();

    private ClickReenabler() {
    }

    @Override
    public final void run() {
        DebouncedClickListener.clickEnabled = true;
    }
}
