package com.lorberia.workout100days.screens.activity_login.di;

import com.lorberia.workout100days.screens.activity_login.LoginActivity;
import com.lorberia.workout100days.screens.activity_login.presenter.di.LoginComponent;
import com.lorberia.workout100days.screens.activity_login.presenter.di.LoginFragmentModule;
import com.lorberia.workout100days.screens.activity_login.module.LoginSubcomponent;
import com.lorberia.workout100days.screens.activity_login.registration.module.RegistrationModule;

import kit.app.common.feature.api.di.ApiModule;
import app.plan.callbacks.PlanCallback;
import kit.app.common.feature.service.di.ServiceModule;
import shared.core.base.data.api.di.ApiComponent;

/**
 * Each bind method takes a module instance and returns an object built with it. inject fills
 * LoginActivity's fields.
 */
public interface LoginActivityComponent {

    ApiComponent bindApiComponent(ApiModule module);

    PlanCallback bindServiceModule(ServiceModule module);

    LoginComponent bindLoginComponent(LoginFragmentModule module);

    LoginSubcomponent bindLoginSubcomponent(RegistrationModule module);

    void inject(LoginActivity loginActivity);

}
