package ge.lb.mobilebank.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tapandpay.TapAndPayClient;
import com.twilio.auth.TwilioAuth;

import app.runtime.RuntimeDataProvider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * The application: builds the component, injects every screen through activityInjector, holds
 * the Digipass client and the Digipass session timer (the Digipass screens count as authorized
 * while the session is active and was left less than SESSION_TIMEOUT_MILLIS ago).
 */
public class App extends Application implements HasAndroidInjector {
  /** The Digipass session lasts five minutes after its screens were left, as BasePresenter's session check. */
  private static final long SESSION_TIMEOUT_MILLIS = 5 * 60 * 1000L;

  DispatchingAndroidInjector<Object> activityInjector;

  RuntimeDataProvider runtimeDataProvider;

  TapAndPayClient tapAndPay;

  private AppComponent component;

  private TwilioAuth twilioAuth;

  /** True when the Digipass client could not be created (its key stores failed). */
  private boolean twilioFailed;

  private boolean resumed;

  private boolean sessionActive;

  private long previousCheckTime;

  @Override
  public void onCreate() {
    super.onCreate();
    // Streams subscribed without an error handler (a 204 with no content, a dropped connection) are
    // logged here instead of ending the app on its main thread.
    RxJavaPlugins.setErrorHandler(error -> Log.w("App", "Undeliverable or unhandled stream error", error));
    component = DaggerAppComponent.factory().create(this);
    component.inject(this);
    try {
      twilioAuth = component.twilioAuth();
    } catch (RuntimeException e) {
      twilioFailed = true;
    }
    registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
      @Override
      public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
      }

      @Override
      public void onActivityStarted(Activity activity) {
      }

      @Override
      public void onActivityResumed(Activity activity) {
        resumed = true;
      }

      @Override
      public void onActivityPaused(Activity activity) {
        resumed = false;
      }

      @Override
      public void onActivityStopped(Activity activity) {
      }

      @Override
      public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
      }

      @Override
      public void onActivityDestroyed(Activity activity) {
      }
    });
  }

  @Override
  public AndroidInjector<Object> androidInjector() {
    return activityInjector;
  }

  public AppComponent component() {
    return component;
  }

  public TwilioAuth getTwilioAuth() {
    return twilioAuth;
  }

  /** Whether one of the app's screens is in the foreground. */
  public boolean isResumed() {
    return resumed;
  }

  public boolean isTwilioFailed() {
    return twilioFailed;
  }

  public boolean isSessionActive() {
    return sessionActive;
  }

  /** Activating starts the session's time from now. */
  public void setSessionActive(boolean active) {
    sessionActive = active;
    previousCheckTime = active ? System.currentTimeMillis() : 0;
  }

  /** Called when a Digipass screen is left: the session times out from this moment. */
  public void setPreviousCheckTime(long time) {
    previousCheckTime = time;
  }

  public void resetSession() {
    sessionActive = false;
    previousCheckTime = 0;
  }

  /** Ends the session if it timed out; returns whether it is still active. */
  public boolean checkSessionActive() {
    if (sessionActive && System.currentTimeMillis() - previousCheckTime > SESSION_TIMEOUT_MILLIS) {
      resetSession();
    }
    return sessionActive;
  }

  /** Whether the Digipass screens may open without a new PIN or fingerprint. */
  public boolean checkSession() {
    return checkSessionActive();
  }
}
