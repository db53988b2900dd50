/*
 * Contract that emits the current language as a single string.
 */
package app.domain.query;

import io.reactivex.Single;

public interface CurrentLanguageUseCase {
    Single<String> run();
}
