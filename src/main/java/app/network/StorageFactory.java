/*
 * Dagger factory that creates a new NetworkConnectivityChecker on every get(), passing the Context
 * fetched from its provider at that call. create() simply wraps the constructor.
 */
package app.network;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorageFactory implements Factory<NetworkConnectivityChecker> {
	private final Provider<Context> contextProvider;

	@Override
	public NetworkConnectivityChecker get() {
		return new NetworkConnectivityChecker(this.contextProvider.get());
	}

	public StorageFactory(Provider<Context> contextProvider) {
		this.contextProvider = contextProvider;
	}

	public static StorageFactory create(Provider<Context> contextProvider) {
		return new StorageFactory(contextProvider);
	}
}
