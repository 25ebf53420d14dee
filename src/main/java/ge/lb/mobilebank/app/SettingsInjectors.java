package ge.lb.mobilebank.app;

import android.os.Bundle;

import java.util.Map;

import javax.inject.Provider;

import app.creditinfo.api.CreditInfoCheck;
import app.creditinfo.api.CreditInfoRegistrationStatus;
import app.creditinfo.api.DeactivateCreditInfo;
import app.interactor.push.GetAdvPushStatusInteractor;
import app.interactor.push.SetAdvPushInteractor;
import app.model.factory.EnablePensionsUseCase;
import app.model.factory.GetPensionMembersUseCase;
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
import ge.lb.mobilebank.presentation.main.settings.manage_offers.ManageOffersActivity;
import ge.lb.mobilebank.presentation.main.settings.manage_offers.ManageOffersFactory;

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
    map.put(ManageOffersActivity.class, () -> (ManageOffersActivitySubcomponent.Factory) arg0 -> {
      Preconditions.checkNotNull(arg0);
      return (ManageOffersActivitySubcomponent) activity -> AuthInjectors.injectActivity(component, activity,
          ManageOffersFactory.newInstance(new CreditInfoCheck(component.creditInfoServiceProvider.get()),
              new CreditInfoRegistrationStatus(component.creditInfoServiceProvider.get()),
              new DeactivateCreditInfo(component.creditInfoServiceProvider.get()),
              new SetAdvPushInteractor(component.creditInfoServiceProvider.get()),
              new GetAdvPushStatusInteractor(component.creditInfoServiceProvider.get()), component.localDataProvider.get(),
              new EnablePensionsUseCase(component.pensionApiProvider.get()),
              new GetPensionMembersUseCase(component.pensionApiProvider.get())));
    });
  }
}
