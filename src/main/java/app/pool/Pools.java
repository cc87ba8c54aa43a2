package app.pool;

import android.util.Log;

import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SimplePool;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers that wrap androidx pools so items are reset and marked recycled or in use on every
 * release and acquire.
 */
public final class Pools {

  /** An object that exposes a {@link StateVerifier} so that pools can mark it as recycled or in use. */
  public static interface Poolable {
    /**
     * Returns the {@link StateVerifier} for this object. Usually an instance of {@link
     * StateVerifier.DefaultStateVerifier} (use {@link StateVerifier#newInstance()} to return such
     * an object).
     */
    public StateVerifier getStateVerifier();
  }

  /** Resets objects before they are re-added to the pool. */
  public static interface Resetter<T> {
    /**
     * Runs on every release, before the item is offered to the pool, even if the pool is full and
     * then drops the item.
     */
    public void reset(T object);
  }

  /** Creates new objects to add to a pool. */
  public static interface Factory<T> {
    /**
     * Called only when the wrapped pool has no item to hand out.
     */
    public T create();
  }

  /**
   * Wraps the given pool in a pool that calls {@link StateVerifier#setRecycled(boolean)} with
   * {@code false} whenever an item is obtained from the pool and with {@code true} whenever an item
   * is put into the pool. Also logs when a new item is created.
   *
   * @param <T> The type of the item that will be stored in the pool.
   */
  public static <T extends Poolable> Pool<T> withDefaultResetter(
      Pool<T> pool, Factory<T> factory) {
    return wrap(pool, factory, Pools.<T>emptyResetter());
  }

  /**
   * Wraps the given pool in a pool that calls {@link StateVerifier#setRecycled(boolean)} with
   * {@code false} whenever an item is obtained from the pool and with {@code true} whenever an item
   * is put into the pool. Also calls the specified resetter's {@link Resetter#reset(Object)}
   * method before putting the item into the pool.
   *
   * @param <T> The type of the item that will be stored in the pool.
   * @param factory Creates an item when the pool is empty.
   */
  public static <T> Pool<T> wrap(Pool<T> pool, Factory<T> factory,
      Resetter<T> resetter) {
    return new ResettingPool<T>(pool, factory, resetter);
  }

  public static <T> Resetter<T> emptyResetter() {
    // The cast is unchecked; EMPTY_RESETTER ignores its argument, so one shared instance serves
    // every T.
    return (Resetter<T>) EMPTY_RESETTER;
  }

  public static <T extends Poolable> Pool<T> createPoolable(int poolSize, Factory<T> factory) {
    // SimplePool keeps at most poolSize released items; acquires beyond that create new ones.
    // SimplePool rejects a size of zero or less.
    return Pools.withDefaultResetter(new SimplePool<T>(poolSize), factory);
  }

  public static <T> Pool<List<T>> createListPool() {
    return Pools.createListPoolOfSize(DEFAULT_POOL_SIZE);
  }

  public static <T> Pool<List<T>> createListPoolOfSize(int poolSize) {
    return Pools.wrap(new SimplePool<List<T>>(poolSize), new Factory<List<T>>() {
      @Override public List<T> create() {
        return new ArrayList<T>();
      }
    }, new Resetter<List<T>>() {
      @Override public void reset(List<T> object) {
        // Cleared on release so the next acquire always returns an empty list.
        object.clear();
      }
    });
  }

  /**
   * Capacity used by createListPool(); it caps idle lists, not lists in use.
   */
  private static final int DEFAULT_POOL_SIZE = 20;

  private static final String TAG = "FactoryPools";

  public static final Resetter<Object> EMPTY_RESETTER = new Resetter<Object>() {
    @Override public void reset(Object object) {
      // Do nothing.
    }
  };

  public static final class ResettingPool<T> implements Pool<T> {
    public final Pool<T> pool;
    public final Resetter<T> resetter;
    public final Factory<T> factory;

    public ResettingPool(Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
      this.pool = pool;
      this.factory = factory;
      this.resetter = resetter;
    }

    @Override public T acquire() {
      T result = pool.acquire();
      if (result == null) {
        result = factory.create();
        // The check skips building the message when verbose logging is off.
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
          Log.v(TAG, "Created new " + result.getClass());
        }
      }
      // The instanceof test lets non-Poolable types such as lists pass through unmarked.
      if (result instanceof Poolable) {
        ((Poolable) result).getStateVerifier().setRecycled(false /*isRecycled*/);
      }
      return result;
    }

    @Override public boolean release(T instance) {
      if (instance instanceof Poolable) {
        ((Poolable) instance).getStateVerifier().setRecycled(true /*isRecycled*/);
      }
      resetter.reset(instance);
      // SimplePool throws if this instance is already in the pool; by then the item has already
      // been marked recycled and reset.
      return pool.release(instance);
    }
  }
}
