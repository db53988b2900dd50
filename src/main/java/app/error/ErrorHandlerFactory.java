/*
 * Supplies NetworkErrorMapper instances through dagger.internal.Factory, built from a
 * StringResolver and a JsonParser. The constructor keeps both providers as given. Each get() reads
 * them once and passes the resolver, then the parser, to the NetworkErrorMapper constructor.
 */
package app.error;

import app.json.parsing.JsonParser;
import app.resources2.StringResolver;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ErrorHandlerFactory implements Factory<NetworkErrorMapper> {
  private final Provider<StringResolver> resourceProvider;
  private final Provider<JsonParser> jsonHelperProvider;

  public ErrorHandlerFactory(
      Provider<StringResolver> resourceProvider, Provider<JsonParser> jsonHelperProvider) {
    this.resourceProvider = resourceProvider;
    this.jsonHelperProvider = jsonHelperProvider;
  }

  @Override
  public NetworkErrorMapper get() {
    return new NetworkErrorMapper(resourceProvider.get(), jsonHelperProvider.get());
  }

  /**
   * Static equivalent of the constructor; neither provider is queried here.
   */
  public static ErrorHandlerFactory create(
      Provider<StringResolver> resourceProvider, Provider<JsonParser> jsonHelperProvider) {
    return new ErrorHandlerFactory(resourceProvider, jsonHelperProvider);
  }
}
