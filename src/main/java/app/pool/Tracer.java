package app.pool;

/**
 * Tracing hooks. Every method here is a no-op.
 */
public final class Tracer {

    /**
     * Marks the start of a trace section; does nothing.
     * @param label The name to use to label the trace section.
     */

    public static void beginSection(String label) {
    }

    /**
     * Marks the end of the most recently started trace section; does nothing.
     */

    public static void endSection() {
    }

    /**
     * Logs an event; does nothing.
     */
    public static void logEvent(String eventName, Object eventValue) {
    }

    /**
     * Logs an event with details; does nothing.
     */
    public static void logEventDetail(
            String eventName, Object eventKey, Object eventResult, Object extraMessage) {
    }
}
