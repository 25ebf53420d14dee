/*
 * Builds the injectors for the sign-up, login-extra, easy-login, Digipass, settings, notification
 * and PIN screens, which DaggerAppComponent's injector maps dispatch to by class. addTo puts one
 * provider per activity class into the map it is given. Each provider yields a factory whose
 * create only null-checks the instance; the factory's injector builds that screen's presenter from
 * the component's provider fields and the screen's extras or arguments, then sets it with
 * analytics through injectActivity or injectFragment. Screens that host fragments build their own
 * presenter first and then a fragment map whose lambdas capture it, so the fragment presenters
 * that take it all share one instance. The class keeps no state, so each injection makes new
 * presenters and interactors.
 */
package ge.lb.mobilebank.app;

import android.os.Bundle;

import app.feature.base.BaseActivity;
import app.feature.base.BaseFragment2;
import app.feature.base.BasePresenter;
import app.feature.base.BaseView;
import app.feature.base.RuntimeMembersInjector;
import app.feature.base.ScreenMembersInjector;
import app.feature.state.LanguageArguments;
import app.feature.state.LanguageFragment;
import app.feature.state.LanguagePresenter;
import app.feature.state.ActiveFlagFactory;
import app.feature.state.ConfigFactory;
import app.feature.state.StateBundleFactory;
import app.feature.state.ValidFlagFactory;
import app.interactor.registration.CheckBiometricOperationInteractor;
import app.interactor.registration.CheckUsernameInteractor;
import app.interactor.registration.ConfirmRegistrationInteractor;
import app.interactor.registration.ConfirmResetPasswordInteractor;
import app.interactor.registration.FindPersonInteractor;
import app.interactor.registration.FindPersonUsernameInteractor;
import app.interactor.registration.GetPhoneIndexesInteractor;
import app.interactor.registration.ResetPasswordInteractor;
import app.interactor.registration.SetUpSecretWordInteractor;
import app.interactor.registration.SignUpAgreementInteractor;
import app.interactor.registration.SignUpConsentInteractor;
import app.interactor.registration.SignUpIdentificationInteractor;
import app.interactor.registration.SkipSecretWordInteractor;
import app.interactor.registration.StartVerificationSessionInteractor;
import app.interactor.registration.UserRegistrationInteractor;
import app.interactor.registration.GetSmsCodeInteractor;
import app.logging.interactor.SendErrorLogInteractor;
import app.mobile.bank.domain.interactor.registration.GetBiometricTextInteractor_Factory;
import app.ralrivel.usecase.TwilioApprovalUseCase;
import app.trusteddevices.api.CurrentLoginDevice;
import app.trusteddevices.api.LoginDeviceTrustDisable;
import app.trusteddevices.api.LoginDeviceTrustEnable;
import app.trusteddevices.api.LoginDevices;
import app.user.interactor.ApproveOperationInteractor;
import app.user.interactor.EnableDeviceTrustInteractor;
import app.user.interactor.InitializeBiometricEasyLoginInteractor;
import app.user.interactor.InitializePincodeEasyLoginInteractor;
import app.user.interactor.ValidateEasyLoginInteractor;
import app.validation.usecase.ApproveValidationSignatureUseCase;
import app.validation.usecase.ValidationStatusUseCase;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

import f.a.a.e.a.session.GetSessionInteractor;

import ge.lb.mobilebank.presentation.authorization.SettingsSubcomponent;
import ge.lb.mobilebank.presentation.authorization.UnauthorizedActivity;
import ge.lb.mobilebank.presentation.authorization.login.two_factor.TwoFactorArguments;
import ge.lb.mobilebank.presentation.authorization.login.two_factor.TwoFactorAuthActivity;
import ge.lb.mobilebank.presentation.authorization.login.two_factor.TwoFactorAuthPresenter;
import ge.lb.mobilebank.presentation.authorization.login.two_factor.TwoFactorBooleanFactory;
import ge.lb.mobilebank.presentation.authorization.login.two_factor.TwoFactorBundleFactory;
import ge.lb.mobilebank.presentation.authorization.login.two_factor.TwoFactorPresenterFactory;
import ge.lb.mobilebank.presentation.authorization.login.two_factor.TwoFactorSecondBooleanFactory;
import ge.lb.mobilebank.presentation.authorization.login.two_factor.TwoFactorSecondStringFactory;
import ge.lb.mobilebank.presentation.authorization.login.two_factor.TwoFactorStringFactory;
import ge.lb.mobilebank.presentation.authorization.monitor.MonitorActivityMembersInjector;
import ge.lb.mobilebank.presentation.authorization.monitor.MonitorApproveMethodsFactory;
import ge.lb.mobilebank.presentation.authorization.monitor.MonitorAuthorisationActivity;
import ge.lb.mobilebank.presentation.authorization.monitor.MonitorAuthorisationPresenter;
import ge.lb.mobilebank.presentation.authorization.monitor.MonitorBooleanFactory;
import ge.lb.mobilebank.presentation.authorization.monitor.MonitorEasyMethodsSubcomponent;
import ge.lb.mobilebank.presentation.authorization.monitor.MonitorInjectorSubcomponent;
import ge.lb.mobilebank.presentation.authorization.monitor.MonitorIntentReader;
import ge.lb.mobilebank.presentation.authorization.monitor.MonitorSecondBooleanFactory;
import ge.lb.mobilebank.presentation.authorization.monitor.MonitorSecondStringFactory;
import ge.lb.mobilebank.presentation.authorization.monitor.MonitorSecuritySubcomponent;
import ge.lb.mobilebank.presentation.authorization.monitor.MonitorStateFactory;
import ge.lb.mobilebank.presentation.authorization.monitor.MonitorStringFactory;
import ge.lb.mobilebank.presentation.authorization.monitor.MonitorTokenSubcomponent;
import ge.lb.mobilebank.presentation.authorization.monitor.MonitorTrustedDevicesSubcomponent;
import ge.lb.mobilebank.presentation.authorization.monitor.approvemethod.ApproveMethodFragment;
import ge.lb.mobilebank.presentation.authorization.monitor.approvemethod.ApproveMethodPresenter;
import ge.lb.mobilebank.presentation.authorization.monitor.security.MonitorSecurityTarget;
import ge.lb.mobilebank.presentation.authorization.monitor.session.MonitorSessionRecord;
import ge.lb.mobilebank.presentation.digipass.ApprovalSubcomponent;
import ge.lb.mobilebank.presentation.digipass.ExtrasReader;
import ge.lb.mobilebank.presentation.digipass.FingerprintDialogSubcomponent;
import ge.lb.mobilebank.presentation.digipass.RalriVelActivity;
import ge.lb.mobilebank.presentation.digipass.RalriVelActivity_MembersInjector;
import ge.lb.mobilebank.presentation.digipass.RalriVelModule_ProvideActivityBundleFactory;
import ge.lb.mobilebank.presentation.digipass.RalriVelModule_ProvideApprovalRequestFactory;
import ge.lb.mobilebank.presentation.digipass.RalriVelModule_ProvideIsDeviceSupportedFactory;
import ge.lb.mobilebank.presentation.digipass.RalriVelModule_ProvideIsFingerprintEnabledFactory;
import ge.lb.mobilebank.presentation.digipass.RalriVelModule_ProvideIsPinRequiredFactory;
import ge.lb.mobilebank.presentation.digipass.RalriVelModule_ProvideIsRequestValidFactory;
import ge.lb.mobilebank.presentation.digipass.RalriVelPresenter;
import ge.lb.mobilebank.presentation.digipass.RalriVelPresenter_Factory;
import ge.lb.mobilebank.presentation.digipass.ReviewSubcomponent;
import ge.lb.mobilebank.presentation.digipass.SettingsActivitySubcomponent;
import ge.lb.mobilebank.presentation.digipass.StatusSubcomponent;
import ge.lb.mobilebank.presentation.digipass.TransferSubcomponent;
import ge.lb.mobilebank.presentation.digipass.fingerprint.DigipassFingerprintFragment;
import ge.lb.mobilebank.presentation.digipass.fingerprint.FingerprintArguments;
import ge.lb.mobilebank.presentation.digipass.fingerprint.FingerprintModule_ProvideBundleFactory;
import ge.lb.mobilebank.presentation.digipass.fingerprint.FingerprintPresenter_Factory;
import ge.lb.mobilebank.presentation.digipass.module.ContactFragment;
import ge.lb.mobilebank.presentation.digipass.module.ContactPresenter;
import ge.lb.mobilebank.presentation.digipass.pin.DigipassScreenPresenterFactory;
import ge.lb.mobilebank.presentation.digipass.pin.RalriVelArguments;
import ge.lb.mobilebank.presentation.digipass.pin.SavedBundleProvider;
import ge.lb.mobilebank.presentation.digipass.pin.SavedFlagProvider;
import ge.lb.mobilebank.presentation.digipass.request.details.ActivityBundleProvider;
import ge.lb.mobilebank.presentation.digipass.request.details.ApprovalRequestProvider;
import ge.lb.mobilebank.presentation.digipass.request.details.DigipassRequestArguments;
import ge.lb.mobilebank.presentation.digipass.request.details.RalriVelRequestDetailsActivity;
import ge.lb.mobilebank.presentation.digipass.request.details.RequestDetailsPresenterFactory;
import ge.lb.mobilebank.presentation.digipass.request.details.RequestFlagProvider;
import ge.lb.mobilebank.presentation.digipass.requests.RalriVelRequestsFragment;
import ge.lb.mobilebank.presentation.digipass.requests.RalriVelRequestsPresenter;
import ge.lb.mobilebank.presentation.digipass.tokens.TokensFragment;
import ge.lb.mobilebank.presentation.digipass.tokens.TokensPresenter;
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.AuthorizationEasyMethodsActivity;
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.AuthorizationEasyMethodsActivitySubcomponent;
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.AuthorizationEasyMethodsBooleanFactory;
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.AuthorizationEasyMethodsDialogSubcomponent;
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.AuthorizationEasyMethodsEnabledFactory;
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.AuthorizationEasyMethodsFlagFactory;
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.AuthorizationEasyMethodsFragmentSubcomponent;
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.AuthorizationEasyMethodsPresenter;
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.AuthorizationEasyMethodsPresenterFactory;
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.AuthorizationEasyMethodsScreenSubcomponent;
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.AuthorizationEasyMethodsStringFactory;
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.AuthorizationEasyMethodsTextFactory;
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.IntentExtras;
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.TrustedDevicesDetailSubcomponent;
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.TrustedDevicesListSubcomponent;
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.args.ArgumentsReader;
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.args.CallbackFactory;
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.args.PinCodeEnterPresenter;
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.args.ScreenFactory;
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.args.SubtitleFactory;
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.args.TitleFactory;
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.device_trust.ActivateDeviceTrustFragment;
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.device_trust.ActivateDeviceTrustPresenter;
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.device_trust.DeviceTrustArgsExtractor;
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.fingerprint.CreatePiggyBankDepositPresenter;
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.fingerprint.FingerprintActivationFragment;
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.pincode.PinCodePresenter;
import ge.lb.mobilebank.presentation.main.settings.trusted_devices.approval.ApprovalRequestPresenter;
import ge.lb.mobilebank.presentation.main.settings.trusted_devices.approval.ArgsHolder;
import ge.lb.mobilebank.presentation.main.settings.trusted_devices.approval.TrustedDevicesModule;
import ge.lb.mobilebank.presentation.main.settings.trusted_devices.contract.DeviceHolder;
import ge.lb.mobilebank.presentation.main.settings.trusted_devices.contract.DeviceModel;
import ge.lb.mobilebank.presentation.main.settings.trusted_devices.contract.DeviceModelFactory;
import ge.lb.mobilebank.presentation.main.settings.trusted_devices.contract.SettingsModule;
import ge.lb.mobilebank.presentation.registration.DisclaimerModule;
import ge.lb.mobilebank.presentation.registration.IdentificationFragmentSubcomponent;
import ge.lb.mobilebank.presentation.registration.MethodChooserFragmentSubcomponent;
import ge.lb.mobilebank.presentation.registration.PersonInfoRegistrationFragmentSubcomponent;
import ge.lb.mobilebank.presentation.registration.RegistrationActivity;
import ge.lb.mobilebank.presentation.registration.RegistrationActivityMembersInjector;
import ge.lb.mobilebank.presentation.registration.RegistrationIntentReader;
import ge.lb.mobilebank.presentation.registration.RegistrationModuleProvideActivityFlagFactory;
import ge.lb.mobilebank.presentation.registration.RegistrationModuleProvideBundleFactory;
import ge.lb.mobilebank.presentation.registration.RegistrationModuleProvideFindPersonRequestFactory;
import ge.lb.mobilebank.presentation.registration.RegistrationModuleProvideFlagFactory;
import ge.lb.mobilebank.presentation.registration.RegistrationModuleProvideStringFactory;
import ge.lb.mobilebank.presentation.registration.RegistrationPresenter;
import ge.lb.mobilebank.presentation.registration.RegistrationPresenterFactory;
import ge.lb.mobilebank.presentation.registration.SecretWordSetupFragmentSubcomponent;
import ge.lb.mobilebank.presentation.registration.UserRegistrationFragmentSubcomponent;
import ge.lb.mobilebank.presentation.registration.confirm_registration.ConfirmRegistrationActivity;
import ge.lb.mobilebank.presentation.registration.confirm_registration.ConfirmRegistrationActivityModuleProvideBundleFactory;
import ge.lb.mobilebank.presentation.registration.confirm_registration.ConfirmRegistrationModule;
import ge.lb.mobilebank.presentation.registration.confirm_registration.ConfirmRegistrationModuleProvideRegistrationFactory;
import ge.lb.mobilebank.presentation.registration.confirm_registration.ConfirmRegistrationPresenter;
import ge.lb.mobilebank.presentation.registration.confirm_registration.ConfirmRegistrationPresenterFactory;
import ge.lb.mobilebank.presentation.registration.credentials.CredentialsPresenter;
import ge.lb.mobilebank.presentation.registration.credentials.UserRegistrationArgs;
import ge.lb.mobilebank.presentation.registration.credentials.UserRegistrationFragment;
import ge.lb.mobilebank.presentation.registration.disclaimer.ActivityRegistrationDisclaimer;
import ge.lb.mobilebank.presentation.registration.disclaimer.DisclaimerActivityModuleProvideDisclaimerFactory;
import ge.lb.mobilebank.presentation.registration.disclaimer.DisclaimerModuleProvideRegistrationFactory;
import ge.lb.mobilebank.presentation.registration.disclaimer.DisclaimerPresenter;
import ge.lb.mobilebank.presentation.registration.disclaimer.DisclaimerPresenterFactory;
import ge.lb.mobilebank.presentation.registration.disclaimer.RegistrationDataReader;
import ge.lb.mobilebank.presentation.registration.find_person.PersonInfoRegistrationFragment;
import ge.lb.mobilebank.presentation.registration.find_person.PersonRegistrationPresenter;
import ge.lb.mobilebank.presentation.registration.identification.IdentificationArgs;
import ge.lb.mobilebank.presentation.registration.identification.IdentificationFragment;
import ge.lb.mobilebank.presentation.registration.identification.IdentificationPresenter;
import ge.lb.mobilebank.presentation.registration.method_chooser.MethodChooserArgsReader;
import ge.lb.mobilebank.presentation.registration.method_chooser.MethodChooserFragment;
import ge.lb.mobilebank.presentation.registration.method_chooser.RegistrationFactory;
import ge.lb.mobilebank.presentation.registration.method_chooser.SessionBundleFactory;
import ge.lb.mobilebank.presentation.registration.method_chooser.SessionHandlerFactory;
import ge.lb.mobilebank.presentation.registration.provider.second.SecondRegistrationPresenter;
import ge.lb.mobilebank.presentation.registration.provider.second.SecondRegistrationStateMapper;
import ge.lb.mobilebank.presentation.registration.provider.second.SecondRegistrationStateMapperHolder;
import ge.lb.mobilebank.presentation.registration.reviewfactories.SecretWordArgs;
import ge.lb.mobilebank.presentation.registration.reviewfactories.SecretWordPresenter;
import ge.lb.mobilebank.presentation.registration.reviewfactories.SecretWordSetupFragment;
import ge.lb.mobilebank.presentation.registration.succeed_registration.ActivityBundleFactory;
import ge.lb.mobilebank.presentation.registration.succeed_registration.BundleNameFactory;
import ge.lb.mobilebank.presentation.registration.succeed_registration.RegistrationFlagFactory;
import ge.lb.mobilebank.presentation.registration.succeed_registration.SucceedRegistrationActivity;
import ge.lb.mobilebank.presentation.registration.succeed_registration.SucceedRegistrationArgsReader;
import ge.lb.mobilebank.presentation.registration.succeed_registration.SucceedRegistrationPresenter;
import ge.lb.mobilebank.presentation.registration.succeed_registration.SucceedStateFactory;

import app.feature.base.PresenterMembersInjector;
import app.user.interactor.ChangePasswordInteractor;
import app.user.interactor.ChangeUsernameInteractor;
import app.user.interactor.GetLoginHistoryInteractor;
import app.user.interactor.RemoveEasyLoginInteractor;
import ge.lb.mobilebank.presentation.main.activate_fingerprint.ActivateFingerprintActivity;
import ge.lb.mobilebank.presentation.main.activate_fingerprint.ActivateFingerprintPresenter;
import ge.lb.mobilebank.presentation.main.activate_pincode.ActivatePincodeActivity;
import ge.lb.mobilebank.presentation.main.activate_pincode.ActivatePincodePresenter;
import ge.lb.mobilebank.presentation.main.settings.change_password.ChangePasswordActivity;
import ge.lb.mobilebank.presentation.main.settings.change_password.ChangePasswordPresenter;
import ge.lb.mobilebank.presentation.main.settings.change_username.ChangeUsernameActivity;
import ge.lb.mobilebank.presentation.main.settings.change_username.ChangeUsernamePresenter;
import ge.lb.mobilebank.presentation.main.settings.code_word.splash.CodeWordSplashActivity;
import ge.lb.mobilebank.presentation.main.settings.code_word.splash.CodeWordSplashPresenter;
import ge.lb.mobilebank.presentation.main.settings.code_word.set_up.CodeWordExtras;
import ge.lb.mobilebank.presentation.main.settings.code_word.set_up.ProvideCodeWordParamsFactory;
import ge.lb.mobilebank.presentation.main.settings.code_word.set_up.ProvideSetCodeWordArgsFactory;
import ge.lb.mobilebank.presentation.main.settings.code_word.set_up.SetCodeWordActivity;
import ge.lb.mobilebank.presentation.main.settings.code_word.set_up.SetCodeWordActivityMembersInjector;
import ge.lb.mobilebank.presentation.main.settings.code_word.set_up.SetCodeWordPresenterFactory;
import ge.lb.mobilebank.presentation.main.settings.code_word.set_up.SetCodeWordSubcomponent;
import ge.lb.mobilebank.presentation.main.settings.code_word.agreement.ApproveTypesFactory;
import ge.lb.mobilebank.presentation.main.settings.code_word.agreement.CodeWordFactory;
import ge.lb.mobilebank.presentation.main.settings.code_word.agreement.SecretWordAgreementActivity;
import ge.lb.mobilebank.presentation.main.settings.code_word.agreement.SecretWordAgreementArguments;
import ge.lb.mobilebank.presentation.main.settings.code_word.agreement.SecretWordAgreementMembersInjector;
import ge.lb.mobilebank.presentation.main.settings.code_word.agreement.SecretWordAgreementSubcomponent;
import ge.lb.mobilebank.presentation.main.settings.code_word.agreement.SecretWordBundleFactory;
import ge.lb.mobilebank.presentation.main.settings.code_word.agreement.SecretWordFlagFactory;
import ge.lb.mobilebank.presentation.main.settings.code_word.agreement.SecretWordPresenterFactory;
import ge.lb.mobilebank.presentation.main.settings.code_word.agreement.SecretWordStringFactory;
import ge.lb.mobilebank.presentation.main.settings.code_word.confirm.ApproveIntentExtras;
import ge.lb.mobilebank.presentation.main.settings.code_word.confirm.ProvideApproveFlagFactory;
import ge.lb.mobilebank.presentation.main.settings.code_word.confirm.ProvideApproveTypeFactory;
import ge.lb.mobilebank.presentation.main.settings.code_word.confirm.ProvideSecretWordApproveArgsFactory;
import ge.lb.mobilebank.presentation.main.settings.code_word.confirm.ProvideSecretWordParamsFactory;
import ge.lb.mobilebank.presentation.main.settings.code_word.confirm.ProvideSecretWordStringFactory;
import ge.lb.mobilebank.presentation.main.settings.code_word.confirm.SecretWordApproveActivity;
import ge.lb.mobilebank.presentation.main.settings.code_word.confirm.SecretWordApproveActivityMembersInjector;
import ge.lb.mobilebank.presentation.main.settings.code_word.confirm.SecretWordApprovePresenterFactory;
import ge.lb.mobilebank.presentation.main.settings.code_word.confirm.SecretWordApproveSubcomponent;
import app.repository.SecretWordApi;
import app.validation.usecase.ValidationSignatureInfoUseCase;
import f.a.a.e.a.secretword.ConsentSecretWordInteractor;
import f.a.a.e.a.secretword.DropSecretWordInteractor;
import f.a.a.e.a.secretword.HasSecretWordInteractor;
import f.a.a.e.a.secretword.SecretWordOperationInteractor;
import f.a.a.e.a.secretword.ValidateSecretWordInteractor;
import f.a.a.e.a.secretword.ViewSecretWordInteractor;
import ge.lb.mobilebank.presentation.main.settings.easy_login_settings.EasyLoginSettingsActivity;
import ge.lb.mobilebank.presentation.main.settings.easy_login_settings.EasyLoginSettingsPresenter;
import ge.lb.mobilebank.presentation.main.settings.gallery.GalleryActivity;
import ge.lb.mobilebank.presentation.main.settings.gallery.GalleryPresenter;
import ge.lb.mobilebank.presentation.main.settings.login_history.LoginHistoryActivity;
import ge.lb.mobilebank.presentation.main.settings.login_history.LoginHistoryPresenter;
import ge.lb.mobilebank.presentation.main.settings.trusted_devices.TrustedDevicesActivity;
import ge.lb.mobilebank.presentation.main.settings.trusted_devices.TrustedDevicesPresenter;
import ge.lb.mobilebank.presentation.main.settings.trusted_devices.list.TrustedDevicesListFragment;
import ge.lb.mobilebank.presentation.main.settings.trusted_devices.list.TrustedDevicesListPresenter;
import ge.lb.mobilebank.presentation.main.settings.two_factor.ManageApproveActivity;
import ge.lb.mobilebank.presentation.main.settings.two_factor.ManageApproveArgs;
import ge.lb.mobilebank.presentation.main.settings.two_factor.ManageApprovePresenter;

import android.content.Intent;
import app.notification.usecase.DeleteInboxNotifications;
import app.notification.usecase.GetNotificationAttachments;
import app.notification.usecase.GetNotificationReplies;
import app.notification.usecase.MarkNotificationsAsRead;
import ge.lb.mobilebank.presentation.main.notifications.details.NotificationDetailsActivity;
import ge.lb.mobilebank.presentation.main.notifications.details.NotificationDetailsFlagFactory;
import ge.lb.mobilebank.presentation.main.notifications.details.NotificationDetailsIntentFactory;
import ge.lb.mobilebank.presentation.main.notifications.details.NotificationDetailsModule;
import ge.lb.mobilebank.presentation.main.notifications.details.NotificationDetailsOtherFlagFactory;
import ge.lb.mobilebank.presentation.main.notifications.details.NotificationDetailsStateFactory;
import ge.lb.mobilebank.presentation.main.notifications.details.NotificationDetailsTextFactory;
import ge.lb.mobilebank.presentation.main.notifications.must_read.MustReadBundleFactory;
import ge.lb.mobilebank.presentation.main.notifications.must_read.MustReadExtras;
import ge.lb.mobilebank.presentation.main.notifications.must_read.MustReadModelFactory;
import ge.lb.mobilebank.presentation.main.notifications.must_read.MustReadNotificationActivity;
import ge.lb.mobilebank.presentation.main.notifications.must_read.MustReadPresenterFactory;

import ge.lb.mobilebank.presentation.pincode.PinCodeFactory;
import ge.lb.mobilebank.presentation.pincode.PincodeActivity;
import ge.lb.mobilebank.presentation.pincode.PincodeArguments;
import ge.lb.mobilebank.presentation.pincode.PincodeFlagFactory;
import ge.lb.mobilebank.presentation.pincode.PincodeLabelFactory;
import ge.lb.mobilebank.presentation.pincode.PincodeStateFactory;
import ge.lb.mobilebank.presentation.pincode.PincodeViewModelFactory;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * Part of DaggerAppComponent, written by hand in the same generated style: the injectors of sign-up, login extras, easy-login methods, Digipass, settings, notifications, PIN screens, and the fragments of the login drawer.
 */
final class AuthInjectors {
  /**
   * Every member is static and the constructor is private, so the class is never instantiated and
   * only groups code for DaggerAppComponent.
   */
  private AuthInjectors() {
  }

  /**
   * Puts one entry per activity class into the map it is given. Each value is a Provider whose get
   * returns a new factory lambda. That factory's create null-checks its argument, where
   * Preconditions.checkNotNull throws NullPointerException on null, and returns an injector. The
   * injector works on the instance later passed to inject, not on the one given to create. Map.put
   * replaces an earlier value under the same key, so an entry the caller put for one of these
   * classes before this call is overwritten.
   */
  static void addTo(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map, DaggerAppComponent component) {
    // The two-factor, monitor and easy-methods activities use the named factory classes below.
    // Each of their create calls makes a new Impl that holds only the component and builds
    // everything else when inject runs.
    map.put(TwoFactorAuthActivity.class, () -> new TwoFactorAuthActivitySubcomponentFactory(component));
    map.put(MonitorAuthorisationActivity.class, () -> new MonitorAuthorisationActivitySubcomponentFactory(component));
    map.put(AuthorizationEasyMethodsActivity.class, () -> new AuthorizationEasyMethodsSubcomponentFactory(component));
    // injectRalriVel builds the Digipass presenter and its fragment map in one call, which is how
    // the Digipass fragments receive that same presenter.
    map.put(RalriVelActivity.class, () -> (RalriVelActivitySubcomponent.Factory) arg0 -> {
      Preconditions.checkNotNull(arg0);
      // The cast to RalriVelActivitySubcomponent turns the lambda into the one-method
      // subcomponent. The injector ignores arg0 and injects whatever activity reaches inject.
      return (RalriVelActivitySubcomponent) activity -> injectRalriVel(component, activity);
    });
    // Request details take their approval request and flag from extras, and talk to the approval
    // service through a TwilioApprovalUseCase and through a TwilioAuth passed directly.
    map.put(RalriVelRequestDetailsActivity.class, () -> (RalriVelRequestDetailsActivitySubcomponent.Factory) arg0 -> {
      Preconditions.checkNotNull(arg0);
      return (RalriVelRequestDetailsActivitySubcomponent) activity -> {
        // The arguments object is made first because both the bundle read and the two value reads
        // below go through it.
        DigipassRequestArguments arguments = new DigipassRequestArguments();
        // The bundle is read once and given to both providers below, so the request and the flag
        // come from the same extras.
        Bundle bundle = ActivityBundleProvider.provideBundle(arguments, activity);
        // twilioAuthProvider.get is called twice, once for the use case and once for the
        // presenter. Both calls go through the same component provider.
        injectActivity(component, activity, RequestDetailsPresenterFactory.provideDetailsPresenter(
            new TwilioApprovalUseCase(component.twilioAuthProvider.get()), component.twilioAuthProvider.get(),
            ApprovalRequestProvider.provideApprovalRequest(arguments, bundle), RequestFlagProvider.provideFlag(arguments, bundle)));
      };
    });
    // The PIN activation presenter gets only the local store and no network interactor, so this
    // screen reaches no remote API through its constructor.
    map.put(ActivatePincodeActivity.class, () -> (ActivatePincodeActivitySubcomponent.Builder) arg0 -> {
      Preconditions.checkNotNull(arg0);
      // A one-line injector: injectActivity sets the runtime provider, the analytics and the
      // presenter, and this screen builds nothing from its intent.
      return (ActivatePincodeActivitySubcomponent) activity -> injectActivity(component, activity,
          new ActivatePincodePresenter(component.localDataProvider.get()));
    });
    // Fingerprint activation takes a session lookup built on the auth API and a biometric
    // easy-login initializer built on the user API. The two come from different providers of the
    // component.
    map.put(ActivateFingerprintActivity.class, () -> (ActivateFingerprintActivitySubcomponent.Builder) arg0 -> {
      Preconditions.checkNotNull(arg0);
      return (ActivateFingerprintActivitySubcomponent) activity -> injectActivity(component, activity,
          new ActivateFingerprintPresenter(component.localDataProvider.get(),
              new GetSessionInteractor(component.authApiProvider.get()),
              new InitializeBiometricEasyLoginInteractor(component.userApiProvider.get())));
    });
    // Easy-login settings get the same session and biometric-initialize pair as fingerprint
    // activation, plus RemoveEasyLoginInteractor. The remove and initialize interactors sit on the
    // same user API provider.
    map.put(EasyLoginSettingsActivity.class, () -> (AndroidInjector.Factory<EasyLoginSettingsActivity>) arg0 -> {
      Preconditions.checkNotNull(arg0);
      return activity -> injectActivity(component, activity, new EasyLoginSettingsPresenter(
          component.localDataProvider.get(), new GetSessionInteractor(component.authApiProvider.get()),
          new RemoveEasyLoginInteractor(component.userApiProvider.get()),
          new InitializeBiometricEasyLoginInteractor(component.userApiProvider.get())));
    });
    // loginInteractor comes from the component and is not built here. The password interactor is
    // new for each injection.
    map.put(ChangePasswordActivity.class, () -> (AndroidInjector.Factory<ChangePasswordActivity>) arg0 -> {
      Preconditions.checkNotNull(arg0);
      return activity -> injectActivity(component, activity, new ChangePasswordPresenter(
          new ChangePasswordInteractor(component.userApiProvider.get()), component.loginInteractor(),
          component.runtimeDataProvider.get()));
    });
    // Same shape as the password screen: runtime data, the component's loginInteractor, and a new
    // username interactor on the user API.
    map.put(ChangeUsernameActivity.class, () -> (ChangeUsernameSubcomponent.Builder) arg0 -> {
      Preconditions.checkNotNull(arg0);
      return (ChangeUsernameSubcomponent) activity -> injectActivity(component, activity, new ChangeUsernamePresenter(
          component.runtimeDataProvider.get(), component.loginInteractor(),
          new ChangeUsernameInteractor(component.userApiProvider.get())));
    });
    // Login history needs only its history interactor, built on the user API.
    map.put(LoginHistoryActivity.class, () -> (LoginHistorySubcomponent.Builder) arg0 -> {
      Preconditions.checkNotNull(arg0);
      return (LoginHistorySubcomponent) activity -> injectActivity(component, activity,
          new LoginHistoryPresenter(new GetLoginHistoryInteractor(component.userApiProvider.get())));
    });
    // The gallery presenter takes no constructor arguments. Apart from the runtime provider and
    // analytics, injection only attaches it to the activity.
    map.put(GalleryActivity.class, () -> (GalleryActivitySubcomponent.Builder) arg0 -> {
      Preconditions.checkNotNull(arg0);
      return (GalleryActivitySubcomponent) activity -> injectActivity(component, activity, new GalleryPresenter());
    });
    // The splash presenter of the code-word flow also takes no arguments.
    map.put(CodeWordSplashActivity.class, () -> (CodeWordSplashActivitySubcomponent.Builder) arg0 -> {
      Preconditions.checkNotNull(arg0);
      return (CodeWordSplashActivitySubcomponent) activity -> injectActivity(component, activity,
          new CodeWordSplashPresenter());
    });
    // The activity's presenter is set before its fragment injector. The PIN fragment it hosts gets
    // its own presenter through injectPinCodeEnter, not this activity's presenter.
    map.put(SetCodeWordActivity.class, () -> (AndroidInjector.Factory<SetCodeWordActivity>) arg0 -> {
      Preconditions.checkNotNull(arg0);
      return activity -> {
        // CodeWordExtras is used twice in the nested call below. It first reads the activity's
        // args and then derives the params from them, so the params depend on the extras being
        // present.
        CodeWordExtras extras = new CodeWordExtras();
        // One SecretWordApi is fetched and shared by the validate, view and has-word interactors
        // of this injection, instead of calling the provider three times.
        SecretWordApi secretWords = component.secretWordApiProvider.get();
        // Besides the secret-word interactors, the presenter gets the validation-signature info
        // and approve use cases, which are two separate objects on the same validation API, plus
        // the credentials, operation-approve and SMS-code interactors.
        injectActivity(component, activity, SetCodeWordPresenterFactory.newPresenter(component.localDataProvider.get(),
            ProvideCodeWordParamsFactory.provideParams(extras, ProvideSetCodeWordArgsFactory.provideArgs(extras, activity)),
            new ValidateSecretWordInteractor(secretWords), new ViewSecretWordInteractor(secretWords),
            new HasSecretWordInteractor(secretWords), new ValidationSignatureInfoUseCase(component.validationApiProvider.get()),
            component.getUserCredentialsInteractor(), new ApproveValidationSignatureUseCase(component.validationApiProvider.get()),
            approveOperationInteractor(component), getSmsCodeInteractor(component)));
        // The map built by codeWordPinInjector has one key, args.PinCodeFragment. A hosted
        // fragment of any other class has no factory, and dagger.android's
        // DispatchingAndroidInjector rejects an instance whose class has no entry.
        SetCodeWordActivityMembersInjector.injectAndroidInjector(activity, codeWordPinInjector(
            () -> (SetCodeWordSubcomponent.Builder) fragment -> (SetCodeWordSubcomponent) f -> injectPinCodeEnter(component, f)));
      };
    });
    // Secret-word agreement reads four values from one bundle: the secret word, a flag, the code
    // word and the approve types. It then adds the same validation, credentials, approve and SMS
    // set as the code-word setup screen.
    map.put(SecretWordAgreementActivity.class, () -> (SecretWordAgreementActivitySubcomponent.Factory) arg0 -> {
      Preconditions.checkNotNull(arg0);
      // The subcomponent is a lambda over this component only, so a new arguments object and a new
      // bundle are made on every inject.
      return (SecretWordAgreementActivitySubcomponent) activity -> {
        SecretWordAgreementArguments arguments = new SecretWordAgreementArguments();
        // The one bundle returned here feeds all four value factories below, so they agree on the
        // same extras.
        Bundle bundle = SecretWordBundleFactory.proxyProvideBundle(arguments, activity);
        // Operation, consent and drop interactors share this single SecretWordApi.
        SecretWordApi secretWords = component.secretWordApiProvider.get();
        injectActivity(component, activity, SecretWordPresenterFactory.create(
            SecretWordStringFactory.proxyGetSecretWord(arguments, bundle), SecretWordFlagFactory.proxyGetFlag(arguments, bundle),
            CodeWordFactory.proxyGetCodeWord(arguments, bundle), ApproveTypesFactory.proxyGetApproveTypes(arguments, bundle),
            new SecretWordOperationInteractor(secretWords), new ConsentSecretWordInteractor(secretWords),
            new DropSecretWordInteractor(secretWords), new ValidationSignatureInfoUseCase(component.validationApiProvider.get()),
            component.getUserCredentialsInteractor(), new ApproveValidationSignatureUseCase(component.validationApiProvider.get()),
            approveOperationInteractor(component), getSmsCodeInteractor(component)));
        // Same one-entry PIN injector as the code-word setup screen, stored through this
        // activity's own members injector.
        SecretWordAgreementMembersInjector.injectDispatchingAndroidInjector(activity, codeWordPinInjector(
            () -> (SecretWordAgreementSubcomponent.Builder) fragment -> (SecretWordAgreementSubcomponent) f -> injectPinCodeEnter(component, f)));
      };
    });
    // Secret-word approval combines the Digipass path (TwilioApprovalUseCase, TwilioAuth and the
    // RalriVel service) with the SMS and validation-signature paths. Unlike the two screens above,
    // it also gets ValidationStatusUseCase and the local store.
    map.put(SecretWordApproveActivity.class, () -> (SecretWordApproveActivitySubcomponent.Factory) arg0 -> {
      Preconditions.checkNotNull(arg0);
      return (SecretWordApproveActivitySubcomponent) activity -> {
        // ApproveIntentExtras supplies the bundle and then four values from it: a string, the
        // approve type, a flag and the params.
        ApproveIntentExtras extras = new ApproveIntentExtras();
        Bundle bundle = ProvideSecretWordApproveArgsFactory.provideArgs(extras, activity);
        // The presenter's fourteen arguments mix bundle values with new use cases. Three of these
        // use cases sit on the same validation API provider, and the TwilioAuth provider is read
        // twice.
        injectActivity(component, activity, SecretWordApprovePresenterFactory.newPresenter(
            ProvideSecretWordStringFactory.provideString(extras, bundle), ProvideApproveTypeFactory.provideApproveType(extras, bundle),
            ProvideApproveFlagFactory.provideFlag(extras, bundle), ProvideSecretWordParamsFactory.provideParams(extras, bundle),
            new TwilioApprovalUseCase(component.twilioAuthProvider.get()), approveOperationInteractor(component),
            component.twilioAuthProvider.get(), component.ralriVelServiceProvider.get(),
            new ApproveValidationSignatureUseCase(component.validationApiProvider.get()), component.localDataProvider.get(),
            getSmsCodeInteractor(component), new ValidationSignatureInfoUseCase(component.validationApiProvider.get()),
            component.getUserCredentialsInteractor(), new ValidationStatusUseCase(component.validationApiProvider.get())));
        // The PIN fragment this screen hosts is injected by injectPinCodeEnter, like on the other
        // two secret-word screens.
        SecretWordApproveActivityMembersInjector.injectAndroidInjector(activity, codeWordPinInjector(
            () -> (SecretWordApproveSubcomponent.Builder) fragment -> (SecretWordApproveSubcomponent) f -> injectPinCodeEnter(component, f)));
      };
    });
    // Only the operation id comes from the extras. The presenter gets fresh SMS-code and
    // approve-operation interactors to confirm that operation.
    map.put(ManageApproveActivity.class, () -> (ManageApproveActivitySubcomponent.Factory) arg0 -> {
      Preconditions.checkNotNull(arg0);
      return (ManageApproveActivitySubcomponent) activity -> {
        // extractExtras reads the activity's extras and getOperationId picks the id from them,
        // both through the same ManageApproveArgs object.
        ManageApproveArgs args = new ManageApproveArgs();
        injectActivity(component, activity, new ManageApprovePresenter(args.getOperationId(args.extractExtras(activity)),
            getSmsCodeInteractor(component), approveOperationInteractor(component)));
      };
    });
    // injectTrustedDevices also sets the fragment injector for the list, device and approval
    // fragments this activity hosts.
    map.put(TrustedDevicesActivity.class, () -> (TrustedDevicesSubcomponent.Builder) arg0 -> {
      Preconditions.checkNotNull(arg0);
      return (TrustedDevicesSubcomponent) activity -> injectTrustedDevices(component, activity);
    });
    // Notification details read an Intent rather than a Bundle. The text and both flags come from
    // that one Intent, and four interactors each get the notification API from its provider.
    map.put(NotificationDetailsActivity.class, () -> (NotificationDetailsActivitySubcomponent.Builder) arg0 -> {
      Preconditions.checkNotNull(arg0);
      return (NotificationDetailsActivitySubcomponent) activity -> {
        // The module object only carries the read methods. A new one per injection keeps nothing
        // between screens.
        NotificationDetailsModule module = new NotificationDetailsModule();
        // The Intent is fetched once and shared by the text, flag and other-flag reads below.
        Intent intent = NotificationDetailsIntentFactory.provideIntent(module, activity);
        injectActivity(component, activity, NotificationDetailsStateFactory.newInstance(
            NotificationDetailsTextFactory.provideText(module, intent), NotificationDetailsFlagFactory.hasFlag(module, intent),
            NotificationDetailsOtherFlagFactory.hasOtherFlag(module, intent),
            new GetNotificationAttachments(component.notificationApiProvider.get()),
            new GetNotificationReplies(component.notificationApiProvider.get()),
            new DeleteInboxNotifications(component.notificationApiProvider.get()),
            new MarkNotificationsAsRead(component.notificationApiProvider.get())));
      };
    });
    // The must-read screen marks notifications as read and shows a model taken from its extras
    // bundle.
    map.put(MustReadNotificationActivity.class, () -> (AndroidInjector.Factory<MustReadNotificationActivity>) arg0 -> {
      Preconditions.checkNotNull(arg0);
      return activity -> {
        // The bundle and the model are both read through this one extras object, bundle first.
        MustReadExtras extras = new MustReadExtras();
        injectActivity(component, activity, MustReadPresenterFactory.create(
            new MarkNotificationsAsRead(component.notificationApiProvider.get()),
            MustReadModelFactory.provideModel(extras, MustReadBundleFactory.provideBundle(extras, activity))));
      };
    });
    // The PIN screen reads four values from PincodeArguments' bundle: the PIN code, a label, a
    // state and a flag. The presenter also gets logout, error logging and the PIN easy-login
    // initialize and validate interactors.
    map.put(PincodeActivity.class, () -> (AndroidInjector.Factory<PincodeActivity>) arg0 -> {
      Preconditions.checkNotNull(arg0);
      return activity -> {
        PincodeArguments arguments = new PincodeArguments();
        // getArguments is read once and the four value factories below reuse it.
        Bundle bundle = arguments.getArguments(activity);
        injectActivity(component, activity, PincodeViewModelFactory.newInstance(component.logoutInteractor(),
            sendErrorLogInteractor(component), component.localDataProvider.get(),
            new InitializePincodeEasyLoginInteractor(component.userApiProvider.get()),
            new ValidateEasyLoginInteractor(component.userApiProvider.get()), PinCodeFactory.providePinCode(arguments, bundle),
            PincodeLabelFactory.provideLabel(arguments, bundle), PincodeStateFactory.provideState(arguments, bundle),
            PincodeFlagFactory.provideFlag(arguments, bundle)));
      };
    });
    // injectRegistration builds the sign-up presenter and the map for the sign-up step fragments
    // that share it.
    map.put(RegistrationActivity.class, () -> (RegistrationActivitySubcomponent.Builder) arg0 -> {
      Preconditions.checkNotNull(arg0);
      return (RegistrationActivitySubcomponent) activity -> injectRegistration(component, activity);
    });
    // The disclaimer presenter gets the agreement and consent interactors on the auth API, and
    // registration data read from the activity.
    map.put(ActivityRegistrationDisclaimer.class, () -> (ActivityRegistrationDisclaimerSubcomponent.Builder) arg0 -> {
      Preconditions.checkNotNull(arg0);
      return (ActivityRegistrationDisclaimerSubcomponent) activity -> {
        // The reader is used twice below: first to get the disclaimer extras from the activity,
        // then to get the registration out of them.
        RegistrationDataReader reader = new RegistrationDataReader();
        // The registration argument is built inside out, with the activity's disclaimer extras
        // read before the registration is taken from them.
        DisclaimerPresenter instance = DisclaimerPresenterFactory.newInstance(
            new SignUpAgreementInteractor(component.authApiProvider.get()),
            new SignUpConsentInteractor(component.authApiProvider.get()),
            DisclaimerModuleProvideRegistrationFactory.provideRegistration(reader,
                DisclaimerActivityModuleProvideDisclaimerFactory.provideDisclaimer(reader, activity)));
        // The presenter is fully built before injectActivity, so the runtime provider is set on a
        // complete object.
        injectActivity(component, activity, instance);
      };
    });
    // Registration confirmation gets the confirm-registration and confirm-reset-password
    // interactors side by side. The registration data decides which path the presenter takes.
    map.put(ConfirmRegistrationActivity.class, () -> (ConfirmRegistrationSubcomponent.Builder) arg0 -> {
      Preconditions.checkNotNull(arg0);
      return (ConfirmRegistrationSubcomponent) activity -> {
        // The module object reads the activity bundle and then the registration from it, in that
        // order.
        ConfirmRegistrationModule module = new ConfirmRegistrationModule();
        // Both confirm interactors and the SMS-code interactor are new per injection, and all
        // three use the auth API.
        ConfirmRegistrationPresenter instance = ConfirmRegistrationPresenterFactory.newInstance(
            new ConfirmRegistrationInteractor(component.authApiProvider.get()),
            new ConfirmResetPasswordInteractor(component.authApiProvider.get()), getSmsCodeInteractor(component),
            ConfirmRegistrationModuleProvideRegistrationFactory.provideRegistration(module,
                ConfirmRegistrationActivityModuleProvideBundleFactory.provideBundle(module, activity)));
        // Same final step as the other activities, applied after the presenter is built.
        injectActivity(component, activity, instance);
      };
    });
    // The success screen's presenter is built from a flag and a name read from the extras bundle
    // alone, with no interactor.
    map.put(SucceedRegistrationActivity.class, () -> (SucceedRegistrationActivitySubcomponent.Builder) arg0 -> {
      Preconditions.checkNotNull(arg0);
      return (SucceedRegistrationActivitySubcomponent) activity -> {
        // The reader produces the bundle once, and both values are read from that same bundle.
        SucceedRegistrationArgsReader reader = new SucceedRegistrationArgsReader();
        Bundle bundle = ActivityBundleFactory.provideBundle(reader, activity);
        // SucceedStateFactory.create takes only the two bundle values, so the presenter depends on
        // nothing from the component besides the runtime provider that injectActivity adds.
        SucceedRegistrationPresenter instance = SucceedStateFactory.create(
            RegistrationFlagFactory.provideFlag(reader, bundle), BundleNameFactory.provideName(reader, bundle));
        // The runtime provider and analytics are added here, as for every activity in addTo.
        injectActivity(component, activity, instance);
      };
    });
  }

  /** The fragments the login screen's drawer shows besides the login forms. */
  static void addLoginDrawerTo(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map,
      DaggerAppComponent component, UnauthorizedActivity activity) {
    // The language fragment on the login drawer gets SettingsSubcomponentImpl's injection, the
    // same one the Digipass activity's map uses for this class.
    map.put(LanguageFragment.class, () -> new SettingsSubcomponentFactory(component));
    // The ATM list on the drawer goes through AtmListFragmentFactory, which hands the work to
    // MainInjectors, so the drawer and the main screen inject it the same way.
    map.put(app.injection.android.AtmListFragment.class, () -> new AtmListFragmentFactory(component));
    // The exchange-rates entry is typed as OtpSubcomponent.Factory, as it stands. Each create
    // makes a new ExchangeRatesFragmentImpl and returns its inject method as the injector.
    map.put(app.exchange.rates.ExchangeRatesFragment.class,
        () -> (ge.lb.mobilebank.presentation.authorization.OtpSubcomponent.Factory) fragment -> {
          // The null check runs before the Impl is made, so a null fragment fails at create, not
          // at inject.
          Preconditions.checkNotNull(fragment);
          // The method reference binds to a fresh Impl holding the component, so every create
          // yields an independent injector.
          return new MainInjectors.ExchangeRatesFragmentImpl(component)::inject;
        });
  }

  /** The drawer's ATM list, injected as on the main screen (MainInjectors' ATM block). */
  private static final class AtmListFragmentFactory
      implements ge.lb.mobilebank.presentation.authorization.PinEntrySubcomponent.Factory {
    /**
     * Only the component is kept. The fragment's injector is resolved inside create.
     */
    private final DaggerAppComponent component;

    /**
     * The factory is built per Provider.get call in addLoginDrawerTo, so it holds nothing beyond
     * this reference.
     */
    AtmListFragmentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    /**
     * The return type is the PinEntrySubcomponent, as named, which the ATM injector is adapted to.
     */
    @Override
    public ge.lb.mobilebank.presentation.authorization.PinEntrySubcomponent create(
        app.injection.android.AtmListFragment arg0) {
      // A null fragment fails here with NullPointerException before MainInjectors is reached.
      Preconditions.checkNotNull(arg0);
      // atmListInjector takes the fragment as well as the component. The resulting injector is
      // wrapped as the subcomponent through its inject method reference.
      AndroidInjector<app.injection.android.AtmListFragment> injector = MainInjectors.atmListInjector(component, arg0);
      return injector::inject;
    }
  }

  /**
   * Shared last step of most activity injectors. The generic bounds tie the presenter's type to
   * the activity's, so a presenter meant for another screen fails to compile. The two-factor,
   * monitor and easy-methods Impls repeat these three steps inline rather than calling here.
   */
  static <V extends BaseView, T extends BasePresenter<V>> void injectActivity(DaggerAppComponent component,
      BaseActivity<T> activity, T instance) {
    // The runtime provider is set on the presenter before the activity is given the presenter.
    RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
    ScreenMembersInjector.injectAnalytics(activity, component.analyticsProvider.get());
    // After this line the activity holds the presenter built by the caller. A later call with a
    // new presenter replaces it.
    ScreenMembersInjector.injectPresenter(activity, instance);
  }

  /**
   * Fragment counterpart of injectActivity. BaseFragment2 exposes analytics and presenter as
   * fields, so they are assigned directly instead of through ScreenMembersInjector.
   */
  static <V extends BaseView, T extends BasePresenter<V>> void injectFragment(DaggerAppComponent component,
      BaseFragment2<T> fragment, T instance) {
    // As for activities, the presenter gets the runtime provider before the fragment holds it.
    RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
    fragment.analytics = component.analyticsProvider.get();
    fragment.presenter = instance;
  }

  /**
   * The sign-up steps take the activity's presenter as their RegistrationNavigator; the reset-password
   * flag is the person step's usernameLookup.
   */
  static void injectRegistration(DaggerAppComponent component, RegistrationActivity activity) {
    // The intent bundle is read once. The flag, the client id and the find-person request all come
    // from it, while the reset-password flag is read from the activity itself.
    RegistrationIntentReader reader = new RegistrationIntentReader();
    Bundle bundle = RegistrationModuleProvideBundleFactory.provideBundle(reader, activity);
    // resetPassword and appClientId are held in locals because the person step's presenter below
    // needs the same values the activity presenter received.
    boolean resetPassword = RegistrationModuleProvideActivityFlagFactory.provideActivityFlag(reader, activity);
    String appClientId = RegistrationModuleProvideStringFactory.provideString(reader, bundle);
    // The activity's presenter gets its own FindPersonUsernameInteractor. The person step builds a
    // separate one, so the two do not share an instance.
    RegistrationPresenter presenter = RegistrationPresenterFactory.newInstance(
        RegistrationModuleProvideFlagFactory.provideFlag(reader, bundle), resetPassword, appClientId,
        RegistrationModuleProvideFindPersonRequestFactory.provideFindPersonRequest(reader, bundle),
        new FindPersonUsernameInteractor(component.authApiProvider.get()), component.localDataProvider.get());
    // The activity gets its presenter before the fragment map exists. The map's lambdas capture
    // this same presenter object and pass it to each step as its navigator.
    injectActivity(component, activity, presenter);
    // A new map per injection: a re-created activity gets a new presenter and a new map, and
    // fragments injected through it are tied to that new presenter.
    Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
    // The person step gets three auth-API interactors plus the two values held above. For example,
    // with resetPassword true, the step receives the same true the activity presenter got.
    map.put(PersonInfoRegistrationFragment.class, () -> (PersonInfoRegistrationFragmentSubcomponent.Builder) arg0 -> {
      Preconditions.checkNotNull(arg0);
      return (PersonInfoRegistrationFragmentSubcomponent) fragment -> injectFragment(component, fragment,
          new PersonRegistrationPresenter(presenter, new FindPersonInteractor(component.authApiProvider.get()),
              new GetPhoneIndexesInteractor(component.authApiProvider.get()),
              new FindPersonUsernameInteractor(component.authApiProvider.get()), resetPassword, appClientId));
    });
    // The method chooser's registration data comes from the fragment's own arguments. Its handler
    // also gets the biometric text, verification-session, identification and biometric-check
    // interactors.
    map.put(MethodChooserFragment.class, () -> (MethodChooserFragmentSubcomponent.Builder) arg0 -> {
      Preconditions.checkNotNull(arg0);
      return (MethodChooserFragmentSubcomponent) fragment -> {
        // The args reader reads the fragment's bundle and then the registration from it, both for
        // this fragment only.
        MethodChooserArgsReader args = new MethodChooserArgsReader();
        injectFragment(component, fragment, SessionHandlerFactory.provideState(
            GetBiometricTextInteractor_Factory.newInstance(component.avatarApiProvider.get()),
            new StartVerificationSessionInteractor(component.authApiProvider.get()),
            new SignUpIdentificationInteractor(component.authApiProvider.get()),
            new CheckBiometricOperationInteractor(component.authApiProvider.get()), component.localDataProvider.get(),
            presenter, RegistrationFactory.provideRegistration(args, SessionBundleFactory.provideBundle(args, fragment))));
      };
    });
    // The identification step reads its registration data from its own arguments and reports back
    // through the shared presenter.
    map.put(IdentificationFragment.class, () -> (IdentificationFragmentSubcomponent.Builder) arg0 -> {
      Preconditions.checkNotNull(arg0);
      return (IdentificationFragmentSubcomponent) fragment -> {
        IdentificationArgs args = new IdentificationArgs();
        injectFragment(component, fragment, new IdentificationPresenter(
            new SignUpIdentificationInteractor(component.authApiProvider.get()), presenter,
            args.provideRegistrationData(args.provideArguments(fragment))));
      };
    });
    // SecondRegistrationStateMapper is the key and DisclaimerModule.Builder the factory type, as
    // they stand. Its presenter is a SecondRegistrationPresenter over the shared navigator and an
    // identification interactor.
    map.put(SecondRegistrationStateMapper.class, () -> (DisclaimerModule.Builder) arg0 -> {
      Preconditions.checkNotNull(arg0);
      return (DisclaimerModule) fragment -> {
        SecondRegistrationStateMapperHolder args = new SecondRegistrationStateMapperHolder();
        injectFragment(component, fragment, new SecondRegistrationPresenter(presenter,
            new SignUpIdentificationInteractor(component.authApiProvider.get()),
            args.getRegistrationData(args.getArguments(fragment))));
      };
    });
    // The secret-word setup step gets both a skip and a set-up interactor, so either choice goes
    // through the auth API.
    map.put(SecretWordSetupFragment.class, () -> (SecretWordSetupFragmentSubcomponent.Builder) arg0 -> {
      Preconditions.checkNotNull(arg0);
      return (SecretWordSetupFragmentSubcomponent) fragment -> {
        SecretWordArgs args = new SecretWordArgs();
        injectFragment(component, fragment, new SecretWordPresenter(presenter,
            new SkipSecretWordInteractor(component.authApiProvider.get()),
            new SetUpSecretWordInteractor(component.authApiProvider.get()),
            args.registrationData(args.arguments(fragment))));
      };
    });
    // The credentials step gets registration, reset-password and username-check interactors. The
    // same fragment class serves both the sign-up and the reset flow.
    map.put(UserRegistrationFragment.class, () -> (UserRegistrationFragmentSubcomponent.Builder) arg0 -> {
      Preconditions.checkNotNull(arg0);
      return (UserRegistrationFragmentSubcomponent) fragment -> {
        UserRegistrationArgs args = new UserRegistrationArgs();
        injectFragment(component, fragment, new CredentialsPresenter(presenter,
            new UserRegistrationInteractor(component.authApiProvider.get()),
            new ResetPasswordInteractor(component.authApiProvider.get()),
            new CheckUsernameInteractor(component.authApiProvider.get()),
            args.registrationData(args.arguments(fragment))));
      };
    });
    // The map becomes the activity's fragment injector. A fragment whose class has no entry here
    // is rejected by dagger.android's DispatchingAndroidInjector.
    RegistrationActivityMembersInjector.injectDispatchingAndroidInjector(activity,
        DaggerAppComponent.dispatchingAndroidInjector(map));
  }

  /**
   * The intent extras pin_login, from_force_update, from_unauthorized, approval_request and approve
   * fill RalriVelPresenter's pinLogin, presentAddUser, fromUnauthorized, approvalRequest and approve;
   * the Digipass fragments take the activity's presenter as their RalriVelPresenterCallbacks.
   */
  static void injectRalriVel(DaggerAppComponent component, RalriVelActivity activity) {
    // All the activity-level values below come from the one bundle this reader extracts from the
    // activity.
    ExtrasReader reader = new ExtrasReader();
    Bundle bundle = RalriVelModule_ProvideActivityBundleFactory.provideActivityBundle(reader, activity);
    // Five presenter values come from that bundle: PIN required, request valid, device supported,
    // the approval request and fingerprint enabled. The TwilioAuth and the RalriVel service come
    // from the component.
    RalriVelPresenter presenter = RalriVelPresenter_Factory.newInstance(component.localDataProvider.get(),
        RalriVelModule_ProvideIsPinRequiredFactory.provideIsPinRequired(reader, bundle),
        RalriVelModule_ProvideIsRequestValidFactory.provideIsRequestValid(reader, bundle),
        RalriVelModule_ProvideIsDeviceSupportedFactory.provideIsDeviceSupported(reader, bundle),
        RalriVelModule_ProvideApprovalRequestFactory.provideApprovalRequest(reader, bundle),
        RalriVelModule_ProvideIsFingerprintEnabledFactory.provideIsFingerprintEnabled(reader, bundle),
        component.twilioAuthProvider.get(), component.ralriVelServiceProvider.get());
    // The presenter is attached before the map is built, so every fragment lambda below captures
    // the same, already attached instance.
    injectActivity(component, activity, presenter);
    Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
    // LanguageFragment here gets SettingsSubcomponentImpl's injection, as on the login drawer, and
    // not a Digipass presenter.
    map.put(LanguageFragment.class, () -> (TransferSubcomponent.Factory) arg0 -> {
      Preconditions.checkNotNull(arg0);
      return (TransferSubcomponent) fragment -> new SettingsSubcomponentImpl(component).inject(fragment);
    });
    // The tokens presenter gets TwilioAuth, the activity's presenter and the RalriVel service, so
    // the token view works on the same TwilioAuth the activity uses.
    map.put(TokensFragment.class, () -> (ReviewSubcomponent.Factory) arg0 -> {
      Preconditions.checkNotNull(arg0);
      return (ReviewSubcomponent) fragment -> injectFragment(component, fragment,
          new TokensPresenter(component.twilioAuthProvider.get(), presenter, component.ralriVelServiceProvider.get()));
    });
    // The requests list reaches TwilioAuth directly and reports to the activity through the shared
    // presenter.
    map.put(RalriVelRequestsFragment.class, () -> (ApprovalSubcomponent.Factory) arg0 -> {
      Preconditions.checkNotNull(arg0);
      return (ApprovalSubcomponent) fragment -> injectFragment(component, fragment,
          new RalriVelRequestsPresenter(component.twilioAuthProvider.get(), presenter));
    });
    // The contact presenter takes no arguments and depends on nothing Digipass-specific.
    map.put(ContactFragment.class, () -> (SettingsActivitySubcomponent.Factory) arg0 -> {
      Preconditions.checkNotNull(arg0);
      return (SettingsActivitySubcomponent) fragment -> injectFragment(component, fragment, new ContactPresenter());
    });
    // The Digipass PIN fragment reads a registration token, a phone number and a flag from its own
    // saved arguments. Its presenter also gets the RalriVel service, TwilioAuth, error logging and
    // the activity's presenter.
    map.put(ge.lb.mobilebank.presentation.digipass.pin.PinCodeFragment.class, () -> (StatusSubcomponent.Factory) arg0 -> {
      Preconditions.checkNotNull(arg0);
      return (StatusSubcomponent) fragment -> {
        RalriVelArguments arguments = new RalriVelArguments();
        // The saved bundle is read once, and the token, phone and flag reads below all use it.
        Bundle args = SavedBundleProvider.provideBundle(arguments, fragment);
        injectFragment(component, fragment, DigipassScreenPresenterFactory.provideScreenPresenter(
            component.ralriVelServiceProvider.get(), arguments.getRegistrationToken(args), arguments.getPhoneNumber(args),
            SavedFlagProvider.provideFlag(arguments, args), component.twilioAuthProvider.get(),
            sendErrorLogInteractor(component), presenter, component.localDataProvider.get()));
      };
    });
    // The fingerprint dialog reads the same token and phone pair from its own arguments and
    // reports to the activity's presenter.
    map.put(DigipassFingerprintFragment.class, () -> (FingerprintDialogSubcomponent.Factory) arg0 -> {
      Preconditions.checkNotNull(arg0);
      return (FingerprintDialogSubcomponent) fragment -> {
        FingerprintArguments arguments = new FingerprintArguments();
        // FingerprintArguments provides the bundle and then reads each value from it, so a dialog
        // shown without arguments has nothing to read.
        Bundle args = FingerprintModule_ProvideBundleFactory.provideBundle(arguments, fragment);
        injectFragment(component, fragment, FingerprintPresenter_Factory.newInstance(component.localDataProvider.get(),
            arguments.readRegistrationToken(args), arguments.readPhoneNumber(args), presenter));
      };
    });
    // Adds further Digipass fragments after the ones above. Map.put replaces the value for a key
    // already present, so any entry it puts for one of these classes wins.
    DigipushInjectors.addDigipassFragmentsTo(map, component, presenter);
    // Set after the map is complete, so the injector sees both this method's entries and
    // DigipushInjectors' entries.
    RalriVelActivity_MembersInjector.injectAndroidInjector(activity, DaggerAppComponent.dispatchingAndroidInjector(map));
  }

  /** The settings screen of trusted devices: the list, the OTP step and the Digipass approval. */
  static void injectTrustedDevices(DaggerAppComponent component, TrustedDevicesActivity activity) {
    // The activity presenter gets the SMS-code interactor, the current-device lookup on the
    // login-device API, and the local store.
    injectActivity(component, activity, new TrustedDevicesPresenter(getSmsCodeInteractor(component),
        new CurrentLoginDevice(component.loginDeviceApiProvider.get()), component.localDataProvider.get()));
    Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
    // The device list presenter gets list, trust-enable and trust-disable calls on the
    // login-device API, plus the component's clearUserSessionInteractor.
    map.put(TrustedDevicesListFragment.class, () -> (AndroidInjector.Factory<TrustedDevicesListFragment>) arg0 -> {
      Preconditions.checkNotNull(arg0);
      return fragment -> {
        TrustedDevicesListPresenter instance = new TrustedDevicesListPresenter(component.localDataProvider.get(),
            new LoginDevices(component.loginDeviceApiProvider.get()),
            new LoginDeviceTrustEnable(component.loginDeviceApiProvider.get()),
            new LoginDeviceTrustDisable(component.loginDeviceApiProvider.get()), component.clearUserSessionInteractor());
        // This fragment's presenter is set through PresenterMembersInjector, and no analytics is
        // assigned here, unlike fragments set through injectFragment.
        RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
        PresenterMembersInjector.injectPresenter(fragment, instance);
      };
    });
    // Device details go through injectDeviceHolder, which the easy-methods flow uses for the same
    // class.
    map.put(DeviceHolder.class, () -> (AndroidInjector.Factory<DeviceHolder>) arg0 -> {
      Preconditions.checkNotNull(arg0);
      return fragment -> injectDeviceHolder(component, fragment);
    });
    // The approval step goes through injectArgsHolder, shared with the monitor and easy-methods
    // flows.
    map.put(ArgsHolder.class, () -> (AndroidInjector.Factory<ArgsHolder>) arg0 -> {
      Preconditions.checkNotNull(arg0);
      return fragment -> injectArgsHolder(component, fragment);
    });
    // Assigned as a field rather than through a members injector. The injector is rebuilt on each
    // injection, from a new map.
    activity.fragmentInjector = DaggerAppComponent.dispatchingAndroidInjector(map);
  }

  /**
   * Returns a new interactor on every call, so no two screens, and no two arguments of one
   * presenter, share an SMS-code interactor.
   */
  static GetSmsCodeInteractor getSmsCodeInteractor(DaggerAppComponent component) {
    return new GetSmsCodeInteractor(component.authApiProvider.get());
  }

  /** The PIN step (args.PinCodeFragment) that the secret-word screens show to sign an operation. */
  static dagger.android.DispatchingAndroidInjector<Object> codeWordPinInjector(Provider<AndroidInjector.Factory<?>> pinCode) {
    // A one-entry map keyed by args.PinCodeFragment. The caller supplies the provider, so each
    // secret-word screen keeps its own subcomponent type.
    Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
    map.put(ge.lb.mobilebank.presentation.main.authorization_easy_methods.args.PinCodeFragment.class, pinCode);
    // The returned DispatchingAndroidInjector accepts only that PIN fragment class.
    return DaggerAppComponent.dispatchingAndroidInjector(map);
  }

  /**
   * New on every call, like the SMS-code interactor, and built on the user API provider.
   */
  static ApproveOperationInteractor approveOperationInteractor(DaggerAppComponent component) {
    return new ApproveOperationInteractor(component.userApiProvider.get());
  }

  /**
   * New on every call, and built on the logger repository provider.
   */
  static SendErrorLogInteractor sendErrorLogInteractor(DaggerAppComponent component) {
    return new SendErrorLogInteractor(component.loggerRepositoryProvider.get());
  }

  /**
   * Factory for the two-factor login activity. It keeps the component and makes a new Impl on each
   * create.
   */
  static final class TwoFactorAuthActivitySubcomponentFactory implements TwoFactorAuthActivitySubcomponent.Factory {
    private final DaggerAppComponent component;

    TwoFactorAuthActivitySubcomponentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public TwoFactorAuthActivitySubcomponent create(TwoFactorAuthActivity arg0) {
      // The activity is only null-checked. The Impl neither receives nor stores it.
      Preconditions.checkNotNull(arg0);
      return new TwoFactorAuthActivitySubcomponentImpl(component);
    }
  }

  /**
   * Injects the two-factor activity without injectActivity, by repeating its three steps inline.
   */
  static final class TwoFactorAuthActivitySubcomponentImpl implements TwoFactorAuthActivitySubcomponent {
    private final DaggerAppComponent component;

    TwoFactorAuthActivitySubcomponentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(TwoFactorAuthActivity arg0) {
      // Four values come from the one bundle read below: two strings and two booleans, read by
      // TwoFactorArguments' factories.
      TwoFactorArguments arguments = new TwoFactorArguments();
      Bundle bundle = TwoFactorBundleFactory.provideBundle(arguments, arg0);
      // The presenter also gets logout, SMS-code, credentials and login interactors. Only the SMS
      // one is built here; the others come from the component.
      TwoFactorAuthPresenter instance = TwoFactorPresenterFactory.provide(
          TwoFactorStringFactory.provideString(arguments, bundle), TwoFactorBooleanFactory.provideBoolean(arguments, bundle),
          TwoFactorSecondBooleanFactory.provideBoolean(arguments, bundle),
          TwoFactorSecondStringFactory.provideString(arguments, bundle), component.logoutInteractor(),
          getSmsCodeInteractor(component), component.getUserCredentialsInteractor(), component.loginInteractor());
      // Same order as injectActivity: the runtime provider goes on the presenter before the
      // activity holds it.
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /**
   * Factory for the monitor authorisation activity. Like the two-factor one, it ignores the
   * activity apart from the null check.
   */
  static final class MonitorAuthorisationActivitySubcomponentFactory implements MonitorAuthorisationActivitySubcomponent.Factory {
    private final DaggerAppComponent component;

    MonitorAuthorisationActivitySubcomponentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public MonitorAuthorisationActivitySubcomponent create(MonitorAuthorisationActivity arg0) {
      // A null activity fails here with NullPointerException, before any Impl exists.
      Preconditions.checkNotNull(arg0);
      return new MonitorAuthorisationActivitySubcomponentImpl(component);
    }
  }

  /** The monitor flow's fragments: method pickers, the PIN step and the Digipass approval. */
  static final class MonitorAuthorisationActivitySubcomponentImpl implements MonitorAuthorisationActivitySubcomponent {
    /**
     * Holds only the component, so every inject builds its presenter and fragment map anew.
     */
    private final DaggerAppComponent component;

    MonitorAuthorisationActivitySubcomponentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    /**
     * Built anew for each inject, so each activity instance has its own fragment map and its own
     * fragment presenters.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories() {
      Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
      // The approve-method, security and session fragments each get a separate
      // ApproveMethodPresenter with no constructor arguments. None of them is handed the
      // activity's presenter.
      map.put(ApproveMethodFragment.class, () -> (MonitorInjectorSubcomponent.Builder) arg0 -> {
        Preconditions.checkNotNull(arg0);
        return (MonitorInjectorSubcomponent) fragment -> {
          ApproveMethodPresenter instance = new ApproveMethodPresenter();
          RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
          fragment.analytics = component.analyticsProvider.get();
          fragment.presenter = instance;
        };
      });
      // Same injection as the approve-method fragment, under a different subcomponent type.
      map.put(MonitorSecurityTarget.class, () -> (MonitorSecuritySubcomponent.Builder) arg0 -> {
        Preconditions.checkNotNull(arg0);
        return (MonitorSecuritySubcomponent) fragment -> {
          ApproveMethodPresenter instance = new ApproveMethodPresenter();
          RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
          fragment.analytics = component.analyticsProvider.get();
          fragment.presenter = instance;
        };
      });
      // Again a fresh ApproveMethodPresenter, this time for the session record fragment.
      map.put(MonitorSessionRecord.class, () -> (MonitorTokenSubcomponent.Builder) arg0 -> {
        Preconditions.checkNotNull(arg0);
        return (MonitorTokenSubcomponent) fragment -> {
          ApproveMethodPresenter instance = new ApproveMethodPresenter();
          RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
          fragment.analytics = component.analyticsProvider.get();
          fragment.presenter = instance;
        };
      });
      // The PIN step of the monitor flow uses injectPinCodeEnter, like the secret-word screens.
      map.put(ge.lb.mobilebank.presentation.main.authorization_easy_methods.args.PinCodeFragment.class,
          () -> (MonitorEasyMethodsSubcomponent.Builder) arg0 -> {
            Preconditions.checkNotNull(arg0);
            return (MonitorEasyMethodsSubcomponent) fragment -> injectPinCodeEnter(component, fragment);
          });
      // The Digipass approval step of the monitor flow shares injectArgsHolder with trusted
      // devices.
      map.put(ArgsHolder.class, () -> (MonitorTrustedDevicesSubcomponent.Builder) arg0 -> {
        Preconditions.checkNotNull(arg0);
        return (MonitorTrustedDevicesSubcomponent) fragment -> injectArgsHolder(component, fragment);
      });
      return map;
    }

    @Override
    public void inject(MonitorAuthorisationActivity arg0) {
      // MonitorIntentReader reads from the activity directly, with no separately extracted bundle
      // passed between the calls.
      MonitorIntentReader reader = new MonitorIntentReader();
      // Five values come from the reader: the approve methods, two strings and two booleans. The
      // presenter also gets SMS-code, login, credentials and logout interactors.
      MonitorAuthorisationPresenter instance = MonitorStateFactory.provideState(
          MonitorApproveMethodsFactory.provideApproveMethods(reader, arg0), MonitorStringFactory.provideString(reader, arg0),
          MonitorBooleanFactory.provideBoolean(reader, arg0), MonitorSecondBooleanFactory.provideBoolean(reader, arg0),
          MonitorSecondStringFactory.provideString(reader, arg0), getSmsCodeInteractor(component),
          component.loginInteractor(), component.getUserCredentialsInteractor(), component.logoutInteractor());
      // Runtime provider, analytics and presenter are set in injectActivity's order.
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
      // The fragment injector is set after the presenter, from a fresh map.
      MonitorActivityMembersInjector.injectAndroidInjector(arg0,
          DaggerAppComponent.dispatchingAndroidInjector(fragmentInjectorFactories()));
    }
  }

  /**
   * Used for args.PinCodeFragment by the code-word setup, secret-word agreement, secret-word
   * approval, monitor and easy-methods screens. Each call builds a new PinCodeEnterPresenter whose
   * callback comes from the fragment's own arguments, not from the host's presenter.
   */
  static void injectPinCodeEnter(DaggerAppComponent component,
      ge.lb.mobilebank.presentation.main.authorization_easy_methods.args.PinCodeFragment arg0) {
    // The reader reads each value straight from the fragment, with no intermediate bundle.
    ArgumentsReader reader = new ArgumentsReader();
    // ScreenFactory here is the one imported from the args package. injectArgsHolder uses the
    // trusted-devices ScreenFactory of the same name, written out in full.
    PinCodeEnterPresenter instance = ScreenFactory.provideInstance(reader.getIsFromSettings(arg0),
        TitleFactory.provideTitle(reader, arg0), SubtitleFactory.provideSubtitle(reader, arg0),
        CallbackFactory.provideCallback(reader, arg0), component.logoutInteractor(), sendErrorLogInteractor(component),
        component.localDataProvider.get(), new InitializePincodeEasyLoginInteractor(component.userApiProvider.get()),
        new ValidateEasyLoginInteractor(component.userApiProvider.get()),
        new ApproveValidationSignatureUseCase(component.validationApiProvider.get()), component.getUserCredentialsInteractor());
    // Analytics and presenter are assigned as fields after the runtime provider, as injectFragment
    // does.
    RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
    arg0.analytics = component.analyticsProvider.get();
    arg0.presenter = instance;
  }

  /**
   * Shared by the trusted-devices, monitor and easy-methods flows for ArgsHolder. Six values come
   * from the fragment's bundle, and the approval is done through SMS, operation approval,
   * TwilioAuth or the validation status.
   */
  static void injectArgsHolder(DaggerAppComponent component, ArgsHolder arg0) {
    TrustedDevicesModule module = new TrustedDevicesModule();
    // The bundle is read once through the module, and all six value reads below use it.
    Bundle bundle = module.provideBundle(arg0);
    // The presenter gets TwilioAuth both directly and wrapped in a TwilioApprovalUseCase, and the
    // runtime data both as an argument and through the members injector below.
    ApprovalRequestPresenter instance = ge.lb.mobilebank.presentation.main.settings.trusted_devices.approval.ScreenFactory.provideScreen(
        module.provideString(bundle), module.provideMessage(bundle), module.provideLabel(bundle), module.provideHint(bundle),
        module.provideFlag(bundle), module.provideSubtitle(bundle), getSmsCodeInteractor(component),
        approveOperationInteractor(component), component.runtimeDataProvider.get(), component.ralriVelServiceProvider.get(),
        component.twilioAuthProvider.get(), new TwilioApprovalUseCase(component.twilioAuthProvider.get()),
        new ValidationStatusUseCase(component.validationApiProvider.get()));
    RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
    arg0.analytics = component.analyticsProvider.get();
    arg0.presenter = instance;
  }

  /**
   * Shared by trusted devices and the easy-methods flow for DeviceHolder. It reads the device's
   * name, code, type and a flag from the fragment's bundle.
   */
  static void injectDeviceHolder(DaggerAppComponent component, DeviceHolder arg0) {
    SettingsModule module = new SettingsModule();
    // One bundle feeds all four reads. The model additionally gets fresh SMS-code and
    // approve-operation interactors.
    Bundle bundle = module.provideBundle(arg0);
    DeviceModel instance = DeviceModelFactory.provideModel(module.provideName(bundle), module.provideCode(bundle),
        module.provideType(bundle), module.provideFlag(bundle), getSmsCodeInteractor(component),
        approveOperationInteractor(component));
    // The presenter type here is DeviceModel, as named. It is injected the same way as the other
    // fragment presenters.
    RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
    arg0.analytics = component.analyticsProvider.get();
    arg0.presenter = instance;
  }

  /**
   * Factory for the easy-methods activity. It makes a new Impl per create and keeps only the
   * component.
   */
  static final class AuthorizationEasyMethodsSubcomponentFactory implements AuthorizationEasyMethodsSubcomponent.Builder {
    private final DaggerAppComponent component;

    AuthorizationEasyMethodsSubcomponentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AuthorizationEasyMethodsSubcomponent create(AuthorizationEasyMethodsActivity arg0) {
      // Only the null check touches the activity here.
      Preconditions.checkNotNull(arg0);
      return new AuthorizationEasyMethodsSubcomponentImpl(component);
    }
  }

  /**
   * The intent extras reset_pin_code, biometric signature, operation id, enable and confirm PIN fill
   * the presenter's fromSettings, biometricSignature, pinCode, addMode and confirmMode, as the tree's
   * Enabled/String/Text/Flag/Boolean factories name them.
   */
  static final class AuthorizationEasyMethodsSubcomponentImpl implements AuthorizationEasyMethodsSubcomponent {
    /**
     * Holds only the component. Presenters and the fragment map are built on each inject.
     */
    private final DaggerAppComponent component;

    AuthorizationEasyMethodsSubcomponentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    /**
     * Built per inject, like the monitor flow's map, so fragment presenters belong to one activity
     * instance.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories() {
      Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
      // Two classes named PinCodeFragment, from the args and pincode packages, are separate keys.
      // The args one gets PinCodeEnterPresenter through injectPinCodeEnter; the pincode one gets a
      // PinCodePresenter over the local store.
      map.put(ge.lb.mobilebank.presentation.main.authorization_easy_methods.args.PinCodeFragment.class,
          () -> (AuthorizationEasyMethodsScreenSubcomponent.Factory) arg0 -> {
            Preconditions.checkNotNull(arg0);
            return (AuthorizationEasyMethodsScreenSubcomponent) fragment -> injectPinCodeEnter(component, fragment);
          });
      map.put(ge.lb.mobilebank.presentation.main.authorization_easy_methods.pincode.PinCodeFragment.class,
          () -> (AuthorizationEasyMethodsDialogSubcomponent.Factory) arg0 -> {
            Preconditions.checkNotNull(arg0);
            return (AuthorizationEasyMethodsDialogSubcomponent) fragment -> {
              // This presenter takes only the local store, unlike the args PIN step, which gets
              // easy-login and signature interactors.
              PinCodePresenter instance = new PinCodePresenter(component.localDataProvider.get());
              RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
              fragment.analytics = component.analyticsProvider.get();
              fragment.presenter = instance;
            };
          });
      // The fingerprint activation fragment's presenter type is CreatePiggyBankDepositPresenter,
      // as it stands. It gets the same session and biometric-initialize interactors as
      // ActivateFingerprintActivity's presenter.
      map.put(FingerprintActivationFragment.class, () -> (AuthorizationEasyMethodsFragmentSubcomponent.Factory) arg0 -> {
        Preconditions.checkNotNull(arg0);
        return (AuthorizationEasyMethodsFragmentSubcomponent) fragment -> {
          CreatePiggyBankDepositPresenter instance = new CreatePiggyBankDepositPresenter(component.localDataProvider.get(),
              new GetSessionInteractor(component.authApiProvider.get()),
              new InitializeBiometricEasyLoginInteractor(component.userApiProvider.get()));
          RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
          fragment.analytics = component.analyticsProvider.get();
          fragment.presenter = instance;
        };
      });
      // Device-trust activation reads five ids from the fragment's arguments: method, operation,
      // two-factor type, login device and device.
      map.put(ActivateDeviceTrustFragment.class, () -> (AuthorizationEasyMethodsActivitySubcomponent.Factory) arg0 -> {
        Preconditions.checkNotNull(arg0);
        return (AuthorizationEasyMethodsActivitySubcomponent) fragment -> {
          DeviceTrustArgsExtractor extractor = new DeviceTrustArgsExtractor();
          // The bundle is read once, and the five id reads use it.
          Bundle bundle = extractor.arguments(fragment);
          // Trust is enabled through two interactors on different APIs:
          // EnableDeviceTrustInteractor on the user API and LoginDeviceTrustEnable on the
          // login-device API.
          ActivateDeviceTrustPresenter instance = new ActivateDeviceTrustPresenter(extractor.methodId(bundle),
              extractor.operationId(bundle), extractor.twoFactorType(bundle), extractor.loginDeviceId(bundle),
              extractor.deviceId(bundle), component.localDataProvider.get(),
              new EnableDeviceTrustInteractor(component.userApiProvider.get()),
              new LoginDeviceTrustEnable(component.loginDeviceApiProvider.get()));
          RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
          fragment.analytics = component.analyticsProvider.get();
          fragment.presenter = instance;
        };
      });
      // Device details go through injectDeviceHolder, the same injection trusted devices uses.
      map.put(DeviceHolder.class, () -> (TrustedDevicesDetailSubcomponent.Factory) arg0 -> {
        Preconditions.checkNotNull(arg0);
        return (TrustedDevicesDetailSubcomponent) fragment -> injectDeviceHolder(component, fragment);
      });
      // The approval step goes through injectArgsHolder, as in the trusted-devices and monitor
      // flows.
      map.put(ArgsHolder.class, () -> (TrustedDevicesListSubcomponent.Factory) arg0 -> {
        Preconditions.checkNotNull(arg0);
        return (TrustedDevicesListSubcomponent) fragment -> injectArgsHolder(component, fragment);
      });
      return map;
    }

    @Override
    public void inject(AuthorizationEasyMethodsActivity arg0) {
      // The five factories below each read their value from the activity through this one extras
      // object.
      IntentExtras extras = new IntentExtras();
      // The presenter gets five extras values and, from the component, the local store, a
      // current-device lookup, an SMS-code interactor and logout.
      AuthorizationEasyMethodsPresenter instance = AuthorizationEasyMethodsPresenterFactory.newInstance(
          AuthorizationEasyMethodsEnabledFactory.newInstance(extras, arg0),
          AuthorizationEasyMethodsStringFactory.newInstance(extras, arg0),
          AuthorizationEasyMethodsTextFactory.newInstance(extras, arg0),
          AuthorizationEasyMethodsFlagFactory.newInstance(extras, arg0),
          AuthorizationEasyMethodsBooleanFactory.newInstance(extras, arg0), component.localDataProvider.get(),
          new CurrentLoginDevice(component.loginDeviceApiProvider.get()), getSmsCodeInteractor(component),
          component.logoutInteractor());
      // Same order as injectActivity: runtime provider, then analytics, then presenter.
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
      // Assigned as a field, as in injectTrustedDevices, rather than through a members injector.
      arg0.fragmentInjector = DaggerAppComponent.dispatchingAndroidInjector(fragmentInjectorFactories());
    }
  }

  /**
   * Factory for the language fragment, used by the login drawer. The Digipass map builds
   * SettingsSubcomponentImpl directly instead.
   */
  static final class SettingsSubcomponentFactory implements SettingsSubcomponent.Factory {
    private final DaggerAppComponent component;

    SettingsSubcomponentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public SettingsSubcomponent create(LanguageFragment arg0) {
      // A null fragment fails with NullPointerException here. The Impl does not keep the fragment.
      Preconditions.checkNotNull(arg0);
      return new SettingsSubcomponentImpl(component);
    }
  }

  /**
   * Injects the language fragment. Both the drawer and the Digipass activity reach this code.
   */
  static final class SettingsSubcomponentImpl implements SettingsSubcomponent {
    private final DaggerAppComponent component;

    SettingsSubcomponentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(LanguageFragment arg0) {
      // The arguments object gives the bundle and then two flags read from it, an active flag and
      // a valid flag.
      LanguageArguments arguments = new LanguageArguments();
      Bundle bundle = StateBundleFactory.newInstance(arguments, arg0);
      // The runtime data goes both into the presenter's constructor and, below, through the
      // members injector.
      LanguagePresenter instance = ConfigFactory.newInstance(component.localDataProvider.get(),
          ActiveFlagFactory.newInstance(arguments, bundle), ValidFlagFactory.newInstance(arguments, bundle),
          component.runtimeDataProvider.get());
      // Analytics and presenter are set as fields after the runtime provider, in injectFragment's
      // order.
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      arg0.analytics = component.analyticsProvider.get();
      arg0.presenter = instance;
    }
  }
}
