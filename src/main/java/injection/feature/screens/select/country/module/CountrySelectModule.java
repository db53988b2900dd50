/*
 * Exposes the CountrySelectDialog given at construction as HistoryView. It also narrows
 * CountryInteractorImpl to HistorySource and CountrySelectPresenterImpl to HistoryContract, so
 * dependents depend only on those interfaces.
 */
package injection.feature.screens.select.country.module;

import app.history.inject.CountryInteractorImpl;
import app.history.inject.CountrySelectDialog;
import app.history.inject.CountrySelectPresenterImpl;
import app.history.inject.HistoryContract;
import app.history.inject.HistorySource;
import app.history.inject.HistoryView;

/**
 * Supplies the country picker graph. Each bind method hands back its argument typed as the
 * interface, and getView returns the picker given at construction.
 */
public final class CountrySelectModule {

    /**
     * Not checked for null; getView returns whatever was passed in.
     */
    private final CountrySelectDialog view;

    public CountrySelectModule(CountrySelectDialog view) {
        this.view = view;
    }

    public final HistoryView getView() {
        return view;
    }

    /**
     * Returns the very instance it receives, so no new object is made here.
     */
    public final HistorySource bindSource(CountryInteractorImpl interactor) {
        return interactor;
    }

    public final HistoryContract bindPresenter(CountrySelectPresenterImpl presenter) {
        return presenter;
    }
}
