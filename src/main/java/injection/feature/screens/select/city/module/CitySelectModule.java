/*
 * Exposes the CitySelectFragment given at construction as PlanView. It also narrows
 * CityInteractorImpl to PlanSource and CitySelectPresenterImpl to PlanContract, so dependents see
 * only those interfaces.
 */
package injection.feature.screens.select.city.module;

import app.cityselect.CityInteractorImpl;
import app.cityselect.CitySelectFragment;
import app.cityselect.CitySelectPresenterImpl;
import app.cityselect.PlanContract;
import app.cityselect.PlanSource;
import app.cityselect.PlanView;

/**
 * Supplies the city picker graph. Each bind method hands back its argument typed as the
 * interface, and getView returns the picker given at construction.
 */
public final class CitySelectModule {

    /**
     * Not checked for null; getView returns whatever was passed in.
     */
    private final CitySelectFragment view;

    public CitySelectModule(CitySelectFragment view) {
        this.view = view;
    }

    public final PlanView getView() {
        return view;
    }

    /**
     * Returns the very instance it receives; nothing is created or wrapped here.
     */
    public final PlanSource bindSource(CityInteractorImpl interactor) {
        return interactor;
    }

    public final PlanContract bindPresenter(CitySelectPresenterImpl presenter) {
        return presenter;
    }
}
