/*
 * Dagger factory for the LoginActionHandler binding. get takes a LoginNavigatorDelegate from its
 * provider and passes it through LoginModule.bindActionHandler, which returns it unchanged as the
 * handler type.
 */
package com.lorberia.workout100days.screens.activity_login.di;

import com.lorberia.workout100days.screens.activity_login.LoginActionHandler;
import com.lorberia.workout100days.screens.activity_login.LoginNavigatorDelegate;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideActionHandlerFactory implements Factory<LoginActionHandler> {

    private final LoginModule module;

    private final Provider<LoginNavigatorDelegate> provider;

    public ProvideActionHandlerFactory(LoginModule module, Provider<LoginNavigatorDelegate> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public LoginActionHandler get() {
        // The provider is asked anew on each call.
        return provideActionHandler(module, provider.get());
    }

    public static LoginActionHandler provideActionHandler(LoginModule module, LoginNavigatorDelegate impl) {
        // Fails with NullPointerException and this message only if the provider returned null,
        // since the bind method echoes its input.
        return Preconditions.checkNotNull(module.bindActionHandler(impl), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProvideActionHandlerFactory create(LoginModule module, Provider<LoginNavigatorDelegate> provider) {
        return new ProvideActionHandlerFactory(module, provider);
    }

}
