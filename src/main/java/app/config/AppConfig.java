package app.config;

/**
 * Application-wide URLs.
 */
public final class AppConfig {
  public static final AppConfig INSTANCE = new AppConfig();

  private AppConfig() {
  }

  /**
   * Keep the trailing slash; relative paths resolved against it land beneath the last segment.
   */
  public final String getApiBaseUrl() {
    return "https://www.trainhub.example/api/v3/";
  }

  public final String getRulesUrl() {
    return "https://trainhub.example/pravila";
  }

}
