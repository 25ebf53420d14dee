package ge.lb.mobilebank;

/**
 * The build's constants, written by hand as no Android Gradle build runs. BUILD_TYPE and FLAVOR
 * are the values the code already inlines ("release", "production"); VERSION_CODE is the code
 * AppHelper.isAndroidVersionSupported compares the server's minimum with.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "ge.lb.mobilebank";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "production";
  public static final int VERSION_CODE = 307;
  public static final String VERSION_NAME = "3.0.7";

  /**
   * The bank server's base URL (also the Authy service's: the server stand-in serves both). Read
   * at start from the system property mobilebank.baseUrl; the start command and the tests point
   * it at the stand-in on this machine.
   */
  public static String BASE_URL = System.getProperty("mobilebank.baseUrl", "http://127.0.0.1:8080/");
}
