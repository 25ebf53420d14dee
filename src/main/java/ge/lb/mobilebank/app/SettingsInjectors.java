/*
 * Registers activity injectors for the login history filter, offer management, the three credit
 * bureau registration steps and the credit-info consent screen in the component's shared map,
 * keyed by activity class. Each entry is a Provider that returns a factory lambda. The factory
 * null-checks the activity and returns an injector lambda. Only that injector reads the launch
 * extras, through the screen's args object and its static value factories. It builds the presenter
 * from those values and from new use cases over the component's services, and hands the presenter
 * to AuthInjectors.injectActivity. The two agreement screens then also receive a fragment
 * dispatcher.
 */
package ge.lb.mobilebank.app;

import android.os.Bundle;

import java.util.Map;

import javax.inject.Provider;

import app.creditinfo.api.ActivateCreditInfo;
import app.creditinfo.api.CompleteCreditInfoRegister;
import app.creditinfo.api.CreditInfoAgreementHtml;
import app.creditinfo.api.ResendCreditInfoTwoFactorCode;
import app.creditinfo.api.SendCreditInfoTwoFactorCode;
import app.creditinfo.api.CreditInfoCheck;
import app.creditinfo.api.CreditInfoRegistrationAgreement;
import app.creditinfo.api.InitiateCreditInfoRegister;
import app.creditinfo.api.SendTwoFactorCreditInfoRegister;
import app.ralrivel.usecase.TwilioApprovalUseCase;
import app.validation.usecase.ApproveValidationSignatureUseCase;
import app.validation.usecase.ValidationSignatureInfoUseCase;
import app.validation.usecase.ValidationStatusUseCase;
import f.a.a.e.a.session.GetSessionInteractor;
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
import ge.lb.mobilebank.presentation.main.settings.manage_offers.credit_info_register.agreement.CreditInfoRegisterAgreementActivity;
import ge.lb.mobilebank.presentation.main.settings.manage_offers.credit_info_register.agreement.CreditInfoRegisterAgreementActivity_MembersInjector;
import ge.lb.mobilebank.presentation.main.settings.manage_offers.credit_info_register.agreement.CreditInfoRegisterAgreementArgs;
import ge.lb.mobilebank.presentation.main.settings.manage_offers.credit_info_register.agreement.CreditInfoRegisterAgreementModule_ProvideBundleFactory;
import ge.lb.mobilebank.presentation.main.settings.manage_offers.credit_info_register.agreement.CreditInfoRegisterAgreementModule_ProvideIntegerFactory;
import ge.lb.mobilebank.presentation.main.settings.manage_offers.credit_info_register.agreement.CreditInfoRegisterAgreementModule_ProvideStringFactory;
import ge.lb.mobilebank.presentation.main.settings.manage_offers.credit_info_register.agreement.CreditInfoRegisterAgreementPresenter_Factory;
import ge.lb.mobilebank.presentation.main.settings.manage_offers.credit_info_register.details.CreditInfoRegisterDetailsActivity;
import ge.lb.mobilebank.presentation.main.settings.manage_offers.credit_info_register.details.CreditInfoRegisterDetailsModule_ProvideBundleFactory;
import ge.lb.mobilebank.presentation.main.settings.manage_offers.credit_info_register.details.CreditInfoRegisterDetailsModule_ProvideIntegerFactory;
import ge.lb.mobilebank.presentation.main.settings.manage_offers.credit_info_register.details.CreditInfoRegisterDetailsPresenter_Factory;
import ge.lb.mobilebank.presentation.main.settings.manage_offers.credit_info_register.details.DetailsArgumentsReader;
import ge.lb.mobilebank.presentation.main.settings.manage_offers.credit_info_register.info.CreditInfoRegisterInfoActivity;
import ge.lb.mobilebank.presentation.main.settings.manage_offers.credit_info_register.info.CreditInfoRegisterInfoModule_ProvideBundleFactory;
import ge.lb.mobilebank.presentation.main.settings.manage_offers.credit_info_register.info.CreditInfoRegisterInfoModule_ProvideIntegerFactory;
import ge.lb.mobilebank.presentation.main.settings.manage_offers.credit_info_register.info.CreditInfoRegisterInfoPresenter_Factory;
import ge.lb.mobilebank.presentation.main.settings.manage_offers.credit_info_register.info.InfoArgumentsReader;
import ge.lb.mobilebank.presentation.main.settings.manage_offers.ManageOffersFactory;
import ge.lb.mobilebank.presentation.main.settings.manage_offers.credit_info_agreement.CreditInfoAgreementActivity;
import ge.lb.mobilebank.presentation.main.settings.manage_offers.credit_info_agreement.CreditInfoAgreementActivity_MembersInjector;
import ge.lb.mobilebank.presentation.main.settings.manage_offers.credit_info_agreement.CreditInfoAgreementPresenter_Factory;

/** Injectors of the settings and profile screens that the other injector files do not hold. */
final class SettingsInjectors {

  /**
   * Private and empty, so the class is only a holder for the static addTo and is never
   * instantiated.
   */
  private SettingsInjectors() {
  }

  /**
   * Nothing here reads extras or builds presenters: each put stores a Provider whose lambdas only
   * run when the framework looks up and injects that activity. If another addTo has already put
   * the same class into this map, this put replaces that entry, so the order of the addTo calls
   * decides which injector wins.
   */
  static void addTo(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map, DaggerAppComponent component) {
    // The inner lambda is cast to LoginHistoryFilterSubcomponent.Builder, so that interface must
    // have exactly one abstract method: the one that takes the activity and returns the injector.
    map.put(LoginHistoryFilterActivity.class, () -> (LoginHistoryFilterSubcomponent.Builder) arg0 -> {
      // A null activity fails here with NullPointerException, before any injector exists; a
      // non-null activity is not otherwise used by the factory.
      Preconditions.checkNotNull(arg0);
      return (LoginHistoryFilterSubcomponent) activity -> {
        // The presenter takes the client, then the start date, then the end date (the factory's
        // "first" string reads the client, "third" the start date and "second" the end date).
        FilterArgs args = new FilterArgs();
        Bundle bundle = LoginHistoryFilterArgsFactory.provideArgs(args, activity);
        // GetClientsInteractor is new for each injection and wraps whatever userApiProvider.get()
        // returns at that moment.
        AuthInjectors.injectActivity(component, activity, LoginHistoryFilterPresenterFactory.newPresenter(
            new GetClientsInteractor(component.userApiProvider.get()),
            ProvideFilterFirstStringFactory.provideFirstString(args, bundle),
            ProvideFilterThirdStringFactory.provideThirdString(args, bundle),
            ProvideFilterSecondStringFactory.provideSecondString(args, bundle)));
      };
    });
    // None of the eight presenter arguments comes from the launch extras. Five wrap the
    // credit-info service, each through its own creditInfoServiceProvider.get() call, and two wrap
    // the pension API. Their position in newInstance is the only thing telling them apart.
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
    // The credit bureau registration: its information, the customer's details, the agreement with its code.
    map.put(CreditInfoRegisterInfoActivity.class, () -> (CreditInfoRegisterInfoSubcomponent.Builder) arg0 -> {
      // Like every factory in this file, it rejects a null activity with NullPointerException and
      // returns an injector lambda that receives the activity again when inject runs.
      Preconditions.checkNotNull(arg0);
      return (CreditInfoRegisterInfoSubcomponent) activity -> {
        // The bundle is read inline and used only for the integer. That integer and the local data
        // provider are all the info presenter receives.
        InfoArgumentsReader args = new InfoArgumentsReader();
        AuthInjectors.injectActivity(component, activity, CreditInfoRegisterInfoPresenter_Factory.newInstance(
            CreditInfoRegisterInfoModule_ProvideIntegerFactory.provideInteger(args,
                CreditInfoRegisterInfoModule_ProvideBundleFactory.provideBundle(args, activity)),
            component.localDataProvider.get()));
      };
    });
    // The details step uses the same pattern with its own reader and module factories. In addition
    // it gets a session interactor over the auth API and InitiateCreditInfoRegister over the
    // credit-info service.
    map.put(CreditInfoRegisterDetailsActivity.class, () -> (CreditInfoRegisterDetailsSubcomponent.Builder) arg0 -> {
      Preconditions.checkNotNull(arg0);
      return (CreditInfoRegisterDetailsSubcomponent) activity -> {
        DetailsArgumentsReader args = new DetailsArgumentsReader();
        AuthInjectors.injectActivity(component, activity, CreditInfoRegisterDetailsPresenter_Factory.newInstance(
            CreditInfoRegisterDetailsModule_ProvideIntegerFactory.provideInteger(args,
                CreditInfoRegisterDetailsModule_ProvideBundleFactory.provideBundle(args, activity)),
            new GetSessionInteractor(component.authApiProvider.get()),
            new InitiateCreditInfoRegister(component.creditInfoServiceProvider.get())));
      };
    });
    map.put(CreditInfoRegisterAgreementActivity.class, () -> (CreditInfoRegisterAgreementActivitySubcomponent.Builder) arg0 -> {
      Preconditions.checkNotNull(arg0);
      return (CreditInfoRegisterAgreementActivitySubcomponent) activity -> {
        // One args object and one bundle per injection, shared by the integer and string factories
        // so both read the same extras.
        CreditInfoRegisterAgreementArgs args = new CreditInfoRegisterAgreementArgs();
        Bundle bundle = CreditInfoRegisterAgreementModule_ProvideBundleFactory.provideBundle(args, activity);
        // Arguments are positional and must follow
        // CreditInfoRegisterAgreementPresenter_Factory.newInstance: the integer and string from
        // the bundle first, then the registration, two-factor, validation and completion use
        // cases, then the services. The validation API backs three use cases. The
        // twilioAuthProvider value is passed both raw and wrapped in TwilioApprovalUseCase.
        AuthInjectors.injectActivity(component, activity, CreditInfoRegisterAgreementPresenter_Factory.newInstance(
            CreditInfoRegisterAgreementModule_ProvideIntegerFactory.provideInteger(args, bundle),
            CreditInfoRegisterAgreementModule_ProvideStringFactory.provideString(args, bundle),
            new CreditInfoRegistrationAgreement(component.creditInfoServiceProvider.get()),
            new SendTwoFactorCreditInfoRegister(component.creditInfoServiceProvider.get()),
            new ValidationStatusUseCase(component.validationApiProvider.get()),
            new CompleteCreditInfoRegister(component.creditInfoServiceProvider.get()), component.twilioAuthProvider.get(),
            component.localDataProvider.get(), component.ralriVelServiceProvider.get(),
            new TwilioApprovalUseCase(component.twilioAuthProvider.get()),
            new ValidationSignatureInfoUseCase(component.validationApiProvider.get()),
            component.getUserCredentialsInteractor(),
            new ApproveValidationSignatureUseCase(component.validationApiProvider.get())));
        // This is set after injectActivity. The map is new and empty, so this dispatcher has no
        // factory keyed by any fragment class.
        CreditInfoRegisterAgreementActivity_MembersInjector.injectAndroidInjector(activity,
            DaggerAppComponent.dispatchingAndroidInjector(new java.util.LinkedHashMap<>()));
      };
    });
    // The credit-info check's consent, confirmed with the texted code.
    map.put(CreditInfoAgreementActivity.class, () -> (CreditInfoAgreementActivitySubcomponent.Builder) arg0 -> {
      Preconditions.checkNotNull(arg0);
      return (CreditInfoAgreementActivitySubcomponent) activity -> {
        // This screen takes no launch extras: every argument comes from the component. Compared
        // with the registration agreement, it adds runtimeDataProvider and the resend and activate
        // use cases. It drops the registration-specific ones.
        AuthInjectors.injectActivity(component, activity, CreditInfoAgreementPresenter_Factory.newInstance(
            new CreditInfoAgreementHtml(component.creditInfoServiceProvider.get()),
            new SendCreditInfoTwoFactorCode(component.creditInfoServiceProvider.get()),
            new ResendCreditInfoTwoFactorCode(component.creditInfoServiceProvider.get()),
            new ActivateCreditInfo(component.creditInfoServiceProvider.get()), component.twilioAuthProvider.get(),
            component.runtimeDataProvider.get(), component.localDataProvider.get(), component.ralriVelServiceProvider.get(),
            new TwilioApprovalUseCase(component.twilioAuthProvider.get()),
            new ValidationStatusUseCase(component.validationApiProvider.get()),
            new ValidationSignatureInfoUseCase(component.validationApiProvider.get()),
            component.getUserCredentialsInteractor(),
            new ApproveValidationSignatureUseCase(component.validationApiProvider.get())));
        // As with the registration agreement, each injection builds the dispatcher over a new
        // empty LinkedHashMap, after the presenter has been given to the activity.
        CreditInfoAgreementActivity_MembersInjector.injectAndroidInjector(activity,
            DaggerAppComponent.dispatchingAndroidInjector(new java.util.LinkedHashMap<>()));
      };
    });
  }
}
