/*
 * Contract for loading all countries as a list stream.
 */
package app.domain.query;

import app.dto.geo.CountryDTO;

import io.reactivex.Observable;

import java.util.List;

public interface CountriesUseCase {
    Observable<List<CountryDTO>> run();
}
