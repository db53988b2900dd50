/*
 * Empty marker type that HistoryMembersInjector writes into CountrySelectDialog.presenter.
 */
package app.history.inject;

public interface HistoryContract {
}
