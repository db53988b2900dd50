package app.util.pool;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds pools that make an instance through a Factory when the wrapped pool supplies none, and
 * run a Resetter on every release.
 */
public final class ObjectPools {
	private static final String TAG = "FactoryPools";

	/** An object whose released state is tracked by a {@link StateVerifier}. */
	public interface Poolable {
		StateVerifier getStateVerifier();
	}

	/**
	 * One instance is shared by every pool built without a resetter; it never reads its argument,
	 * so it fits any element type.
	 */
	private static final Resetter<Object> noopResetter =
			new Resetter<Object>() {
				@Override
				public void reset(Object object) {
					// Do nothing.
				}
			};

	/**
	 * Returns a pool that allocates new instances by creating new {@link List}s and that resets
	 * lists by calling {@link List#clear()} on returned objects.
	 *
	 * @param <T> The type of the objects the list holds.
	 */
	public static <T> androidx.core.util.Pools.Pool<List<T>> createListPool(final int maxPoolSize) {
		return createPool(
				new androidx.core.util.Pools.SynchronizedPool<List<T>>(maxPoolSize),
				new Factory<List<T>>() {
					@Override
					public List<T> create() {
						return new ArrayList<>();
					}
				},
				new Resetter<List<T>>() {
					@Override
					public void reset(List<T> object) {
						object.clear();
					}
				});
	}

	/**
	 * Returns a pool that allocates and holds new instances of {@link Poolable} objects created
	 * using the given {@link Factory}. Acquired instances are marked as not released through
	 * {@link Poolable#getStateVerifier()}.
	 */
	public static <T extends Poolable> androidx.core.util.Pools.Pool<T> createPoolable(int maxPoolSize, Factory<T> factory) {
		return createPool(new androidx.core.util.Pools.SimplePool<T>(maxPoolSize), factory);
	}

	private static <T extends Poolable> androidx.core.util.Pools.Pool<T> createPool(
			androidx.core.util.Pools.Pool<T> pool, Factory<T> factory) {
		return createPool(pool, factory, ObjectPools.<T>getNoopResetter());
	}

	private static <T> androidx.core.util.Pools.Pool<T> createPool(
			androidx.core.util.Pools.Pool<T> pool,
			Factory<T> factory,
			Resetter<T> resetter) {
		return new FactoryPool<T>(pool, factory, resetter);
	}

	private static <T> Resetter<T> getNoopResetter() {
		// The unchecked cast holds because reset ignores the object it receives.
		@SuppressWarnings("unchecked")
		Resetter<T> result = (Resetter<T>) noopResetter;
		return result;
	}

	/** Factory used to create new instances. */
	public interface Factory<T> {
		/** Returns a new instance. */
		T create();
	}

	/** Resets given objects after they are released. */
	public interface Resetter<T> {
		/** Resets object to be reused later. */
		void reset(T object);
	}

	private static final class FactoryPool<T> implements androidx.core.util.Pools.Pool<T> {

		private final Factory<T> factory;
		private final Resetter<T> resetter;
		private final androidx.core.util.Pools.Pool<T> pool;

		FactoryPool(
				androidx.core.util.Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
			this.pool = pool;
			this.factory = factory;
			this.resetter = resetter;
		}

		@Override
		public T acquire() {
			// A null here means the wrapped pool had nothing stored, and only then is a new
			// instance made.
			T result = pool.acquire();
			if (result == null) {
				result = factory.create();
				if (Log.isLoggable(TAG, Log.VERBOSE)) {
					String message = "Created new " + result.getClass();
				}
			}
			// Reused and freshly made instances are both marked live; plain lists are not Poolable
			// and skip this.
			if (result instanceof Poolable) {
				((Poolable) result).getStateVerifier().setRecycled(false);
			}
			return result;
		}

		@Override
		public boolean release(T instance) {
			// The released mark is set before the reset and before the instance goes back, so this
			// call never overwrites the live mark of a later acquire.
			if (instance instanceof Poolable) {
				((Poolable) instance).getStateVerifier().setRecycled(true);
			}
			// Runs before the wrapped pool sees the instance, so a list handed back there is
			// already empty.
			resetter.reset(instance);
			return pool.release(instance);
		}
	}

	/** Default recommended pool size */
	private static final int DEFAULT_POOL_SIZE = 20;

	/**
	 * Returns a list pool of the default size.
	 *
	 * @param <T> The type of the objects the list holds.
	 */
	public static <T> androidx.core.util.Pools.Pool<List<T>> createDefaultListPool() {
		// Uses DEFAULT_POOL_SIZE, which is 20.
		return createListPool(DEFAULT_POOL_SIZE);
	}

	/**
	 * Returns a pool of the given size that allocates and holds new instances of {@link Poolable}
	 * objects created using the given {@link Factory}. Acquired instances are marked as not
	 * released through {@link Poolable#getStateVerifier()}.
	 */
	public static <T extends Poolable> androidx.core.util.Pools.Pool<T> createPoolableOfSize(
			int maxPoolSize, Factory<T> factory) {
		return createPool(new androidx.core.util.Pools.SynchronizedPool<T>(maxPoolSize), factory);
	}

}
