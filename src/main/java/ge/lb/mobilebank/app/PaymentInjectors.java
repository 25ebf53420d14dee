/*
 * Builds the Android injectors for the payment screens. addTo registers, for each activity class,
 * a Provider that makes a new factory. Each factory's create rejects a null screen and returns an
 * injector. The injector's inject assembles a presenter on the spot, from factories that read the
 * screen's bundle and from use cases built around APIs taken from the shared DaggerAppComponent
 * providers. The screen then receives that presenter and analytics. Screens with child fragments
 * also receive a dispatching injector built from a map of fragment factories, and five
 * PIN-fragment injectors share injectPinCodeFragment.
 */
package ge.lb.mobilebank.app;

import android.os.Bundle;

import app.account.usecase.GetAccountsByIbanUseCase;
import app.account.usecase.GetPrimaryAccountUseCase;
import app.account.usecase.GetStoredAccountsUseCase;
import app.billing.payments.AddCar;
import app.billing.payments.CategoriesWithProviderUseCase;
import app.billing.payments.ConfirmCarPayments;
import app.billing.payments.ConfirmPaymentUseCase;
import app.billing.payments.ConfirmPaymentValidationUseCase;
import app.billing.payments.ConfirmPenaltyPaymentUseCase;
import app.billing.payments.CreateDirectDebitUseCase;
import app.billing.payments.CreateUtilityTemplateUseCase;
import app.billing.payments.DeleteCarUseCase;
import app.billing.payments.DeleteDirectDebitUseCase;
import app.billing.payments.DeleteMobileTemplatesUseCase;
import app.billing.payments.DeleteTemplates;
import app.billing.payments.DirectDebitProvidersUseCase;
import app.billing.payments.DirectDebitTwoFactorUseCase;
import app.billing.payments.DirectDebitsUseCase;
import app.billing.payments.DownloadTemplates;
import app.billing.payments.GetCarProviders;
import app.billing.payments.GetCars;
import app.billing.payments.GetMobileProviders;
import app.billing.payments.GetMobileTemplates;
import app.billing.payments.GetParking;
import app.billing.payments.GetPenalties;
import app.billing.payments.GetPenaltyBalance;
import app.billing.payments.GetPenaltyCommission;
import app.billing.payments.GetPenaltyProviders;
import app.billing.payments.MobileAvatarUseCase;
import app.billing.payments.MobilePaymentCommissionUseCase;
import app.billing.payments.MobileProviderByIdUseCase;
import app.billing.payments.MobileProviderByPhoneUseCase;
import app.billing.payments.RegisterCarPaymentsUseCase;
import app.billing.payments.RemoveTagFromTemplateUseCase;
import app.billing.payments.RenameAutomaticPaymentInteractor;
import app.billing.payments.ResendTemplateOperation;
import app.billing.payments.SaveTemplate;
import app.billing.payments.SendBillingCode;
import app.billing.payments.SendDirectDebitCode;
import app.billing.payments.SyncTemplates;
import app.billing.payments.UpdateCarUseCase;
import app.billing.payments.UpdateTemplateTagsUseCase;
import app.billing.payments.UpdateTemplateTrustStatus;
import app.billing.payments.UpdateUtilityTemplateTrustStatus;
import app.billing.payments.UtilityBalanceUseCase;
import app.billing.payments.UtilityCommissionsUseCase;
import app.billing.payments.UtilityTemplateGetUseCase;
import app.billing.payments.UtilityTemplateRemoveUseCase;
import app.billing.payments.UtilityTemplateTrustStatusUseCase;
import app.billing.payments.UtilityTemplatesUseCase;
import app.billing.payments.ValidateOperationUseCase;
import app.billing.tags.CreateTag;
import app.billing.tags.DeleteTag;
import app.billing.tags.GetTags;
import app.billing.tags.UpdateTag;
import app.deposit.usecases.CreateAccumulativeStandingOrder;
import app.deposit.usecases.DepositTwoFactorTypeUseCase;
import app.deposit.usecases.GetDepositById;
import app.deposit.usecases.GetDepositsStream;
import app.feature.base.RuntimeMembersInjector;
import app.feature.base.ScreenMembersInjector;
import app.logging.interactor.SendErrorLogInteractor;
import app.ralrivel.usecase.TwilioApprovalUseCase;
import app.repository.factory.GetAllCardsUseCase;
import app.templates.interactor.DownloadTemplatesInteractor;
import app.templates.interactor.GetTemplatesInteractor;
import app.templates.interactor.TaxBeneficiaryInteractor;
import app.templates.interactor.TaxTypeInteractor;
import app.templates.interactor.TreasuryRegionsInteractor;
import app.transaction.CurrentTaskFetcher;
import app.transaction.TasksPageFetcher;
import app.user.interactor.InitializePincodeEasyLoginInteractor;
import app.user.interactor.ValidateEasyLoginInteractor;
import app.validation.usecase.ApproveValidationSignatureUseCase;
import app.validation.usecase.ValidationSignatureInfoUseCase;
import app.validation.usecase.ValidationStatusUseCase;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

import f.a.a.e.a.session.GetSessionInteractor;
import f.a.a.e.a.session.SessionFlowInteractor;

import ge.lb.mobilebank.presentation.main.authorization_easy_methods.args.ArgumentsReader;
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.args.CallbackFactory;
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.args.PinCodeEnterPresenter;
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.args.PinCodeFragment;
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.args.ScreenFactory;
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.args.SubtitleFactory;
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.args.TitleFactory;
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.pincode2.PinCodeArgs;
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.pincode2.PinCodePresenter;
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.pincode2.StateScreenFactory;
import ge.lb.mobilebank.presentation.main.automatic_payments.ActivityBundleFactory;
import ge.lb.mobilebank.presentation.main.automatic_payments.AutomaticPaymentsActivity;
import ge.lb.mobilebank.presentation.main.automatic_payments.AutomaticPaymentsExtras;
import ge.lb.mobilebank.presentation.main.automatic_payments.AutomaticPaymentsMembersInjector;
import ge.lb.mobilebank.presentation.main.automatic_payments.AutomaticPaymentsPresenter;
import ge.lb.mobilebank.presentation.main.automatic_payments.BundleStateFactory;
import ge.lb.mobilebank.presentation.main.automatic_payments.BundleValidityFactory;
import ge.lb.mobilebank.presentation.main.automatic_payments.PaymentsAndroidSubcomponent;
import ge.lb.mobilebank.presentation.main.automatic_payments.PaymentsSecondSubcomponent;
import ge.lb.mobilebank.presentation.main.automatic_payments.PaymentsStateFactory;
import ge.lb.mobilebank.presentation.main.automatic_payments.confirm.ConfirmAutomaticPaymentActivity;
import ge.lb.mobilebank.presentation.main.automatic_payments.confirm.ConfirmAutomaticPaymentActivity_MembersInjector;
import ge.lb.mobilebank.presentation.main.automatic_payments.confirm.ConfirmAutomaticPaymentExtras;
import ge.lb.mobilebank.presentation.main.automatic_payments.confirm.ConfirmAutomaticPaymentModule_ProvideActivityBundleFactory;
import ge.lb.mobilebank.presentation.main.automatic_payments.confirm.ConfirmAutomaticPaymentModule_ProvideDirectDebitReqModelFactory;
import ge.lb.mobilebank.presentation.main.automatic_payments.confirm.ConfirmAutomaticPaymentModule_ProvideStandingOrderReqModelFactory;
import ge.lb.mobilebank.presentation.main.automatic_payments.confirm.ConfirmAutomaticPaymentModule_ProvideStringFromBundleFactory;
import ge.lb.mobilebank.presentation.main.automatic_payments.confirm.ConfirmAutomaticPaymentPresenter_Factory;
import ge.lb.mobilebank.presentation.main.automatic_payments.confirm.ConfirmAutomaticPaymentSubcomponent;
import ge.lb.mobilebank.presentation.main.automatic_payments.confirm.ConfirmPaymentPresenter;
import ge.lb.mobilebank.presentation.main.automatic_payments.details.AutomaticPaymentDetailsActivity;
import ge.lb.mobilebank.presentation.main.automatic_payments.details.AutomaticPaymentDetailsArguments;
import ge.lb.mobilebank.presentation.main.automatic_payments.details.AutomaticPaymentDetailsModule_ProvideActivityBundleFactory;
import ge.lb.mobilebank.presentation.main.automatic_payments.details.AutomaticPaymentDetailsModule_ProvideDirectDebitModelFactory;
import ge.lb.mobilebank.presentation.main.automatic_payments.details.AutomaticPaymentDetailsModule_ProvideStandingOrderModelFactory;
import ge.lb.mobilebank.presentation.main.automatic_payments.details.AutomaticPaymentDetailsModule_ProvideStringFromBundleFactory;
import ge.lb.mobilebank.presentation.main.automatic_payments.details.AutomaticPaymentDetailsPresenter;
import ge.lb.mobilebank.presentation.main.automatic_payments.details.AutomaticPaymentDetailsPresenter_Factory;
import ge.lb.mobilebank.presentation.main.automatic_payments.direct_debits.DirectDebitsFragment;
import ge.lb.mobilebank.presentation.main.automatic_payments.direct_debits.DirectDebitsPresenter;
import ge.lb.mobilebank.presentation.main.automatic_payments.direct_debits.ReviewPresenterFactory;
import ge.lb.mobilebank.presentation.main.automatic_payments.direct_debits.direct_debit_params.DirectDebitParamsActivity;
import ge.lb.mobilebank.presentation.main.automatic_payments.direct_debits.direct_debit_params.DirectDebitParamsActivityBundleFactory;
import ge.lb.mobilebank.presentation.main.automatic_payments.direct_debits.direct_debit_params.DirectDebitParamsPresenter;
import ge.lb.mobilebank.presentation.main.automatic_payments.direct_debits.direct_debit_params.DirectDebitParamsPresenterFactory;
import ge.lb.mobilebank.presentation.main.automatic_payments.direct_debits.direct_debit_params.DirectDebitParamsReader;
import ge.lb.mobilebank.presentation.main.automatic_payments.direct_debits.direct_debit_params.DirectDebitParamsRequestFactory;
import ge.lb.mobilebank.presentation.main.automatic_payments.direct_debits.pay_direct_debit.PayDirectDebitAccountFactory;
import ge.lb.mobilebank.presentation.main.automatic_payments.direct_debits.pay_direct_debit.PayDirectDebitActivity;
import ge.lb.mobilebank.presentation.main.automatic_payments.direct_debits.pay_direct_debit.PayDirectDebitActivityBundleFactory;
import ge.lb.mobilebank.presentation.main.automatic_payments.direct_debits.pay_direct_debit.PayDirectDebitArgs;
import ge.lb.mobilebank.presentation.main.automatic_payments.direct_debits.pay_direct_debit.PayDirectDebitIdsFactory;
import ge.lb.mobilebank.presentation.main.automatic_payments.direct_debits.pay_direct_debit.PayDirectDebitPresenter;
import ge.lb.mobilebank.presentation.main.automatic_payments.direct_debits.pay_direct_debit.PayDirectDebitPresenterFactory;
import ge.lb.mobilebank.presentation.main.automatic_payments.rename_automatic_payment.RenameArgsReader;
import ge.lb.mobilebank.presentation.main.automatic_payments.rename_automatic_payment.RenameAutomaticPaymentActivity;
import ge.lb.mobilebank.presentation.main.automatic_payments.rename_automatic_payment.RenameAutomaticPaymentActivityBundleFactory;
import ge.lb.mobilebank.presentation.main.automatic_payments.rename_automatic_payment.RenameAutomaticPaymentDirectDebitFactory;
import ge.lb.mobilebank.presentation.main.automatic_payments.rename_automatic_payment.RenameAutomaticPaymentPresenter;
import ge.lb.mobilebank.presentation.main.automatic_payments.rename_automatic_payment.RenameAutomaticPaymentPresenterFactory;
import ge.lb.mobilebank.presentation.main.automatic_payments.rename_automatic_payment.RenameAutomaticPaymentStandingOrderFactory;
import ge.lb.mobilebank.presentation.main.automatic_payments.standing_order_list.StandingOrdersFragment;
import ge.lb.mobilebank.presentation.main.automatic_payments.standing_order_list.StandingOrdersPresenter;
import ge.lb.mobilebank.presentation.main.automatic_payments.standing_order_list.SummaryPresenterFactory;
import ge.lb.mobilebank.presentation.main.automatic_payments.standing_orders.standing_order_params.StandingOrderParamsActivity;
import ge.lb.mobilebank.presentation.main.automatic_payments.standing_orders.standing_order_params.StandingOrderParamsActivityBundleFactory;
import ge.lb.mobilebank.presentation.main.automatic_payments.standing_orders.standing_order_params.StandingOrderParamsExtractor;
import ge.lb.mobilebank.presentation.main.automatic_payments.standing_orders.standing_order_params.StandingOrderParamsPresenter;
import ge.lb.mobilebank.presentation.main.automatic_payments.standing_orders.standing_order_params.StandingOrderParamsPresenterFactory;
import ge.lb.mobilebank.presentation.main.automatic_payments.standing_orders.standing_order_params.StandingOrderParamsReferenceFactory;
import ge.lb.mobilebank.presentation.main.automatic_payments.standing_orders.standing_order_params.StandingOrderParamsRequestFactory;
import ge.lb.mobilebank.presentation.main.blocked_amounts.filter.BlockedAmountsFilterActivity;
import ge.lb.mobilebank.presentation.main.blocked_amounts.filter.BlockedAmountsFilterArgs;
import ge.lb.mobilebank.presentation.main.blocked_amounts.filter.BlockedAmountsFilterPresenter;
import ge.lb.mobilebank.presentation.main.blocked_amounts.filter.FilterActivityBundleProvider;
import ge.lb.mobilebank.presentation.main.blocked_amounts.filter.FilterIntegerProvider;
import ge.lb.mobilebank.presentation.main.blocked_amounts.filter.FilterStateFactory;
import ge.lb.mobilebank.presentation.main.blocked_amounts.filter.FilterStringProvider;
import ge.lb.mobilebank.presentation.main.cars.CarsActivity;
import ge.lb.mobilebank.presentation.main.cars.CarsActivityMembersInjector;
import ge.lb.mobilebank.presentation.main.cars.CarsActivitySubcomponent;
import ge.lb.mobilebank.presentation.main.cars.CarsPresenter;
import ge.lb.mobilebank.presentation.main.cars.CarsPresenterFactory;
import ge.lb.mobilebank.presentation.main.cars.CarsProviderListSubcomponent;
import ge.lb.mobilebank.presentation.main.cars.CarsProvidersSubcomponent;
import ge.lb.mobilebank.presentation.main.cars.add_edit.AddEditCarActivity;
import ge.lb.mobilebank.presentation.main.cars.add_edit.AddEditCarActivityFactory;
import ge.lb.mobilebank.presentation.main.cars.add_edit.AddEditCarArgs;
import ge.lb.mobilebank.presentation.main.cars.add_edit.AddEditCarBundleFactory;
import ge.lb.mobilebank.presentation.main.cars.add_edit.AddEditCarModelFactory;
import ge.lb.mobilebank.presentation.main.cars.add_edit.AddEditCarPresenter;
import ge.lb.mobilebank.presentation.main.cars.details.CarArgsBundleFactory;
import ge.lb.mobilebank.presentation.main.cars.details.CarArgsModelFactory;
import ge.lb.mobilebank.presentation.main.cars.details.CarArgsSubcomponentFactory;
import ge.lb.mobilebank.presentation.main.cars.details.CarDetailsArgs;
import ge.lb.mobilebank.presentation.main.cars.details.CarDetailsFragment;
import ge.lb.mobilebank.presentation.main.cars.details.CarDetailsPresenter;
import ge.lb.mobilebank.presentation.main.cars.parking.ParkingArgs;
import ge.lb.mobilebank.presentation.main.cars.parking.ParkingFragment;
import ge.lb.mobilebank.presentation.main.cars.parking.ParkingPresenter;
import ge.lb.mobilebank.presentation.main.cars.parking.ProviderListFactory;
import ge.lb.mobilebank.presentation.main.cars.parking.ProvidersBundleFactory;
import ge.lb.mobilebank.presentation.main.cars.parking.ProvidersCountFactory;
import ge.lb.mobilebank.presentation.main.cars.parking.ProvidersSubcomponentFactory;
import ge.lb.mobilebank.presentation.main.cars.penalties.PenaltiesArgs;
import ge.lb.mobilebank.presentation.main.cars.penalties.PenaltiesFragment;
import ge.lb.mobilebank.presentation.main.cars.penalties.PenaltiesPresenter;
import ge.lb.mobilebank.presentation.main.cars.penalties.confirm.CarPaymentConfirmPresenter;
import ge.lb.mobilebank.presentation.main.cars.penalties.confirm.ConfirmPenaltiesAccountFactory;
import ge.lb.mobilebank.presentation.main.cars.penalties.confirm.ConfirmPenaltiesActivity;
import ge.lb.mobilebank.presentation.main.cars.penalties.confirm.ConfirmPenaltiesArgs;
import ge.lb.mobilebank.presentation.main.cars.penalties.confirm.ConfirmPenaltiesBundleFactory;
import ge.lb.mobilebank.presentation.main.cars.penalties.confirm.ConfirmPenaltiesMembersInjector;
import ge.lb.mobilebank.presentation.main.cars.penalties.confirm.ConfirmPenaltiesPresenterFactory;
import ge.lb.mobilebank.presentation.main.cars.penalties.confirm.ConfirmPenaltiesResponseFactory;
import ge.lb.mobilebank.presentation.main.cars.penalties.pay.PayPenaltiesActivity;
import ge.lb.mobilebank.presentation.main.cars.penalties.pay.PayPenaltiesArguments;
import ge.lb.mobilebank.presentation.main.cars.penalties.pay.PayPenaltiesBundleFactory;
import ge.lb.mobilebank.presentation.main.cars.penalties.pay.PayPenaltiesFactory;
import ge.lb.mobilebank.presentation.main.cars.penalties.pay.PayPenaltiesPresenter;
import ge.lb.mobilebank.presentation.main.cars.penalties.pay.PenaltiesListFactory;
import ge.lb.mobilebank.presentation.main.cars.penaltylist.PenaltiesPresenterFactory;
import ge.lb.mobilebank.presentation.main.payment_order_details.PaymentOrderDetailsActivity;
import ge.lb.mobilebank.presentation.main.payment_order_details.PaymentOrderDetailsBundleFactory;
import ge.lb.mobilebank.presentation.main.payment_order_details.PaymentOrderDetailsExtras;
import ge.lb.mobilebank.presentation.main.payment_order_details.PaymentOrderDetailsPresenter;
import ge.lb.mobilebank.presentation.main.payment_order_details.PaymentOrderDetailsPresenterFactory;
import ge.lb.mobilebank.presentation.main.payment_order_details.PaymentOrderDetailsStringFactory;
import ge.lb.mobilebank.presentation.main.payment_orders.PaymentOrdersActivity;
import ge.lb.mobilebank.presentation.main.payment_orders.PaymentOrdersBundleFactory;
import ge.lb.mobilebank.presentation.main.payment_orders.PaymentOrdersExtras;
import ge.lb.mobilebank.presentation.main.payment_orders.PaymentOrdersFlagFactory;
import ge.lb.mobilebank.presentation.main.payment_orders.PaymentOrdersPresenter;
import ge.lb.mobilebank.presentation.main.payment_orders.PaymentOrdersPresenterFactory;
import ge.lb.mobilebank.presentation.main.penalty.PenaltyActivity;
import ge.lb.mobilebank.presentation.main.penalty.PenaltyActivityMembersInjector;
import ge.lb.mobilebank.presentation.main.penalty.PenaltyDialogSubcomponent;
import ge.lb.mobilebank.presentation.main.penalty.PenaltyExtras;
import ge.lb.mobilebank.presentation.main.penalty.PenaltyFragmentSubcomponent;
import ge.lb.mobilebank.presentation.main.penalty.PenaltyPresenterFactory;
import ge.lb.mobilebank.presentation.main.penalty.PenaltyProvidersFactory;
import ge.lb.mobilebank.presentation.main.penalty.PenaltyValueFactory;
import ge.lb.mobilebank.presentation.main.penalty.confirm.ConfirmPenaltyFragment;
import ge.lb.mobilebank.presentation.main.penalty.confirm.PenaltyAccountModelFactory;
import ge.lb.mobilebank.presentation.main.penalty.confirm.PenaltyActivityInjector;
import ge.lb.mobilebank.presentation.main.penalty.confirm.PenaltyBillingCommissionFactory;
import ge.lb.mobilebank.presentation.main.penalty.confirm.PenaltyConfirmPresenter;
import ge.lb.mobilebank.presentation.main.penalty.confirm.PenaltyFactory;
import ge.lb.mobilebank.presentation.main.penalty.confirm.PenaltyModule;
import ge.lb.mobilebank.presentation.main.penalty.confirm.PenaltyRegisterCarPaymentsFactory;
import ge.lb.mobilebank.presentation.main.penalty.confirm.PenaltySecondStringFactory;
import ge.lb.mobilebank.presentation.main.penalty.confirm.PenaltyStringFactory;
import ge.lb.mobilebank.presentation.main.penalty.confirm.PenaltySubcomponent;
import ge.lb.mobilebank.presentation.main.penalty.confirm.PenaltyTextFactory;
import ge.lb.mobilebank.presentation.main.penalty.fragment.PenaltyFragment;
import ge.lb.mobilebank.presentation.main.penalty.fragment.StateFactory;
import ge.lb.mobilebank.presentation.main.statement_download.ActivityDownloadStatement;
import ge.lb.mobilebank.presentation.main.statement_download.StatementDownloadAccountFactory;
import ge.lb.mobilebank.presentation.main.statement_download.StatementDownloadArguments;
import ge.lb.mobilebank.presentation.main.statement_download.StatementDownloadBundleFactory;
import ge.lb.mobilebank.presentation.main.statement_download.StatementDownloadPresenter;
import ge.lb.mobilebank.presentation.main.statement_download.StatementDownloadPresenterFactory;
import ge.lb.mobilebank.presentation.main.statement_download.StatementDownloadProductFactory;
import ge.lb.mobilebank.presentation.main.templates.mobile_templates.MobileTemplatesAccountFactory;
import ge.lb.mobilebank.presentation.main.templates.mobile_templates.MobileTemplatesActivity;
import ge.lb.mobilebank.presentation.main.templates.mobile_templates.MobileTemplatesBundleFactory;
import ge.lb.mobilebank.presentation.main.templates.mobile_templates.MobileTemplatesFlagFactory;
import ge.lb.mobilebank.presentation.main.templates.mobile_templates.MobileTemplatesPresenter;
import ge.lb.mobilebank.presentation.main.templates.mobile_templates.MobileTemplatesPresenterFactory;
import ge.lb.mobilebank.presentation.main.templates.mobile_templates.TemplatesIntentHelper;
import ge.lb.mobilebank.presentation.main.templates.mobile_templates.details.MobileTemplateDetailsActivity;
import ge.lb.mobilebank.presentation.main.templates.mobile_templates.details.MobileTemplateDetailsArgs;
import ge.lb.mobilebank.presentation.main.templates.mobile_templates.details.MobileTemplateDetailsPresenter;
import ge.lb.mobilebank.presentation.main.templates.mobile_templates.details.MobileTemplateDetailsPresenterFactory;
import ge.lb.mobilebank.presentation.main.templates.treasury_code.TreasuryCodeActivity;
import ge.lb.mobilebank.presentation.main.templates.treasury_code.TreasuryCodePresenter;
import ge.lb.mobilebank.presentation.main.templates.treasury_code.TreasuryCodePresenterFactory;
import ge.lb.mobilebank.presentation.main.templates.utility_templates.UtilityTemplatesAccountFactory;
import ge.lb.mobilebank.presentation.main.templates.utility_templates.UtilityTemplatesActivity;
import ge.lb.mobilebank.presentation.main.templates.utility_templates.UtilityTemplatesActivityMembersInjector;
import ge.lb.mobilebank.presentation.main.templates.utility_templates.UtilityTemplatesBundleFactory;
import ge.lb.mobilebank.presentation.main.templates.utility_templates.UtilityTemplatesFirstFlagFactory;
import ge.lb.mobilebank.presentation.main.templates.utility_templates.UtilityTemplatesModule;
import ge.lb.mobilebank.presentation.main.templates.utility_templates.UtilityTemplatesPresenter;
import ge.lb.mobilebank.presentation.main.templates.utility_templates.UtilityTemplatesPresenterFactory;
import ge.lb.mobilebank.presentation.main.templates.utility_templates.UtilityTemplatesSecondFlagFactory;
import ge.lb.mobilebank.presentation.main.templates.utility_templates.UtilityTemplatesThirdFlagFactory;
import ge.lb.mobilebank.presentation.main.templates.utility_templates.approve_trust.ApproveTrustArgumentsSubcomponent;
import ge.lb.mobilebank.presentation.main.templates.utility_templates.approve_trust.ApproveTrustIntentReader;
import ge.lb.mobilebank.presentation.main.templates.utility_templates.approve_trust.ApproveTrustPresenterSubcomponent;
import ge.lb.mobilebank.presentation.main.templates.utility_templates.approve_trust.UtilityApproveTrustActivity;
import ge.lb.mobilebank.presentation.main.templates.utility_templates.approve_trust.UtilityApproveTrustBooleanFactory;
import ge.lb.mobilebank.presentation.main.templates.utility_templates.approve_trust.UtilityApproveTrustIntegerFactory;
import ge.lb.mobilebank.presentation.main.templates.utility_templates.approve_trust.UtilityApproveTrustPresenter;
import ge.lb.mobilebank.presentation.main.templates.utility_templates.approve_trust.UtilityApproveTrustPresenterFactory;
import ge.lb.mobilebank.presentation.main.templates.utility_templates.approve_trust.UtilityApproveTrustSubcomponent;
import ge.lb.mobilebank.presentation.main.templates.utility_templates.approve_trust.confirmation.ApproveTrustArgumentsComponent;
import ge.lb.mobilebank.presentation.main.templates.utility_templates.approve_trust.confirmation.ApproveTrustArgumentsModule;
import ge.lb.mobilebank.presentation.main.templates.utility_templates.approve_trust.confirmation.ApproveTrustFirstQueryStringFactory;
import ge.lb.mobilebank.presentation.main.templates.utility_templates.approve_trust.confirmation.ApproveTrustRequest;
import ge.lb.mobilebank.presentation.main.templates.utility_templates.approve_trust.confirmation.ApproveTrustRequestFactory;
import ge.lb.mobilebank.presentation.main.templates.utility_templates.approve_trust.confirmation.ApproveTrustSecondQueryStringFactory;
import ge.lb.mobilebank.presentation.main.templates.utility_templates.approve_trust.digipass.ApproveTrustArguments;
import ge.lb.mobilebank.presentation.main.templates.utility_templates.approve_trust.digipass.ApproveTrustFirstStringFactory;
import ge.lb.mobilebank.presentation.main.templates.utility_templates.approve_trust.digipass.ApproveTrustPresenter;
import ge.lb.mobilebank.presentation.main.templates.utility_templates.approve_trust.digipass.ApproveTrustPresenterFactory;
import ge.lb.mobilebank.presentation.main.templates.utility_templates.approve_trust.digipass.ApproveTrustSecondStringFactory;
import ge.lb.mobilebank.presentation.main.templates.utility_templates.approve_trust.digipass.DigipassApproveFragment;
import ge.lb.mobilebank.presentation.main.templates.utility_templates.create.CreateUtilityTemplateActivity;
import ge.lb.mobilebank.presentation.main.templates.utility_templates.create.CreateUtilityTemplateBundleFactory;
import ge.lb.mobilebank.presentation.main.templates.utility_templates.create.CreateUtilityTemplateExtras;
import ge.lb.mobilebank.presentation.main.templates.utility_templates.create.CreateUtilityTemplateFormSubcomponent;
import ge.lb.mobilebank.presentation.main.templates.utility_templates.create.CreateUtilityTemplateIntegerListFactory;
import ge.lb.mobilebank.presentation.main.templates.utility_templates.create.CreateUtilityTemplateListFactory;
import ge.lb.mobilebank.presentation.main.templates.utility_templates.create.CreateUtilityTemplatePresenter;
import ge.lb.mobilebank.presentation.main.templates.utility_templates.create.CreateUtilityTemplateSubcomponent;
import ge.lb.mobilebank.presentation.main.templates.utility_templates.create.add.AddUtilityTemplateFragment;
import ge.lb.mobilebank.presentation.main.templates.utility_templates.create.add.BundleProviderFactory;
import ge.lb.mobilebank.presentation.main.templates.utility_templates.create.add.CreateTemplatePresenter;
import ge.lb.mobilebank.presentation.main.templates.utility_templates.create.add.ProviderArgs;
import ge.lb.mobilebank.presentation.main.templates.utility_templates.create.add.ProviderModelFactory;
import ge.lb.mobilebank.presentation.main.templates.utility_templates.create.add.ProviderModelMutatorFactory;
import ge.lb.mobilebank.presentation.main.templates.utility_templates.create.findprovider.FindProviderArguments;
import ge.lb.mobilebank.presentation.main.templates.utility_templates.create.findprovider.FindProviderFragment;
import ge.lb.mobilebank.presentation.main.templates.utility_templates.create.findprovider.FindProviderPresenter;
import ge.lb.mobilebank.presentation.main.templates.utility_templates.create.findprovider.IdListFactory;
import ge.lb.mobilebank.presentation.main.templates.utility_templates.create.findprovider.StepBundleFactory;
import ge.lb.mobilebank.presentation.main.templates.utility_templates.create.findprovider.ViewModelFactory;
import ge.lb.mobilebank.presentation.main.templates.utility_templates.set_tag.SetTagActivity;
import ge.lb.mobilebank.presentation.main.templates.utility_templates.set_tag.SetTagArguments;
import ge.lb.mobilebank.presentation.main.templates.utility_templates.set_tag.SetTagBundleFactory;
import ge.lb.mobilebank.presentation.main.templates.utility_templates.set_tag.SetTagIdFactory;
import ge.lb.mobilebank.presentation.main.templates.utility_templates.set_tag.SetTagPresenter;
import ge.lb.mobilebank.presentation.main.templates.utility_templates.set_tag.SetTagPresenterFactory;
import ge.lb.mobilebank.presentation.main.templates.utility_templates.tag_details.TagDetailsActivity;
import ge.lb.mobilebank.presentation.main.templates.utility_templates.tag_details.TagDetailsArguments;
import ge.lb.mobilebank.presentation.main.templates.utility_templates.tag_details.TagDetailsBundleFactory;
import ge.lb.mobilebank.presentation.main.templates.utility_templates.tag_details.TagDetailsPresenter;
import ge.lb.mobilebank.presentation.main.templates.utility_templates.tag_details.TagModelFactory;
import ge.lb.mobilebank.presentation.main.templates.utility_templates.tag_details.TagPresenterFactory;
import ge.lb.mobilebank.presentation.main.topup.AccountModelFactory;
import ge.lb.mobilebank.presentation.main.topup.MobileTemplateModelFactory;
import ge.lb.mobilebank.presentation.main.topup.TopupActivity;
import ge.lb.mobilebank.presentation.main.topup.TopupArgumentReader;
import ge.lb.mobilebank.presentation.main.topup.TopupBundleFactory;
import ge.lb.mobilebank.presentation.main.topup.TopupPresenter;
import ge.lb.mobilebank.presentation.main.topup.TopupPresenterFactory;
import ge.lb.mobilebank.presentation.main.topup.confirm.TopupConfirmActivity;
import ge.lb.mobilebank.presentation.main.topup.confirm.TopupConfirmActivity_MembersInjector;
import ge.lb.mobilebank.presentation.main.topup.confirm.TopupConfirmArguments;
import ge.lb.mobilebank.presentation.main.topup.confirm.TopupConfirmModule_ProvideAccountModelFactory;
import ge.lb.mobilebank.presentation.main.topup.confirm.TopupConfirmModule_ProvideBundleFactory;
import ge.lb.mobilebank.presentation.main.topup.confirm.TopupConfirmModule_ProvideCommissionFactory;
import ge.lb.mobilebank.presentation.main.topup.confirm.TopupConfirmModule_ProvideMobileTemplateFactory;
import ge.lb.mobilebank.presentation.main.topup.confirm.TopupConfirmModule_ProvideProviderFactory;
import ge.lb.mobilebank.presentation.main.topup.confirm.TopupConfirmPresenter;
import ge.lb.mobilebank.presentation.main.topup.confirm.TopupConfirmPresenter_Factory;
import ge.lb.mobilebank.presentation.main.utility.confirm.ConfirmUtilitiesActivity;
import ge.lb.mobilebank.presentation.main.utility.confirm.ConfirmUtilitiesActivityMembersInjector;
import ge.lb.mobilebank.presentation.main.utility.confirm.ConfirmUtilitiesArgs;
import ge.lb.mobilebank.presentation.main.utility.confirm.ConfirmUtilitiesCountFactory;
import ge.lb.mobilebank.presentation.main.utility.confirm.ConfirmUtilitiesFlagFactory;
import ge.lb.mobilebank.presentation.main.utility.confirm.ConfirmUtilitiesPresenterFactory;
import ge.lb.mobilebank.presentation.main.utility.confirm.ConfirmUtilitiesSubcomponent;
import ge.lb.mobilebank.presentation.main.utility.confirm.UtilityConfirmPresenter;
import ge.lb.mobilebank.presentation.main.utility.pay.PayUtilityAccountFactory;
import ge.lb.mobilebank.presentation.main.utility.pay.PayUtilityActivity;
import ge.lb.mobilebank.presentation.main.utility.pay.PayUtilityArgs;
import ge.lb.mobilebank.presentation.main.utility.pay.PayUtilityBundleFactory;
import ge.lb.mobilebank.presentation.main.utility.pay.PayUtilityFlagFactory;
import ge.lb.mobilebank.presentation.main.utility.pay.PayUtilityIdsFactory;
import ge.lb.mobilebank.presentation.main.utility.pay.PayUtilityPresenter;
import ge.lb.mobilebank.presentation.main.utility.pay.PayUtilityPresenterFactory;

import transfer.usecase.CreateStandingOrderUseCase;
import transfer.usecase.DeleteStandingOrderUseCase;
import transfer.usecase.RenameAutomaticPaymentUseCase;
import transfer.usecase.SendStandingOrderCodeUseCase;
import transfer.usecase.StandingOrderValidationUseCase;
import transfer.usecase.StandingOrdersUseCase;
import transfer.usecase.SyncBillingUseCase;
import transfer.usecase.TransferCleanupUseCase;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * Part of DaggerAppComponent, written by hand in the same generated style: the injectors of payments: utilities, mobile top-up, cars and fines, penalties, templates, automatic payments, payment orders, statements.
 */
final class PaymentInjectors {
  /**
   * Private so the class is never instantiated; it is only a holder for the static registrar, the
   * shared PIN helper and the nested factory and injector classes.
   */
  private PaymentInjectors() {
  }

  /**
   * Puts 28 entries into the caller's map, keyed by activity class. Because Map.put replaces an
   * existing value, a key registered here overrides any earlier entry for the same class in the
   * passed map, and a later put by other code overrides this one. The component reference is
   * captured by every lambda, so the map must not outlive the component it was filled from.
   */
  static void addTo(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map, DaggerAppComponent component) {
    // Each value is a lambda Provider, so every get() builds a fresh factory object around the
    // same component; nothing is cached between lookups, and the factory itself holds no state
    // beyond that component reference.
    map.put(PayUtilityActivity.class, () -> new PayUtilitySubcomponentFactory(component));
    map.put(TopupActivity.class, () -> new TopupSubcomponentFactory(component));
    map.put(TopupConfirmActivity.class, () -> new TopupConfirmSubcomponentFactory(component));
    map.put(CarsActivity.class, () -> new CarsActivitySubcomponentFactory(component));
    map.put(PenaltyActivity.class, () -> new PenaltyActivitySubcomponentFactory(component));
    map.put(UtilityTemplatesActivity.class, () -> new UtilityTemplatesActivitySubcomponentFactory(component));
    map.put(AutomaticPaymentsActivity.class, () -> new AutomaticPaymentsActivitySubcomponentFactory(component));
    map.put(PaymentOrdersActivity.class, () -> new PaymentOrdersSubcomponentFactory(component));
    map.put(ActivityDownloadStatement.class, () -> new ActivityDownloadStatementSubcomponentFactory(component));
    map.put(ConfirmUtilitiesActivity.class, () -> new ConfirmUtilitiesActivitySubcomponentFactory(component));
    map.put(AddEditCarActivity.class, () -> new AddEditCarSubcomponentFactory(component));
    map.put(PayPenaltiesActivity.class, () -> new PayPenaltiesSubcomponentFactory(component));
    map.put(ConfirmPenaltiesActivity.class, () -> new ConfirmPenaltiesSubcomponentFactory(component));
    map.put(ConfirmAutomaticPaymentActivity.class, () -> new ConfirmAutomaticPaymentActivitySubcomponentFactory(component));
    map.put(AutomaticPaymentDetailsActivity.class, () -> new AutomaticPaymentDetailsSubcomponentFactory(component));
    map.put(PayDirectDebitActivity.class, () -> new PayDirectDebitSubcomponentFactory(component));
    map.put(RenameAutomaticPaymentActivity.class, () -> new RenameAutomaticPaymentSubcomponentFactory(component));
    map.put(StandingOrderParamsActivity.class, () -> new StandingOrderParamsActivitySubcomponentFactory(component));
    map.put(DirectDebitParamsActivity.class, () -> new DirectDebitParamsActivitySubcomponentFactory(component));
    map.put(PaymentOrderDetailsActivity.class, () -> new PaymentOrderDetailsSubcomponentFactory(component));
    map.put(BlockedAmountsFilterActivity.class, () -> new BlockedAmountsFilterActivitySubcomponentFactory(component));
    map.put(SetTagActivity.class, () -> new SetTagActivitySubcomponentFactory(component));
    map.put(TagDetailsActivity.class, () -> new TagDetailsActivitySubcomponentFactory(component));
    map.put(UtilityApproveTrustActivity.class, () -> new UtilityApproveTrustActivitySubcomponentFactory(component));
    map.put(CreateUtilityTemplateActivity.class, () -> new CreateUtilityTemplateActivitySubcomponentFactory(component));
    map.put(MobileTemplatesActivity.class, () -> new MobileTemplatesActivitySubcomponentFactory(component));
    map.put(MobileTemplateDetailsActivity.class, () -> new MobileTemplateDetailsActivitySubcomponentFactory(component));
    map.put(TreasuryCodeActivity.class, () -> new TreasuryCodeSubcomponentFactory(component));
  }

  /**
   * Wraps an already-built value as a Provider that returns the same reference on every get(). It
   * exists so a plain object, such as the activity in the top-up confirm injector, can be fed to
   * the Provider-taking module factories.
   */
  private static <T> Provider<T> instance(T value) {
    return () -> value;
  }

  /** The easy-login PIN fragment that every confirm screen shows to sign the operation. */
  static void injectPinCodeFragment(DaggerAppComponent component, PinCodeFragment arg0) {
    // A new ArgumentsReader is made per call. The same reader and fragment are handed to each of
    // the four readers below, so the settings flag, title, subtitle and callback all come from the
    // one fragment being injected.
    ArgumentsReader reader = new ArgumentsReader();
    // Each use case is constructed here around a fresh get() from its component provider, so two
    // PIN fragments never share use case objects. The userApiProvider is read twice, once for the
    // initializer and once for the validator, and whether both get the same API object depends on
    // how that provider is scoped.
    PinCodeEnterPresenter instance = ScreenFactory.provideInstance(reader.getIsFromSettings(arg0),
        TitleFactory.provideTitle(reader, arg0), SubtitleFactory.provideSubtitle(reader, arg0),
        CallbackFactory.provideCallback(reader, arg0), component.logoutInteractor(),
        new SendErrorLogInteractor(component.loggerRepositoryProvider.get()), component.localDataProvider.get(),
        new InitializePincodeEasyLoginInteractor(component.userApiProvider.get()),
        new ValidateEasyLoginInteractor(component.userApiProvider.get()),
        new ApproveValidationSignatureUseCase(component.validationApiProvider.get()),
        component.getUserCredentialsInteractor());
    // The runtime provider is injected into the presenter before the presenter is stored on the
    // fragment, so the fragment never holds a presenter that lacks it.
    RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
    // Fragments get their analytics and presenter by direct field assignment, while activities in
    // this file go through ScreenMembersInjector; changing either field's visibility on the
    // fragment breaks this line.
    arg0.analytics = component.analyticsProvider.get();
    arg0.presenter = instance;
  }

  /**
   * The factory pattern used for most activities here: the factory keeps only the component, and
   * create returns an injector that also keeps only the component. The activity is received again
   * in inject, so create's argument is used just for the null check. The interface name is not
   * imported, so it resolves to the type of that name in this package.
   */
  static final class PayUtilitySubcomponentFactory implements PayUtilitySubcomponent.Builder {
    private final DaggerAppComponent component;

    PayUtilitySubcomponentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public PayUtilitySubcomponent create(PayUtilityActivity arg0) {
      // Preconditions.checkNotNull throws a NullPointerException for a null activity, so a null
      // screen fails at create time rather than later inside inject.
      Preconditions.checkNotNull(arg0);
      return new PayUtilitySubcomponentImpl(component);
    }
  }

  /**
   * Holds no per-screen state, so one instance could inject several activities; every call to
   * inject builds a separate presenter and use cases.
   */
  static final class PayUtilitySubcomponentImpl implements PayUtilitySubcomponent {
    private final DaggerAppComponent component;

    PayUtilitySubcomponentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(PayUtilityActivity arg0) {
      // The args helper reads the intent bundle once; the same bundle is then passed to the
      // account, ids and flag readers, so they all see one consistent snapshot of the extras.
      PayUtilityArgs args = new PayUtilityArgs();
      Bundle bundle = PayUtilityBundleFactory.provideBundle(args, arg0);
      // Both use cases are built from separate billingApiProvider.get() calls; the presenter
      // receives the account, the ids and the flag as plain values, not Providers, so they are
      // read from the bundle exactly once per inject.
      PayUtilityPresenter instance = PayUtilityPresenterFactory.provideInstance(
          PayUtilityAccountFactory.provideAccount(args, bundle), PayUtilityIdsFactory.provideIds(args, bundle),
          PayUtilityFlagFactory.provideFlag(args, bundle),
          new UtilityCommissionsUseCase(component.billingApiProvider.get()),
          new UtilityTemplateGetUseCase(component.billingApiProvider.get()));
      // Runtime data is attached first, then analytics, then the presenter; the presenter is
      // complete by the time the activity sees it.
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /**
   * Same shape as the utility payment factory: the top-up activity is checked for null and
   * dropped, and the returned injector keeps only the component.
   */
  static final class TopupSubcomponentFactory implements TopupSubcomponent.Builder {
    private final DaggerAppComponent component;

    TopupSubcomponentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public TopupSubcomponent create(TopupActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new TopupSubcomponentImpl(component);
    }
  }

  static final class TopupSubcomponentImpl implements TopupSubcomponent {
    private final DaggerAppComponent component;

    TopupSubcomponentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(TopupActivity arg0) {
      // The reader supplies the bundle, and the same reader and bundle then yield both the account
      // model and the mobile template model for the presenter.
      TopupArgumentReader reader = new TopupArgumentReader();
      Bundle bundle = TopupBundleFactory.provideBundle(reader, arg0);
      // This screen uses the proxy-style factory method. SessionFlowInteractor is built from the
      // auth API, while the commission and provider-by-id use cases come from two separate billing
      // API fetches.
      TopupPresenter instance = TopupPresenterFactory.proxyTopupPresenter(
          AccountModelFactory.provideAccountModel(reader, bundle),
          MobileTemplateModelFactory.provideTemplateModel(reader, bundle),
          new MobilePaymentCommissionUseCase(component.billingApiProvider.get()),
          new SessionFlowInteractor(component.authApiProvider.get()),
          new MobileProviderByIdUseCase(component.billingApiProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /**
   * TopupConfirmSubcomponent here is the unqualified name, which resolves in this package; the PIN
   * factory further down implements a different type of the same simple name from the
   * topup.confirm package, so the qualified names there must be kept.
   */
  static final class TopupConfirmSubcomponentFactory implements TopupConfirmSubcomponent.Builder {
    private final DaggerAppComponent component;

    TopupConfirmSubcomponentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public TopupConfirmSubcomponent create(TopupConfirmActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new TopupConfirmSubcomponentImpl(component);
    }
  }

  static final class TopupConfirmSubcomponentImpl implements TopupConfirmSubcomponent {
    private final DaggerAppComponent component;

    TopupConfirmSubcomponentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    /**
     * Built anew on each inject call. The only entry maps the args PinCodeFragment class to a
     * Provider that makes a TopupPinCodeFactory, so the PIN fragment under this activity is
     * injected through injectPinCodeFragment.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories() {
      Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
      map.put(PinCodeFragment.class, () -> new TopupPinCodeFactory(component));
      return map;
    }

    @Override
    public void inject(TopupConfirmActivity arg0) {
      // The activity is wrapped with instance() because the module's bundle factory expects a
      // Provider; the resulting bundleProvider is shared by the account, commission, template and
      // provider factories below.
      TopupConfirmArguments arguments = new TopupConfirmArguments();
      Provider<Bundle> bundleProvider = TopupConfirmModule_ProvideBundleFactory.create(arguments, instance(arg0));
      // Unlike the other screens, this one wires the presenter through Provider-based factories
      // and calls get() once at the end. The lambdas build a new use case each time they are
      // asked; twilioAuthProvider, ralriVelServiceProvider and runtimeDataProvider are passed as
      // Providers themselves, not their values. The presenter receives the runtime data through
      // its factory, so this inject method has no separate RuntimeMembersInjector call.
      TopupConfirmPresenter instance = TopupConfirmPresenter_Factory.create(
          TopupConfirmModule_ProvideAccountModelFactory.create(arguments, bundleProvider),
          TopupConfirmModule_ProvideCommissionFactory.create(arguments, bundleProvider),
          TopupConfirmModule_ProvideMobileTemplateFactory.create(arguments, bundleProvider),
          TopupConfirmModule_ProvideProviderFactory.create(arguments, bundleProvider),
          () -> new SendBillingCode(component.billingApiProvider.get()),
          () -> new ConfirmPaymentUseCase(component.billingApiProvider.get()),
          () -> new TwilioApprovalUseCase(component.twilioAuthProvider.get()), component.twilioAuthProvider,
          component.ralriVelServiceProvider, () -> new ValidationStatusUseCase(component.validationApiProvider.get()),
          () -> new ValidationSignatureInfoUseCase(component.validationApiProvider.get()),
          () -> component.getUserCredentialsInteractor(),
          () -> new ApproveValidationSignatureUseCase(component.validationApiProvider.get()),
          component.runtimeDataProvider).get();
      // Analytics and the presenter are set after the presenter is fully built; the fragment
      // injector comes last, so a PIN fragment attached later is injected through the map built by
      // fragmentInjectorFactories.
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
      // A new dispatching injector is built per inject from a fresh map, so changes to the map
      // method take effect for the next activity instance only.
      TopupConfirmActivity_MembersInjector.injectDispatchingAndroidInjector(arg0,
          DaggerAppComponent.dispatchingAndroidInjector(fragmentInjectorFactories()));
    }
  }

  /**
   * Implements the Builder of the topup.confirm TopupConfirmSubcomponent, whose create takes a
   * PinCodeFragment; replacing the qualified name with the simple one would bind it to this
   * package's activity-level subcomponent instead.
   */
  static final class TopupPinCodeFactory
      implements ge.lb.mobilebank.presentation.main.topup.confirm.TopupConfirmSubcomponent.Builder {
    private final DaggerAppComponent component;

    TopupPinCodeFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public ge.lb.mobilebank.presentation.main.topup.confirm.TopupConfirmSubcomponent create(PinCodeFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new TopupPinCodeImpl(component);
    }
  }

  static final class TopupPinCodeImpl implements ge.lb.mobilebank.presentation.main.topup.confirm.TopupConfirmSubcomponent {
    private final DaggerAppComponent component;

    TopupPinCodeImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(PinCodeFragment arg0) {
      // Delegates entirely to the shared PIN helper, so the PIN screen under top-up confirmation
      // gets the same presenter wiring as the other four PIN injectors.
      injectPinCodeFragment(component, arg0);
    }
  }

  /** CarsActivity has no Subcomponent interface in the tree: the injector is this class. */
  static final class CarsActivitySubcomponentFactory implements AndroidInjector.Factory<CarsActivity> {
    private final DaggerAppComponent component;

    CarsActivitySubcomponentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<CarsActivity> create(CarsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // Unlike most factories here, the activity is passed on and kept, because the child fragment
      // injectors need its presenter.
      return new CarsActivitySubcomponentImpl(component, arg0);
    }
  }

  /** The car card, penalty and parking fragments take the activity's presenter as their navigator. */
  static final class CarsActivitySubcomponentImpl implements AndroidInjector<CarsActivity> {
    private final DaggerAppComponent component;

    /**
     * The activity given to create; the fragment injectors read activity.presenter from it each
     * time they inject, not when this object is constructed.
     */
    private final CarsActivity activity;

    CarsActivitySubcomponentImpl(DaggerAppComponent component, CarsActivity activity) {
      this.component = component;
      this.activity = activity;
    }

    /**
     * The map values are constructor references to inner classes, so each Provider.get() builds a
     * factory bound to this injector and thus to the same component and activity.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories() {
      Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
      map.put(CarDetailsFragment.class, CarDetailsFactory::new);
      map.put(PenaltiesFragment.class, PenaltiesFactory::new);
      map.put(ParkingFragment.class, ParkingFactory::new);
      return map;
    }

    @Override
    public void inject(CarsActivity arg0) {
      // GetCars and GetCarProviders each wrap their own billing API fetch; the presenter gets
      // nothing from the intent.
      CarsPresenter instance = CarsPresenterFactory.provide(new GetCars(component.billingApiProvider.get()),
          new GetCarProviders(component.billingApiProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
      // Installed last, after the presenter is set, so fragments created afterwards can be
      // injected and find the activity's presenter already in place.
      CarsActivityMembersInjector.injectAndroidInjector(arg0,
          DaggerAppComponent.dispatchingAndroidInjector(fragmentInjectorFactories()));
    }

    /**
     * Inner, non-static class, so it reaches the enclosing injector's component and activity;
     * create only null-checks the fragment.
     */
    private final class CarDetailsFactory implements CarsActivitySubcomponent.Builder {
      @Override
      public CarsActivitySubcomponent create(CarDetailsFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new CarDetailsImpl();
      }
    }

    private final class CarDetailsImpl implements CarsActivitySubcomponent {
      @Override
      public void inject(CarDetailsFragment arg0) {
        // The args helper reads the fragment's own bundle, and the car model is taken from it;
        // activity.presenter is read at this moment, so a car details fragment injected before the
        // activity has its presenter would receive whatever that field holds then.
        CarDetailsArgs args = new CarDetailsArgs();
        CarDetailsPresenter instance = CarArgsSubcomponentFactory.provide(
            CarArgsModelFactory.provide(args, CarArgsBundleFactory.provide(args, arg0)),
            new DeleteCarUseCase(component.billingApiProvider.get()), activity.presenter);
        RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
        arg0.analytics = component.analyticsProvider.get();
        arg0.presenter = instance;
      }
    }

    private final class PenaltiesFactory implements CarsProviderListSubcomponent.Builder {
      @Override
      public CarsProviderListSubcomponent create(PenaltiesFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new PenaltiesImpl();
      }
    }

    private final class PenaltiesImpl implements CarsProviderListSubcomponent {
      @Override
      public void inject(PenaltiesFragment arg0) {
        PenaltiesArgs args = new PenaltiesArgs();
        // The bundle comes from the args object itself rather than a separate bundle factory, and
        // the same bundle supplies both the car id and the penalty ids.
        Bundle bundle = args.fragmentBundle(arg0);
        // Unlike the car details and parking presenters, this one is not given the activity's
        // presenter, only the ids and a GetPenalties use case.
        PenaltiesPresenter instance = PenaltiesPresenterFactory.providePresenter(args.getCarId(bundle),
            args.getPenaltyIds(bundle), new GetPenalties(component.billingApiProvider.get()));
        RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
        arg0.analytics = component.analyticsProvider.get();
        arg0.presenter = instance;
      }
    }

    private final class ParkingFactory implements CarsProvidersSubcomponent.Builder {
      @Override
      public CarsProvidersSubcomponent create(ParkingFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new ParkingImpl();
      }
    }

    private final class ParkingImpl implements CarsProvidersSubcomponent {
      @Override
      public void inject(ParkingFragment arg0) {
        ParkingArgs args = new ParkingArgs();
        // The providers count and provider list are both read from this fragment's bundle.
        Bundle bundle = ProvidersBundleFactory.provide(args, arg0);
        // The parking presenter receives the activity's presenter as its last argument, read at
        // inject time just as in the car details injector.
        ParkingPresenter instance = ProvidersSubcomponentFactory.provide(ProvidersCountFactory.provide(args, bundle),
            ProviderListFactory.provide(args, bundle), new GetParking(component.billingApiProvider.get()),
            activity.presenter);
        RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
        arg0.analytics = component.analyticsProvider.get();
        arg0.presenter = instance;
      }
    }
  }

  /**
   * Unlike most factories here, this one hands the activity to the injector, which reads its
   * bundle once in the constructor.
   */
  static final class PenaltyActivitySubcomponentFactory implements PenaltyActivitySubcomponent.Factory {
    private final DaggerAppComponent component;

    PenaltyActivitySubcomponentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public PenaltyActivitySubcomponent create(PenaltyActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // The activity is used only by the constructor to read the bundle; the injector does not
      // keep a reference to it.
      return new PenaltyActivitySubcomponentImpl(component, arg0);
    }
  }

  /**
   * PenaltyFragment reads the car id and providers from the activity's extras; ConfirmPenaltyFragment
   * hosts the PIN fragment itself.
   */
  static final class PenaltyActivitySubcomponentImpl implements PenaltyActivitySubcomponent {
    private final DaggerAppComponent component;

    /**
     * One extras helper is shared by the activity presenter and by the PenaltyFragment injector,
     * so both read through the same helper.
     */
    private final PenaltyExtras extras = new PenaltyExtras();

    /**
     * Read once from the activity given to create and reused by every later inject on this
     * injector, including fragment injections; extras added to the intent after creation are not
     * seen.
     */
    private final Bundle bundle;

    PenaltyActivitySubcomponentImpl(DaggerAppComponent component, PenaltyActivity activity) {
      this.component = component;
      // Qualified because two PenaltyBundleFactory classes are used here: this one from the
      // penalty package reads the activity, the one in penalty.confirm reads the confirm fragment.
      this.bundle = ge.lb.mobilebank.presentation.main.penalty.PenaltyBundleFactory.provideBundle(extras, activity);
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories() {
      Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
      // PenaltyFragment and ConfirmPenaltyFragment each get an inner factory; the PIN fragment is
      // not listed here because ConfirmPenaltyFragment installs its own dispatching injector for
      // it.
      map.put(PenaltyFragment.class, PenaltyFragmentFactory::new);
      map.put(ConfirmPenaltyFragment.class, ConfirmPenaltyFactory::new);
      return map;
    }

    @Override
    public void inject(PenaltyActivity arg0) {
      // Qualified because a different PenaltyPresenter, from penalty.fragment, is built for the
      // fragment below; the activity presenter receives only the providers read from the shared
      // bundle.
      ge.lb.mobilebank.presentation.main.penalty.PenaltyPresenter instance =
          PenaltyPresenterFactory.newInstance(PenaltyProvidersFactory.provideProviders(extras, bundle));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
      // Set after the presenter, so the two fragment factories are available once the activity
      // starts attaching fragments.
      PenaltyActivityMembersInjector.injectDispatchingAndroidInjector(arg0,
          DaggerAppComponent.dispatchingAndroidInjector(fragmentInjectorFactories()));
    }

    /**
     * Inner factory whose create null-checks the fragment and returns an injector that reuses the
     * enclosing extras and bundle.
     */
    private final class PenaltyFragmentFactory implements PenaltyDialogSubcomponent.Factory {
      @Override
      public PenaltyDialogSubcomponent create(PenaltyFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new PenaltyFragmentImpl();
      }
    }

    private final class PenaltyFragmentImpl implements PenaltyDialogSubcomponent {
      @Override
      public void inject(PenaltyFragment arg0) {
        // The fragment presenter is fed six use cases, each over its own API fetch, plus the
        // penalty value and providers from the activity's bundle; the providers are read a second
        // time here, independently of the read done for the activity presenter.
        ge.lb.mobilebank.presentation.main.penalty.fragment.PenaltyPresenter instance = StateFactory.newInstance(
            new GetPenaltyBalance(component.billingApiProvider.get()),
            new GetPenaltyCommission(component.billingApiProvider.get()),
            new GetPrimaryAccountUseCase(component.accountApiProvider.get()),
            new RegisterCarPaymentsUseCase(component.billingApiProvider.get()),
            new GetParking(component.billingApiProvider.get()),
            new GetPenaltyProviders(component.billingApiProvider.get()),
            PenaltyValueFactory.provideValue(extras, bundle), PenaltyProvidersFactory.provideProviders(extras, bundle));
        RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
        arg0.analytics = component.analyticsProvider.get();
        arg0.presenter = instance;
      }
    }

    /**
     * Produces the injector for the confirm fragment, which in turn sets up injection for the PIN
     * fragment nested inside it.
     */
    private final class ConfirmPenaltyFactory implements PenaltyFragmentSubcomponent.Factory {
      @Override
      public PenaltyFragmentSubcomponent create(ConfirmPenaltyFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new ConfirmPenaltyImpl();
      }
    }

    private final class ConfirmPenaltyImpl implements PenaltyFragmentSubcomponent {
      /**
       * Keyed by the pincode2 PinCodeFragment class, a different type from the args
       * PinCodeFragment used by the other confirm screens; a key of the wrong class would leave
       * the nested PIN fragment without a factory.
       */
      private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories() {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
        map.put(ge.lb.mobilebank.presentation.main.authorization_easy_methods.pincode2.PinCodeFragment.class,
            PenaltyPinCodeFactory::new);
        return map;
      }

      @Override
      public void inject(ConfirmPenaltyFragment arg0) {
        // A new module object is made per inject, and the fragment's own arguments, read through
        // the confirm-package bundle factory, are the source for the two strings, the account, the
        // text and the two responses below.
        PenaltyModule module = new PenaltyModule();
        Bundle arguments = ge.lb.mobilebank.presentation.main.penalty.confirm.PenaltyBundleFactory.provideBundle(module, arg0);
        // twilioAuthProvider.get() is called twice, once for the presenter and once inside
        // TwilioApprovalUseCase; whether both are the same object depends on that provider's
        // scope. The other use cases each wrap their own API fetch.
        PenaltyConfirmPresenter instance = PenaltyFactory.newInstance(PenaltyStringFactory.provideString(module, arguments),
            PenaltyAccountModelFactory.provideAccountModel(module, arguments),
            PenaltySecondStringFactory.provideSecondString(module, arguments),
            PenaltyTextFactory.provideText(module, arguments),
            PenaltyBillingCommissionFactory.provideBillingCommissionResponse(module, arguments),
            PenaltyRegisterCarPaymentsFactory.provideRegisterCarPaymentsResponse(module, arguments),
            new ConfirmPenaltyPaymentUseCase(component.billingApiProvider.get()),
            new ConfirmCarPayments(component.billingApiProvider.get()), component.twilioAuthProvider.get(),
            component.runtimeDataProvider.get(), component.localDataProvider.get(),
            component.ralriVelServiceProvider.get(), new SendBillingCode(component.billingApiProvider.get()),
            new ValidationStatusUseCase(component.validationApiProvider.get()),
            new TwilioApprovalUseCase(component.twilioAuthProvider.get()),
            new ValidationSignatureInfoUseCase(component.validationApiProvider.get()),
            component.getUserCredentialsInteractor(),
            new ApproveValidationSignatureUseCase(component.validationApiProvider.get()));
        RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
        arg0.analytics = component.analyticsProvider.get();
        arg0.presenter = instance;
        // Installed on the confirm fragment itself, so the PIN fragment it hosts is injected
        // through this nested map rather than the activity's.
        PenaltyActivityInjector.injectAndroidInjector(arg0,
            DaggerAppComponent.dispatchingAndroidInjector(fragmentInjectorFactories()));
      }
    }

    /**
     * The inner factory for the pincode2 PIN fragment; create null-checks and returns an injector
     * that captures the enclosing component.
     */
    private final class PenaltyPinCodeFactory implements PenaltySubcomponent.Builder {
      @Override
      public PenaltySubcomponent create(ge.lb.mobilebank.presentation.main.authorization_easy_methods.pincode2.PinCodeFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new PenaltyPinCodeImpl();
      }
    }

    /** The fine's confirm fragment shows the pincode2 PIN fragment (PinCodePresenter), not the args one. */
    private final class PenaltyPinCodeImpl implements PenaltySubcomponent {
      @Override
      public void inject(ge.lb.mobilebank.presentation.main.authorization_easy_methods.pincode2.PinCodeFragment arg0) {
        // The operation id and PIN mode come from the fragment via PinCodeArgs. Compared with
        // injectPinCodeFragment, this presenter receives no logout interactor and no easy-login
        // validator.
        PinCodeArgs args = new PinCodeArgs();
        PinCodePresenter instance = StateScreenFactory.provideInstance(args.operationId(arg0), args.pinCodeMode(arg0),
            new SendErrorLogInteractor(component.loggerRepositoryProvider.get()), component.localDataProvider.get(),
            new InitializePincodeEasyLoginInteractor(component.userApiProvider.get()),
            new ApproveValidationSignatureUseCase(component.validationApiProvider.get()),
            component.getUserCredentialsInteractor());
        RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
        arg0.analytics = component.analyticsProvider.get();
        arg0.presenter = instance;
      }
    }
  }

  /**
   * The activity is null-checked and not passed on; the injector holds only the component.
   */
  static final class UtilityTemplatesActivitySubcomponentFactory implements UtilityTemplatesActivitySubcomponent.Factory {
    private final DaggerAppComponent component;

    UtilityTemplatesActivitySubcomponentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public UtilityTemplatesActivitySubcomponent create(UtilityTemplatesActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new UtilityTemplatesActivitySubcomponentImpl(component);
    }
  }

  static final class UtilityTemplatesActivitySubcomponentImpl implements UtilityTemplatesActivitySubcomponent {
    private final DaggerAppComponent component;

    UtilityTemplatesActivitySubcomponentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(UtilityTemplatesActivity arg0) {
      // A new module object per inject; the same module and bundle are passed to the account
      // reader and the three flag readers.
      UtilityTemplatesModule module = new UtilityTemplatesModule();
      Bundle bundle = UtilityTemplatesBundleFactory.provideBundle(module, arg0);
      // The presenter gets nine billing use cases, each built over its own
      // billingApiProvider.get(), plus the account and three flags from the bundle; nothing here
      // is shared with other screens.
      UtilityTemplatesPresenter instance = UtilityTemplatesPresenterFactory.providePresenter(
          new DownloadTemplates(component.billingApiProvider.get()),
          new DeleteTemplates(component.billingApiProvider.get()),
          new UtilityTemplatesUseCase(component.billingApiProvider.get()),
          UtilityTemplatesAccountFactory.provideAccount(module, bundle),
          new UtilityBalanceUseCase(component.billingApiProvider.get()),
          UtilityTemplatesFirstFlagFactory.provideFirstFlag(module, bundle),
          UtilityTemplatesSecondFlagFactory.provideSecondFlag(module, bundle),
          UtilityTemplatesThirdFlagFactory.provideThirdFlag(module, bundle),
          new GetTags(component.billingApiProvider.get()), new DeleteTag(component.billingApiProvider.get()),
          new RemoveTagFromTemplateUseCase(component.billingApiProvider.get()),
          new DirectDebitProvidersUseCase(component.billingApiProvider.get()),
          new UpdateTemplateTrustStatus(component.billingApiProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
      // The dispatching injector is built from an empty map, so no fragment class has a factory
      // under this activity.
      UtilityTemplatesActivityMembersInjector.injectAndroidInjector(arg0,
          DaggerAppComponent.dispatchingAndroidInjector(new LinkedHashMap<>()));
    }
  }

  /**
   * The activity is only null-checked; the injector keeps the component alone and rebuilds the
   * fragment map on each inject.
   */
  static final class AutomaticPaymentsActivitySubcomponentFactory implements AutomaticPaymentsActivitySubcomponent.Factory {
    private final DaggerAppComponent component;

    AutomaticPaymentsActivitySubcomponentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AutomaticPaymentsActivitySubcomponent create(AutomaticPaymentsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new AutomaticPaymentsActivitySubcomponentImpl(component);
    }
  }

  static final class AutomaticPaymentsActivitySubcomponentImpl implements AutomaticPaymentsActivitySubcomponent {
    private final DaggerAppComponent component;

    AutomaticPaymentsActivitySubcomponentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories() {
      Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
      // Two fragments get factories here, the direct debit list and the standing order list; both
      // are inner classes and use the enclosing component.
      map.put(DirectDebitsFragment.class, DirectDebitsFactory::new);
      map.put(StandingOrdersFragment.class, StandingOrdersFactory::new);
      return map;
    }

    @Override
    public void inject(AutomaticPaymentsActivity arg0) {
      // The extras helper and the bundle it reads feed both the validity and state readers.
      AutomaticPaymentsExtras extras = new AutomaticPaymentsExtras();
      Bundle bundle = ActivityBundleFactory.provideArguments(extras, arg0);
      // SyncBillingUseCase is the only use case here built over two APIs, transfer and billing;
      // the presenter also receives the local data object directly.
      AutomaticPaymentsPresenter instance = PaymentsStateFactory.provideInstance(
          BundleValidityFactory.provideValidity(extras, bundle), BundleStateFactory.provideState(extras, bundle),
          component.localDataProvider.get(), new SyncBillingUseCase(
              component.transferApiProvider.get(), component.billingApiProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
      // Set last, after the presenter, so the two list fragments can be injected once the activity
      // attaches them.
      AutomaticPaymentsMembersInjector.injectFragmentInjector(arg0,
          DaggerAppComponent.dispatchingAndroidInjector(fragmentInjectorFactories()));
    }

    private final class DirectDebitsFactory implements PaymentsAndroidSubcomponent.Builder {
      @Override
      public PaymentsAndroidSubcomponent create(DirectDebitsFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new DirectDebitsImpl();
      }
    }

    private final class DirectDebitsImpl implements PaymentsAndroidSubcomponent {
      @Override
      public void inject(DirectDebitsFragment arg0) {
        // The direct debit list presenter gets only a DirectDebitsUseCase over the billing API; it
        // reads no arguments.
        DirectDebitsPresenter instance = ReviewPresenterFactory.provide(
            new DirectDebitsUseCase(component.billingApiProvider.get()));
        RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
        arg0.analytics = component.analyticsProvider.get();
        arg0.presenter = instance;
      }
    }

    private final class StandingOrdersFactory implements PaymentsSecondSubcomponent.Builder {
      @Override
      public PaymentsSecondSubcomponent create(StandingOrdersFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new StandingOrdersImpl();
      }
    }

    private final class StandingOrdersImpl implements PaymentsSecondSubcomponent {
      @Override
      public void inject(StandingOrdersFragment arg0) {
        // Standing orders come from the transfer API rather than billing, matching the standing
        // order use cases elsewhere in this file.
        StandingOrdersPresenter instance = SummaryPresenterFactory.provide(
            new StandingOrdersUseCase(component.transferApiProvider.get()));
        RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
        arg0.analytics = component.analyticsProvider.get();
        arg0.presenter = instance;
      }
    }
  }

  /**
   * The activity is null-checked and dropped; inject receives it again.
   */
  static final class PaymentOrdersSubcomponentFactory implements PaymentOrdersSubcomponent.Builder {
    private final DaggerAppComponent component;

    PaymentOrdersSubcomponentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public PaymentOrdersSubcomponent create(PaymentOrdersActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new PaymentOrdersSubcomponentImpl(component);
    }
  }

  static final class PaymentOrdersSubcomponentImpl implements PaymentOrdersSubcomponent {
    private final DaggerAppComponent component;

    PaymentOrdersSubcomponentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(PaymentOrdersActivity arg0) {
      // The bundle is read and the flag extracted from it in one expression, so the bundle is not
      // kept; the presenter pages through tasks via TasksPageFetcher over the transaction API.
      PaymentOrdersExtras extras = new PaymentOrdersExtras();
      PaymentOrdersPresenter instance = PaymentOrdersPresenterFactory.newInstance(
          new TasksPageFetcher(component.transactionApiProvider.get()),
          PaymentOrdersFlagFactory.provideFlag(extras, PaymentOrdersBundleFactory.provideBundle(extras, arg0)));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /** ActivityDownloadStatement has no Subcomponent interface in the tree: the injector is this class. */
  static final class ActivityDownloadStatementSubcomponentFactory implements AndroidInjector.Factory<ActivityDownloadStatement> {
    private final DaggerAppComponent component;

    ActivityDownloadStatementSubcomponentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<ActivityDownloadStatement> create(ActivityDownloadStatement arg0) {
      Preconditions.checkNotNull(arg0);
      // The activity is not kept; the injector implements AndroidInjector directly and needs only
      // the component.
      return new ActivityDownloadStatementSubcomponentImpl(component);
    }
  }

  static final class ActivityDownloadStatementSubcomponentImpl implements AndroidInjector<ActivityDownloadStatement> {
    private final DaggerAppComponent component;

    ActivityDownloadStatementSubcomponentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(ActivityDownloadStatement arg0) {
      // The arguments helper reads the bundle once, and both the account and the product are taken
      // from it.
      StatementDownloadArguments arguments = new StatementDownloadArguments();
      Bundle bundle = StatementDownloadBundleFactory.provideBundle(arguments, arg0);
      // Accounts are looked up by IBAN through the account API, while deposits come from the
      // deposit service as a stream.
      StatementDownloadPresenter instance = StatementDownloadPresenterFactory.provideInstance(
          StatementDownloadAccountFactory.provideAccount(arguments, bundle),
          StatementDownloadProductFactory.provideProduct(arguments, bundle),
          new GetAccountsByIbanUseCase(component.accountApiProvider.get()),
          new GetDepositsStream(component.depositServiceProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }
  /**
   * The activity is null-checked and dropped; the injector keeps the component and builds the PIN
   * fragment map per inject.
   */
  static final class ConfirmUtilitiesActivitySubcomponentFactory implements ConfirmUtilitiesActivitySubcomponent.Factory {
    private final DaggerAppComponent component;

    ConfirmUtilitiesActivitySubcomponentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public ConfirmUtilitiesActivitySubcomponent create(ConfirmUtilitiesActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ConfirmUtilitiesActivitySubcomponentImpl(component);
    }
  }

  /** The tree's bundle, account and commission factories for this screen don't compile: ConfirmUtilitiesArgs is read directly. */
  static final class ConfirmUtilitiesActivitySubcomponentImpl implements ConfirmUtilitiesActivitySubcomponent {
    private final DaggerAppComponent component;

    ConfirmUtilitiesActivitySubcomponentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories() {
      Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
      // The args PinCodeFragment maps to UtilitiesPinCodeFactory, which sends it through
      // injectPinCodeFragment.
      map.put(PinCodeFragment.class, () -> new UtilitiesPinCodeFactory(component));
      return map;
    }

    @Override
    public void inject(ConfirmUtilitiesActivity arg0) {
      // The extras bundle and the account and commission read from it pass through
      // checkNotNullFromProvides, which throws a NullPointerException if any is null, so a missing
      // extra fails at inject time.
      ConfirmUtilitiesArgs args = new ConfirmUtilitiesArgs();
      Bundle bundle = Preconditions.checkNotNullFromProvides(args.extras(arg0));
      // The count and flag readers are not null-checked here. The presenter receives
      // twilioAuthProvider both directly and inside TwilioApprovalUseCase, through two separate
      // get() calls.
      UtilityConfirmPresenter instance = ConfirmUtilitiesPresenterFactory.provideConfirmPresenter(
          Preconditions.checkNotNullFromProvides(args.fromAccount(bundle)),
          Preconditions.checkNotNullFromProvides(args.commission(bundle)),
          ConfirmUtilitiesCountFactory.provideCount(args, bundle), ConfirmUtilitiesFlagFactory.provideFlag(args, bundle),
          new ConfirmPaymentValidationUseCase(component.billingApiProvider.get()),
          new UtilityTemplateGetUseCase(component.billingApiProvider.get()),
          new TwilioApprovalUseCase(component.twilioAuthProvider.get()), component.twilioAuthProvider.get(),
          component.ralriVelServiceProvider.get(), new ValidationStatusUseCase(component.validationApiProvider.get()),
          new SendBillingCode(component.billingApiProvider.get()), component.runtimeDataProvider.get(),
          component.localDataProvider.get(), new ValidationSignatureInfoUseCase(component.validationApiProvider.get()),
          component.getUserCredentialsInteractor(),
          new ApproveValidationSignatureUseCase(component.validationApiProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
      // Set after the presenter, so the PIN fragment finds its factory once the activity attaches
      // it.
      ConfirmUtilitiesActivityMembersInjector.injectDispatchingAndroidInjector(arg0,
          DaggerAppComponent.dispatchingAndroidInjector(fragmentInjectorFactories()));
    }
  }

  /**
   * Builds a PIN fragment injector for the utility confirm screen; the returned object holds only
   * the component.
   */
  static final class UtilitiesPinCodeFactory implements ConfirmUtilitiesSubcomponent.ConfirmUtilitiesSubcomponentBuilder {
    private final DaggerAppComponent component;

    UtilitiesPinCodeFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public ConfirmUtilitiesSubcomponent create(PinCodeFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new UtilitiesPinCodeImpl(component);
    }
  }

  static final class UtilitiesPinCodeImpl implements ConfirmUtilitiesSubcomponent {
    private final DaggerAppComponent component;

    UtilitiesPinCodeImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(PinCodeFragment arg0) {
      // The shared helper is used, so this PIN presenter is wired exactly like the top-up, car
      // penalty, automatic payment and trust approval ones.
      injectPinCodeFragment(component, arg0);
    }
  }

  /**
   * The activity is null-checked and dropped; the injector keeps the component only.
   */
  static final class AddEditCarSubcomponentFactory implements AddEditCarSubcomponent.Builder {
    private final DaggerAppComponent component;

    AddEditCarSubcomponentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AddEditCarSubcomponent create(AddEditCarActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new AddEditCarSubcomponentImpl(component);
    }
  }

  static final class AddEditCarSubcomponentImpl implements AddEditCarSubcomponent {
    private final DaggerAppComponent component;

    AddEditCarSubcomponentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(AddEditCarActivity arg0) {
      AddEditCarArgs args = new AddEditCarArgs();
      // One bundle read supplies the car model, which would hold the car being edited. AddCar and
      // UpdateCarUseCase are both given, each over its own billing API fetch, along with a session
      // interactor over the auth API.
      AddEditCarPresenter instance = AddEditCarActivityFactory.provide(
          AddEditCarModelFactory.provide(args, AddEditCarBundleFactory.provide(args, arg0)),
          new GetSessionInteractor(component.authApiProvider.get()), new AddCar(component.billingApiProvider.get()),
          new UpdateCarUseCase(component.billingApiProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /**
   * The activity is null-checked and dropped; inject receives it again.
   */
  static final class PayPenaltiesSubcomponentFactory implements PayPenaltiesSubcomponent.Builder {
    private final DaggerAppComponent component;

    PayPenaltiesSubcomponentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public PayPenaltiesSubcomponent create(PayPenaltiesActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new PayPenaltiesSubcomponentImpl(component);
    }
  }

  static final class PayPenaltiesSubcomponentImpl implements PayPenaltiesSubcomponent {
    private final DaggerAppComponent component;

    PayPenaltiesSubcomponentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(PayPenaltiesActivity arg0) {
      PayPenaltiesArguments arguments = new PayPenaltiesArguments();
      Bundle bundle = PayPenaltiesBundleFactory.provideBundle(arguments, arg0);
      // Qualified because the top-up AccountModelFactory is the one imported; this one from
      // cars.penalties.pay reads the account from this screen's bundle. The penalties list comes
      // from the same bundle.
      PayPenaltiesPresenter instance = PayPenaltiesFactory.provideGroup(
          ge.lb.mobilebank.presentation.main.cars.penalties.pay.AccountModelFactory.provideAccount(arguments, bundle),
          new RegisterCarPaymentsUseCase(component.billingApiProvider.get()),
          PenaltiesListFactory.providePenalties(arguments, bundle));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /**
   * The activity is null-checked and dropped; the injector keeps the component and builds the PIN
   * map per inject.
   */
  static final class ConfirmPenaltiesSubcomponentFactory implements ConfirmPenaltiesSubcomponent.Builder {
    private final DaggerAppComponent component;

    ConfirmPenaltiesSubcomponentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public ConfirmPenaltiesSubcomponent create(ConfirmPenaltiesActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ConfirmPenaltiesSubcomponentImpl(component);
    }
  }

  static final class ConfirmPenaltiesSubcomponentImpl implements ConfirmPenaltiesSubcomponent {
    private final DaggerAppComponent component;

    ConfirmPenaltiesSubcomponentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories() {
      Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
      map.put(PinCodeFragment.class, () -> new CarPenaltiesPinCodeFactory(component));
      return map;
    }

    @Override
    public void inject(ConfirmPenaltiesActivity arg0) {
      // The args helper and one bundle feed both the account and the response readers.
      ConfirmPenaltiesArgs args = new ConfirmPenaltiesArgs();
      Bundle bundle = ConfirmPenaltiesBundleFactory.provide(args, arg0);
      // The presenter receives two separate twilioAuthProvider.get() results, one directly and one
      // inside TwilioApprovalUseCase, plus the runtime and local data objects.
      CarPaymentConfirmPresenter instance = ConfirmPenaltiesPresenterFactory.provide(
          new ConfirmCarPayments(component.billingApiProvider.get()), ConfirmPenaltiesAccountFactory.provide(args, bundle),
          ConfirmPenaltiesResponseFactory.provide(args, bundle), component.twilioAuthProvider.get(),
          component.runtimeDataProvider.get(), component.localDataProvider.get(),
          component.ralriVelServiceProvider.get(), new SendBillingCode(component.billingApiProvider.get()),
          new TwilioApprovalUseCase(component.twilioAuthProvider.get()),
          new ValidationStatusUseCase(component.validationApiProvider.get()),
          new ValidationSignatureInfoUseCase(component.validationApiProvider.get()),
          component.getUserCredentialsInteractor(),
          new ApproveValidationSignatureUseCase(component.validationApiProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
      // Installs the map with the args PinCodeFragment entry after the presenter is set.
      ConfirmPenaltiesMembersInjector.injectAndroidInjector(arg0,
          DaggerAppComponent.dispatchingAndroidInjector(fragmentInjectorFactories()));
    }
  }

  /**
   * Qualified because ConfirmPenaltiesSubcomponent unqualified resolves to this package's
   * activity-level type; this Builder's create takes a PinCodeFragment instead.
   */
  static final class CarPenaltiesPinCodeFactory
      implements ge.lb.mobilebank.presentation.main.cars.penalties.confirm.ConfirmPenaltiesSubcomponent.Builder {
    private final DaggerAppComponent component;

    CarPenaltiesPinCodeFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public ge.lb.mobilebank.presentation.main.cars.penalties.confirm.ConfirmPenaltiesSubcomponent create(PinCodeFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CarPenaltiesPinCodeImpl(component);
    }
  }

  static final class CarPenaltiesPinCodeImpl
      implements ge.lb.mobilebank.presentation.main.cars.penalties.confirm.ConfirmPenaltiesSubcomponent {
    private final DaggerAppComponent component;

    CarPenaltiesPinCodeImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(PinCodeFragment arg0) {
      injectPinCodeFragment(component, arg0);
    }
  }

  /**
   * The activity is null-checked and dropped; the injector keeps the component only.
   */
  static final class ConfirmAutomaticPaymentActivitySubcomponentFactory implements ConfirmAutomaticPaymentActivitySubcomponent.Builder {
    private final DaggerAppComponent component;

    ConfirmAutomaticPaymentActivitySubcomponentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public ConfirmAutomaticPaymentActivitySubcomponent create(ConfirmAutomaticPaymentActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ConfirmAutomaticPaymentActivitySubcomponentImpl(component);
    }
  }

  static final class ConfirmAutomaticPaymentActivitySubcomponentImpl implements ConfirmAutomaticPaymentActivitySubcomponent {
    private final DaggerAppComponent component;

    ConfirmAutomaticPaymentActivitySubcomponentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories() {
      Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
      map.put(PinCodeFragment.class, () -> new AutomaticPaymentPinCodeFactory(component));
      return map;
    }

    @Override
    public void inject(ConfirmAutomaticPaymentActivity arg0) {
      // The same extras helper and bundle supply the string, the standing order request model and
      // the direct debit request model.
      ConfirmAutomaticPaymentExtras extras = new ConfirmAutomaticPaymentExtras();
      Bundle bundle = ConfirmAutomaticPaymentModule_ProvideActivityBundleFactory.provideActivityBundle(extras, arg0);
      // GetTemplatesInteractor is built around the treasury template API and a
      // DownloadTemplatesInteractor over a second fetch of that API. DirectDebitTwoFactorUseCase
      // takes both the billing API and the local data object.
      ConfirmPaymentPresenter instance = ConfirmAutomaticPaymentPresenter_Factory.newInstance(
          ConfirmAutomaticPaymentModule_ProvideStringFromBundleFactory.provideString(extras, bundle),
          ConfirmAutomaticPaymentModule_ProvideStandingOrderReqModelFactory.provideStandingOrderReqModel(extras, bundle),
          ConfirmAutomaticPaymentModule_ProvideDirectDebitReqModelFactory.provideDirectDebitReqModel(extras, bundle),
          component.twilioAuthProvider.get(), component.ralriVelServiceProvider.get(),
          component.runtimeDataProvider.get(), component.localDataProvider.get(),
          new GetStoredAccountsUseCase(component.accountApiProvider.get()),
          new GetTemplatesInteractor(component.treasuryTemplateApiProvider.get(),
              new DownloadTemplatesInteractor(component.treasuryTemplateApiProvider.get())),
          new CreateStandingOrderUseCase(component.transferApiProvider.get()),
          new SendStandingOrderCodeUseCase(component.transferApiProvider.get()),
          new CreateDirectDebitUseCase(component.billingApiProvider.get()),
          new UtilityTemplateGetUseCase(component.billingApiProvider.get()),
          new ValidationStatusUseCase(component.validationApiProvider.get()),
          new TwilioApprovalUseCase(component.twilioAuthProvider.get()),
          new CreateAccumulativeStandingOrder(component.depositServiceProvider.get()),
          new DirectDebitTwoFactorUseCase(component.billingApiProvider.get(), component.localDataProvider.get()),
          new SendDirectDebitCode(component.billingApiProvider.get()),
          new ApproveValidationSignatureUseCase(component.validationApiProvider.get()),
          component.getUserCredentialsInteractor(),
          new ValidationSignatureInfoUseCase(component.validationApiProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
      // Set after the presenter; the PIN fragment under this activity is then injected through
      // AutomaticPaymentPinCodeFactory.
      ConfirmAutomaticPaymentActivity_MembersInjector.injectDispatchingAndroidInjector(arg0,
          DaggerAppComponent.dispatchingAndroidInjector(fragmentInjectorFactories()));
    }
  }

  /**
   * Builds the PIN fragment injector for the automatic payment confirm screen, keeping only the
   * component.
   */
  static final class AutomaticPaymentPinCodeFactory implements ConfirmAutomaticPaymentSubcomponent.Factory {
    private final DaggerAppComponent component;

    AutomaticPaymentPinCodeFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public ConfirmAutomaticPaymentSubcomponent create(PinCodeFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AutomaticPaymentPinCodeImpl(component);
    }
  }

  static final class AutomaticPaymentPinCodeImpl implements ConfirmAutomaticPaymentSubcomponent {
    private final DaggerAppComponent component;

    AutomaticPaymentPinCodeImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(PinCodeFragment arg0) {
      // Routes to the shared PIN helper like the other four PIN injectors.
      injectPinCodeFragment(component, arg0);
    }
  }

  /**
   * The activity is null-checked and dropped; the injector keeps the component only.
   */
  static final class AutomaticPaymentDetailsSubcomponentFactory implements AutomaticPaymentDetailsSubcomponent.Builder {
    private final DaggerAppComponent component;

    AutomaticPaymentDetailsSubcomponentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AutomaticPaymentDetailsSubcomponent create(AutomaticPaymentDetailsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new AutomaticPaymentDetailsSubcomponentImpl(component);
    }
  }

  static final class AutomaticPaymentDetailsSubcomponentImpl implements AutomaticPaymentDetailsSubcomponent {
    private final DaggerAppComponent component;

    AutomaticPaymentDetailsSubcomponentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(AutomaticPaymentDetailsActivity arg0) {
      // One bundle supplies the string, the direct debit model and the standing order model.
      AutomaticPaymentDetailsArguments arguments = new AutomaticPaymentDetailsArguments();
      Bundle bundle = AutomaticPaymentDetailsModule_ProvideActivityBundleFactory.provideActivityBundle(arguments, arg0);
      // Deletion has two use cases: standing orders over the transfer API and direct debits over
      // billing. The other four use cases are built over their own API fetches.
      AutomaticPaymentDetailsPresenter instance = AutomaticPaymentDetailsPresenter_Factory.newInstance(
          AutomaticPaymentDetailsModule_ProvideStringFromBundleFactory.provideString(arguments, bundle),
          AutomaticPaymentDetailsModule_ProvideDirectDebitModelFactory.provideDirectDebitModel(arguments, bundle),
          AutomaticPaymentDetailsModule_ProvideStandingOrderModelFactory.provideStandingOrderModel(arguments, bundle),
          new GetAccountsByIbanUseCase(component.accountApiProvider.get()),
          new DeleteStandingOrderUseCase(component.transferApiProvider.get()),
          new DeleteDirectDebitUseCase(component.billingApiProvider.get()),
          new UtilityBalanceUseCase(component.billingApiProvider.get()),
          new UtilityTemplateRemoveUseCase(component.billingApiProvider.get()),
          new TransferCleanupUseCase(component.transferApiProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /**
   * The activity is null-checked and dropped; the injector keeps the component only.
   */
  static final class PayDirectDebitSubcomponentFactory implements PayDirectDebitSubcomponent.Builder {
    private final DaggerAppComponent component;

    PayDirectDebitSubcomponentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public PayDirectDebitSubcomponent create(PayDirectDebitActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new PayDirectDebitSubcomponentImpl(component);
    }
  }

  static final class PayDirectDebitSubcomponentImpl implements PayDirectDebitSubcomponent {
    private final DaggerAppComponent component;

    PayDirectDebitSubcomponentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(PayDirectDebitActivity arg0) {
      // One bundle supplies both the account and the ids; the presenter's only use case fetches
      // utility templates over billing.
      PayDirectDebitArgs args = new PayDirectDebitArgs();
      Bundle bundle = PayDirectDebitActivityBundleFactory.provideBundle(args, arg0);
      PayDirectDebitPresenter instance = PayDirectDebitPresenterFactory.newPresenter(
          PayDirectDebitAccountFactory.provideAccount(args, bundle), PayDirectDebitIdsFactory.provideIds(args, bundle),
          new UtilityTemplateGetUseCase(component.billingApiProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /**
   * The activity is null-checked and dropped; the injector keeps the component only.
   */
  static final class RenameAutomaticPaymentSubcomponentFactory implements RenameAutomaticPaymentSubcomponent.Builder {
    private final DaggerAppComponent component;

    RenameAutomaticPaymentSubcomponentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public RenameAutomaticPaymentSubcomponent create(RenameAutomaticPaymentActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new RenameAutomaticPaymentSubcomponentImpl(component);
    }
  }

  static final class RenameAutomaticPaymentSubcomponentImpl implements RenameAutomaticPaymentSubcomponent {
    private final DaggerAppComponent component;

    RenameAutomaticPaymentSubcomponentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(RenameAutomaticPaymentActivity arg0) {
      // The reader and bundle provide both a direct debit and a standing order.
      RenameArgsReader reader = new RenameArgsReader();
      Bundle bundle = RenameAutomaticPaymentActivityBundleFactory.provideBundle(reader, arg0);
      // The billing interactor renames direct debits and the transfer use case renames standing
      // orders, matching the two models read from the bundle.
      RenameAutomaticPaymentPresenter instance = RenameAutomaticPaymentPresenterFactory.newPresenter(
          RenameAutomaticPaymentDirectDebitFactory.provideDirectDebit(reader, bundle),
          RenameAutomaticPaymentStandingOrderFactory.provideStandingOrder(reader, bundle),
          new RenameAutomaticPaymentInteractor(component.billingApiProvider.get()),
          new RenameAutomaticPaymentUseCase(component.transferApiProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /**
   * The activity is null-checked and dropped; the injector keeps the component only.
   */
  static final class StandingOrderParamsActivitySubcomponentFactory implements StandingOrderParamsActivitySubcomponent.Builder {
    private final DaggerAppComponent component;

    StandingOrderParamsActivitySubcomponentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public StandingOrderParamsActivitySubcomponent create(StandingOrderParamsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new StandingOrderParamsActivitySubcomponentImpl(component);
    }
  }

  static final class StandingOrderParamsActivitySubcomponentImpl implements StandingOrderParamsActivitySubcomponent {
    private final DaggerAppComponent component;

    StandingOrderParamsActivitySubcomponentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(StandingOrderParamsActivity arg0) {
      // The extractor and bundle feed both the request and the reference.
      StandingOrderParamsExtractor extractor = new StandingOrderParamsExtractor();
      Bundle bundle = StandingOrderParamsActivityBundleFactory.provideBundle(extractor, arg0);
      // Two use cases come from the deposit service and one from the transfer API; each call
      // builds its own instance.
      StandingOrderParamsPresenter instance = StandingOrderParamsPresenterFactory.newPresenter(
          StandingOrderParamsRequestFactory.provideRequest(extractor, bundle),
          StandingOrderParamsReferenceFactory.provideReference(extractor, bundle),
          new GetDepositById(component.depositServiceProvider.get()),
          new StandingOrderValidationUseCase(component.transferApiProvider.get()),
          new DepositTwoFactorTypeUseCase(component.depositServiceProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /**
   * The activity is null-checked and dropped; the injector keeps the component only.
   */
  static final class DirectDebitParamsActivitySubcomponentFactory implements DirectDebitParamsActivitySubcomponent.Factory {
    private final DaggerAppComponent component;

    DirectDebitParamsActivitySubcomponentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public DirectDebitParamsActivitySubcomponent create(DirectDebitParamsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new DirectDebitParamsActivitySubcomponentImpl(component);
    }
  }

  static final class DirectDebitParamsActivitySubcomponentImpl implements DirectDebitParamsActivitySubcomponent {
    private final DaggerAppComponent component;

    DirectDebitParamsActivitySubcomponentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(DirectDebitParamsActivity arg0) {
      DirectDebitParamsReader reader = new DirectDebitParamsReader();
      // The bundle is read and the request extracted in one expression; the presenter gets nothing
      // else, so this screen makes no API calls of its own through injected use cases.
      DirectDebitParamsPresenter instance = DirectDebitParamsPresenterFactory.newPresenter(
          DirectDebitParamsRequestFactory.provideRequest(reader, DirectDebitParamsActivityBundleFactory.provideBundle(reader, arg0)));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /**
   * The activity is null-checked and dropped; the injector keeps the component only.
   */
  static final class PaymentOrderDetailsSubcomponentFactory implements PaymentOrderDetailsSubcomponent.Builder {
    private final DaggerAppComponent component;

    PaymentOrderDetailsSubcomponentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public PaymentOrderDetailsSubcomponent create(PaymentOrderDetailsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new PaymentOrderDetailsSubcomponentImpl(component);
    }
  }

  static final class PaymentOrderDetailsSubcomponentImpl implements PaymentOrderDetailsSubcomponent {
    private final DaggerAppComponent component;

    PaymentOrderDetailsSubcomponentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(PaymentOrderDetailsActivity arg0) {
      PaymentOrderDetailsExtras extras = new PaymentOrderDetailsExtras();
      // The order id is read from the bundle in one expression; CurrentTaskFetcher uses the
      // transaction API.
      PaymentOrderDetailsPresenter instance = PaymentOrderDetailsPresenterFactory.newInstance(
          PaymentOrderDetailsStringFactory.provideOrderId(extras, PaymentOrderDetailsBundleFactory.provideBundle(extras, arg0)),
          new CurrentTaskFetcher(component.transactionApiProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /**
   * The activity is null-checked and dropped; the injector keeps the component only.
   */
  static final class BlockedAmountsFilterActivitySubcomponentFactory implements BlockedAmountsFilterActivitySubcomponent.Factory {
    private final DaggerAppComponent component;

    BlockedAmountsFilterActivitySubcomponentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public BlockedAmountsFilterActivitySubcomponent create(BlockedAmountsFilterActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new BlockedAmountsFilterActivitySubcomponentImpl(component);
    }
  }

  static final class BlockedAmountsFilterActivitySubcomponentImpl implements BlockedAmountsFilterActivitySubcomponent {
    private final DaggerAppComponent component;

    BlockedAmountsFilterActivitySubcomponentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(BlockedAmountsFilterActivity arg0) {
      BlockedAmountsFilterArgs args = new BlockedAmountsFilterArgs();
      Bundle bundle = FilterActivityBundleProvider.provideBundle(args, arg0);
      // One bundle yields an integer and a string; cards come from the product API and stored
      // accounts from the account API.
      BlockedAmountsFilterPresenter instance = FilterStateFactory.create(FilterIntegerProvider.provideInteger(args, bundle),
          FilterStringProvider.provideString(args, bundle), new GetAllCardsUseCase(component.productApiProvider.get()),
          new GetStoredAccountsUseCase(component.accountApiProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }
  /** SetTagActivity has no Subcomponent interface in the tree: the injector is this class. */
  static final class SetTagActivitySubcomponentFactory implements AndroidInjector.Factory<SetTagActivity> {
    private final DaggerAppComponent component;

    SetTagActivitySubcomponentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<SetTagActivity> create(SetTagActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // The activity is not kept; this injector implements AndroidInjector directly.
      return new SetTagActivitySubcomponentImpl(component);
    }
  }

  static final class SetTagActivitySubcomponentImpl implements AndroidInjector<SetTagActivity> {
    private final DaggerAppComponent component;

    SetTagActivitySubcomponentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(SetTagActivity arg0) {
      SetTagArguments arguments = new SetTagArguments();
      // The id is read from the bundle inline; tags are fetched and the template's tags updated
      // through two billing use cases.
      SetTagPresenter instance = SetTagPresenterFactory.providePresenter(
          SetTagIdFactory.provideId(arguments, SetTagBundleFactory.provideBundle(arguments, arg0)),
          new GetTags(component.billingApiProvider.get()),
          new UpdateTemplateTagsUseCase(component.billingApiProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /**
   * The activity is null-checked and dropped; the injector keeps the component only.
   */
  static final class TagDetailsActivitySubcomponentFactory implements TagDetailsActivitySubcomponent.Builder {
    private final DaggerAppComponent component;

    TagDetailsActivitySubcomponentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public TagDetailsActivitySubcomponent create(TagDetailsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new TagDetailsActivitySubcomponentImpl(component);
    }
  }

  static final class TagDetailsActivitySubcomponentImpl implements TagDetailsActivitySubcomponent {
    private final DaggerAppComponent component;

    TagDetailsActivitySubcomponentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(TagDetailsActivity arg0) {
      TagDetailsArguments arguments = new TagDetailsArguments();
      // The tag model comes from the bundle inline; CreateTag and UpdateTag are both given, each
      // over its own billing API fetch.
      TagDetailsPresenter instance = TagPresenterFactory.providePresenter(
          TagModelFactory.provideTagModel(arguments, TagDetailsBundleFactory.provideBundle(arguments, arg0)),
          new CreateTag(component.billingApiProvider.get()), new UpdateTag(component.billingApiProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /**
   * The activity is null-checked and dropped; the injector keeps the component and builds the
   * fragment map per inject.
   */
  static final class UtilityApproveTrustActivitySubcomponentFactory implements UtilityApproveTrustActivitySubcomponent.Factory {
    private final DaggerAppComponent component;

    UtilityApproveTrustActivitySubcomponentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public UtilityApproveTrustActivitySubcomponent create(UtilityApproveTrustActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new UtilityApproveTrustActivitySubcomponentImpl(component);
    }
  }

  /** The tree's members injector for this activity doesn't compile: its fragmentInjector is set directly. */
  static final class UtilityApproveTrustActivitySubcomponentImpl implements UtilityApproveTrustActivitySubcomponent {
    private final DaggerAppComponent component;

    UtilityApproveTrustActivitySubcomponentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories() {
      // Three entries: the args PIN fragment through the shared helper, the Digipass approval
      // fragment, and ApproveTrustArgumentsComponent, which is injected the same way as the two
      // fragments.
      Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
      map.put(PinCodeFragment.class, PinCodeFactory::new);
      map.put(DigipassApproveFragment.class, DigipassApproveFactory::new);
      map.put(ApproveTrustArgumentsComponent.class, ApproveTrustArgumentsFactory::new);
      return map;
    }

    @Override
    public void inject(UtilityApproveTrustActivity arg0) {
      ApproveTrustIntentReader reader = new ApproveTrustIntentReader();
      // The trust limit and the approve flag are read from the activity through the intent reader,
      // with no bundle factory in between.
      UtilityApproveTrustPresenter instance = UtilityApproveTrustPresenterFactory.newInstance(
          UtilityApproveTrustIntegerFactory.provideTrustLimit(reader, arg0),
          UtilityApproveTrustBooleanFactory.provideApproveTrust(reader, arg0),
          new ApproveValidationSignatureUseCase(component.validationApiProvider.get()),
          new ValidationSignatureInfoUseCase(component.validationApiProvider.get()),
          new UpdateUtilityTemplateTrustStatus(component.billingApiProvider.get()),
          new UpdateTemplateTrustStatus(component.billingApiProvider.get()),
          new UtilityTemplateTrustStatusUseCase(component.billingApiProvider.get()),
          component.getUserCredentialsInteractor());
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
      // The fragment injector field is assigned directly, after the presenter, so the three mapped
      // types are injectable once the activity attaches them.
      arg0.fragmentInjector = DaggerAppComponent.dispatchingAndroidInjector(fragmentInjectorFactories());
    }

    /**
     * Inner factory; its injector reaches the enclosing component and sends the fragment through
     * injectPinCodeFragment.
     */
    private final class PinCodeFactory implements UtilityApproveTrustSubcomponent.Builder {
      @Override
      public UtilityApproveTrustSubcomponent create(PinCodeFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new PinCodeImpl();
      }
    }

    private final class PinCodeImpl implements UtilityApproveTrustSubcomponent {
      @Override
      public void inject(PinCodeFragment arg0) {
        injectPinCodeFragment(component, arg0);
      }
    }

    /**
     * Inner factory for the Digipass approval fragment; create null-checks and returns an injector
     * that uses the enclosing component.
     */
    private final class DigipassApproveFactory implements ApproveTrustPresenterSubcomponent.Builder {
      @Override
      public ApproveTrustPresenterSubcomponent create(DigipassApproveFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new DigipassApproveImpl();
      }
    }

    private final class DigipassApproveImpl implements ApproveTrustPresenterSubcomponent {
      /** ApproveTrustPresenter takes the validation id first and the operation id second. */
      @Override
      public void inject(DigipassApproveFragment arg0) {
        // Both ids are read from the fragment itself, not from a bundle helper, and the presenter
        // also gets the runtime data, the ralriVel service and the twilio auth object directly.
        ApproveTrustArguments arguments = new ApproveTrustArguments();
        ApproveTrustPresenter instance = ApproveTrustPresenterFactory.newInstance(
            ApproveTrustSecondStringFactory.provideSecondValue(arguments, arg0),
            ApproveTrustFirstStringFactory.provideFirstValue(arguments, arg0), component.runtimeDataProvider.get(),
            component.ralriVelServiceProvider.get(), component.twilioAuthProvider.get(),
            new TwilioApprovalUseCase(component.twilioAuthProvider.get()),
            new ValidationStatusUseCase(component.validationApiProvider.get()));
        RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
        arg0.analytics = component.analyticsProvider.get();
        arg0.presenter = instance;
      }
    }

    /**
     * Inner factory for ApproveTrustArgumentsComponent; create null-checks and returns an injector
     * that uses the enclosing component.
     */
    private final class ApproveTrustArgumentsFactory implements ApproveTrustArgumentsSubcomponent.Builder {
      @Override
      public ApproveTrustArgumentsSubcomponent create(ApproveTrustArgumentsComponent arg0) {
        Preconditions.checkNotNull(arg0);
        return new ApproveTrustArgumentsImpl();
      }
    }

    private final class ApproveTrustArgumentsImpl implements ApproveTrustArgumentsSubcomponent {
      @Override
      public void inject(ApproveTrustArgumentsComponent arg0) {
        // A new module per inject; the two query values are read from the component object and
        // passed first and second to ApproveTrustRequestFactory.
        ApproveTrustArgumentsModule module = new ApproveTrustArgumentsModule();
        ApproveTrustRequest instance = ApproveTrustRequestFactory.newInstance(
            ApproveTrustFirstQueryStringFactory.provideFirstQueryValue(module, arg0),
            ApproveTrustSecondQueryStringFactory.provideSecondQueryValue(module, arg0));
        // The request object is treated like a presenter: it gets the runtime provider and is
        // stored in the object's presenter field alongside analytics.
        RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
        arg0.analytics = component.analyticsProvider.get();
        arg0.presenter = instance;
      }
    }
  }

  static final class CreateUtilityTemplateActivitySubcomponentFactory implements CreateUtilityTemplateActivitySubcomponent.Builder {
    private final DaggerAppComponent component;

    CreateUtilityTemplateActivitySubcomponentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public CreateUtilityTemplateActivitySubcomponent create(CreateUtilityTemplateActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // The activity is passed on and kept because the child fragment presenters report to its
      // presenter.
      return new CreateUtilityTemplateActivitySubcomponentImpl(component, arg0);
    }
  }

  /**
   * The provider search and template form fragments report to the activity's presenter (their
   * CreateUtilityTemplateCallbacks). The tree's members injector doesn't compile: fragmentInjector is set directly.
   */
  static final class CreateUtilityTemplateActivitySubcomponentImpl implements CreateUtilityTemplateActivitySubcomponent {
    private final DaggerAppComponent component;

    /**
     * Read by the two fragment injectors at their inject time, so the activity's presenter must
     * already be set when its fragments are injected.
     */
    private final CreateUtilityTemplateActivity activity;

    CreateUtilityTemplateActivitySubcomponentImpl(DaggerAppComponent component, CreateUtilityTemplateActivity activity) {
      this.component = component;
      this.activity = activity;
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories() {
      Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
      // Both entries are constructor references to inner classes, so each factory shares this
      // injector's component and activity.
      map.put(FindProviderFragment.class, FindProviderFactory::new);
      map.put(AddUtilityTemplateFragment.class, AddUtilityTemplateFactory::new);
      return map;
    }

    @Override
    public void inject(CreateUtilityTemplateActivity arg0) {
      CreateUtilityTemplateExtras extras = new CreateUtilityTemplateExtras();
      // The presenter receives only a list of indexes read from the activity's arguments; it calls
      // no use cases of its own.
      CreateUtilityTemplatePresenter instance = CreateUtilityTemplateListFactory.newInstance(
          CreateUtilityTemplateIntegerListFactory.provideIndexes(extras,
              CreateUtilityTemplateBundleFactory.provideArguments(extras, arg0)));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
      // Assigned directly after the presenter, so fragments attached later are injected against
      // this map.
      arg0.fragmentInjector = DaggerAppComponent.dispatchingAndroidInjector(fragmentInjectorFactories());
    }

    /**
     * Inner factory for the provider search fragment; create null-checks and returns an injector
     * bound to the enclosing activity.
     */
    private final class FindProviderFactory implements CreateUtilityTemplateFormSubcomponent.Builder {
      @Override
      public CreateUtilityTemplateFormSubcomponent create(FindProviderFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new FindProviderImpl();
      }
    }

    private final class FindProviderImpl implements CreateUtilityTemplateFormSubcomponent {
      @Override
      public void inject(FindProviderFragment arg0) {
        FindProviderArguments arguments = new FindProviderArguments();
        // The activity's presenter goes in first, followed by the categories use case and the id
        // list read from the fragment's bundle.
        FindProviderPresenter instance = ViewModelFactory.provideViewModel(activity.presenter,
            new CategoriesWithProviderUseCase(component.billingApiProvider.get()),
            IdListFactory.provideIdList(arguments, StepBundleFactory.provideBundle(arguments, arg0)));
        RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
        arg0.analytics = component.analyticsProvider.get();
        arg0.presenter = instance;
      }
    }

    /**
     * Inner factory for the template form fragment; create null-checks and returns an injector
     * bound to the enclosing activity.
     */
    private final class AddUtilityTemplateFactory implements CreateUtilityTemplateSubcomponent.Builder {
      @Override
      public CreateUtilityTemplateSubcomponent create(AddUtilityTemplateFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new AddUtilityTemplateImpl();
      }
    }

    private final class AddUtilityTemplateImpl implements CreateUtilityTemplateSubcomponent {
      @Override
      public void inject(AddUtilityTemplateFragment arg0) {
        ProviderArgs args = new ProviderArgs();
        // The provider model comes from the fragment's bundle; the activity's presenter sits
        // between the balance use case and the create-template use case, and each billing use case
        // wraps its own API fetch.
        CreateTemplatePresenter instance = ProviderModelMutatorFactory.proxyCreateTemplatePresenter(
            ProviderModelFactory.provideProviderModel(args, BundleProviderFactory.provideBundle(args, arg0)),
            new UtilityTemplatesUseCase(component.billingApiProvider.get()),
            new UtilityBalanceUseCase(component.billingApiProvider.get()), activity.presenter,
            new CreateUtilityTemplateUseCase(component.billingApiProvider.get()),
            new ValidateOperationUseCase(component.billingApiProvider.get()),
            new ResendTemplateOperation(component.billingApiProvider.get()));
        RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
        arg0.analytics = component.analyticsProvider.get();
        arg0.presenter = instance;
      }
    }
  }
  /**
   * The activity is null-checked and dropped; the injector keeps the component only.
   */
  static final class MobileTemplatesActivitySubcomponentFactory implements MobileTemplatesActivitySubcomponent.Factory {
    private final DaggerAppComponent component;

    MobileTemplatesActivitySubcomponentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public MobileTemplatesActivitySubcomponent create(MobileTemplatesActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new MobileTemplatesActivitySubcomponentImpl(component);
    }
  }

  static final class MobileTemplatesActivitySubcomponentImpl implements MobileTemplatesActivitySubcomponent {
    private final DaggerAppComponent component;

    MobileTemplatesActivitySubcomponentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(MobileTemplatesActivity arg0) {
      // The helper and bundle supply both the account and the flag.
      TemplatesIntentHelper helper = new TemplatesIntentHelper();
      Bundle bundle = MobileTemplatesBundleFactory.provideBundle(helper, arg0);
      // GetMobileTemplates is built over the runtime data object, not an API, while deletion and
      // sync go through billing.
      MobileTemplatesPresenter instance = MobileTemplatesPresenterFactory.provideMobileTemplatesPresenter(
          new DeleteMobileTemplatesUseCase(component.billingApiProvider.get()),
          MobileTemplatesAccountFactory.provideAccount(helper, bundle), MobileTemplatesFlagFactory.provideFlag(helper, bundle),
          new SessionFlowInteractor(component.authApiProvider.get()), new SyncTemplates(component.billingApiProvider.get()),
          new GetMobileTemplates(component.runtimeDataProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /**
   * The activity is null-checked and dropped; the injector keeps the component only.
   */
  static final class MobileTemplateDetailsActivitySubcomponentFactory implements MobileTemplateDetailsActivitySubcomponent.Factory {
    private final DaggerAppComponent component;

    MobileTemplateDetailsActivitySubcomponentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public MobileTemplateDetailsActivitySubcomponent create(MobileTemplateDetailsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new MobileTemplateDetailsActivitySubcomponentImpl(component);
    }
  }

  /** The tree's bundle factory for this screen doesn't compile: MobileTemplateDetailsArgs is read directly. */
  static final class MobileTemplateDetailsActivitySubcomponentImpl implements MobileTemplateDetailsActivitySubcomponent {
    private final DaggerAppComponent component;

    MobileTemplateDetailsActivitySubcomponentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(MobileTemplateDetailsActivity arg0) {
      MobileTemplateDetailsArgs args = new MobileTemplateDetailsArgs();
      // Qualified MobileTemplateModelFactory from the details package, since the top-up one is
      // imported. The extras pass through checkNotNullFromProvides, which throws a
      // NullPointerException if they are null. SaveTemplate takes both the billing API and the
      // lookup service.
      MobileTemplateDetailsPresenter instance = MobileTemplateDetailsPresenterFactory.provideMobileTemplateDetailsPresenter(
          new GetMobileProviders(component.billingApiProvider.get()),
          new MobileProviderByIdUseCase(component.billingApiProvider.get()),
          ge.lb.mobilebank.presentation.main.templates.mobile_templates.details.MobileTemplateModelFactory.provideMobileTemplateModel(
              args, Preconditions.checkNotNullFromProvides(args.getExtras(arg0))),
          new SaveTemplate(component.billingApiProvider.get(), component.lookupServiceProvider.get()),
          new SessionFlowInteractor(component.authApiProvider.get()),
          new MobileAvatarUseCase(component.billingApiProvider.get()),
          new MobileProviderByPhoneUseCase(component.billingApiProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /**
   * The activity is null-checked and dropped; the injector keeps the component only.
   */
  static final class TreasuryCodeSubcomponentFactory implements TreasuryCodeSubcomponent.Builder {
    private final DaggerAppComponent component;

    TreasuryCodeSubcomponentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public TreasuryCodeSubcomponent create(TreasuryCodeActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new TreasuryCodeSubcomponentImpl(component);
    }
  }

  static final class TreasuryCodeSubcomponentImpl implements TreasuryCodeSubcomponent {
    private final DaggerAppComponent component;

    TreasuryCodeSubcomponentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(TreasuryCodeActivity arg0) {
      // All three interactors are built over separate fetches of the treasury template API, and
      // the presenter reads nothing from the intent.
      TreasuryCodePresenter instance = TreasuryCodePresenterFactory.provideTreasuryCodePresenter(
          new TaxBeneficiaryInteractor(component.treasuryTemplateApiProvider.get()),
          new TreasuryRegionsInteractor(component.treasuryTemplateApiProvider.get()),
          new TaxTypeInteractor(component.treasuryTemplateApiProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }
}
