package ge.lb.mobilebank.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.room.Room;

import com.google.android.gms.tapandpay.TapAndPay;
import com.google.android.gms.tapandpay.TapAndPayClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.twilio.auth.TwilioAuth;

import app.data.local.LocalDataProvider;
import app.data.local.PreferencesStore;
import app.runtime.ProductRepositoryImpl;
import app.runtime.RuntimeDataProvider;

import ge.lb.mobilebank.BuildConfig;
import ge.lb.mobilebank.data.data_providers.remote.BiometricDataProvider;
import ge.lb.mobilebank.data.data_providers.remote.InfrastructureRemoteDataProvider;
import ge.lb.mobilebank.data.data_providers.remote.PublicRemoteDataProvider;
import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProvider;
import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProviderGet;
import ge.lb.mobilebank.data.data_providers.remote.UnauthenticatedRemoteDataProvider;
import ge.lb.mobilebank.data.data_providers.remote.UnsafeRemoteDataProvider;
import ge.lb.mobilebank.data.database.Database;
import ge.lb.mobilebank.data.models.business.user.Session;
import ge.lb.mobilebank.presentation.helper.NoContentException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The application-wide bindings: the Context, the settings (base URLs from BuildConfig), local
 * storage, the Room database, the Digipass and Google Pay clients, and OkHttp/Retrofit for each
 * remote data provider interface. The *Factory classes of this package call these methods.
 */
public class AppModule {
  private final App application;

  public AppModule(App application) {
    this.application = application;
  }

  public Context provideContext() {
    return application;
  }

  /** The bank's API; the Context is not needed, the URL is a build setting. */
  public String provideUnauthenticatedBaseUrl(Context context) {
    return BuildConfig.BASE_URL;
  }

  /** The ATM map service, served by the same server. */
  public String provideUnsafeBaseUrl(Context context) {
    return BuildConfig.BASE_URL;
  }

  public String buildUserAgent(LocalDataProvider storage, Context context) {
    return context.getPackageName() + "/" + BuildConfig.VERSION_NAME + " (Android " + Build.VERSION.RELEASE
        + "; " + Build.MODEL + "; " + storage.getLanguageType() + ")";
  }

  /** Adds the session's access token to the requests that go to the bank's base URL. */
  public Interceptor provideAuthInterceptor(String baseUrl, RuntimeDataProvider session,
      LocalDataProvider signer) {
    final HttpUrl base = HttpUrl.get(baseUrl);
    return chain -> {
      Request request = chain.request();
      Session current = session.getSession();
      if (current != null && request.header("Authorization") == null
          && request.url().host().equals(base.host()) && request.url().port() == base.port()) {
        request = request.newBuilder().header("Authorization", "Bearer " + current.getAccessToken()).build();
      }
      return chain.proceed(request);
    };
  }

  /** The bank's 204 (no content) reaches the app's observers as NoContentException. */
  public OkHttpClient.Builder provideOkHttpBuilder(Interceptor interceptor, Context context) {
    return new OkHttpClient.Builder().addInterceptor(interceptor).addInterceptor(chain -> {
      Response response = chain.proceed(chain.request());
      if (response.code() == 204) {
        throw new NoContentException();
      }
      return response;
    });
  }

  public RemoteDataProvider provideRemoteDataProvider(OkHttpClient.Builder okHttp, String baseUrl) {
    return retrofit(okHttp.build(), baseUrl).create(RemoteDataProvider.class);
  }

  public RemoteDataProviderGet provideRemoteDataProviderGet(OkHttpClient.Builder okHttp, String baseUrl) {
    return retrofit(okHttp.build(), baseUrl).create(RemoteDataProviderGet.class);
  }

  public UnauthenticatedRemoteDataProvider provideUnauthenticatedRemoteDataProvider(
      OkHttpClient.Builder okHttp, String baseUrl) {
    return retrofit(okHttp.build(), baseUrl).create(UnauthenticatedRemoteDataProvider.class);
  }

  public InfrastructureRemoteDataProvider provideInfrastructureRemoteDataProvider(
      Interceptor interceptor, String host, Context context) {
    return retrofit(new OkHttpClient.Builder().addInterceptor(interceptor).build(), host)
        .create(InfrastructureRemoteDataProvider.class);
  }

  public PublicRemoteDataProvider providePublicRemoteDataProvider(String baseUrl, Context context) {
    return retrofit(new OkHttpClient(), baseUrl).create(PublicRemoteDataProvider.class);
  }

  public UnsafeRemoteDataProvider provideUnsafeRemoteDataProvider(String endpoint) {
    return retrofit(new OkHttpClient(), endpoint).create(UnsafeRemoteDataProvider.class);
  }

  /** The identity check's begin call; like the SDK's own client it sends no session token. */
  public BiometricDataProvider provideBiometricDataProvider(String baseUrl) {
    return retrofit(new OkHttpClient(), baseUrl).create(BiometricDataProvider.class);
  }

  private static Retrofit retrofit(OkHttpClient client, String baseUrl) {
    return new Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build();
  }

  public SharedPreferences provideSharedPreferences(Context context) {
    return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
  }

  /** Main-thread queries allowed: removing the saved user clears the FAQ cache on the main thread. */
  public Database provideDatabase(Context appContext) {
    return Room.databaseBuilder(appContext, Database.class, "mobilebank.db").allowMainThreadQueries().build();
  }

  public RuntimeDataProvider provideRuntimeDataProvider() {
    return new ProductRepositoryImpl();
  }

  /** The default methods of LocalDataProvider keep their keys in the same preferences. */
  public LocalDataProvider provideLocalDataProvider(SharedPreferences preferences,
      RuntimeDataProvider runtimeDataProvider, Database database) {
    LocalDataProvider.Store.attach(preferences);
    return new PreferencesStore(preferences, runtimeDataProvider, database);
  }

  public TwilioAuth provideTwilioAuth(Context context) {
    return new TwilioAuth(context, BuildConfig.BASE_URL);
  }

  public TapAndPayClient provideTapAndPayClient(Context context) {
    return TapAndPay.getClient(context);
  }

  public FirebaseAnalytics provideFirebaseAnalytics(Context context) {
    return FirebaseAnalytics.getInstance(context);
  }
}
