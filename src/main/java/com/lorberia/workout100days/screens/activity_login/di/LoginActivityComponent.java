/*
 * Injection component for LoginActivity. inject fills the activity's members, and each bind method
 * takes a module and returns the child component or injector built from it.
 */
package com.lorberia.workout100days.screens.activity_login.di;

import com.lorberia.workout100days.screens.activity_login.LoginActivity;
import com.lorberia.workout100days.screens.activity_login.presenter.di.LoginComponent;
import com.lorberia.workout100days.screens.activity_login.module.LoginSubcomponent;

import injection.feature.screens.select.country.module.CountrySelectModule;
import app.cityselect.PlanInjector;
import injection.feature.screens.select.city.module.CitySelectModule;
import app.history.inject.HistoryInjector;

public interface LoginActivityComponent {

    HistoryInjector bindCountrySelectModule(CountrySelectModule module);

    PlanInjector bindCitySelectModule(CitySelectModule module);

    /**
     * Two different LoginModule classes exist, so both parameters are written with full package
     * names to tell them apart.
     */
    LoginComponent bindLoginComponent(com.lorberia.workout100days.screens.activity_login.presenter.di.LoginModule module);

    LoginSubcomponent bindLoginSubcomponent(com.lorberia.workout100days.screens.activity_login.module.LoginModule module);

    void inject(LoginActivity loginActivity);

}
