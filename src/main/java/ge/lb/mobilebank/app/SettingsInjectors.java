package ge.lb.mobilebank.app;

import android.os.Bundle;

import java.util.Map;

import javax.inject.Provider;

import app.user.interactor.GetClientsInteractor;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import ge.lb.mobilebank.presentation.main.settings.login_history.filter.FilterArgs;
import ge.lb.mobilebank.presentation.main.settings.login_history.filter.LoginHistoryFilterActivity;
import ge.lb.mobilebank.presentation.main.settings.login_history.filter.LoginHistoryFilterArgsFactory;
import ge.lb.mobilebank.presentation.main.settings.login_history.filter.LoginHistoryFilterPresenterFactory;
import ge.lb.mobilebank.presentation.main.settings.login_history.filter.ProvideFilterFirstStringFactory;
import ge.lb.mobilebank.presentation.main.settings.login_history.filter.ProvideFilterSecondStringFactory;
import ge.lb.mobilebank.presentation.main.settings.login_history.filter.ProvideFilterThirdStringFactory;

/** Injectors of the settings and profile screens (issue 28) that the other injector files do not hold. */
final class SettingsInjectors {

  private SettingsInjectors() {
  }

  static void addTo(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map, DaggerAppComponent component) {
    map.put(LoginHistoryFilterActivity.class, () -> (LoginHistoryFilterSubcomponent.Builder) arg0 -> {
      Preconditions.checkNotNull(arg0);
      return (LoginHistoryFilterSubcomponent) activity -> {
        // The presenter takes the client, then the start date, then the end date (the factory's
        // "first" string reads the client, "third" the start date and "second" the end date).
        FilterArgs args = new FilterArgs();
        Bundle bundle = LoginHistoryFilterArgsFactory.provideArgs(args, activity);
        AuthInjectors.injectActivity(component, activity, LoginHistoryFilterPresenterFactory.newPresenter(
            new GetClientsInteractor(component.userApiProvider.get()),
            ProvideFilterFirstStringFactory.provideFirstString(args, bundle),
            ProvideFilterThirdStringFactory.provideThirdString(args, bundle),
            ProvideFilterSecondStringFactory.provideSecondString(args, bundle)));
      };
    });
  }
}
