/*
 * Registers a factory provider in the component's activity map for each transfer-area screen: the
 * transfer form and its confirmation, account selection, the ID/phone lookup, transfer and
 * confirmation screens, product renaming, the remittance hub with its send and receive steps, the
 * Swift template steps and filter, template details, the digital pass PIN holder, and the IBAN
 * chooser and scanner. Each provider makes a new factory that holds the component. The factory
 * null-checks the screen and returns an injector. That injector reads the screen's extras through
 * a module or args object and builds the presenter from those values and new use cases. It gives
 * the presenter the runtime provider, then sets analytics and presenter on the screen. Screens
 * hosting fragments finally get a dispatcher over a fragment map built at injection time.
 */
package ge.lb.mobilebank.app;

import android.os.Bundle;

import app.account.usecase.GetAccountsByIbanUseCase;
import app.account.usecase.GetAccountsUseCase;
import app.account.usecase.GetPrimaryAccountUseCase;
import app.account.usecase.GetRemoteAccountsUseCase;
import app.account.usecase.RefreshAccountsUseCase;
import app.account.usecase.SetPrimaryAccountUseCase;
import app.deposit.usecases.RemainingDepositsUseCase;
import app.deposit.usecases.RenameAccumulationService;
import app.deposit.usecases.RenameDeposit;
import app.investment.RenameInvestmentUseCase;
import app.loan.RenameLoanUseCase;
import app.remittance.usecase.CheckRemittanceAmount;
import app.remittance.usecase.ConfirmReceiveRemittance;
import app.remittance.usecase.ConfirmSendRemittance;
import app.remittance.usecase.CreateRemittanceTemplate;
import app.remittance.usecase.DeleteRemittanceTemplates;
import app.remittance.usecase.GetExchangeRate;
import app.remittance.usecase.GetReceiveProviders;
import app.remittance.usecase.GetRefusalAgreementHtml;
import app.remittance.usecase.GetRemittanceCountries;
import app.remittance.usecase.GetRemittanceTemplates;
import app.remittance.usecase.GetSendProviders;
import app.remittance.usecase.ReceiveRemittance;
import app.remittance.usecase.SendCreditInfoConsent;
import app.remittance.usecase.SendRemittance;
import app.remittance.usecase.SendTwoFactorCode;
import app.remittance.usecase.SyncRemittanceCache;
import app.remittance.usecase.TranslateName;
import app.remittance.usecase.UpdateRemittanceTemplate;
import app.repository.factory.ProductNameUseCase;
import app.repository.factory.RenameProductUseCase;
import app.templates.interactor.DownloadTemplatesInteractor;
import app.templates.interactor.SaveTemplateInteractor;
import app.user.interactor.UploadFileInteractor;
import app.account.usecase.GetAllAccountsUseCase;
import app.exchange.AllExchangeRatesFetcher;
import app.exchange.ExchangeCalculatorFetcher;
import app.feature.base.RuntimeMembersInjector;
import app.feature.base.ScreenMembersInjector;
import app.idphone.ConfirmIdPhoneTransferUseCase;
import app.idphone.IdPhoneUserLookupUseCase;
import app.idphone.InitIdPhoneTransferUseCase;
import app.loan.UploadLoanFileUseCase;
import app.logging.interactor.SendErrorLogInteractor;
import app.priterix.usecase.PriteRixProductsUseCase;
import app.ralrivel.usecase.TwilioApprovalUseCase;
import app.user.interactor.InitializePincodeEasyLoginInteractor;
import app.user.interactor.ValidateEasyLoginInteractor;
import app.validation.usecase.ApproveValidationSignatureUseCase;
import app.validation.usecase.ValidationSignatureInfoUseCase;
import app.validation.usecase.ValidationStatusUseCase;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

import f.a.a.e.a.session.GetSessionInteractor;

import ge.lb.mobilebank.presentation.digipass.pin.DigipassScreenPresenterFactory;
import ge.lb.mobilebank.presentation.digipass.pin.RalriVelArguments;
import ge.lb.mobilebank.presentation.digipass.pin.RalriVelPinPresenter;
import ge.lb.mobilebank.presentation.digipass.pin.SavedBundleProvider;
import ge.lb.mobilebank.presentation.digipass.pin.SavedFlagProvider;
import ge.lb.mobilebank.presentation.digipass.pin.SavedSubtitleProvider;
import ge.lb.mobilebank.presentation.digipass.pin.SavedTitleProvider;
import ge.lb.mobilebank.presentation.main.confirm_transfer.digital_pass_pin.PinPassDummyActivity;
import ge.lb.mobilebank.presentation.main.confirm_transfer.digital_pass_pin.PinPassDummyActivityMembersInjector;
import ge.lb.mobilebank.presentation.main.confirm_transfer.digital_pass_pin.PinPassPresenter;
import ge.lb.mobilebank.presentation.main.confirm_transfer.digital_pass_pin.PinPassPresenterFactory;
import ge.lb.mobilebank.presentation.main.id_phone_transfer.iban_chooser.IbanChooserActivity;
import ge.lb.mobilebank.presentation.main.id_phone_transfer.iban_chooser.IbanChooserPresenter;
import ge.lb.mobilebank.presentation.main.id_phone_transfer.iban_chooser.IbanChooserPresenterFactory;
import ge.lb.mobilebank.presentation.main.id_phone_transfer.iban_scanner.IbanScannerActivity;
import ge.lb.mobilebank.presentation.main.id_phone_transfer.iban_scanner.IbanScannerPresenter;
import ge.lb.mobilebank.presentation.main.id_phone_transfer.iban_scanner.IbanScannerPresenterFactory;
import ge.lb.mobilebank.presentation.main.remittance.RemittanceAccountModelFactory;
import ge.lb.mobilebank.presentation.main.remittance.RemittanceActivity;
import ge.lb.mobilebank.presentation.main.remittance.RemittanceActivityBundleFactory;
import ge.lb.mobilebank.presentation.main.remittance.RemittanceActivityInjector;
import ge.lb.mobilebank.presentation.main.remittance.RemittanceBooleanFactory;
import ge.lb.mobilebank.presentation.main.remittance.RemittanceModule;
import ge.lb.mobilebank.presentation.main.remittance.RemittancePresenterFactory;
import ge.lb.mobilebank.presentation.main.remittance.RemittanceScreenState;
import ge.lb.mobilebank.presentation.main.remittance.RemittanceSecondBooleanFactory;
import ge.lb.mobilebank.presentation.main.remittance.RemittanceSendModelFactory;
import ge.lb.mobilebank.presentation.main.remittance.RemittanceSubcomponent;
import ge.lb.mobilebank.presentation.main.remittance.RemittanceTemplateModelFactory;
import ge.lb.mobilebank.presentation.main.remittance.RemittanceTemplateSubcomponent;
import ge.lb.mobilebank.presentation.main.remittance.detail.RemittanceDetailsFactory;
import ge.lb.mobilebank.presentation.main.remittance.detail.RemittanceOverviewSubcomponent;
import ge.lb.mobilebank.presentation.main.remittance.detail.RemittanceProvidersPresenter;
import ge.lb.mobilebank.presentation.main.remittance.receive.confirm.ConfirmAccountProvider;
import ge.lb.mobilebank.presentation.main.remittance.receive.confirm.ConfirmAmountProvider;
import ge.lb.mobilebank.presentation.main.remittance.receive.confirm.ConfirmCurrencyProvider;
import ge.lb.mobilebank.presentation.main.remittance.receive.confirm.ConfirmFeeProvider;
import ge.lb.mobilebank.presentation.main.remittance.receive.confirm.ConfirmFlagProvider;
import ge.lb.mobilebank.presentation.main.remittance.receive.confirm.ConfirmPayeeProvider;
import ge.lb.mobilebank.presentation.main.remittance.receive.confirm.ConfirmProviderModelProvider;
import ge.lb.mobilebank.presentation.main.remittance.receive.confirm.ConfirmReceiveRemittanceActivity;
import ge.lb.mobilebank.presentation.main.remittance.receive.confirm.ConfirmReceiveRemittancePresenter;
import ge.lb.mobilebank.presentation.main.remittance.receive.confirm.ConfirmReferenceProvider;
import ge.lb.mobilebank.presentation.main.remittance.receive.confirm.ConfirmRemittanceFactory;
import ge.lb.mobilebank.presentation.main.remittance.receive.confirm.ReceiveRemittanceArgs;
import ge.lb.mobilebank.presentation.main.remittance.receive.info.ReceiveRemittanceFactory;
import ge.lb.mobilebank.presentation.main.remittance.receive.info.ReceiveRemittanceInfoActivity;
import ge.lb.mobilebank.presentation.main.remittance.receive.info.ReceiveRemittanceInfoExtras;
import ge.lb.mobilebank.presentation.main.remittance.receive.info.ReceiveRemittanceInfoPresenter;
import ge.lb.mobilebank.presentation.main.remittance.receive.info_refusal.InfoRefusalPresenter;
import ge.lb.mobilebank.presentation.main.remittance.receive.info_refusal.ReceiveRemittanceInfoRefusalActivity;
import ge.lb.mobilebank.presentation.main.remittance.receive.info_refusal.RefusalInfoFactory;
import ge.lb.mobilebank.presentation.main.remittance.receive.info_refusal.RefusalRemittanceInfoExtras;
import ge.lb.mobilebank.presentation.main.remittance.receive.receive.ReceiveAccountFactory;
import ge.lb.mobilebank.presentation.main.remittance.receive.receive.ReceivePresenterFactory;
import ge.lb.mobilebank.presentation.main.remittance.receive.receive.ReceiveProviderFactory;
import ge.lb.mobilebank.presentation.main.remittance.receive.receive.ReceiveRemittanceActivity;
import ge.lb.mobilebank.presentation.main.remittance.receive.receive.ReceiveRemittanceExtras;
import ge.lb.mobilebank.presentation.main.remittance.receive.receive.ReceiveRemittancePresenter;
import ge.lb.mobilebank.presentation.main.remittance.request.RemittanceRequestFactory;
import ge.lb.mobilebank.presentation.main.remittance.request.RemittanceTemplatesFragment;
import ge.lb.mobilebank.presentation.main.remittance.request.TemplatesPresenter;
import ge.lb.mobilebank.presentation.main.remittance.send.confirm.ConfirmAccountFactory;
import ge.lb.mobilebank.presentation.main.remittance.send.confirm.ConfirmActivityBundleFactory;
import ge.lb.mobilebank.presentation.main.remittance.send.confirm.ConfirmActivityMembersInjector;
import ge.lb.mobilebank.presentation.main.remittance.send.confirm.ConfirmReferenceFactory;
import ge.lb.mobilebank.presentation.main.remittance.send.confirm.ConfirmSendModelFactory;
import ge.lb.mobilebank.presentation.main.remittance.send.confirm.ConfirmSendRemittanceActivity;
import ge.lb.mobilebank.presentation.main.remittance.send.confirm.ConfirmSendRemittanceArgs;
import ge.lb.mobilebank.presentation.main.remittance.send.confirm.ConfirmStatusFactory;
import ge.lb.mobilebank.presentation.main.remittance.send.confirm.ConfirmTextFactory;
import ge.lb.mobilebank.presentation.main.remittance.send.confirm.SendRemittanceConfirmPresenter;
import ge.lb.mobilebank.presentation.main.remittance.send.create.CreateRemittanceAccountFactory;
import ge.lb.mobilebank.presentation.main.remittance.send.create.CreateRemittanceActivity;
import ge.lb.mobilebank.presentation.main.remittance.send.create.CreateRemittanceBundleFactory;
import ge.lb.mobilebank.presentation.main.remittance.send.create.CreateRemittancePresenter;
import ge.lb.mobilebank.presentation.main.remittance.send.create.CreateRemittanceTemplateFactory;
import ge.lb.mobilebank.presentation.main.remittance.send.create.CreateRemittanceViewModelFactory;
import ge.lb.mobilebank.presentation.main.remittance.send.create.RemittanceArgsReader;
import ge.lb.mobilebank.presentation.main.remittance.send.recipient.RecipientAccountFactory;
import ge.lb.mobilebank.presentation.main.remittance.send.recipient.RecipientArgs;
import ge.lb.mobilebank.presentation.main.remittance.send.recipient.RecipientBundleFactory;
import ge.lb.mobilebank.presentation.main.remittance.send.recipient.RecipientFlagFactory;
import ge.lb.mobilebank.presentation.main.remittance.send.recipient.RecipientPresenter;
import ge.lb.mobilebank.presentation.main.remittance.send.recipient.RecipientPresenterFactory;
import ge.lb.mobilebank.presentation.main.remittance.send.recipient.RecipientProviderFactory;
import ge.lb.mobilebank.presentation.main.remittance.send.recipient.RecipientSendRemittanceFactory;
import ge.lb.mobilebank.presentation.main.remittance.send.recipient.RecipientTemplateFactory;
import ge.lb.mobilebank.presentation.main.remittance.send.recipient.RemittanceRecipientActivity;
import ge.lb.mobilebank.presentation.main.rename_product.RenameProductActivity;
import ge.lb.mobilebank.presentation.main.rename_product.RenameProductArgs;
import ge.lb.mobilebank.presentation.main.rename_product.RenameProductBundleFactory;
import ge.lb.mobilebank.presentation.main.rename_product.RenameProductModelFactory;
import ge.lb.mobilebank.presentation.main.rename_product.RenameProductPresenter;
import ge.lb.mobilebank.presentation.main.rename_product.RenameProductPresenterFactory;
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.args.ArgumentsReader;
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.args.CallbackFactory;
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.args.PinCodeEnterPresenter;
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.args.PinCodeFragment;
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.args.ScreenFactory;
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.args.SubtitleFactory;
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.args.TitleFactory;
import ge.lb.mobilebank.presentation.main.confirm_transfer.ConfirmTransferActivity;
import ge.lb.mobilebank.presentation.main.confirm_transfer.ConfirmTransferActivityBundleFactory;
import ge.lb.mobilebank.presentation.main.confirm_transfer.ConfirmTransferBooleanFactory;
import ge.lb.mobilebank.presentation.main.confirm_transfer.ConfirmTransferFactory;
import ge.lb.mobilebank.presentation.main.confirm_transfer.ConfirmTransferMembersInjector;
import ge.lb.mobilebank.presentation.main.confirm_transfer.ConfirmTransferModule;
import ge.lb.mobilebank.presentation.main.confirm_transfer.ConfirmTransferResponseFactory;
import ge.lb.mobilebank.presentation.main.confirm_transfer.ConfirmTransferStringFactory;
import ge.lb.mobilebank.presentation.main.confirm_transfer.ConfirmTransferSubcomponent;
import ge.lb.mobilebank.presentation.main.confirm_transfer.ConfirmTransferTemplateFactory;
import ge.lb.mobilebank.presentation.main.id_phone_transfer.check_user_by_personal.ActivityCheckUserByPersonalInfo;
import ge.lb.mobilebank.presentation.main.id_phone_transfer.check_user_by_personal.BundleReader;
import ge.lb.mobilebank.presentation.main.id_phone_transfer.check_user_by_personal.CheckUserByPersonalPresenter;
import ge.lb.mobilebank.presentation.main.id_phone_transfer.check_user_by_personal.CheckUserByPersonalPresenterFactory;
import ge.lb.mobilebank.presentation.main.id_phone_transfer.check_user_by_personal.TemplateModelFactory;
import ge.lb.mobilebank.presentation.main.id_phone_transfer.check_user_by_personal.UserCheckBooleanFactory;
import ge.lb.mobilebank.presentation.main.id_phone_transfer.check_user_by_personal.UserInfoBundleFactory;
import ge.lb.mobilebank.presentation.main.id_phone_transfer.check_user_by_personal.UserInfoStringFactory;
import ge.lb.mobilebank.presentation.main.id_phone_transfer.check_user_by_personal.UserVerifyBooleanFactory;
import ge.lb.mobilebank.presentation.main.id_phone_transfer.confirm_transfer.ConfirmBundleFactory;
import ge.lb.mobilebank.presentation.main.id_phone_transfer.confirm_transfer.ConfirmFlagFactory;
import ge.lb.mobilebank.presentation.main.id_phone_transfer.confirm_transfer.ConfirmMembersInjector;
import ge.lb.mobilebank.presentation.main.id_phone_transfer.confirm_transfer.ConfirmPresenterFactory;
import ge.lb.mobilebank.presentation.main.id_phone_transfer.confirm_transfer.ConfirmTransferArgs;
import ge.lb.mobilebank.presentation.main.id_phone_transfer.confirm_transfer.IDPhoneTransferConfirm;
import ge.lb.mobilebank.presentation.main.id_phone_transfer.confirm_transfer.InitRequestFactory;
import ge.lb.mobilebank.presentation.main.id_phone_transfer.confirm_transfer.TransferModelFactory;
import ge.lb.mobilebank.presentation.main.id_phone_transfer.transfer.IDPhoneTransferActivity;
import ge.lb.mobilebank.presentation.main.id_phone_transfer.transfer.IDPhoneTransferActivityMembersInjector;
import ge.lb.mobilebank.presentation.main.id_phone_transfer.transfer.IDPhoneTransferModelFactory;
import ge.lb.mobilebank.presentation.main.id_phone_transfer.transfer.IDPhoneTransferPresenter;
import ge.lb.mobilebank.presentation.main.id_phone_transfer.transfer.IDPhoneTransferPresenterFactory;
import ge.lb.mobilebank.presentation.main.id_phone_transfer.transfer.TransferAccountModelFactory;
import ge.lb.mobilebank.presentation.main.id_phone_transfer.transfer.TransferArguments;
import ge.lb.mobilebank.presentation.main.id_phone_transfer.transfer.TransferBundleFactory;
import ge.lb.mobilebank.presentation.main.select_account.AccountFactory;
import ge.lb.mobilebank.presentation.main.select_account.AccountIdsFactory;
import ge.lb.mobilebank.presentation.main.select_account.PenaltyListFactory;
import ge.lb.mobilebank.presentation.main.select_account.SelectAccountActivity;
import ge.lb.mobilebank.presentation.main.select_account.SelectAccountAmountFactory;
import ge.lb.mobilebank.presentation.main.select_account.SelectAccountBundleFactory;
import ge.lb.mobilebank.presentation.main.select_account.SelectAccountCheckedFactory;
import ge.lb.mobilebank.presentation.main.select_account.SelectAccountEnabledFactory;
import ge.lb.mobilebank.presentation.main.select_account.SelectAccountFlagFactory;
import ge.lb.mobilebank.presentation.main.select_account.SelectAccountIdsFactory;
import ge.lb.mobilebank.presentation.main.select_account.SelectAccountIndexFactory;
import ge.lb.mobilebank.presentation.main.select_account.SelectAccountModule;
import ge.lb.mobilebank.presentation.main.select_account.SelectAccountNamesFactory;
import ge.lb.mobilebank.presentation.main.select_account.SelectAccountPresenter;
import ge.lb.mobilebank.presentation.main.select_account.SelectAccountPresenterFactory;
import ge.lb.mobilebank.presentation.main.select_account.SelectAccountSelectedFactory;
import ge.lb.mobilebank.presentation.main.select_account.SelectAccountStringFactory;
import ge.lb.mobilebank.presentation.main.select_account.SelectAccountTextFactory;
import ge.lb.mobilebank.presentation.main.select_account.SelectAccountVisibleFactory;
import ge.lb.mobilebank.presentation.main.select_account.StringListFactory;
import ge.lb.mobilebank.presentation.main.select_account.TransferAccountFactory;
import ge.lb.mobilebank.presentation.main.templates.account_template_details.AccountTemplateBundleFactory;
import ge.lb.mobilebank.presentation.main.templates.account_template_details.AccountTemplateDetailsActivity;
import ge.lb.mobilebank.presentation.main.templates.account_template_details.AccountTemplateEnabledFactory;
import ge.lb.mobilebank.presentation.main.templates.account_template_details.AccountTemplateFlagFactory;
import ge.lb.mobilebank.presentation.main.templates.account_template_details.AccountTemplateModelFactory;
import ge.lb.mobilebank.presentation.main.templates.account_template_details.AccountTemplatePresenterFactory;
import ge.lb.mobilebank.presentation.main.templates.account_template_details.AccountTemplateReceiverFactory;
import ge.lb.mobilebank.presentation.main.templates.account_template_details.AccountTemplateTitleFactory;
import ge.lb.mobilebank.presentation.main.templates.account_template_details.TemplateDetailsArguments;
import ge.lb.mobilebank.presentation.main.templates.account_template_details.TemplateDetailsPresenter;
import ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.SwiftFragmentBinderModule_FirstStepFragment;
import ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.SwiftFragmentBinderModule_RubStepFragment;
import ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.SwiftFragmentBinderModule_SecondStepFragment;
import ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.SwiftTransferActivity;
import ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.SwiftTransferActivity_MembersInjector;
import ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.SwiftTransferModule;
import ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.SwiftTransferModule_ProvideAccountTemplateFactory;
import ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.SwiftTransferModule_ProvideBundleFactory;
import ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.SwiftTransferPresenter;
import ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.SwiftTransferPresenter_Factory;
import ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.filter.SwiftFilterActivity;
import ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.filter.SwiftFilterModule;
import ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.filter.SwiftFilterModule_ProvideAccountTemplateFactory;
import ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.filter.SwiftFilterModule_ProvideBundleFactory;
import ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.filter.SwiftFilterPresenter;
import ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.filter.SwiftFilterPresenter_Factory;
import ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.first_step.SwiftFirstStepFragment;
import ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.first_step.SwiftFirstStepPresenter;
import ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.first_step.SwiftFirstStepPresenter_Factory;
import ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.rub_step.SwiftRubStepFragment;
import ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.rub_step.SwiftRubStepPresenter;
import ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.rub_step.SwiftRubStepPresenter_Factory;
import ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.second_Step.SwiftSecondStepFragment;
import ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.second_Step.SwiftSecondStepPresenter;
import ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.second_Step.SwiftSecondStepPresenter_Factory;
import ge.lb.mobilebank.presentation.main.transfer.TransferActivity;
import ge.lb.mobilebank.presentation.main.transfer.TransferActivityBundleFactory;
import ge.lb.mobilebank.presentation.main.transfer.TransferAmountFactory;
import ge.lb.mobilebank.presentation.main.transfer.TransferArgumentsReader;
import ge.lb.mobilebank.presentation.main.transfer.TransferFirstTextFactory;
import ge.lb.mobilebank.presentation.main.transfer.TransferFlagFactory;
import ge.lb.mobilebank.presentation.main.transfer.TransferPresenter;
import ge.lb.mobilebank.presentation.main.transfer.TransferPresenterFactory;
import ge.lb.mobilebank.presentation.main.transfer.TransferSecondTextFactory;
import ge.lb.mobilebank.presentation.main.transfer.TransferSourceAccountFactory;
import ge.lb.mobilebank.presentation.main.transfer.TransferTargetAccountFactory;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import transfer.usecase.ConfirmTransferUseCase;
import transfer.usecase.CountriesUseCase;
import transfer.usecase.CurrencyLimitUseCase;
import transfer.usecase.ReceiverAccountInfoUseCase;
import transfer.usecase.SendTwoFactorCodeUseCase;
import transfer.usecase.TransferUseCase;

/**
 * Part of DaggerAppComponent, written by hand in the same generated style: the injectors of transfers: the transfer form and its confirm screens, ID/phone transfers, account picker, renaming, remittances.
 */
final class TransferInjectors {
  /**
   * Private and empty: the class only carries the static addTo, the fragment map helper and the
   * nested factories and injectors.
   */
  private TransferInjectors() {
  }

  /**
   * Each value is a lambda Provider that builds a new factory on every get(), so no factory state
   * survives one lookup. All of them share the component passed here. Keys are activity classes,
   * and putting a class that another addTo already put replaces that entry.
   */
  static void addTo(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map, DaggerAppComponent component) {
    map.put(TransferActivity.class, () -> new TransferSubcomponentFactory(component));
    map.put(ConfirmTransferActivity.class, () -> new ConfirmTransferActivitySubcomponentFactory(component));
    map.put(SelectAccountActivity.class, () -> new SelectAccountActivityFactory(component));
    map.put(ActivityCheckUserByPersonalInfo.class, () -> new ActivityCheckUserByPersonalInfoSubcomponentFactory(component));
    map.put(IDPhoneTransferActivity.class, () -> new IDPhoneTransferSubcomponentFactory(component));
    map.put(IDPhoneTransferConfirm.class, () -> new IDPhoneTransferConfirmSubcomponentFactory(component));
    map.put(RenameProductActivity.class, () -> new RenameProductSubcomponentFactory(component));
    map.put(RemittanceActivity.class, () -> new RemittanceActivitySubcomponentFactory(component));
    map.put(CreateRemittanceActivity.class, () -> new CreateRemittanceActivityFactory(component));
    map.put(RemittanceRecipientActivity.class, () -> new RemittanceRecipientSubcomponentFactory(component));
    map.put(ConfirmSendRemittanceActivity.class, () -> new ConfirmSendRemittanceActivitySubcomponentFactory(component));
    map.put(ReceiveRemittanceActivity.class, () -> new ReceiveRemittanceActivitySubcomponentFactory(component));
    map.put(ReceiveRemittanceInfoActivity.class, () -> new ReceiveRemittanceInfoActivitySubcomponentFactory(component));
    map.put(ReceiveRemittanceInfoRefusalActivity.class,
        () -> new ReceiveRemittanceInfoRefusalActivitySubcomponentFactory(component));
    map.put(ConfirmReceiveRemittanceActivity.class, () -> new ConfirmReceiveRemittanceSubcomponentFactory(component));
    map.put(SwiftTransferActivity.class, () -> new SwiftTransferActivitySubcomponentFactory(component));
    map.put(SwiftFilterActivity.class, () -> new SwiftFilterActivitySubcomponentFactory(component));
    map.put(AccountTemplateDetailsActivity.class, () -> new AccountTemplateDetailsActivitySubcomponentFactory(component));
    // This is the one factory here whose injector keeps the activity, because that activity's
    // fragment map needs it.
    map.put(PinPassDummyActivity.class, () -> new PinPassDummyActivitySubcomponentFactory(component));
    map.put(IbanChooserActivity.class, () -> new IbanChooserActivitySubcomponentFactory(component));
    map.put(IbanScannerActivity.class, () -> new IbanScannerActivitySubcomponentFactory(component));
  }

  /** The PIN pad the confirm screens show to sign an operation. */
  private static Map<Class<?>, Provider<AndroidInjector.Factory<?>>> confirmFragmentInjectorFactories(
      DaggerAppComponent component) {
    // A new LinkedHashMap on each call, so each confirm screen's dispatcher gets its own map.
    // ConfirmTransferActivity, IDPhoneTransferConfirm and ConfirmSendRemittanceActivity all build
    // their dispatchers from this method.
    Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
    // This PinCodeFragment is the authorization_easy_methods one. The digipass PinCodeFragment
    // that PinPassDummyActivity's map keys is a different class, with a different injector.
    map.put(PinCodeFragment.class, () -> new ConfirmTransferSubcomponentFactory(component));
    return map;
  }

  /**
   * Holds only the component. The activity given to create is null-checked and then dropped,
   * because the injector receives the activity again through inject.
   */
  static final class TransferSubcomponentFactory implements TransferSubcomponent.Builder {
    private final DaggerAppComponent component;

    TransferSubcomponentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public TransferSubcomponent create(TransferActivity arg0) {
      // NullPointerException for a null activity; nothing is read from the activity until inject.
      Preconditions.checkNotNull(arg0);
      return new TransferSubcomponentImpl(component);
    }
  }

  /**
   * The sender is the "from" extra (read by TransferTargetAccountFactory), the receiver the "to"
   * extra (TransferSourceAccountFactory), as TransferActivity.start writes them.
   */
  static final class TransferSubcomponentImpl implements TransferSubcomponent {
    private final DaggerAppComponent component;

    TransferSubcomponentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(TransferActivity arg0) {
      // A new reader per injection. TransferActivityBundleFactory takes it together with the
      // activity and returns the extras bundle that every value factory below reads.
      TransferArgumentsReader reader = new TransferArgumentsReader();
      Bundle bundle = TransferActivityBundleFactory.provideBundle(reader, arg0);
      // Arguments are positional: the two account models first (see the class note for which extra
      // each reads), then seven use cases, then the amount, the flag and the two texts from the
      // bundle. transferApiProvider and exchangeServiceProvider each back two of these use cases
      // through separate get() calls.
      TransferPresenter instance = TransferPresenterFactory.provideTransferPresenter(
          TransferTargetAccountFactory.provideTargetAccount(reader, bundle),
          TransferSourceAccountFactory.provideSourceAccount(reader, bundle),
          new GetPrimaryAccountUseCase(component.accountApiProvider.get()),
          new TransferUseCase(component.transferApiProvider.get()),
          new ExchangeCalculatorFetcher(component.exchangeServiceProvider.get()),
          new CurrencyLimitUseCase(component.transferApiProvider.get()),
          new AllExchangeRatesFetcher(component.exchangeServiceProvider.get()),
          new GetSessionInteractor(component.authApiProvider.get()),
          new UploadLoanFileUseCase(component.loanApiProvider.get()),
          TransferAmountFactory.provideAmount(reader, bundle), TransferFlagFactory.provideFlag(reader, bundle),
          TransferFirstTextFactory.provideFirstText(reader, bundle),
          TransferSecondTextFactory.provideSecondText(reader, bundle));
      // The runtime provider goes into the presenter before the screen receives it, so the
      // presenter already holds it when the activity first gets the presenter. Every injector in
      // this file keeps this order.
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      // Analytics and then the presenter are set through ScreenMembersInjector on activities. The
      // fragment injectors below write the fields directly instead.
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /**
   * Implements the subcomponent's Factory rather than a Builder, but creates the injector the same
   * way, holding only the component.
   */
  static final class ConfirmTransferActivitySubcomponentFactory implements ConfirmTransferActivitySubcomponent.Factory {
    private final DaggerAppComponent component;

    ConfirmTransferActivitySubcomponentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public ConfirmTransferActivitySubcomponent create(ConfirmTransferActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ConfirmTransferActivitySubcomponentImpl(component);
    }
  }

  static final class ConfirmTransferActivitySubcomponentImpl implements ConfirmTransferActivitySubcomponent {
    private final DaggerAppComponent component;

    ConfirmTransferActivitySubcomponentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(ConfirmTransferActivity arg0) {
      // The module and bundle are made anew for each injection. The response, label, flag and
      // template all come from this bundle, in that order, as the first four arguments.
      ConfirmTransferModule module = new ConfirmTransferModule();
      Bundle bundle = ConfirmTransferActivityBundleFactory.provideBundle(module, arg0);
      // The fully qualified name keeps this confirm_transfer presenter apart from the
      // id_phone_transfer ConfirmTransferPresenter that IDPhoneTransferConfirmSubcomponentImpl
      // builds. Three use cases go to the validation API. The twilioAuthProvider value is passed
      // both inside TwilioApprovalUseCase and raw. The order must follow
      // ConfirmTransferFactory.provideConfirmTransfer.
      ge.lb.mobilebank.presentation.main.confirm_transfer.ConfirmTransferPresenter instance =
          ConfirmTransferFactory.provideConfirmTransfer(ConfirmTransferResponseFactory.provideResponse(module, bundle),
              ConfirmTransferStringFactory.provideLabel(module, bundle),
              ConfirmTransferBooleanFactory.provideFlag(module, bundle),
              ConfirmTransferTemplateFactory.provideTemplate(module, bundle),
              new ConfirmTransferUseCase(component.transferApiProvider.get()),
              new SendTwoFactorCodeUseCase(component.transferApiProvider.get()),
              new GetAccountsByIbanUseCase(component.accountApiProvider.get()),
              new CountriesUseCase(component.transferApiProvider.get()),
              new TwilioApprovalUseCase(component.twilioAuthProvider.get()), component.twilioAuthProvider.get(),
              component.ralriVelServiceProvider.get(),
              new ValidationStatusUseCase(component.validationApiProvider.get()), component.localDataProvider.get(),
              new GetRemoteAccountsUseCase(component.accountApiProvider.get()),
              new ValidationSignatureInfoUseCase(component.validationApiProvider.get()),
              component.getUserCredentialsInteractor(),
              new ApproveValidationSignatureUseCase(component.validationApiProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
      // Set last, after the presenter, with a dispatcher over the PIN pad map. A PinCodeFragment
      // injected through this screen therefore goes to ConfirmTransferSubcomponentImpl.
      ConfirmTransferMembersInjector.injectDispatchingAndroidInjector(arg0,
          DaggerAppComponent.dispatchingAndroidInjector(confirmFragmentInjectorFactories(component)));
    }
  }

  /**
   * This is the factory behind the PIN pad entry of the confirm screens' fragment maps. It builds
   * the injector for the easy-methods PinCodeFragment, not for ConfirmTransferActivity.
   */
  static final class ConfirmTransferSubcomponentFactory implements ConfirmTransferSubcomponent.Builder {
    private final DaggerAppComponent component;

    ConfirmTransferSubcomponentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<PinCodeFragment> create(PinCodeFragment arg0) {
      // A null fragment is rejected here; the returned injector receives the fragment again in
      // inject.
      Preconditions.checkNotNull(arg0);
      return new ConfirmTransferSubcomponentImpl(component);
    }
  }

  /** EnabledFlagFactory doesn't compile: isFromSettings is read through the ArgumentsReader here. */
  static final class ConfirmTransferSubcomponentImpl implements ConfirmTransferSubcomponent {
    private final DaggerAppComponent component;

    ConfirmTransferSubcomponentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(PinCodeFragment arg0) {
      // The title, subtitle and callback factories read straight from the fragment, so unlike the
      // activity injectors there is no separate bundle step.
      ArgumentsReader reader = new ArgumentsReader();
      // ScreenFactory.provideInstance takes the settings flag first, then title, subtitle and
      // callback. Then come logout, error log, local data, the two easy-login interactors over the
      // user API, signature approval and the credentials interactor. The error-log and easy-login
      // interactors are new for each fragment injection.
      PinCodeEnterPresenter instance = ScreenFactory.provideInstance(reader.getIsFromSettings(arg0),
          TitleFactory.provideTitle(reader, arg0), SubtitleFactory.provideSubtitle(reader, arg0),
          CallbackFactory.provideCallback(reader, arg0), component.logoutInteractor(),
          new SendErrorLogInteractor(component.loggerRepositoryProvider.get()), component.localDataProvider.get(),
          new InitializePincodeEasyLoginInteractor(component.userApiProvider.get()),
          new ValidateEasyLoginInteractor(component.userApiProvider.get()),
          new ApproveValidationSignatureUseCase(component.validationApiProvider.get()),
          component.getUserCredentialsInteractor());
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      // Fragments get analytics and presenter as direct field writes, after the runtime provider
      // is already in the presenter.
      arg0.analytics = component.analyticsProvider.get();
      arg0.presenter = instance;
    }
  }

  /** SelectAccountActivity has no Subcomponent interface in the tree: the injector is this class. */
  static final class SelectAccountActivityFactory implements AndroidInjector.Factory<SelectAccountActivity> {
    private final DaggerAppComponent component;

    SelectAccountActivityFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<SelectAccountActivity> create(SelectAccountActivity arg0) {
      // The returned injector is a plain AndroidInjector, which the activity map accepts as the
      // value of an AndroidInjector.Factory.
      Preconditions.checkNotNull(arg0);
      return new SelectAccountActivityImpl(component);
    }
  }

  /**
   * isFromMain is the "utility_provider_trusted" extra of SelectAccountActivity.start, which
   * SelectAccountModule has no reader for.
   */
  static final class SelectAccountActivityImpl implements AndroidInjector<SelectAccountActivity> {
    private final DaggerAppComponent component;

    SelectAccountActivityImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(SelectAccountActivity arg0) {
      // The module and bundle are created per injection. Sixteen module factories read from this
      // one bundle, and one value is read from it directly.
      SelectAccountModule module = new SelectAccountModule();
      Bundle bundle = SelectAccountBundleFactory.provideBundle(module, arg0);
      // Eight use cases come first: six over the account API, one over deposits and one over the
      // PriteRix service. Then come the bundle values in the factory's positional order. The
      // compiler cannot catch two values of the same type swapped between slots. bundle.getBoolean
      // returns false when the key is absent, so a start that omits the trusted extra gives
      // isFromMain false.
      SelectAccountPresenter instance = SelectAccountPresenterFactory.provideAccountPresenter(
          new GetAccountsUseCase(component.accountApiProvider.get()),
          new GetAccountsByIbanUseCase(component.accountApiProvider.get()),
          new RefreshAccountsUseCase(component.accountApiProvider.get()),
          new GetPrimaryAccountUseCase(component.accountApiProvider.get()),
          new SetPrimaryAccountUseCase(component.accountApiProvider.get()),
          new RemainingDepositsUseCase(component.depositServiceProvider.get()),
          new GetRemoteAccountsUseCase(component.accountApiProvider.get()),
          new PriteRixProductsUseCase(component.priteRixServiceProvider.get()),
          SelectAccountFlagFactory.provideFlag(module, bundle), AccountFactory.proxyGetAccount(module, bundle),
          TransferAccountFactory.proxyGetTransferAccount(module, bundle), component.localDataProvider.get(),
          SelectAccountTextFactory.proxyGetText(module, bundle), SelectAccountAmountFactory.provideAmount(module, bundle),
          AccountIdsFactory.proxyGetAccountIds(module, bundle), SelectAccountNamesFactory.provideNames(module, bundle),
          SelectAccountCheckedFactory.provideChecked(module, bundle),
          SelectAccountEnabledFactory.provideEnabled(module, bundle),
          PenaltyListFactory.proxyGetPenalties(module, bundle), SelectAccountIdsFactory.provideIds(module, bundle),
          SelectAccountIndexFactory.provideIndex(module, bundle),
          SelectAccountSelectedFactory.provideSelected(module, bundle),
          SelectAccountStringFactory.provideString(module, bundle),
          SelectAccountVisibleFactory.provideVisible(module, bundle), bundle.getBoolean("utility_provider_trusted"),
          StringListFactory.proxyGetStringList(module, bundle));
      // Same order as the other screens: runtime provider into the presenter, then analytics, then
      // presenter on the activity.
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /**
   * Implements the subcomponent's Builder. Like the others it keeps only the component and
   * discards the null-checked activity.
   */
  static final class ActivityCheckUserByPersonalInfoSubcomponentFactory
      implements ActivityCheckUserByPersonalInfoSubcomponent.Builder {
    private final DaggerAppComponent component;

    ActivityCheckUserByPersonalInfoSubcomponentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<ActivityCheckUserByPersonalInfo> create(ActivityCheckUserByPersonalInfo arg0) {
      Preconditions.checkNotNull(arg0);
      return new ActivityCheckUserByPersonalInfoSubcomponentImpl(component);
    }
  }

  /**
   * The optional flag is "from_menu", the initial one "from_automatic_transactions". The tree's
   * members injector for fragmentInjector doesn't compile, so the field is set here; no fragment
   * of this screen is injected.
   */
  static final class ActivityCheckUserByPersonalInfoSubcomponentImpl
      implements ActivityCheckUserByPersonalInfoSubcomponent {
    private final DaggerAppComponent component;

    ActivityCheckUserByPersonalInfoSubcomponentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(ActivityCheckUserByPersonalInfo arg0) {
      // BundleReader and the bundle from UserInfoBundleFactory are new on each injection. The two
      // flags, the string and the template model below all read this bundle.
      BundleReader reader = new BundleReader();
      Bundle bundle = UserInfoBundleFactory.provide(reader, arg0);
      // The presenter receives runtimeDataProvider.get() twice: once as a constructor argument
      // here and once through injectRuntimeProvider below. The lookup and receiver-info use cases
      // wrap the ID/phone and transfer services.
      CheckUserByPersonalPresenter instance = CheckUserByPersonalPresenterFactory.provideCheckUserPresenter(
          new IdPhoneUserLookupUseCase(component.idPhoneTransferServiceProvider.get()),
          new ReceiverAccountInfoUseCase(component.transferApiProvider.get()), component.runtimeDataProvider.get(),
          UserVerifyBooleanFactory.provide(reader, bundle), UserCheckBooleanFactory.provide(reader, bundle),
          UserInfoStringFactory.provide(reader, bundle), TemplateModelFactory.provide(reader, bundle));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
      arg0.fragmentInjector = DaggerAppComponent.dispatchingAndroidInjector(new LinkedHashMap<>());
    }
  }

  static final class IDPhoneTransferSubcomponentFactory implements IDPhoneTransferSubcomponent.Builder {
    private final DaggerAppComponent component;

    IDPhoneTransferSubcomponentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<IDPhoneTransferActivity> create(IDPhoneTransferActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new IDPhoneTransferSubcomponentImpl(component);
    }
  }

  /** No fragment of this screen is injected: its fragment map is empty. */
  static final class IDPhoneTransferSubcomponentImpl implements IDPhoneTransferSubcomponent {
    private final DaggerAppComponent component;

    IDPhoneTransferSubcomponentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(IDPhoneTransferActivity arg0) {
      // Only two values come from the extras, the transfer model and the account model. This
      // presenter takes no use cases from the component.
      TransferArguments arguments = new TransferArguments();
      Bundle bundle = TransferBundleFactory.provideBundle(arguments, arg0);
      IDPhoneTransferPresenter instance = IDPhoneTransferPresenterFactory.newPresenter(
          IDPhoneTransferModelFactory.provideModel(arguments, bundle),
          TransferAccountModelFactory.provideAccountModel(arguments, bundle));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
      // Set after the presenter, through IDPhoneTransferActivityMembersInjector, over a new empty
      // map. A fresh dispatcher is made for each injection.
      IDPhoneTransferActivityMembersInjector.injectDispatchingInjector(arg0,
          DaggerAppComponent.dispatchingAndroidInjector(new LinkedHashMap<>()));
    }
  }

  static final class IDPhoneTransferConfirmSubcomponentFactory implements IDPhoneTransferConfirmSubcomponent.Builder {
    private final DaggerAppComponent component;

    IDPhoneTransferConfirmSubcomponentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<IDPhoneTransferConfirm> create(IDPhoneTransferConfirm arg0) {
      Preconditions.checkNotNull(arg0);
      return new IDPhoneTransferConfirmSubcomponentImpl(component);
    }
  }

  static final class IDPhoneTransferConfirmSubcomponentImpl implements IDPhoneTransferConfirmSubcomponent {
    private final DaggerAppComponent component;

    IDPhoneTransferConfirmSubcomponentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(IDPhoneTransferConfirm arg0) {
      // ConfirmTransferArgs and its bundle feed the flag, init request, transfer model and
      // account. That TransferAccountFactory is written out in full because select_account's
      // TransferAccountFactory is imported under the same simple name.
      ConfirmTransferArgs args = new ConfirmTransferArgs();
      Bundle bundle = ConfirmBundleFactory.provide(args, arg0);
      // Written out in full because ConfirmTransferActivity's presenter shares the simple name.
      // Two use cases go to the ID/phone transfer service, one confirming and one initializing.
      // They come alongside the same approval and validation use cases the other confirm screens
      // get.
      ge.lb.mobilebank.presentation.main.id_phone_transfer.confirm_transfer.ConfirmTransferPresenter instance =
          ConfirmPresenterFactory.provideConfirmPresenter(ConfirmFlagFactory.provide(args, bundle),
              InitRequestFactory.provide(args, bundle), TransferModelFactory.provide(args, bundle),
              ge.lb.mobilebank.presentation.main.id_phone_transfer.confirm_transfer.TransferAccountFactory.provide(args, bundle),
              new ConfirmIdPhoneTransferUseCase(component.idPhoneTransferServiceProvider.get()),
              new SendTwoFactorCodeUseCase(component.transferApiProvider.get()),
              new TwilioApprovalUseCase(component.twilioAuthProvider.get()), component.twilioAuthProvider.get(),
              component.ralriVelServiceProvider.get(), component.localDataProvider.get(),
              new ValidationStatusUseCase(component.validationApiProvider.get()),
              new InitIdPhoneTransferUseCase(component.idPhoneTransferServiceProvider.get()),
              new ValidationSignatureInfoUseCase(component.validationApiProvider.get()),
              component.getUserCredentialsInteractor(),
              new ApproveValidationSignatureUseCase(component.validationApiProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
      // The same PIN pad map method as ConfirmTransferActivity, set last through
      // ConfirmMembersInjector.injectFragmentInjector.
      ConfirmMembersInjector.injectFragmentInjector(arg0,
          DaggerAppComponent.dispatchingAndroidInjector(confirmFragmentInjectorFactories(component)));
    }
  }

  static final class RenameProductSubcomponentFactory implements RenameProductSubcomponent.Builder {
    private final DaggerAppComponent component;

    RenameProductSubcomponentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<RenameProductActivity> create(RenameProductActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new RenameProductSubcomponentImpl(component);
    }
  }

  static final class RenameProductSubcomponentImpl implements RenameProductSubcomponent {
    private final DaggerAppComponent component;

    RenameProductSubcomponentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(RenameProductActivity arg0) {
      RenameProductArgs args = new RenameProductArgs();
      Bundle bundle = RenameProductBundleFactory.provideBundle(args, arg0);
      // Only the product model comes from the extras. The six use cases cover loans, products,
      // deposits, investments and accumulation; productApiProvider and depositServiceProvider each
      // back two of them through separate get() calls.
      RenameProductPresenter instance = RenameProductPresenterFactory.create(
          RenameProductModelFactory.provideProduct(args, bundle), new RenameLoanUseCase(component.loanApiProvider.get()),
          new RenameProductUseCase(component.productApiProvider.get()),
          new RenameDeposit(component.depositServiceProvider.get()),
          new ProductNameUseCase(component.productApiProvider.get()),
          new RenameInvestmentUseCase(component.investmentServiceProvider.get()),
          new RenameAccumulationService(component.depositServiceProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  static final class RemittanceActivitySubcomponentFactory implements RemittanceActivitySubcomponent.Builder {
    private final DaggerAppComponent component;

    RemittanceActivitySubcomponentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<RemittanceActivity> create(RemittanceActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new RemittanceActivitySubcomponentImpl(component);
    }
  }

  /** The hub's two fragments: the send templates and the providers list. */
  static final class RemittanceActivitySubcomponentImpl implements RemittanceActivitySubcomponent {
    private final DaggerAppComponent component;

    RemittanceActivitySubcomponentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    /**
     * Built when inject runs, so each activity injection gets a new map.
     * RemittanceTemplatesFragment maps to RemittanceSubcomponentFactory, and the class
     * RemittanceOverviewSubcomponent maps to RemittanceTemplateSubcomponentFactory.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories() {
      Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
      map.put(RemittanceTemplatesFragment.class, () -> new RemittanceSubcomponentFactory(component));
      // The key is the same class that RemittanceTemplateSubcomponentImpl.inject takes. A lookup
      // under that class therefore reaches the factory whose injector can take it.
      map.put(RemittanceOverviewSubcomponent.class, () -> new RemittanceTemplateSubcomponentFactory(component));
      return map;
    }

    @Override
    public void inject(RemittanceActivity arg0) {
      // Five values come from the extras: account, template and send models, and two flags. The
      // hub presenter takes no use cases, while the fragments' presenters below get the remittance
      // API use cases.
      RemittanceModule module = new RemittanceModule();
      Bundle bundle = RemittanceActivityBundleFactory.provideActivityBundle(module, arg0);
      // provideRemittance returns a RemittanceScreenState. That object both gets the runtime
      // provider and is set as the activity's presenter.
      RemittanceScreenState instance = RemittancePresenterFactory.provideRemittance(
          RemittanceAccountModelFactory.provideAccountModel(module, bundle),
          RemittanceTemplateModelFactory.provideRemittanceTemplateModel(module, bundle),
          RemittanceSendModelFactory.provideSendRemittanceModel(module, bundle),
          RemittanceBooleanFactory.provideFirstFlag(module, bundle),
          RemittanceSecondBooleanFactory.provideSecondFlag(module, bundle));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
      // The fragment dispatcher comes last, over the map built above, after the presenter is on
      // the activity.
      RemittanceActivityInjector.injectAndroidInjector(arg0,
          DaggerAppComponent.dispatchingAndroidInjector(fragmentInjectorFactories()));
    }
  }

  static final class RemittanceSubcomponentFactory implements RemittanceSubcomponent.Builder {
    private final DaggerAppComponent component;

    RemittanceSubcomponentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<RemittanceTemplatesFragment> create(RemittanceTemplatesFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new RemittanceSubcomponentImpl(component);
    }
  }

  static final class RemittanceSubcomponentImpl implements RemittanceSubcomponent {
    private final DaggerAppComponent component;

    RemittanceSubcomponentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(RemittanceTemplatesFragment arg0) {
      // The templates fragment's presenter takes get, delete and sync use cases, each over its own
      // remittanceApiProvider.get() call. No extras or fragment arguments are read.
      TemplatesPresenter instance = RemittanceRequestFactory.create(
          new GetRemittanceTemplates(component.remittanceApiProvider.get()),
          new DeleteRemittanceTemplates(component.remittanceApiProvider.get()),
          new SyncRemittanceCache(component.remittanceApiProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      // Direct field writes, as with the PIN pad fragment, after the runtime provider is in the
      // presenter.
      arg0.analytics = component.analyticsProvider.get();
      arg0.presenter = instance;
    }
  }

  static final class RemittanceTemplateSubcomponentFactory implements RemittanceTemplateSubcomponent.Builder {
    private final DaggerAppComponent component;

    RemittanceTemplateSubcomponentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<RemittanceOverviewSubcomponent> create(RemittanceOverviewSubcomponent arg0) {
      Preconditions.checkNotNull(arg0);
      return new RemittanceTemplateSubcomponentImpl(component);
    }
  }

  static final class RemittanceTemplateSubcomponentImpl implements RemittanceTemplateSubcomponent {
    private final DaggerAppComponent component;

    RemittanceTemplateSubcomponentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(RemittanceOverviewSubcomponent arg0) {
      // Send and receive provider lists, two use cases over the remittance API. The injected
      // object is whatever was looked up under RemittanceOverviewSubcomponent.class.
      RemittanceProvidersPresenter instance = RemittanceDetailsFactory.create(
          new GetSendProviders(component.remittanceApiProvider.get()),
          new GetReceiveProviders(component.remittanceApiProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      arg0.analytics = component.analyticsProvider.get();
      arg0.presenter = instance;
    }
  }

  /** CreateRemittanceActivity has no Subcomponent interface in the tree: the injector is this class. */
  static final class CreateRemittanceActivityFactory implements AndroidInjector.Factory<CreateRemittanceActivity> {
    private final DaggerAppComponent component;

    CreateRemittanceActivityFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<CreateRemittanceActivity> create(CreateRemittanceActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new CreateRemittanceActivityImpl(component);
    }
  }

  static final class CreateRemittanceActivityImpl implements AndroidInjector<CreateRemittanceActivity> {
    private final DaggerAppComponent component;

    CreateRemittanceActivityImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(CreateRemittanceActivity arg0) {
      // A reader and bundle per injection, feeding only the account and the template.
      RemittanceArgsReader reader = new RemittanceArgsReader();
      Bundle bundle = CreateRemittanceBundleFactory.provideBundle(reader, arg0);
      // CreateRemittanceViewModelFactory returns a CreateRemittancePresenter, which is what the
      // activity receives. The countries and amount-check use cases each take their own
      // remittanceApiProvider.get().
      CreateRemittancePresenter instance = CreateRemittanceViewModelFactory.create(
          CreateRemittanceAccountFactory.provideAccount(reader, bundle),
          CreateRemittanceTemplateFactory.provideTemplate(reader, bundle),
          new GetRemittanceCountries(component.remittanceApiProvider.get()),
          new CheckRemittanceAmount(component.remittanceApiProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  static final class RemittanceRecipientSubcomponentFactory implements RemittanceRecipientSubcomponent.Builder {
    private final DaggerAppComponent component;

    RemittanceRecipientSubcomponentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<RemittanceRecipientActivity> create(RemittanceRecipientActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new RemittanceRecipientSubcomponentImpl(component);
    }
  }

  static final class RemittanceRecipientSubcomponentImpl implements RemittanceRecipientSubcomponent {
    private final DaggerAppComponent component;

    RemittanceRecipientSubcomponentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(RemittanceRecipientActivity arg0) {
      // One args object and one bundle feed the flag at the front and the account, provider, send
      // model and template at the end.
      RecipientArgs args = new RecipientArgs();
      Bundle bundle = RecipientBundleFactory.provideBundle(args, arg0);
      // Between the bundle values sit the upload interactor over the lookup service and four use
      // cases over the remittance API. The factory's positional order decides which value lands in
      // which parameter.
      RecipientPresenter instance = RecipientPresenterFactory.create(RecipientFlagFactory.provideFlag(args, bundle),
          new UploadFileInteractor(component.lookupServiceProvider.get()),
          new SendRemittance(component.remittanceApiProvider.get()),
          new CreateRemittanceTemplate(component.remittanceApiProvider.get()),
          new UpdateRemittanceTemplate(component.remittanceApiProvider.get()),
          new TranslateName(component.remittanceApiProvider.get()), RecipientAccountFactory.provideAccount(args, bundle),
          RecipientProviderFactory.provideProvider(args, bundle),
          RecipientSendRemittanceFactory.provideSendRemittance(args, bundle),
          RecipientTemplateFactory.provideTemplate(args, bundle));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  static final class ConfirmSendRemittanceActivitySubcomponentFactory
      implements ConfirmSendRemittanceActivitySubcomponent.Factory {
    private final DaggerAppComponent component;

    ConfirmSendRemittanceActivitySubcomponentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<ConfirmSendRemittanceActivity> create(ConfirmSendRemittanceActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ConfirmSendRemittanceActivitySubcomponentImpl(component);
    }
  }

  /** The presenter's three Strings are paymentId, serviceName and twoFactorType, in that order. */
  static final class ConfirmSendRemittanceActivitySubcomponentImpl implements ConfirmSendRemittanceActivitySubcomponent {
    private final DaggerAppComponent component;

    ConfirmSendRemittanceActivitySubcomponentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(ConfirmSendRemittanceActivity arg0) {
      // The args and bundle are new per injection and feed the three strings, the send model and
      // the account.
      ConfirmSendRemittanceArgs args = new ConfirmSendRemittanceArgs();
      Bundle bundle = ConfirmActivityBundleFactory.provideActivityBundle(args, arg0);
      // This is the remittance confirm package's ConfirmPresenterFactory, written in full because
      // the id_phone_transfer one is imported under that simple name. Text, reference and status
      // come first, in the order the class note gives. Then come the code and confirm use cases,
      // approval and validation, the send model and account, and the component's services.
      SendRemittanceConfirmPresenter instance =
          ge.lb.mobilebank.presentation.main.remittance.send.confirm.ConfirmPresenterFactory.create(
              ConfirmTextFactory.provideText(args, bundle), ConfirmReferenceFactory.provideReference(args, bundle),
              ConfirmStatusFactory.provideStatus(args, bundle),
              new SendTwoFactorCode(component.remittanceApiProvider.get()),
              new ConfirmSendRemittance(component.remittanceApiProvider.get()),
              new TwilioApprovalUseCase(component.twilioAuthProvider.get()),
              new ValidationStatusUseCase(component.validationApiProvider.get()),
              ConfirmSendModelFactory.provideSendModel(args, bundle), ConfirmAccountFactory.provideAccount(args, bundle),
              component.twilioAuthProvider.get(), component.runtimeDataProvider.get(), component.localDataProvider.get(),
              component.ralriVelServiceProvider.get(),
              new ValidationSignatureInfoUseCase(component.validationApiProvider.get()),
              component.getUserCredentialsInteractor(),
              new ApproveValidationSignatureUseCase(component.validationApiProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
      // Gives this screen the PIN pad map through ConfirmActivityMembersInjector, set after the
      // presenter like the other confirm screens.
      ConfirmActivityMembersInjector.injectAndroidInjector(arg0,
          DaggerAppComponent.dispatchingAndroidInjector(confirmFragmentInjectorFactories(component)));
    }
  }

  static final class ReceiveRemittanceActivitySubcomponentFactory implements ReceiveRemittanceActivitySubcomponent.Builder {
    private final DaggerAppComponent component;

    ReceiveRemittanceActivitySubcomponentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<ReceiveRemittanceActivity> create(ReceiveRemittanceActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ReceiveRemittanceActivitySubcomponentImpl(component);
    }
  }

  /** The tree's bundle factory for this screen doesn't compile: the extras are read here. */
  static final class ReceiveRemittanceActivitySubcomponentImpl implements ReceiveRemittanceActivitySubcomponent {
    private final DaggerAppComponent component;

    ReceiveRemittanceActivitySubcomponentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(ReceiveRemittanceActivity arg0) {
      ReceiveRemittanceExtras extras = new ReceiveRemittanceExtras();
      // checkNotNullFromProvides throws NullPointerException when provideExtras returns null. A
      // missing extras bundle therefore fails here, before any value factory reads it.
      Bundle bundle = Preconditions.checkNotNullFromProvides(extras.provideExtras(arg0));
      // The receive and exchange-rate use cases come first, then the provider and account read
      // through the same extras object.
      ReceiveRemittancePresenter instance = ReceivePresenterFactory.create(
          new ReceiveRemittance(component.remittanceApiProvider.get()),
          new GetExchangeRate(component.remittanceApiProvider.get()), ReceiveProviderFactory.provideProvider(extras, bundle),
          ReceiveAccountFactory.provideAccount(extras, bundle));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  static final class ReceiveRemittanceInfoActivitySubcomponentFactory
      implements ReceiveRemittanceInfoActivitySubcomponent.Builder {
    private final DaggerAppComponent component;

    ReceiveRemittanceInfoActivitySubcomponentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<ReceiveRemittanceInfoActivity> create(ReceiveRemittanceInfoActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ReceiveRemittanceInfoActivitySubcomponentImpl(component);
    }
  }

  /** The tree's extras providers for this screen don't compile: the extras are read here. */
  static final class ReceiveRemittanceInfoActivitySubcomponentImpl implements ReceiveRemittanceInfoActivitySubcomponent {
    private final DaggerAppComponent component;

    ReceiveRemittanceInfoActivitySubcomponentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(ReceiveRemittanceInfoActivity arg0) {
      ReceiveRemittanceInfoExtras extras = new ReceiveRemittanceInfoExtras();
      // Unlike ReceiveRemittanceActivity's injector, this bundle is not null-checked. Each provide
      // call below gets it exactly as returned.
      Bundle bundle = extras.provideBundle(arg0);
      // Seven values in the order account, provider, remittance code, amount, currency, payment
      // id, rate, all read through the one extras object. This presenter receives no use case.
      ReceiveRemittanceInfoPresenter instance = ReceiveRemittanceFactory.create(extras.provideAccount(bundle),
          extras.provideProvider(bundle), extras.provideRemittanceCode(bundle), extras.provideAmount(bundle),
          extras.provideCurrency(bundle), extras.providePaymentId(bundle), extras.provideRate(bundle));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  static final class ReceiveRemittanceInfoRefusalActivitySubcomponentFactory
      implements ReceiveRemittanceInfoRefusalActivitySubcomponent.Builder {
    private final DaggerAppComponent component;

    ReceiveRemittanceInfoRefusalActivitySubcomponentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<ReceiveRemittanceInfoRefusalActivity> create(ReceiveRemittanceInfoRefusalActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ReceiveRemittanceInfoRefusalActivitySubcomponentImpl(component);
    }
  }

  /** The tree's extras factories for this screen don't compile: the extras are read here. */
  static final class ReceiveRemittanceInfoRefusalActivitySubcomponentImpl
      implements ReceiveRemittanceInfoRefusalActivitySubcomponent {
    private final DaggerAppComponent component;

    ReceiveRemittanceInfoRefusalActivitySubcomponentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(ReceiveRemittanceInfoRefusalActivity arg0) {
      RefusalRemittanceInfoExtras extras = new RefusalRemittanceInfoExtras();
      // As in the info screen, one extras object supplies both the bundle and every value.
      Bundle bundle = extras.provideBundle(arg0);
      // The same seven extras in the same order as the info screen, plus GetRefusalAgreementHtml
      // over the remittance API as the eighth argument.
      InfoRefusalPresenter instance = RefusalInfoFactory.create(extras.provideAccount(bundle),
          extras.provideProvider(bundle), extras.provideRemittanceCode(bundle), extras.provideAmount(bundle),
          extras.provideCurrency(bundle), extras.providePaymentId(bundle), extras.provideRate(bundle),
          new GetRefusalAgreementHtml(component.remittanceApiProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  static final class ConfirmReceiveRemittanceSubcomponentFactory implements ConfirmReceiveRemittanceSubcomponent.Builder {
    private final DaggerAppComponent component;

    ConfirmReceiveRemittanceSubcomponentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<ConfirmReceiveRemittanceActivity> create(ConfirmReceiveRemittanceActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ConfirmReceiveRemittanceSubcomponentImpl(component);
    }
  }

  /**
   * The providers go by the getter they call, not their names: ConfirmCurrencyProvider gives the
   * remittance code, ConfirmPayeeProvider the currency, ConfirmReferenceProvider the payment id,
   * ConfirmFeeProvider the rate. The tree's bundle provider doesn't compile: the extras are read here.
   */
  static final class ConfirmReceiveRemittanceSubcomponentImpl implements ConfirmReceiveRemittanceSubcomponent {
    private final DaggerAppComponent component;

    ConfirmReceiveRemittanceSubcomponentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(ConfirmReceiveRemittanceActivity arg0) {
      ReceiveRemittanceArgs args = new ReceiveRemittanceArgs();
      // Null-checked like ReceiveRemittanceActivity's bundle, so a null from getExtras throws
      // here.
      Bundle bundle = Preconditions.checkNotNullFromProvides(args.getExtras(arg0));
      // Taking the class note's mapping, the order is account, provider model, remittance code,
      // amount, currency, payment id, rate, then the flag. That is the info screens' seven in
      // their order plus the flag. The confirm and credit-info consent use cases close the list.
      ConfirmReceiveRemittancePresenter instance = ConfirmRemittanceFactory.create(
          ConfirmAccountProvider.provideConfirmAccount(args, bundle),
          ConfirmProviderModelProvider.provideConfirmProviderModel(args, bundle),
          ConfirmCurrencyProvider.provideConfirmCurrency(args, bundle), ConfirmAmountProvider.provideAmount(args, bundle),
          ConfirmPayeeProvider.provideConfirmPayee(args, bundle), ConfirmReferenceProvider.provideConfirmReference(args, bundle),
          ConfirmFeeProvider.provideConfirmFee(args, bundle), ConfirmFlagProvider.provideConfirmFlag(args, bundle),
          new ConfirmReceiveRemittance(component.remittanceApiProvider.get()),
          new SendCreditInfoConsent(component.remittanceApiProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  static final class SwiftTransferActivitySubcomponentFactory implements SwiftTransferActivitySubcomponent.Builder {
    private final DaggerAppComponent component;

    SwiftTransferActivitySubcomponentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<SwiftTransferActivity> create(SwiftTransferActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SwiftTransferActivitySubcomponentImpl(component);
    }
  }

  /** The three step fragments of SwiftFragmentBinderModule. */
  static final class SwiftTransferActivitySubcomponentImpl implements SwiftTransferActivitySubcomponent {
    private final DaggerAppComponent component;

    SwiftTransferActivitySubcomponentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    /**
     * Three step fragments, each keyed by its own class with its own factory. The map is built
     * anew for each activity injection.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories() {
      Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
      map.put(SwiftFirstStepFragment.class, () -> new SwiftFirstStepFragmentSubcomponentFactory(component));
      map.put(SwiftRubStepFragment.class, () -> new SwiftRubStepFragmentSubcomponentFactory(component));
      map.put(SwiftSecondStepFragment.class, () -> new SwiftSecondStepFragmentSubcomponentFactory(component));
      return map;
    }

    @Override
    public void inject(SwiftTransferActivity arg0) {
      SwiftTransferModule module = new SwiftTransferModule();
      Bundle bundle = SwiftTransferModule_ProvideBundleFactory.provideBundle(module, arg0);
      // The account template comes from the extras. SaveTemplateInteractor takes the treasury
      // template API and the lookup service, while DownloadTemplatesInteractor takes only the
      // treasury template API.
      SwiftTransferPresenter instance = SwiftTransferPresenter_Factory.newInstance(
          SwiftTransferModule_ProvideAccountTemplateFactory.provideAccountTemplate(module, bundle),
          new SaveTemplateInteractor(component.treasuryTemplateApiProvider.get(), component.lookupServiceProvider.get()),
          new DownloadTemplatesInteractor(component.treasuryTemplateApiProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
      // The step fragments' dispatcher is set after the presenter, over the three-entry map above.
      SwiftTransferActivity_MembersInjector.injectFragmentInjector(arg0,
          DaggerAppComponent.dispatchingAndroidInjector(fragmentInjectorFactories()));
    }
  }

  /**
   * The step's Factory is implemented raw: create takes Object and returns a raw AndroidInjector,
   * so the fragment type is not checked until inject casts it.
   */
  static final class SwiftFirstStepFragmentSubcomponentFactory
      implements SwiftFragmentBinderModule_FirstStepFragment.SwiftFirstStepFragmentSubcomponent.Factory {
    private final DaggerAppComponent component;

    SwiftFirstStepFragmentSubcomponentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AndroidInjector create(Object arg0) {
      Preconditions.checkNotNull(arg0);
      return new SwiftFirstStepFragmentSubcomponentImpl(component);
    }
  }

  static final class SwiftFirstStepFragmentSubcomponentImpl
      implements SwiftFragmentBinderModule_FirstStepFragment.SwiftFirstStepFragmentSubcomponent {
    private final DaggerAppComponent component;

    SwiftFirstStepFragmentSubcomponentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(Object arg0) {
      // The cast throws ClassCastException if anything other than a SwiftFirstStepFragment reaches
      // this injector. The map only keys this factory under that class.
      SwiftFirstStepFragment fragment = (SwiftFirstStepFragment) arg0;
      // Each step presenter takes the transfer API service itself rather than a use case wrapping
      // it.
      SwiftFirstStepPresenter instance = SwiftFirstStepPresenter_Factory.newInstance(component.transferApiProvider.get());
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      fragment.analytics = component.analyticsProvider.get();
      fragment.presenter = instance;
    }
  }

  static final class SwiftRubStepFragmentSubcomponentFactory
      implements SwiftFragmentBinderModule_RubStepFragment.SwiftRubStepFragmentSubcomponent.Factory {
    private final DaggerAppComponent component;

    SwiftRubStepFragmentSubcomponentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AndroidInjector create(Object arg0) {
      Preconditions.checkNotNull(arg0);
      return new SwiftRubStepFragmentSubcomponentImpl(component);
    }
  }

  static final class SwiftRubStepFragmentSubcomponentImpl
      implements SwiftFragmentBinderModule_RubStepFragment.SwiftRubStepFragmentSubcomponent {
    private final DaggerAppComponent component;

    SwiftRubStepFragmentSubcomponentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(Object arg0) {
      // The raw interface leaves the type check to this cast, as in the first step.
      SwiftRubStepFragment fragment = (SwiftRubStepFragment) arg0;
      // Same dependency as the first step: only the transfer API service, plus the runtime
      // provider below.
      SwiftRubStepPresenter instance = SwiftRubStepPresenter_Factory.newInstance(component.transferApiProvider.get());
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      fragment.analytics = component.analyticsProvider.get();
      fragment.presenter = instance;
    }
  }

  static final class SwiftSecondStepFragmentSubcomponentFactory
      implements SwiftFragmentBinderModule_SecondStepFragment.SwiftSecondStepFragmentSubcomponent.Factory {
    private final DaggerAppComponent component;

    SwiftSecondStepFragmentSubcomponentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AndroidInjector create(Object arg0) {
      Preconditions.checkNotNull(arg0);
      return new SwiftSecondStepFragmentSubcomponentImpl(component);
    }
  }

  static final class SwiftSecondStepFragmentSubcomponentImpl
      implements SwiftFragmentBinderModule_SecondStepFragment.SwiftSecondStepFragmentSubcomponent {
    private final DaggerAppComponent component;

    SwiftSecondStepFragmentSubcomponentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(Object arg0) {
      // Last of the three steps, with the same cast and the same single service dependency.
      SwiftSecondStepFragment fragment = (SwiftSecondStepFragment) arg0;
      SwiftSecondStepPresenter instance = SwiftSecondStepPresenter_Factory.newInstance(component.transferApiProvider.get());
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      fragment.analytics = component.analyticsProvider.get();
      fragment.presenter = instance;
    }
  }

  static final class SwiftFilterActivitySubcomponentFactory implements SwiftFilterActivitySubcomponent.Builder {
    private final DaggerAppComponent component;

    SwiftFilterActivitySubcomponentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<SwiftFilterActivity> create(SwiftFilterActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SwiftFilterActivitySubcomponentImpl(component);
    }
  }

  static final class SwiftFilterActivitySubcomponentImpl implements SwiftFilterActivitySubcomponent {
    private final DaggerAppComponent component;

    SwiftFilterActivitySubcomponentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(SwiftFilterActivity arg0) {
      // Its own module and bundle, read only for the account template, as on the Swift transfer
      // screen.
      SwiftFilterModule module = new SwiftFilterModule();
      Bundle bundle = SwiftFilterModule_ProvideBundleFactory.provideBundle(module, arg0);
      // The filter presenter gets the account template and the transfer API service directly, with
      // no use cases.
      SwiftFilterPresenter instance = SwiftFilterPresenter_Factory.newInstance(
          SwiftFilterModule_ProvideAccountTemplateFactory.provideAccountTemplate(module, bundle),
          component.transferApiProvider.get());
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  static final class AccountTemplateDetailsActivitySubcomponentFactory
      implements AccountTemplateDetailsActivitySubcomponent.Builder {
    private final DaggerAppComponent component;

    AccountTemplateDetailsActivitySubcomponentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<AccountTemplateDetailsActivity> create(AccountTemplateDetailsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new AccountTemplateDetailsActivitySubcomponentImpl(component);
    }
  }

  /** templateMode is the "automatic_payment" extra, saveAsTemplate "from_transaction_action". */
  static final class AccountTemplateDetailsActivitySubcomponentImpl
      implements AccountTemplateDetailsActivitySubcomponent {
    private final DaggerAppComponent component;

    AccountTemplateDetailsActivitySubcomponentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(AccountTemplateDetailsActivity arg0) {
      // The args and bundle feed the flag, template, title, receiver and enabled value; the class
      // note names the extras behind two of them.
      TemplateDetailsArguments args = new TemplateDetailsArguments();
      Bundle bundle = AccountTemplateBundleFactory.provideBundle(args, arg0);
      // Five use cases come first, two of them over the account API. SaveTemplateInteractor again
      // takes both the treasury template API and the lookup service. The bundle values follow in
      // the factory's positional order.
      TemplateDetailsPresenter instance = AccountTemplatePresenterFactory.provideInstance(
          new ReceiverAccountInfoUseCase(component.transferApiProvider.get()),
          new GetAllAccountsUseCase(component.accountApiProvider.get()),
          new SaveTemplateInteractor(component.treasuryTemplateApiProvider.get(), component.lookupServiceProvider.get()),
          new DownloadTemplatesInteractor(component.treasuryTemplateApiProvider.get()),
          new GetAccountsUseCase(component.accountApiProvider.get()), AccountTemplateFlagFactory.provideFlag(args, bundle),
          AccountTemplateModelFactory.provideTemplate(args, bundle), AccountTemplateTitleFactory.provideTitle(args, bundle),
          AccountTemplateReceiverFactory.provideReceiver(args, bundle),
          AccountTemplateEnabledFactory.provideEnabled(args, bundle));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  static final class PinPassDummyActivitySubcomponentFactory implements PinPassDummyActivitySubcomponent.Factory {
    private final DaggerAppComponent component;

    PinPassDummyActivitySubcomponentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<PinPassDummyActivity> create(PinPassDummyActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // Unlike the other factories, this one passes the activity on, because the fragment injector
      // built from it reads the activity's presenter.
      return new PinPassDummyActivitySubcomponentImpl(component, arg0);
    }
  }

  /** The digital pass PIN fragment takes the activity's presenter as its RalriVelPresenterCallbacks. */
  static final class PinPassDummyActivitySubcomponentImpl implements PinPassDummyActivitySubcomponent {
    private final DaggerAppComponent component;

    /**
     * The activity given to create. The fragment map and its factories refer to this instance, not
     * to the argument later passed to inject.
     */
    private final PinPassDummyActivity activity;

    PinPassDummyActivitySubcomponentImpl(DaggerAppComponent component, PinPassDummyActivity activity) {
      this.component = component;
      this.activity = activity;
    }

    /**
     * Keyed by the digipass PinCodeFragment, written in full to keep it apart from the imported
     * easy-methods PinCodeFragment.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories() {
      Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
      map.put(ge.lb.mobilebank.presentation.digipass.pin.PinCodeFragment.class, () -> new DigipassPinCodeFragmentFactory(component, activity));
      return map;
    }

    @Override
    public void inject(PinPassDummyActivity arg0) {
      // newInstance takes no arguments, so the runtime provider below is the presenter's only
      // injected dependency.
      PinPassPresenter instance = PinPassPresenterFactory.newInstance();
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
      // The dispatcher is set after the presenter, which the digipass fragment reads when it is
      // injected.
      PinPassDummyActivityMembersInjector.injectAndroidInjector(arg0,
          DaggerAppComponent.dispatchingAndroidInjector(fragmentInjectorFactories()));
    }
  }

  /** The tree has no Subcomponent interface for this fragment: the injector is this class. */
  static final class DigipassPinCodeFragmentFactory
      implements AndroidInjector.Factory<ge.lb.mobilebank.presentation.digipass.pin.PinCodeFragment> {
    private final DaggerAppComponent component;

    private final PinPassDummyActivity activity;

    /**
     * Holds the component and the activity given to PinPassDummyActivitySubcomponentImpl, and
     * passes neither to anything until the injector runs.
     */
    DigipassPinCodeFragmentFactory(DaggerAppComponent component, PinPassDummyActivity activity) {
      this.component = component;
      this.activity = activity;
    }

    @Override
    public AndroidInjector<ge.lb.mobilebank.presentation.digipass.pin.PinCodeFragment> create(
        ge.lb.mobilebank.presentation.digipass.pin.PinCodeFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // A new injector lambda for each create, capturing component and activity.
      // activity.presenter is read only when the lambda runs, so a fragment injected earlier than
      // the activity's presenter gets whatever the field holds then.
      return fragment -> {
        RalriVelArguments args = new RalriVelArguments();
        // The bundle comes from the fragment itself, through a new RalriVelArguments each time.
        Bundle bundle = SavedBundleProvider.provideBundle(args, fragment);
        // The order is the digital pass service, then title, subtitle and flag from the fragment's
        // bundle. After them come the twilioAuthProvider value, a new error-log interactor, the
        // activity's presenter as callbacks, and local data.
        RalriVelPinPresenter instance = DigipassScreenPresenterFactory.provideScreenPresenter(
            component.ralriVelServiceProvider.get(), SavedTitleProvider.provideTitle(args, bundle),
            SavedSubtitleProvider.provideSubtitle(args, bundle), SavedFlagProvider.provideFlag(args, bundle),
            component.twilioAuthProvider.get(), new SendErrorLogInteractor(component.loggerRepositoryProvider.get()),
            activity.presenter, component.localDataProvider.get());
        RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
        fragment.analytics = component.analyticsProvider.get();
        fragment.presenter = instance;
      };
    }
  }

  static final class IbanChooserActivitySubcomponentFactory implements IbanChooserActivitySubcomponent.Builder {
    private final DaggerAppComponent component;

    IbanChooserActivitySubcomponentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<IbanChooserActivity> create(IbanChooserActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new IbanChooserActivitySubcomponentImpl(component);
    }
  }

  static final class IbanChooserActivitySubcomponentImpl implements IbanChooserActivitySubcomponent {
    private final DaggerAppComponent component;

    IbanChooserActivitySubcomponentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(IbanChooserActivity arg0) {
      // No extras and no arguments: only the runtime provider, analytics and presenter are
      // injected.
      IbanChooserPresenter instance = IbanChooserPresenterFactory.newInstance();
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  static final class IbanScannerActivitySubcomponentFactory implements IbanScannerActivitySubcomponent.Builder {
    private final DaggerAppComponent component;

    IbanScannerActivitySubcomponentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<IbanScannerActivity> create(IbanScannerActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new IbanScannerActivitySubcomponentImpl(component);
    }
  }

  static final class IbanScannerActivitySubcomponentImpl implements IbanScannerActivitySubcomponent {
    private final DaggerAppComponent component;

    IbanScannerActivitySubcomponentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(IbanScannerActivity arg0) {
      // Same shape as the IBAN chooser: a presenter with no dependencies beyond the runtime
      // provider.
      IbanScannerPresenter instance = IbanScannerPresenterFactory.newInstance();
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }
}
