/*
 * Contract for loading cities for a language, country id and search text.
 */
package app.domain.query;

import app.dto.geo.CityDTO;

import io.reactivex.Observable;

import java.util.List;

public interface CitiesForLanguageQuery {
    Observable<List<CityDTO>> load(String languageCode, int countryId, String query);
}
