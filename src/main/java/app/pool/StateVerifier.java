package app.pool;

/**
 * Tracks whether a pooled object has been released, so use after release can fail fast.
 */
public abstract class StateVerifier {

  /** Creates a new default instance. */

  public static StateVerifier newInstance() {
    return new DefaultStateVerifier();
  }

  public abstract void setRecycled(boolean isRecycled);

  /**
   * Throws if {@link #setRecycled(boolean)} was called with {@code true}.
   *
   * @throws IllegalStateException If {@link #setRecycled(boolean)}
   *     was called with {@code true}.
   */
  public abstract void throwIfRecycled();

  /**
   * Default implementation of {@link StateVerifier}.
   * <p>Once marked as recycled, {@link #throwIfRecycled()} throws an {@link
   * IllegalStateException}.
   */
  public static class DefaultStateVerifier extends StateVerifier {
    /**
     * Volatile so a flag set on one thread is seen by throwIfRecycled() on another.
     */
    public volatile boolean isReleased;

    @Override
    public void throwIfRecycled() {
      if (isReleased) {
        throw new IllegalStateException("Already released");
      }
    }

    @Override
    public void setRecycled(boolean isReleased) {
      this.isReleased = isReleased;
    }
  }
}
