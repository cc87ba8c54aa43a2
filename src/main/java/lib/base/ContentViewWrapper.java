/*
 * Runs a content-view action at once on the calling thread, with no queue and no state.
 */
package lib.base;

/**
 * Single place through which BaseActivity sets its content view.
 */
public final class ContentViewWrapper {

    private ContentViewWrapper() {
    }

    /**
     * Runs the content-view action on the calling (main) thread.
     */
    public static void wrap(Runnable action) {
        action.run();
    }
}
