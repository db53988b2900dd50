/*
 * Repository typed to raw OkHttp ResponseBody results. Dagger injects an AuthApi and an
 * ErrorHandler; the handler goes to the NetworkRequestHandler base and the api is kept in a field.
 */
package app.account.auth;

import javax.inject.Inject;

import app.error.ErrorHandler;
import app.network.api.AuthApi;
import app.network.errors.NetworkRequestHandler;
import okhttp3.ResponseBody;

public final class RawResponseRepository extends NetworkRequestHandler<ResponseBody>
      implements RemoteService {
  private final AuthApi api;

  @Inject
  public RawResponseRepository(AuthApi api, ErrorHandler errorHandler) {
    super(errorHandler);
    this.api = api;
  }

}
