/*
 * Retrofit interface for location lookups: all countries, countries for a language, and cities
 * filtered by caller-built query parameters.
 */
package app.network.api;

import io.reactivex.Observable;

import app.dto.geo.CityDTO;
import app.dto.geo.CountryDTO;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import java.util.List;
import java.util.Map;

public interface LocationApi {

    @GET("countries")
    Observable<List<CountryDTO>> getCountries();

    @GET("countries/list")
    Observable<List<CountryDTO>> getCountriesForLanguage(@Query("lang") String languageCode);

    /**
     * Every map entry becomes a URL query parameter, so the caller decides the filter keys and
     * values.
     */
    @GET("cities/list")
    Observable<List<CityDTO>> getCitiesForLanguage(@QueryMap Map<String, String> query);
}
