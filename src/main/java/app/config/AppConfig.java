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
    return System.getProperty("app.apiBaseUrl", "https://www.trainhub.example/api/v3/");
  }

  public final String getRulesUrl() {
    return System.getProperty("app.rulesUrl", "https://trainhub.example/pravila");
  }

  /**
   * Where the connectivity probe connects.
   */
  public final String getProbeHost() {
    return System.getProperty("app.probeHost", "connectivity-check.example");
  }

  public final int getProbePort() {
    return Integer.getInteger("app.probePort", 443);
  }

  /**
   * The host of the articles' embedded videos; the article screen probes it.
   */
  public final String getVideoHost() {
    return System.getProperty("app.videoHost", "youtube.com");
  }

}
