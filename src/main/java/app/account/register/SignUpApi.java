/*
 * Declares a single sign-up call. It takes five String account fields and three ints for city,
 * country and age, and returns an RxJava Observable that emits a RegistrationResponseDTO.
 */
package app.account.register;

import app.dto.geo.RegistrationResponseDTO;

import io.reactivex.Observable;

public interface SignUpApi {

    /**
     * The arguments are positional and several share a type, so swapping email, name, password,
     * fullName or gender still compiles but sends the wrong values.
     */
    Observable<RegistrationResponseDTO> signUp(String email,
                                      String name,
                                      String password,
                                      String fullName,
                                      String gender,
                                      int cityId,
                                      int countryId,
                                      int age);
}
