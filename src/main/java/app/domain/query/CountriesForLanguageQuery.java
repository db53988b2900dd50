/*
 * Contract for loading the country list for a language code.
 */
package app.domain.query;

import app.dto.geo.CountryDTO;

import io.reactivex.Observable;

import java.util.List;

public interface CountriesForLanguageQuery {
    Observable<List<CountryDTO>> load(String languageCode);
}
