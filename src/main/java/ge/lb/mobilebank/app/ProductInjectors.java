/*
 * Injects the product, card, transfer, loan, deposit and card-offer screens. addTo puts one
 * provider per activity class into the caller's injector map, and each provider makes a new
 * factory. A factory's create rejects a null screen and returns an injector. On inject, that
 * injector reads the screen's extras, builds a presenter from them and from use cases made over
 * the component's API providers, hands the presenter its runtime data, then sets analytics and the
 * presenter on the screen. Confirm screens also get a one-entry dispatcher for a PIN fragment, and
 * the debit-card, Google Pay and micro-business-loan activities get a dispatcher for their step
 * fragments. Apart from a few kept activities and one Google Pay intent reader, the only state is
 * the component reference each factory and injector holds.
 */
package ge.lb.mobilebank.app;

import android.os.Bundle;

import app.account.usecase.BlockCardUseCase;
import app.account.usecase.GetAccountsByIbanUseCase;
import app.account.usecase.GetPrimaryAccountUseCase;
import app.account.usecase.GetProvisionalDataUseCase;
import app.account.usecase.GetRemoteAccountsUseCase;
import app.account.usecase.GetStoredAccountsUseCase;
import app.account.usecase.GpayCardTokenFilter;
import app.account.usecase.UnblockCardUseCase;
import app.belbevo.usecase.ConfirmP2PTransfer;
import app.belbevo.usecase.ConfirmP2PTransferByPan;
import app.belbevo.usecase.GetBelbeVoUseCase;
import app.belbevo.usecase.GetP2PConfiguration;
import app.belbevo.usecase.TransferP2P;
import app.belbevo.usecase.TransferP2PByPan;
import app.belbevo.usecase.UpdateP2PCardNameUseCase;
import app.billing.payments.DirectDebitsUseCase;
import app.cashback.interactor.CashbackCategoriesInteractor;
import app.cashback.interactor.CashbackDetailsInteractor;
import app.cashback.interactor.UpdateCashbackCategoryInteractor;
import app.credit.ChangeRiskCategoryUseCase;
import app.credit.CommissionsFetcher;
import app.credit.CreditCardAgreementFetcher;
import app.credit.CreditCardBranchesUseCase;
import app.credit.CreditCardOtpUseCase;
import app.credit.CreditCardProductsFetcher;
import app.credit.CreditCardRegistrationAgreementFetcher;
import app.credit.CreditCardRegistrationUseCase;
import app.credit.CreditCardRsAgreementHtmlFetcher;
import app.credit.CreditListUseCase;
import app.credit.NewCreditCardConfigUseCase;
import app.credit.NewCreditCardConfirmUseCase;
import app.credit.RiskCategoryTwoFactorFetcher;
import app.deposit.usecases.AccumulationServiceConfigurationUseCase;
import app.deposit.usecases.AccumulationServiceUseCase;
import app.deposit.usecases.CheckCashbackExists;
import app.deposit.usecases.CheckOpenAccountLimit;
import app.deposit.usecases.ConfirmDepositPayment;
import app.deposit.usecases.ConfirmDepositTopUp;
import app.deposit.usecases.DepositTopUpRegisterUseCase;
import app.deposit.usecases.GetDepositById;
import app.deposit.usecases.GetDepositTranchePercent;
import app.deposit.usecases.GetDepositsStream;
import app.deposit.usecases.GetEffectivePricing;
import app.deposit.usecases.GetEffectiveRate;
import app.deposit.usecases.OpenDepositInfoUseCase;
import app.deposit.usecases.PiggyBankGalleryUseCase;
import app.deposit.usecases.RegisterOpenDeposit;
import app.deposit.usecases.RegisterPiggyBankDepositUseCase;
import app.deposit.usecases.RemainingDepositsUseCase;
import app.deposit.usecases.UpdatePiggyBankDepositUseCase;
import app.exchange.ExchangeCalculatorFetcher;
import app.feature.base.BaseFragment2;
import app.feature.base.BasePresenter;
import app.feature.base.BaseView;
import app.feature.base.RuntimeMembersInjector;
import app.feature.base.ScreenMembersInjector;
import app.loan.CiAgreementHtmlUseCase;
import app.loan.CiAgreementUseCase;
import app.loan.ConsumerLoanCheckUseCase;
import app.loan.DisburseLoanOfferUseCase;
import app.loan.InsuranceProductsUseCase;
import app.loan.LbSecurityCheckUseCase;
import app.loan.LoanBranchesUseCase;
import app.loan.LoanByIdUseCase;
import app.loan.LoanCitiesUseCase;
import app.loan.LoanHistoryUseCase;
import app.loan.LoanLiabilitiesUseCase;
import app.loan.LoanOfferFirstPaymentDateUseCase;
import app.loan.LoanOfferRegisterUseCase;
import app.loan.LoanOfferSmsUseCase;
import app.loan.LoanOperationStatusUseCase;
import app.loan.LoanOtpCheckUseCase;
import app.loan.LoanPrepaymentUseCase;
import app.loan.LoanRegionsUseCase;
import app.loan.LoanRequestConfigUseCase2;
import app.loan.LoanRequestConfigUseCase;
import app.loan.LoanRequestLiabilitiesUseCase;
import app.loan.LoanRequestResendOtpUseCase;
import app.loan.MbLoanLbSecurityCheckUseCase;
import app.loan.MbLoanRequestUseCase;
import app.loan.MicroBusinessLoanCheckUseCase;
import app.loan.MortgageResendSmsUseCase;
import app.loan.MortgageSmsUseCase;
import app.loan.MortgageSubmitUseCase;
import app.loan.RsAgreementHtmlUseCase;
import app.loan.RsAgreementUseCase;
import app.loan.SubmitConsumerLoanUseCase;
import app.loan.UploadLoanFileUseCase;
import app.logging.interactor.SendErrorLogInteractor;
import app.priterix.usecase.CardNumberUseCase;
import app.priterix.usecase.DeactivateCardUseCase;
import app.priterix.usecase.OrderPriteRixUseCase;
import app.priterix.usecase.PriteRixProductsUseCase;
import app.priterix.usecase.ResetCardPinUseCase;
import app.priterix.usecase.SendTwoFactorResetCardPinUseCase;
import app.ralrivel.usecase.TwilioApprovalUseCase;
import app.repository.factory.ProductCalculationUseCase;
import app.templates.interactor.DownloadTemplatesInteractor;
import app.transaction.TransactionDetailsFetcher;
import app.user.interactor.InitializePincodeEasyLoginInteractor;
import app.user.interactor.ValidateEasyLoginInteractor;
import app.validation.usecase.ApproveValidationSignatureUseCase;
import app.validation.usecase.ValidationSignatureInfoUseCase;
import app.validation.usecase.ValidationStatusUseCase;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Preconditions;

import f.a.a.e.a.debitcard.CheckRenewalAllowed;
import f.a.a.e.a.debitcard.ConfirmDebitCard;
import f.a.a.e.a.debitcard.DebitCardRegistration;
import f.a.a.e.a.debitcard.GetCardImages;
import f.a.a.e.a.debitcard.GetDebitCardProducts;
import f.a.a.e.a.session.GetSessionInteractor;
import f.a.a.e.a.session.SessionFlowInteractor;

import ge.lb.mobilebank.presentation.main.addcard.P2PAddCardFragment;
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
import ge.lb.mobilebank.presentation.main.card_management.AccountModelFactory;
import ge.lb.mobilebank.presentation.main.card_management.ActivityArgs;
import ge.lb.mobilebank.presentation.main.card_management.CardCountFactory;
import ge.lb.mobilebank.presentation.main.card_management.CardFlagFactory;
import ge.lb.mobilebank.presentation.main.card_management.CardViewStateFactory;
import ge.lb.mobilebank.presentation.main.card_management.SelectCardActivity;
import ge.lb.mobilebank.presentation.main.card_management.card_modifier.CardModifierActivity;
import ge.lb.mobilebank.presentation.main.card_management.card_modifier.CardModifierActivityMembersInjector;
import ge.lb.mobilebank.presentation.main.card_management.card_modifier.CardModifierCardCountFactory;
import ge.lb.mobilebank.presentation.main.card_management.card_modifier.CardModifierCardFactory;
import ge.lb.mobilebank.presentation.main.card_management.card_modifier.CardModifierPresenter;
import ge.lb.mobilebank.presentation.main.card_management.card_modifier.CardModifierPresenterFactory;
import ge.lb.mobilebank.presentation.main.card_management.card_modifier.CardModifierSubcomponent;
import ge.lb.mobilebank.presentation.main.card_management.reset_card_pin_confirm.CardAccountExtractor;
import ge.lb.mobilebank.presentation.main.card_management.reset_card_pin_confirm.ResetCardPinConfirmActivity;
import ge.lb.mobilebank.presentation.main.card_management.reset_card_pin_confirm.ResetCardPinConfirmCardFactory;
import ge.lb.mobilebank.presentation.main.card_management.reset_card_pin_confirm.ResetCardPinConfirmMembersInjector;
import ge.lb.mobilebank.presentation.main.card_management.reset_card_pin_confirm.ResetCardPinConfirmPresenter;
import ge.lb.mobilebank.presentation.main.card_management.reset_card_pin_confirm.ResetCardPinConfirmPresenterFactory;
import ge.lb.mobilebank.presentation.main.card_restrictions.CardRestrictionsActivity;
import ge.lb.mobilebank.presentation.main.card_restrictions.CardRestrictionsArgs;
import ge.lb.mobilebank.presentation.main.card_restrictions.CardRestrictionsBundleFactory;
import ge.lb.mobilebank.presentation.main.card_restrictions.CardRestrictionsPresenter;
import ge.lb.mobilebank.presentation.main.card_restrictions.CardRestrictionsProductFactory;
import ge.lb.mobilebank.presentation.main.card_restrictions.CardRestrictionsStateFactory;
import ge.lb.mobilebank.presentation.main.card_restrictions.restrictionOperations.RestrictionArgsReader;
import ge.lb.mobilebank.presentation.main.card_restrictions.restrictionOperations.RestrictionOperationsActivity;
import ge.lb.mobilebank.presentation.main.card_restrictions.restrictionOperations.RestrictionOperationsBundleFactory;
import ge.lb.mobilebank.presentation.main.card_restrictions.restrictionOperations.RestrictionOperationsCardFactory;
import ge.lb.mobilebank.presentation.main.card_restrictions.restrictionOperations.RestrictionOperationsMembersInjector;
import ge.lb.mobilebank.presentation.main.card_restrictions.restrictionOperations.RestrictionOperationsPresenterFactory;
import ge.lb.mobilebank.presentation.main.card_restrictions.restrictionOperations.RiskCategoryPresenter;
import ge.lb.mobilebank.presentation.main.deposit_transfer.DepositTransferActivity;
import ge.lb.mobilebank.presentation.main.deposit_transfer.DepositTransferArgumentsFactory;
import ge.lb.mobilebank.presentation.main.deposit_transfer.DepositTransferExtras;
import ge.lb.mobilebank.presentation.main.deposit_transfer.DepositTransferFactory;
import ge.lb.mobilebank.presentation.main.deposit_transfer.DepositTransferIntFactory;
import ge.lb.mobilebank.presentation.main.deposit_transfer.DepositTransferPresenter;
import ge.lb.mobilebank.presentation.main.deposit_transfer.confirm.ConfirmDepositTransferActivity;
import ge.lb.mobilebank.presentation.main.deposit_transfer.confirm.ConfirmDepositTransferActivityMembersInjector;
import ge.lb.mobilebank.presentation.main.deposit_transfer.confirm.ConfirmDepositTransferArgumentsFactory;
import ge.lb.mobilebank.presentation.main.deposit_transfer.confirm.ConfirmDepositTransferParameterModelFactory;
import ge.lb.mobilebank.presentation.main.deposit_transfer.confirm.ConfirmDepositTransferPresenterFactory;
import ge.lb.mobilebank.presentation.main.deposit_transfer.confirm.ConfirmDepositTransferStringFactory;
import ge.lb.mobilebank.presentation.main.deposit_transfer.confirm.DepositExtrasReader;
import ge.lb.mobilebank.presentation.main.deposit_transfer.confirm.DepositTopUpConfirmPresenter;
import ge.lb.mobilebank.presentation.main.gpay.GPayActivity;
import ge.lb.mobilebank.presentation.main.gpay.GPayActivitySubcomponent;
import ge.lb.mobilebank.presentation.main.gpay.GPayActivity_MembersInjector;
import ge.lb.mobilebank.presentation.main.gpay.GPayCardSubcomponent;
import ge.lb.mobilebank.presentation.main.gpay.GPayDialogSubcomponent;
import ge.lb.mobilebank.presentation.main.gpay.GPayFragmentSubcomponent;
import ge.lb.mobilebank.presentation.main.gpay.GPayIntentReader;
import ge.lb.mobilebank.presentation.main.gpay.GPayLinkSubcomponent;
import ge.lb.mobilebank.presentation.main.gpay.GPayModule_ProvideCardsFactory;
import ge.lb.mobilebank.presentation.main.gpay.GPayModule_ProvideIsEnabledFactory;
import ge.lb.mobilebank.presentation.main.gpay.GPayModule_ProvideIsVisibleFactory;
import ge.lb.mobilebank.presentation.main.gpay.GPayPresenter_Factory;
import ge.lb.mobilebank.presentation.main.gpay.GPayRouteSubcomponent;
import ge.lb.mobilebank.presentation.main.gpay.GPayServiceSubcomponent;
import ge.lb.mobilebank.presentation.main.gpay.GpayTwoFactorPresenter;
import ge.lb.mobilebank.presentation.main.gpay.bind.ArgsBundleFactory;
import ge.lb.mobilebank.presentation.main.gpay.bind.CardModelFactory;
import ge.lb.mobilebank.presentation.main.gpay.bind.DetailModule;
import ge.lb.mobilebank.presentation.main.gpay.bind.HintFactory;
import ge.lb.mobilebank.presentation.main.gpay.bind.IconFactory;
import ge.lb.mobilebank.presentation.main.gpay.bind.LabelFactory;
import ge.lb.mobilebank.presentation.main.gpay.bind.OtpFragment;
import ge.lb.mobilebank.presentation.main.gpay.bind.SummaryFactory;
import ge.lb.mobilebank.presentation.main.gpay.card_selection.CardListFactory;
import ge.lb.mobilebank.presentation.main.gpay.card_selection.GPayCardSelectionFragment;
import ge.lb.mobilebank.presentation.main.gpay.digipass.GPayArgsReader;
import ge.lb.mobilebank.presentation.main.gpay.digipass.GPayDigipassFragment;
import ge.lb.mobilebank.presentation.main.gpay.digipass.ScreenPresenterFactory;
import ge.lb.mobilebank.presentation.main.gpay.factories.GpayYFactory;
import ge.lb.mobilebank.presentation.main.gpay.factories.NoNfcFragment;
import ge.lb.mobilebank.presentation.main.gpay.injections.GpayZFactory;
import ge.lb.mobilebank.presentation.main.gpay.injections.OfferFragment;
import ge.lb.mobilebank.presentation.main.gpay.nocards.GpayXFactory;
import ge.lb.mobilebank.presentation.main.gpay.nocards.NoCardsFragment;
import ge.lb.mobilebank.presentation.main.loan_prepayment.LoanPrepaymentActivity;
import ge.lb.mobilebank.presentation.main.loan_prepayment.LoanPrepaymentArguments;
import ge.lb.mobilebank.presentation.main.loan_prepayment.LoanPrepaymentPresenter;
import ge.lb.mobilebank.presentation.main.loan_prepayment.LoanPrepaymentPresenterFactory;
import ge.lb.mobilebank.presentation.main.my_products.account_tabs.iban_share.IbanShareActivity;
import ge.lb.mobilebank.presentation.main.my_products.account_tabs.iban_share.IbanSharePresenter;
import ge.lb.mobilebank.presentation.main.my_products.account_tabs.iban_share.IbanSharePresenterFactory;
import ge.lb.mobilebank.presentation.main.my_products.credit_tabs.cashback.CashbackActivity;
import ge.lb.mobilebank.presentation.main.my_products.credit_tabs.cashback.CashbackArgs;
import ge.lb.mobilebank.presentation.main.my_products.credit_tabs.cashback.CashbackPresenterFactory;
import ge.lb.mobilebank.presentation.main.my_products.loan_tabs.loan_history.LoanHistoryActivity;
import ge.lb.mobilebank.presentation.main.my_products.loan_tabs.loan_history.LoanHistoryArguments;
import ge.lb.mobilebank.presentation.main.my_products.loan_tabs.loan_history.LoanHistoryBundleFactory;
import ge.lb.mobilebank.presentation.main.my_products.loan_tabs.loan_history.LoanHistoryIdFactory;
import ge.lb.mobilebank.presentation.main.my_products.loan_tabs.loan_history.LoanHistoryPresenter;
import ge.lb.mobilebank.presentation.main.my_products.loan_tabs.loan_history.LoanHistoryPresenterFactory;
import ge.lb.mobilebank.presentation.main.offers.accumulative_deposit.confirm.ConfirmAccumulativeDepositActivity;
import ge.lb.mobilebank.presentation.main.offers.accumulative_deposit.confirm.ConfirmAccumulativeDepositBundleFactory;
import ge.lb.mobilebank.presentation.main.offers.accumulative_deposit.confirm.ConfirmAccumulativeDepositExchangeRateFactory;
import ge.lb.mobilebank.presentation.main.offers.accumulative_deposit.confirm.ConfirmAccumulativeDepositModule;
import ge.lb.mobilebank.presentation.main.offers.accumulative_deposit.confirm.ConfirmAccumulativeDepositPaymentFactory;
import ge.lb.mobilebank.presentation.main.offers.accumulative_deposit.confirm.ConfirmAccumulativeDepositRegisterFactory;
import ge.lb.mobilebank.presentation.main.offers.accumulative_deposit.create.CreateAccumulativeDepositActivity;
import ge.lb.mobilebank.presentation.main.offers.accumulative_deposit.create.CreateAccumulativeDepositInfoFactory;
import ge.lb.mobilebank.presentation.main.offers.accumulative_deposit.create.DepositInfoReader;
import ge.lb.mobilebank.presentation.main.offers.accumulative_deposit.info.AccumulativeDepositInfoActivity;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.confirm.ConfirmLoanActivity;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.confirm.ConfirmLoanBundleFactory;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.confirm.ConfirmLoanExtras;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.confirm.ConfirmLoanPresenter;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.confirm.ConfirmLoanPresenterFactory;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.confirm.ConfirmLoanRequestFactory;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.consent.CheckRSActivity;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.consent.ConfigExtractor;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.consent.ConsentPresenter;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.consent.RsBundleFactory;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.consent.RsConfigFactory;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.consent.RsPresenterFactory;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.contact_person.ContactPersonActivity;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.contact_person.ContactPersonArgs;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.contact_person.ContactPersonLoanRequestFactory;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.contact_person.ContactPersonStateFactory;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.create.CreateConsumerLoanActivity;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.create.CreateConsumerLoanArgsReader;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.create.CreateConsumerLoanBundleFactory;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.create.CreateConsumerLoanConfigFactory;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.create.CreateConsumerLoanIdFactory;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.create.CreateConsumerLoanPresenter;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.create.CreateConsumerLoanRequestFactory;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.create.CreateConsumerLoanStateFactory;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.credit_info.CheckCreditInfoActivity;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.credit_info.CheckCreditInfoBundleFactory;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.credit_info.CheckCreditInfoPresenter;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.credit_info.ConfigArgsReader;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.credit_info.CreditInfoLoanConfigFactory;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.credit_info.CreditInfoPresenterFactory;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.info.ConsumerLoanInfoActivity;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.info.ConsumerLoanInfoPresenter;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.info.LoanInfoPresenterFactory;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.liabilities.ConsumerLoanLiabilitiesPresenter;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.liabilities.LoanExtrasReader;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.liabilities.LoanLiabilitiesActivity;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.liabilities.LoanLiabilitiesBundleFactory;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.liabilities.LoanLiabilitiesPresenterFactory;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.liabilities.LoanLiabilitiesRequestFactory;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.loan_revenue.LoanRevenueActivity;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.loan_revenue.LoanRevenueBundleFactory;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.loan_revenue.LoanRevenueBundleParser;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.loan_revenue.LoanRevenueConfigFactory;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.loan_revenue.LoanRevenueFlagFactory;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.loan_revenue.LoanRevenueModelFactory;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.loan_revenue.LoanRevenuePresenter;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.loan_revenue.LoanRevenuePresenterFactory;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.loan_revenue.LoanRevenueTextFactory;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.revenues.RevenuesActivity;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.revenues.RevenuesBundleFactory;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.revenues.RevenuesIntentReader;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.revenues.RevenuesPresenter;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.revenues.RevenuesPresenterFactory;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.revenues.RevenuesRequestFactory;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.rs_sms.RevenueServiceSMSActivity;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.rs_sms.RevenueServiceSMSPresenter;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.rs_sms.RevenueServiceSmsArgs;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.rs_sms.RsSmsBundleFactory;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.rs_sms.RsSmsLoanConfigFactory;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.rs_sms.RsSmsLongFactory;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.rs_sms.RsSmsRequestFactory;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.rs_sms.RsSmsStringFactory;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.select_revenue_type.SelectRevenueBundleFactory;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.select_revenue_type.SelectRevenueFlagFactory;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.select_revenue_type.SelectRevenueLoanRequestFactory;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.select_revenue_type.SelectRevenueStateFactory;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.select_revenue_type.SelectRevenueTypeActivity;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.select_revenue_type.SelectRevenueTypeArgs;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.select_revenue_type.SelectRevenueTypePresenter;
import ge.lb.mobilebank.presentation.main.offers.credit_card.branches.BranchesActivity;
import ge.lb.mobilebank.presentation.main.offers.credit_card.branches.BranchesActivityBundleFactory;
import ge.lb.mobilebank.presentation.main.offers.credit_card.branches.BranchesArguments;
import ge.lb.mobilebank.presentation.main.offers.credit_card.branches.BranchesFlagFactory;
import ge.lb.mobilebank.presentation.main.offers.credit_card.branches.BranchesPresenter;
import ge.lb.mobilebank.presentation.main.offers.credit_card.branches.BranchesRegisterFactory;
import ge.lb.mobilebank.presentation.main.offers.credit_card.branches.BranchesRequestFactory;
import ge.lb.mobilebank.presentation.main.offers.credit_card.cashback.CashbackActivityBundleFactory;
import ge.lb.mobilebank.presentation.main.offers.credit_card.cashback.CashbackBundleReader;
import ge.lb.mobilebank.presentation.main.offers.credit_card.cashback.CashbackFlagFactory;
import ge.lb.mobilebank.presentation.main.offers.credit_card.cashback.CashbackRegisterFactory;
import ge.lb.mobilebank.presentation.main.offers.credit_card.cashback.CashbackRequestFactory;
import ge.lb.mobilebank.presentation.main.offers.credit_card.cashback.CashbackSelectBrancheFactory;
import ge.lb.mobilebank.presentation.main.offers.credit_card.cashback.NewCreditCardRegisterCashbackActivity;
import ge.lb.mobilebank.presentation.main.offers.credit_card.cerdit_cards.CreditCardAgreementModelFactory;
import ge.lb.mobilebank.presentation.main.offers.credit_card.cerdit_cards.CreditCardsActivity;
import ge.lb.mobilebank.presentation.main.offers.credit_card.cerdit_cards.CreditCardsActivityBundleFactory;
import ge.lb.mobilebank.presentation.main.offers.credit_card.cerdit_cards.CreditCardsPresenter;
import ge.lb.mobilebank.presentation.main.offers.credit_card.cerdit_cards.CreditCardsPresenterFactory;
import ge.lb.mobilebank.presentation.main.offers.credit_card.cerdit_cards.IntentArgsReader;
import ge.lb.mobilebank.presentation.main.offers.credit_card.confirm.ConfirmArguments;
import ge.lb.mobilebank.presentation.main.offers.credit_card.confirm.ConfirmFlagFactory;
import ge.lb.mobilebank.presentation.main.offers.credit_card.confirm.ConfirmRegisterRequestFactory;
import ge.lb.mobilebank.presentation.main.offers.credit_card.confirm.ConfirmSelectBrancheModelFactory;
import ge.lb.mobilebank.presentation.main.offers.credit_card.confirm.CreditCardConfirmPresenter;
import ge.lb.mobilebank.presentation.main.offers.credit_card.confirm.RegisterCreditCardActivity;
import ge.lb.mobilebank.presentation.main.offers.credit_card.contactperson.ContactPersonArguments;
import ge.lb.mobilebank.presentation.main.offers.credit_card.contactperson.ContactPersonFlagFactory;
import ge.lb.mobilebank.presentation.main.offers.credit_card.contactperson.ContactPersonPresenterFactory;
import ge.lb.mobilebank.presentation.main.offers.credit_card.contactperson.ContactPersonRegisterRequestFactory;
import ge.lb.mobilebank.presentation.main.offers.credit_card.contactperson.NewCardContactPersonActivity;
import ge.lb.mobilebank.presentation.main.offers.credit_card.credit_info.AgreementArgsReader;
import ge.lb.mobilebank.presentation.main.offers.credit_card.credit_info.CreditCardAgreementActivity;
import ge.lb.mobilebank.presentation.main.offers.credit_card.credit_info.CreditCardAgreementPresenter;
import ge.lb.mobilebank.presentation.main.offers.credit_card.credit_info.CreditInfoActivityBundleFactory;
import ge.lb.mobilebank.presentation.main.offers.credit_card.credit_info.CreditInfoAgreementModelFactory;
import ge.lb.mobilebank.presentation.main.offers.credit_card.credit_info.CreditInfoConfigModelFactory;
import ge.lb.mobilebank.presentation.main.offers.credit_card.creditlimits.CreditCardAgreementBundleFactory;
import ge.lb.mobilebank.presentation.main.offers.credit_card.creditlimits.CreditCardConfigBundleFactory;
import ge.lb.mobilebank.presentation.main.offers.credit_card.creditlimits.CreditCardLimitActivity;
import ge.lb.mobilebank.presentation.main.offers.credit_card.creditlimits.CreditLimitActivityBundleFactory;
import ge.lb.mobilebank.presentation.main.offers.credit_card.creditlimits.CreditLimitsFactory;
import ge.lb.mobilebank.presentation.main.offers.credit_card.creditlimits.CreditLimitsPresenter;
import ge.lb.mobilebank.presentation.main.offers.credit_card.info.CreditCardInfoFactory;
import ge.lb.mobilebank.presentation.main.offers.credit_card.info.CreditCardOfferInfoActivity;
import ge.lb.mobilebank.presentation.main.offers.credit_card.info.CreditCardOfferInfoPresenter;
import ge.lb.mobilebank.presentation.main.offers.credit_card.newcarddesign.NewCardDesignActivity;
import ge.lb.mobilebank.presentation.main.offers.credit_card.newcarddesign.NewCardDesignFlagFactory;
import ge.lb.mobilebank.presentation.main.offers.credit_card.newcarddesign.NewCardDesignModelFactory;
import ge.lb.mobilebank.presentation.main.offers.credit_card.newcarddesign.NewCardDesignPresenter;
import ge.lb.mobilebank.presentation.main.offers.credit_card.newcarddesign.NewCardDesignRequestFactory;
import ge.lb.mobilebank.presentation.main.offers.credit_card.rs.ArgsExtractor;
import ge.lb.mobilebank.presentation.main.offers.credit_card.rs.RSAgreementActivity;
import ge.lb.mobilebank.presentation.main.offers.credit_card.rs.RSAgreementPresenter;
import ge.lb.mobilebank.presentation.main.offers.credit_card.rs.RsAgreementActivityBundleFactory;
import ge.lb.mobilebank.presentation.main.offers.credit_card.rs.RsConfigModelFactory;
import ge.lb.mobilebank.presentation.main.offers.credit_card.rs_sms.RSSMSActivity;
import ge.lb.mobilebank.presentation.main.offers.credit_card.rs_sms.RSSMSPresenter;
import ge.lb.mobilebank.presentation.main.offers.credit_card.rs_sms.RsSmsActivityBundleFactory;
import ge.lb.mobilebank.presentation.main.offers.credit_card.rs_sms.RsSmsAgreementBundleFactory;
import ge.lb.mobilebank.presentation.main.offers.credit_card.rs_sms.RsSmsArgumentsReader;
import ge.lb.mobilebank.presentation.main.offers.credit_card.rs_sms.RsSmsConfigBundleFactory;
import ge.lb.mobilebank.presentation.main.offers.credit_card.rs_sms.RsSmsPresenterFactory;
import ge.lb.mobilebank.presentation.main.offers.debit_card.ConfirmationSubcomponent;
import ge.lb.mobilebank.presentation.main.offers.debit_card.DebitCardActivity;
import ge.lb.mobilebank.presentation.main.offers.debit_card.DebitCardActivityMembersInjector;
import ge.lb.mobilebank.presentation.main.offers.debit_card.DebitCardArgs;
import ge.lb.mobilebank.presentation.main.offers.debit_card.DebitCardFragmentSubcomponent;
import ge.lb.mobilebank.presentation.main.offers.debit_card.DebitCardPresenter;
import ge.lb.mobilebank.presentation.main.offers.debit_card.DebitCardPresenterProvider;
import ge.lb.mobilebank.presentation.main.offers.debit_card.LimitSubcomponent;
import ge.lb.mobilebank.presentation.main.offers.debit_card.PinSubcomponent;
import ge.lb.mobilebank.presentation.main.offers.debit_card.ResultSubcomponent;
import ge.lb.mobilebank.presentation.main.offers.debit_card.ReviewSubcomponent;
import ge.lb.mobilebank.presentation.main.offers.debit_card.SummarySubcomponent;
import ge.lb.mobilebank.presentation.main.offers.debit_card.WizardSubcomponent;
import ge.lb.mobilebank.presentation.main.offers.debit_card.closecard.CloseCardArgs;
import ge.lb.mobilebank.presentation.main.offers.debit_card.closecard.CloseCardFragment;
import ge.lb.mobilebank.presentation.main.offers.debit_card.closecard.IntegerArgumentProvider;
import ge.lb.mobilebank.presentation.main.offers.debit_card.closecard.ResultBundleProvider;
import ge.lb.mobilebank.presentation.main.offers.debit_card.closecard.ScreenModelProvider;
import ge.lb.mobilebank.presentation.main.offers.debit_card.closecard.StateFactory;
import ge.lb.mobilebank.presentation.main.offers.debit_card.closecard.StringArrayProvider;
import ge.lb.mobilebank.presentation.main.offers.debit_card.confirmation.ArgumentsFactory;
import ge.lb.mobilebank.presentation.main.offers.debit_card.confirmation.ConfirmationPresenterFactory;
import ge.lb.mobilebank.presentation.main.offers.debit_card.confirmation.DebitCardConfirmationArgs;
import ge.lb.mobilebank.presentation.main.offers.debit_card.confirmation.DebitCardConfirmationFragment;
import ge.lb.mobilebank.presentation.main.offers.debit_card.confirmation.confirm.ConfirmArgs;
import ge.lb.mobilebank.presentation.main.offers.debit_card.confirmation.confirm.ConfirmDebitCardRegistrationActivity;
import ge.lb.mobilebank.presentation.main.offers.debit_card.confirmation.confirm.ConfirmDetailsSubcomponent;
import ge.lb.mobilebank.presentation.main.offers.debit_card.confirmation.confirm.ConfirmPresenter;
import ge.lb.mobilebank.presentation.main.offers.debit_card.confirmation.confirm.ConfirmPresenterFactory;
import ge.lb.mobilebank.presentation.main.offers.debit_card.confirmation.confirm.ConfirmSubcomponent;
import ge.lb.mobilebank.presentation.main.offers.debit_card.confirmation.details.ConfirmationFragment;
import ge.lb.mobilebank.presentation.main.offers.debit_card.confirmation.details.ConfirmationPresenter;
import ge.lb.mobilebank.presentation.main.offers.debit_card.confirmation.details.InjectorFactory;
import ge.lb.mobilebank.presentation.main.offers.debit_card.confirmation.digipass.DigipassConfirmPresenter;
import ge.lb.mobilebank.presentation.main.offers.debit_card.confirmation.digipass.FragmentArgs;
import ge.lb.mobilebank.presentation.main.offers.debit_card.confirmation.digipass.SummaryArgumentsFactory;
import ge.lb.mobilebank.presentation.main.offers.debit_card.confirmation.digipass.SummaryMessageFactory;
import ge.lb.mobilebank.presentation.main.offers.debit_card.confirmation.digipass.SummaryPresenterFactory;
import ge.lb.mobilebank.presentation.main.offers.debit_card.confirmation.digipass.SummaryTitleFactory;
import ge.lb.mobilebank.presentation.main.offers.debit_card.confirmation.digipass.TwoFactorDigipassFragment;
import ge.lb.mobilebank.presentation.main.offers.debit_card.details.ArgumentsBundleFactory;
import ge.lb.mobilebank.presentation.main.offers.debit_card.details.CardArgumentsFactory;
import ge.lb.mobilebank.presentation.main.offers.debit_card.details.CardDetailsArguments;
import ge.lb.mobilebank.presentation.main.offers.debit_card.details.CardDetailsFragment;
import ge.lb.mobilebank.presentation.main.offers.debit_card.details.CardPresenterFactory;
import ge.lb.mobilebank.presentation.main.offers.debit_card.presenter.DebitCardInfoFragment;
import ge.lb.mobilebank.presentation.main.offers.debit_card.presenter.PresenterFactory;
import ge.lb.mobilebank.presentation.main.offers.debit_card.restored.CardFactory;
import ge.lb.mobilebank.presentation.main.offers.debit_card.restored.CardScreenFactory;
import ge.lb.mobilebank.presentation.main.offers.debit_card.restored.DebitCardArgsReader;
import ge.lb.mobilebank.presentation.main.offers.debit_card.restored.DebitCardFragment;
import ge.lb.mobilebank.presentation.main.offers.debit_card.selectcard.PresenterAccountProvider;
import ge.lb.mobilebank.presentation.main.offers.debit_card.selectcard.PresenterBundleProvider;
import ge.lb.mobilebank.presentation.main.offers.debit_card.selectcard.SelectCardArgs;
import ge.lb.mobilebank.presentation.main.offers.debit_card.selectcard.SelectCardFragment;
import ge.lb.mobilebank.presentation.main.offers.debit_card.selectcard.ViewModelFactory;
import ge.lb.mobilebank.presentation.main.offers.debit_card.view.BranchFragment;
import ge.lb.mobilebank.presentation.main.offers.debit_card.view.DebitCardArguments;
import ge.lb.mobilebank.presentation.main.offers.debit_card.viewmodel.RenewalFragment;
import ge.lb.mobilebank.presentation.main.offers.debit_card.viewmodel.RestoreBundleFactory;
import ge.lb.mobilebank.presentation.main.offers.debit_card.viewmodel.RestoreCardFactory;
import ge.lb.mobilebank.presentation.main.offers.debit_card.viewmodel.RestorePresenterFactory;
import ge.lb.mobilebank.presentation.main.offers.digital_card.confirm.PriteRixConfirmActivity;
import ge.lb.mobilebank.presentation.main.offers.digital_card.confirm.PriteRixConfirmArgs;
import ge.lb.mobilebank.presentation.main.offers.digital_card.confirm.PriteRixConfirmBundleFactory;
import ge.lb.mobilebank.presentation.main.offers.digital_card.confirm.PriteRixConfirmInfoFactory;
import ge.lb.mobilebank.presentation.main.offers.digital_card.confirm.PriteRixConfirmPresenter;
import ge.lb.mobilebank.presentation.main.offers.digital_card.confirm.PriteRixConfirmPresenterFactory;
import ge.lb.mobilebank.presentation.main.offers.digital_card.info.PriteRixInfoActivity;
import ge.lb.mobilebank.presentation.main.offers.digital_card.info.PriteRixInfoPresenter;
import ge.lb.mobilebank.presentation.main.offers.digital_card.info.PriteRixInfoPresenterFactory;
import ge.lb.mobilebank.presentation.main.offers.digital_card.order.PriteRixExtrasReader;
import ge.lb.mobilebank.presentation.main.offers.digital_card.order.PriteRixOrderActivity;
import ge.lb.mobilebank.presentation.main.offers.digital_card.order.PriteRixOrderBundleFactory;
import ge.lb.mobilebank.presentation.main.offers.digital_card.order.PriteRixOrderPresenter;
import ge.lb.mobilebank.presentation.main.offers.digital_card.order.PriteRixOrderPresenterFactory;
import ge.lb.mobilebank.presentation.main.offers.digital_card.order.PriteRixOrderProductsFactory;
import ge.lb.mobilebank.presentation.main.offers.digital_card.products.PriteRixProductListFactory;
import ge.lb.mobilebank.presentation.main.offers.digital_card.products.PriteRixProductListPresenterFactory;
import ge.lb.mobilebank.presentation.main.offers.digital_card.products.PriteRixProductsActivity;
import ge.lb.mobilebank.presentation.main.offers.digital_card.products.PriteRixProductsBundleFactory;
import ge.lb.mobilebank.presentation.main.offers.digital_card.products.PriteRixProductsExtras;
import ge.lb.mobilebank.presentation.main.offers.digital_card.products.PriteRixProductsPresenter;
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.ContactSubcomponent;
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.CreateSubcomponent;
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.CreditInfoSubcomponent;
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.DefaultMBLoanFactory;
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.DistributionLocationSubcomponent;
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.IncomeSubcomponent;
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.MBLoanActivity;
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.MBLoanActivityMembersInjector;
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.MBLoanPresenter;
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.RequestSubcomponent;
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.RsSubcomponent;
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.SubmissionSubcomponent;
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.TermsSubcomponent;
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.confirm.ConfirmArgsReader;
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.confirm.MicroBusinessLoanConfirmFragment;
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.confirm.MicroLoanBundleFactory;
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.confirm.MicroLoanFragment_MembersInjector;
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.confirm.MicroLoanPresenterFactory;
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.confirm.MicroLoanRequestModelFactory;
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.contact.ContactPersonArgsReader;
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.contact.ContactPersonFragment;
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.contact.LoanBundleFactory;
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.contact.LoanFlowFactory;
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.contact.LoanRequestModelFactory;
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.create.LoanIdFactory;
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.create.LoanParamsFactory;
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.create.LoanRequestConfigFactory;
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.create.LoanRequestModelProvider;
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.create.LoanStepBundleFactory;
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.create.MBLoanCreateFragment;
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.credit_info.ConfigBundleHelper;
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.credit_info.CreditInfoBundleFactory;
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.credit_info.CreditInfoFragment;
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.credit_info.CreditInfoRequestConfigFactory;
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.distribution_location.DistributionPlaceFragment;
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.distribution_location.ReviewBundleProvider;
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.distribution_location.ReviewPresenterFactory;
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.distribution_location.ReviewRequestProvider;
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.income.CreateRevenueFragment;
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.income.LoanRevenueFlowFactory;
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.income.LoanRevenueTypesFactory;
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.income.ParcelUuidFactory;
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.income.RevenueArguments;
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.request.RequestBundleProvider;
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.request.RequestModelProvider;
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.request.RequestPresenterFactory;
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.request.UserRevenuesArguments;
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.request.UserRevenuesFragment;
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.rs.LoanConfigModelFactory;
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.rs.LoanFlowModelFactory;
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.rs.LoanRequestBundleFactory;
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.rs.MBLoanArgs;
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.rs.MBLoanCheckFragment;
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.submission.SelectRevenueArguments;
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.submission.SelectRevenueFragment;
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.submission.SubmissionBundleProvider;
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.submission.SubmissionPresenterFactory;
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.submission.SubmissionRequestProvider;
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.summary.LiabilitiesArguments;
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.summary.LiabilitiesFragment;
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.summary.SummaryBundleProvider;
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.summary.SummaryRequestProvider;
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.terms.LoanInfoFragment;
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.terms.TermsPresenterFactory;
import ge.lb.mobilebank.presentation.main.offers.mortgage_loan.confirm.ConfirmMortgageBundleProvider;
import ge.lb.mobilebank.presentation.main.offers.mortgage_loan.confirm.ConfirmMortgageExtras;
import ge.lb.mobilebank.presentation.main.offers.mortgage_loan.confirm.ConfirmMortgageLoanActivity;
import ge.lb.mobilebank.presentation.main.offers.mortgage_loan.confirm.ConfirmMortgagePresenter;
import ge.lb.mobilebank.presentation.main.offers.mortgage_loan.confirm.ConfirmMortgagePresenterFactory;
import ge.lb.mobilebank.presentation.main.offers.mortgage_loan.confirm.ConfirmMortgageRequestProvider;
import ge.lb.mobilebank.presentation.main.offers.mortgage_loan.create.CreateMortgageLoanActivity;
import ge.lb.mobilebank.presentation.main.offers.mortgage_loan.create.CreateMortgageLoanPresenter;
import ge.lb.mobilebank.presentation.main.offers.mortgage_loan.create.MortgageCreatePresenterFactory;
import ge.lb.mobilebank.presentation.main.offers.mortgage_loan.info.MortgageInfoPresenterFactory;
import ge.lb.mobilebank.presentation.main.offers.mortgage_loan.info.MortgageLoanInfoActivity;
import ge.lb.mobilebank.presentation.main.offers.mortgage_loan.info.MortgageLoanInfoPresenter;
import ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.confirm.ConfirmPiggyBankDepositActivity;
import ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.confirm.ConfirmPiggyBankDepositArgs;
import ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.confirm.ConfirmPiggyBankDepositPresenter;
import ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.confirm.PiggyBankPresenterFactory;
import ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.create.CreatePiggyBankDepositActivity;
import ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.create.CreatePiggyBankDepositBundleFactory;
import ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.create.CreatePiggyBankDepositExtras;
import ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.create.CreatePiggyBankDepositIntFactory;
import ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.create.CreatePiggyBankDepositPresenterFactory;
import ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.details.PiggyBankDepositDetailsActivity;
import ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.details.PiggyBankDepositDetailsBundleFactory;
import ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.details.PiggyBankDepositDetailsExtras;
import ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.details.PiggyBankDepositDetailsModelFactory;
import ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.details.PiggyBankDepositDetailsPresenterFactory;
import ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.gallery.PiggyBankGalleryActivity;
import ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.gallery.PiggyBankGalleryBundleFactory;
import ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.gallery.PiggyBankGalleryExtras;
import ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.gallery.PiggyBankGalleryPresenter;
import ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.gallery.PiggyBankGalleryStateFactory;
import ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.info.PiggyBankDepositInfoActivity;
import ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.method.PiggyBankBundleReader;
import ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.method.PiggyBankDepositMethodActivity;
import ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.method.PiggyBankDepositMethodBundleFactory;
import ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.method.PiggyBankDepositMethodPresenter;
import ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.method.PiggyBankMethodFlagFactory;
import ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.method.PiggyBankMethodModelFactory;
import ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.method.PiggyBankMethodPresenterFactory;
import ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.method.PiggyBankMethodServiceFactory;
import ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.select_account.SelectAccountIdsFactory;
import ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.select_account.SelectAccountState;
import ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.select_account.SelectAccountStateFactory;
import ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.select_account.SelectMethodAccountActivity;
import ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.select_account.SelectMethodAccountBundleFactory;
import ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.select_account.SelectMethodAccountExtrasReader;
import ge.lb.mobilebank.presentation.main.offers.pre_approved_loan.PreApprovedLoanAccountFactory;
import ge.lb.mobilebank.presentation.main.offers.pre_approved_loan.PreApprovedLoanActivity;
import ge.lb.mobilebank.presentation.main.offers.pre_approved_loan.PreApprovedLoanBundleFactory;
import ge.lb.mobilebank.presentation.main.offers.pre_approved_loan.PreApprovedLoanFlagFactory;
import ge.lb.mobilebank.presentation.main.offers.pre_approved_loan.PreApprovedLoanOffersFactory;
import ge.lb.mobilebank.presentation.main.offers.pre_approved_loan.PreApprovedLoanPresenter;
import ge.lb.mobilebank.presentation.main.offers.pre_approved_loan.PreApprovedLoanStateFactory;
import ge.lb.mobilebank.presentation.main.offers.pre_approved_loan.confirm.ConfirmBundleReader;
import ge.lb.mobilebank.presentation.main.offers.pre_approved_loan.confirm.ConfirmLoanActivityBundleFactory;
import ge.lb.mobilebank.presentation.main.offers.pre_approved_loan.confirm.ConfirmLoanActivityMembersInjector;
import ge.lb.mobilebank.presentation.main.offers.pre_approved_loan.confirm.ConfirmLoanResponseFactory;
import ge.lb.mobilebank.presentation.main.offers.pre_approved_loan.confirm.ConfirmLoanStateFactory;
import ge.lb.mobilebank.presentation.main.offers.pre_approved_loan.confirm.ConfirmPreApprovedLoanActivity;
import ge.lb.mobilebank.presentation.main.offers.pre_approved_loan.confirm.OfferConfirmPresenter;
import ge.lb.mobilebank.presentation.main.offers.pre_approved_loan.contact_person.ContactPersonBundleReader;
import ge.lb.mobilebank.presentation.main.offers.pre_approved_loan.contact_person.PreApprovedLoanContactPersonActivity;
import ge.lb.mobilebank.presentation.main.offers.pre_approved_loan.insurance.InsuranceBundleReader;
import ge.lb.mobilebank.presentation.main.offers.pre_approved_loan.insurance.InsurancePresenter;
import ge.lb.mobilebank.presentation.main.offers.pre_approved_loan.insurance.PreApprovedLoanInsuranceActivity;
import ge.lb.mobilebank.presentation.main.offers.sms.MortgageSMSPresenter;
import ge.lb.mobilebank.presentation.main.offers.sms.OffersSMSActivity;
import ge.lb.mobilebank.presentation.main.offers.sms.OffersSMSArgs;
import ge.lb.mobilebank.presentation.main.offers.term_deposit.confirm.ConfirmExtrasReader;
import ge.lb.mobilebank.presentation.main.offers.term_deposit.confirm.ConfirmTermDepositActivity;
import ge.lb.mobilebank.presentation.main.offers.term_deposit.confirm.ConfirmTermDepositPresenter;
import ge.lb.mobilebank.presentation.main.offers.term_deposit.create.CreateTermDepositActivity;
import ge.lb.mobilebank.presentation.main.offers.term_deposit.create.CreateTermDepositBundleFactory;
import ge.lb.mobilebank.presentation.main.offers.term_deposit.create.CreateTermDepositModelFactory;
import ge.lb.mobilebank.presentation.main.offers.term_deposit.create.CreateTermDepositPresenterFactory;
import ge.lb.mobilebank.presentation.main.offers.term_deposit.create.TermDepositCreatePresenter;
import ge.lb.mobilebank.presentation.main.offers.term_deposit.create.TermDepositExtrasReader;
import ge.lb.mobilebank.presentation.main.offers.term_deposit.info.InfoTermDepositPresenterFactory;
import ge.lb.mobilebank.presentation.main.offers.term_deposit.info.TermDepositInfoActivity;
import ge.lb.mobilebank.presentation.main.offers.term_deposit.info.TermDepositInfoPresenter;
import ge.lb.mobilebank.presentation.main.p2p_cards.confirm.P2PCardConfirmPresenter;
import ge.lb.mobilebank.presentation.main.p2p_cards.confirm.P2PConfirmBundleReader;
import ge.lb.mobilebank.presentation.main.p2p_cards.confirm.P2PConfirmCardModelFactory;
import ge.lb.mobilebank.presentation.main.p2p_cards.confirm.P2PConfirmFlagFactory;
import ge.lb.mobilebank.presentation.main.p2p_cards.confirm.P2PConfirmPanTemplateFactory;
import ge.lb.mobilebank.presentation.main.p2p_cards.confirm.P2PConfirmPresenterFactory;
import ge.lb.mobilebank.presentation.main.p2p_cards.confirm.P2PConfirmSecondCardModelFactory;
import ge.lb.mobilebank.presentation.main.p2p_cards.confirm.P2PConfirmSubcomponent;
import ge.lb.mobilebank.presentation.main.p2p_cards.confirm.P2PConfirmTransferActivity;
import ge.lb.mobilebank.presentation.main.p2p_cards.confirm.P2PConfirmTransferActivityBundleFactory;
import ge.lb.mobilebank.presentation.main.p2p_cards.confirm.P2PConfirmTransferResponseFactory;
import ge.lb.mobilebank.presentation.main.p2p_cards.pan_transfer.P2PPanTransferActivity;
import ge.lb.mobilebank.presentation.main.p2p_cards.pan_transfer.P2PPanTransferArgs;
import ge.lb.mobilebank.presentation.main.p2p_cards.pan_transfer.P2PPanTransferBundleFactory;
import ge.lb.mobilebank.presentation.main.p2p_cards.pan_transfer.P2PPanTransferCardFactory;
import ge.lb.mobilebank.presentation.main.p2p_cards.pan_transfer.P2PPanTransferCardListFactory;
import ge.lb.mobilebank.presentation.main.p2p_cards.pan_transfer.P2PPanTransferPresenter;
import ge.lb.mobilebank.presentation.main.p2p_cards.pan_transfer.P2PPanTransferPresenterFactory;
import ge.lb.mobilebank.presentation.main.p2p_cards.pan_transfer.P2PPanTransferTemplateFactory;
import ge.lb.mobilebank.presentation.main.p2p_cards.rename.P2PCardIdFactory;
import ge.lb.mobilebank.presentation.main.p2p_cards.rename.P2PCardNameFactory;
import ge.lb.mobilebank.presentation.main.p2p_cards.rename.P2PCardRenameActivity;
import ge.lb.mobilebank.presentation.main.p2p_cards.rename.P2PCardRenameBundleFactory;
import ge.lb.mobilebank.presentation.main.p2p_cards.rename.P2PCardRenamePresenterFactory;
import ge.lb.mobilebank.presentation.main.p2p_cards.rename.RenameCardPresenter;
import ge.lb.mobilebank.presentation.main.p2p_cards.select.P2PSelectCardActivity;
import ge.lb.mobilebank.presentation.main.p2p_cards.select.P2PSelectCardArgs;
import ge.lb.mobilebank.presentation.main.p2p_cards.select.P2PSelectCardPresenter;
import ge.lb.mobilebank.presentation.main.p2p_cards.select.P2PSelectPresenterFactory;
import ge.lb.mobilebank.presentation.main.p2p_cards.transfer.P2PMyCardsTransferActivity;
import ge.lb.mobilebank.presentation.main.p2p_cards.transfer.P2PTransferBundleFactory;
import ge.lb.mobilebank.presentation.main.p2p_cards.transfer.P2PTransferCardFactory;
import ge.lb.mobilebank.presentation.main.p2p_cards.transfer.P2PTransferCardsFactory;
import ge.lb.mobilebank.presentation.main.p2p_cards.transfer.P2PTransferIntentExtractor;
import ge.lb.mobilebank.presentation.main.p2p_cards.transfer.P2PTransferPresenter;
import ge.lb.mobilebank.presentation.main.transaction_details.TransactionDetailsActivity;
import ge.lb.mobilebank.presentation.main.transaction_details.TransactionDetailsExtras;
import ge.lb.mobilebank.presentation.main.transaction_details.TransactionDetailsModule_ProvideActivityBundleFactory;
import ge.lb.mobilebank.presentation.main.transaction_details.TransactionDetailsModule_ProvideFlagFactory;
import ge.lb.mobilebank.presentation.main.transaction_details.TransactionDetailsModule_ProvideIdFactory;
import ge.lb.mobilebank.presentation.main.transaction_details.TransactionDetailsModule_ProvideTransactionNumberFactory;
import ge.lb.mobilebank.presentation.main.transaction_details.TransactionDetailsPresenter;
import ge.lb.mobilebank.presentation.main.transaction_details.TransactionDetailsPresenter_Factory;

import transfer.usecase.ReceiverAccountInfoUseCase;
import transfer.usecase.SendTwoFactorCodeUseCase;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * Part of DaggerAppComponent, written by hand in the same generated style: the injectors of products: product details, cards and their restrictions, transactions, offers (loans, deposits, cards), Google Pay, P2P transfers, loans and credits.
 */
final class ProductInjectors {
  /**
   * Every member is static or a nested class, so the class itself is never instantiated; the
   * private constructor keeps it that way.
   */
  private ProductInjectors() {
  }

  /**
   * Registers every activity this group injects into the caller's map, which is keyed by screen
   * class. Each lambda builds a new factory on every get(), so no factory object is shared between
   * two lookups, and each factory holds only the component. Map.put replaces an existing key, so
   * if another injector group later puts one of these classes into the same map, its provider is
   * the one used.
   */
  static void addTo(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map, DaggerAppComponent component) {
    // Transaction details uses a Builder whose create keeps the activity. Most entries below
    // null-check the activity and drop it.
    map.put(TransactionDetailsActivity.class, () -> new TransactionDetailsFactory(component));
    map.put(SelectCardActivity.class, () -> new SelectCardActivityFactory(component));
    map.put(CardModifierActivity.class, () -> new CardModifierActivityFactory(component));
    map.put(ResetCardPinConfirmActivity.class, () -> new ResetCardPinConfirmActivityFactory(component));
    map.put(CardRestrictionsActivity.class, () -> new CardRestrictionsActivityFactory(component));
    map.put(RestrictionOperationsActivity.class, () -> new RestrictionOperationsActivityFactory(component));
    map.put(P2PMyCardsTransferActivity.class, () -> new P2PMyCardsTransferActivityFactory(component));
    map.put(P2PPanTransferActivity.class, () -> new P2PPanTransferActivityFactory(component));
    map.put(P2PSelectCardActivity.class, () -> new P2PSelectCardActivityFactory(component));
    map.put(P2PConfirmTransferActivity.class, () -> new P2PConfirmTransferActivityFactory(component));
    map.put(P2PCardRenameActivity.class, () -> new P2PCardRenameActivityFactory(component));
    // The debit-card activity's injector also gives it a dispatcher for its wizard fragments.
    // Those fragments reuse the activity's presenter.
    map.put(DebitCardActivity.class, () -> new DebitCardActivityFactory(component));
    map.put(ConfirmDebitCardRegistrationActivity.class, () -> new ConfirmDebitCardRegistrationActivityFactory(component));
    map.put(CheckCreditInfoActivity.class, () -> new CheckCreditInfoActivityFactory(component));
    map.put(CheckRSActivity.class, () -> new CheckRSActivityFactory(component));
    map.put(ConfirmLoanActivity.class, () -> new ConfirmLoanActivityFactory(component));
    map.put(ConsumerLoanInfoActivity.class, () -> new ConsumerLoanInfoActivityFactory(component));
    map.put(ContactPersonActivity.class, () -> new ContactPersonActivityFactory(component));
    map.put(CreateConsumerLoanActivity.class, () -> new CreateConsumerLoanActivityFactory(component));
    map.put(LoanLiabilitiesActivity.class, () -> new LoanLiabilitiesActivityFactory(component));
    map.put(LoanRevenueActivity.class, () -> new LoanRevenueActivityFactory(component));
    map.put(RevenueServiceSMSActivity.class, () -> new RevenueServiceSMSActivityFactory(component));
    map.put(RevenuesActivity.class, () -> new RevenuesActivityFactory(component));
    map.put(SelectRevenueTypeActivity.class, () -> new SelectRevenueTypeActivityFactory(component));
    map.put(PriteRixInfoActivity.class, () -> new PriteRixInfoActivityFactory(component));
    map.put(PriteRixProductsActivity.class, () -> new PriteRixProductsActivityFactory(component));
    map.put(PriteRixOrderActivity.class, () -> new PriteRixOrderActivityFactory(component));
    map.put(PriteRixConfirmActivity.class, () -> new PriteRixConfirmActivityFactory(component));
    // GPayActivity goes through a plain AndroidInjector.Factory. Its injector keeps the activity
    // and builds a seven-entry fragment dispatcher.
    map.put(GPayActivity.class, () -> new GPayActivityFactory(component));
    map.put(DepositTransferActivity.class, () -> new DepositTransferActivityFactory(component));
    map.put(ConfirmDepositTransferActivity.class, () -> new ConfirmDepositTransferActivityFactory(component));
    map.put(LoanPrepaymentActivity.class, () -> new LoanPrepaymentActivityFactory(component));
    map.put(IbanShareActivity.class, () -> new IbanShareActivityFactory(component));
    map.put(LoanHistoryActivity.class, () -> new LoanHistoryActivityFactory(component));
    // Term deposit, accumulative deposit and piggy-bank deposit info all end up with the same
    // presenter type, built the same way from InfoTermDepositPresenterFactory.
    map.put(TermDepositInfoActivity.class, () -> new TermDepositInfoActivityFactory(component));
    map.put(AccumulativeDepositInfoActivity.class, () -> new AccumulativeDepositInfoActivityFactory(component));
    map.put(CreateTermDepositActivity.class, () -> new CreateTermDepositActivityFactory(component));
    map.put(CreateAccumulativeDepositActivity.class, () -> new CreateAccumulativeDepositActivityFactory(component));
    map.put(ConfirmTermDepositActivity.class, () -> new ConfirmTermDepositActivityFactory(component));
    map.put(ConfirmAccumulativeDepositActivity.class, () -> new ConfirmAccumulativeDepositActivityFactory(component));
    map.put(MortgageLoanInfoActivity.class, () -> new MortgageLoanInfoActivityFactory(component));
    map.put(CreateMortgageLoanActivity.class, () -> new CreateMortgageLoanActivityFactory(component));
    map.put(ConfirmMortgageLoanActivity.class, () -> new ConfirmMortgageLoanActivityFactory(component));
    map.put(PreApprovedLoanActivity.class, () -> new PreApprovedLoanActivityFactory(component));
    map.put(PreApprovedLoanInsuranceActivity.class, () -> new PreApprovedLoanInsuranceActivityFactory(component));
    map.put(PreApprovedLoanContactPersonActivity.class, () -> new PreApprovedLoanContactPersonActivityFactory(component));
    map.put(ConfirmPreApprovedLoanActivity.class, () -> new ConfirmPreApprovedLoanActivityFactory(component));
    map.put(BranchesActivity.class, () -> new BranchesActivityFactory(component));
    map.put(CreditCardAgreementActivity.class, () -> new CreditCardAgreementActivityFactory(component));
    map.put(CreditCardLimitActivity.class, () -> new CreditCardLimitActivityFactory(component));
    map.put(CreditCardOfferInfoActivity.class, () -> new CreditCardOfferInfoActivityFactory(component));
    map.put(CreditCardsActivity.class, () -> new CreditCardsActivityFactory(component));
    map.put(NewCardContactPersonActivity.class, () -> new NewCardContactPersonActivityFactory(component));
    map.put(NewCardDesignActivity.class, () -> new NewCardDesignActivityFactory(component));
    map.put(NewCreditCardRegisterCashbackActivity.class, () -> new NewCreditCardRegisterCashbackActivityFactory(component));
    map.put(RSAgreementActivity.class, () -> new RSAgreementActivityFactory(component));
    map.put(RSSMSActivity.class, () -> new RSSMSActivityFactory(component));
    map.put(RegisterCreditCardActivity.class, () -> new RegisterCreditCardActivityFactory(component));
    map.put(OffersSMSActivity.class, () -> new OffersSMSActivityFactory(component));
    map.put(CashbackActivity.class, () -> new CashbackActivityFactory(component));
    map.put(PiggyBankDepositInfoActivity.class, () -> new PiggyBankDepositInfoActivityFactory(component));
    map.put(CreatePiggyBankDepositActivity.class, () -> new CreatePiggyBankDepositActivityFactory(component));
    map.put(ConfirmPiggyBankDepositActivity.class, () -> new ConfirmPiggyBankDepositActivityFactory(component));
    map.put(PiggyBankDepositDetailsActivity.class, () -> new PiggyBankDepositDetailsActivityFactory(component));
    map.put(PiggyBankDepositMethodActivity.class, () -> new PiggyBankDepositMethodActivityFactory(component));
    map.put(PiggyBankGalleryActivity.class, () -> new PiggyBankGalleryActivityFactory(component));
    map.put(SelectMethodAccountActivity.class, () -> new SelectMethodAccountActivityFactory(component));
    // The micro-business-loan activity is injected with a presenter that takes no arguments. All
    // of its data-bearing work lives in the eleven step fragments its dispatcher maps.
    map.put(MBLoanActivity.class, () -> new MBLoanActivityFactory(component));
  }

  // The 2FA kit and the Digipass PIN fragment that the card and transfer confirm screens host.

  private static ValidationStatusUseCase validationStatusUseCase(DaggerAppComponent component) {
    // Each helper here builds a new use case on every call over a value the component provides.
    // Two screens, or two slots of one presenter, therefore never share the use-case object
    // itself, even when the provider hands back a shared API. This one and the two signature
    // helpers wrap validationApiProvider's value.
    return new ValidationStatusUseCase(component.validationApiProvider.get());
  }

  private static TwilioApprovalUseCase twilioApprovalUseCase(DaggerAppComponent component) {
    // Built over twilioAuthProvider's value. The confirm presenters, such as card modifier, loan
    // confirm and deposit top-up confirm, receive it next to the raw twilioAuthProvider value, so
    // they hold both the service and this use case.
    return new TwilioApprovalUseCase(component.twilioAuthProvider.get());
  }

  private static ApproveValidationSignatureUseCase approveValidationSignatureUseCase(DaggerAppComponent component) {
    // Passed to the PIN presenter and to every confirm presenter that also takes the credentials
    // interactor. A new instance is made per call.
    return new ApproveValidationSignatureUseCase(component.validationApiProvider.get());
  }

  private static ValidationSignatureInfoUseCase validationSignatureInfoUseCase(DaggerAppComponent component) {
    // Reads signature details over the same validation API. Confirm screens usually take it
    // together with the approve helper above.
    return new ValidationSignatureInfoUseCase(component.validationApiProvider.get());
  }

  /** The PIN fragment's title and subtitle slots take the biometric signature and the operation id. */
  private static void injectPinCodeFragment(DaggerAppComponent component, PinCodeFragment arg0) {
    // A new reader for each injection. The from-settings flag, title, subtitle and callback are
    // all read from arg0 through it, so the fragment must carry them by the time the injector
    // runs.
    ArgumentsReader args = new ArgumentsReader();
    // The reader's four values come first, followed by logout, a new error-log interactor over the
    // logger repository, local data, new easy-login initialize and validate interactors over the
    // user API, signature approval and the credentials interactor. The argument order must match
    // ScreenFactory.provideInstance's parameters, since several slots share a type family.
    PinCodeEnterPresenter instance = ScreenFactory.provideInstance(args.getIsFromSettings(arg0),
        TitleFactory.provideTitle(args, arg0), SubtitleFactory.provideSubtitle(args, arg0),
        CallbackFactory.provideCallback(args, arg0), component.logoutInteractor(),
        new SendErrorLogInteractor(component.loggerRepositoryProvider.get()), component.localDataProvider.get(),
        new InitializePincodeEasyLoginInteractor(component.userApiProvider.get()),
        new ValidateEasyLoginInteractor(component.userApiProvider.get()), approveValidationSignatureUseCase(component),
        component.getUserCredentialsInteractor());
    // Runtime data is given to the presenter before the fragment receives it, so the presenter is
    // complete at the moment it is assigned.
    RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
    // The PIN fragment's fields are set directly rather than through ScreenMembersInjector. The
    // presenter is set last.
    arg0.analytics = component.analyticsProvider.get();
    arg0.presenter = instance;
  }

  /**
   * Wraps one screen-specific PIN factory in a one-entry map and returns a dispatcher built by the
   * component from it. Unlike addTo's lambdas, this lambda returns the same factory object on
   * every lookup. Each factory keeps only the component, so reusing it carries no per-fragment
   * state.
   */
  private static DispatchingAndroidInjector<Object> pinCodeInjector(AndroidInjector.Factory<PinCodeFragment> factory) {
    // Kept as a LinkedHashMap like every other dispatcher map in this file. With a single key, the
    // order has no effect.
    Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
    map.put(PinCodeFragment.class, () -> factory);
    return DaggerAppComponent.dispatchingAndroidInjector(map);
  }

  /** The PIN fragment's injector for hosts that have no Subcomponent interface for it in the tree. */
  static final class PinCodeFragmentFactory implements AndroidInjector.Factory<PinCodeFragment> {
    /**
     * The only state: the component the injector reads all dependencies from when inject runs.
     */
    private final DaggerAppComponent component;

    PinCodeFragmentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<PinCodeFragment> create(PinCodeFragment arg0) {
      // Dagger's Preconditions.checkNotNull throws NullPointerException on a null fragment. The
      // fragment is otherwise dropped, because the injector receives it again in inject.
      Preconditions.checkNotNull(arg0);
      return new PinCodeFragmentImpl(component);
    }
  }

  /**
   * Holds nothing but the component, so one instance can inject any PIN fragment. Each call goes
   * to injectPinCodeFragment, the same path used by every screen-specific PIN injector below.
   */
  static final class PinCodeFragmentImpl implements AndroidInjector<PinCodeFragment> {
    private final DaggerAppComponent component;

    PinCodeFragmentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(PinCodeFragment arg0) {
      injectPinCodeFragment(component, arg0);
    }
  }

  /**
   * Builder for the transaction details subcomponent. It passes the activity on, because the
   * presenter's bundle provider reads extras from the stored activity, not from inject's argument.
   */
  static final class TransactionDetailsFactory implements TransactionDetailsSubcomponent.Builder {
    private final DaggerAppComponent component;

    TransactionDetailsFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public TransactionDetailsSubcomponent create(TransactionDetailsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // Stores the activity along with the component. This is one of the few injectors here built
      // with two arguments.
      return new TransactionDetailsImpl(component, arg0);
    }
  }

  /**
   * Builds its presenter through Provider-based factories instead of direct values. The stored
   * activity is what ties those providers to the screen's extras.
   */
  static final class TransactionDetailsImpl implements TransactionDetailsSubcomponent {
    private final DaggerAppComponent component;

    /**
     * The bundle lambda captures this field, so the extras come from the activity given to create.
     * Another activity passed to inject would still get a presenter built from this one's extras.
     */
    private final TransactionDetailsActivity activity;

    TransactionDetailsImpl(DaggerAppComponent component, TransactionDetailsActivity activity) {
      this.component = component;
      this.activity = activity;
    }

    /**
     * Wires the presenter's factory from Providers and takes a single instance with get(). The
     * transaction number, id and flag providers share one extras object and one bundle provider,
     * so all three read the same bundle.
     */
    private TransactionDetailsPresenter transactionDetailsPresenter() {
      // One extras helper serves the bundle provider and the three value providers below.
      TransactionDetailsExtras extras = new TransactionDetailsExtras();
      // The activity is handed over as a lambda. It is looked up only when the bundle provider is
      // asked for the bundle, not at this point.
      Provider<Bundle> bundleProvider = TransactionDetailsModule_ProvideActivityBundleFactory.create(extras, () -> activity);
      // Use cases are lambdas that construct a new object each time the factory calls get. The
      // treasury template and billing APIs go in as the component's raw providers.
      // runtimeDataProvider fills two parameter slots, so keep both when reordering arguments.
      return TransactionDetailsPresenter_Factory.create(
          () -> new TransactionDetailsFetcher(component.transactionApiProvider.get()),
          TransactionDetailsModule_ProvideTransactionNumberFactory.create(extras, bundleProvider),
          TransactionDetailsModule_ProvideIdFactory.create(extras, bundleProvider),
          TransactionDetailsModule_ProvideFlagFactory.create(extras, bundleProvider),
          () -> new GetAccountsByIbanUseCase(component.accountApiProvider.get()), component.treasuryTemplateApiProvider,
          () -> new DownloadTemplatesInteractor(component.treasuryTemplateApiProvider.get()), component.runtimeDataProvider,
          () -> new ReceiverAccountInfoUseCase(component.transferApiProvider.get()),
          () -> new DirectDebitsUseCase(component.billingApiProvider.get()), component.billingApiProvider,
          component.runtimeDataProvider).get();
    }

    @Override
    public void inject(TransactionDetailsActivity arg0) {
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      // The presenter is created only here, inside inject, so nothing is read from the activity
      // before injection runs.
      ScreenMembersInjector.injectPresenter(arg0, transactionDetailsPresenter());
    }
  }

  /**
   * Implements the subcomponent's Factory interface. The activity is only null-checked and is not
   * passed to the injector.
   */
  static final class SelectCardActivityFactory implements SelectCardActivitySubcomponent.Factory {
    private final DaggerAppComponent component;

    SelectCardActivityFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public SelectCardActivitySubcomponent create(SelectCardActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // The injector needs only the component, because inject reads everything it uses from its
      // own argument.
      return new SelectCardActivityImpl(component);
    }
  }

  /** The card count slot carries the modification type, the flag whether the Google Pay button shows. */
  static final class SelectCardActivityImpl implements SelectCardActivitySubcomponent {
    /**
     * The component is the only field. Account, card count and flag are read again on each inject.
     */
    private final DaggerAppComponent component;

    SelectCardActivityImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(SelectCardActivity arg0) {
      // ActivityArgs reads straight from the activity. Unlike most screens here, there is no
      // separate bundle step.
      ActivityArgs args = new ActivityArgs();
      // The presenter is built from the account, card count, flag and a new Google Pay token
      // filter over runtime data. Runtime data is also injected through the members injector on
      // the next step.
      ge.lb.mobilebank.presentation.main.card_management.SelectCardPresenter instance = CardViewStateFactory.create(
          AccountModelFactory.provideAccount(args, arg0), CardCountFactory.provideCardCount(args, arg0),
          CardFlagFactory.provideCardFlag(args, arg0), new GpayCardTokenFilter(component.runtimeDataProvider.get()));
      // Injected before the presenter reaches the activity, as in every screen injector here.
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /**
   * A plain AndroidInjector.Factory that returns CardModifierActivityImpl as the activity's
   * injector.
   */
  static final class CardModifierActivityFactory implements AndroidInjector.Factory<CardModifierActivity> {
    private final DaggerAppComponent component;

    CardModifierActivityFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<CardModifierActivity> create(CardModifierActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // Keeps no reference to the activity. The card and count are read in inject.
      return new CardModifierActivityImpl(component);
    }
  }

  /** CardModifierActivity has no Subcomponent interface in the tree: the injector is this class. */
  static final class CardModifierActivityImpl implements AndroidInjector<CardModifierActivity> {
    private final DaggerAppComponent component;

    CardModifierActivityImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(CardModifierActivity arg0) {
      // This package's own ExtrasReader. The name is qualified because the P2P rename and
      // pre-approved loan screens each have a different ExtrasReader.
      ge.lb.mobilebank.presentation.main.card_management.card_modifier.ExtrasReader extras =
          new ge.lb.mobilebank.presentation.main.card_management.card_modifier.ExtrasReader();
      // Gives the presenter the card and its count, local data, the Twilio service, the
      // ralriVelServiceProvider value, and new block and unblock use cases over the account API.
      // It also gets new deactivate and PIN-reset two-factor use cases over
      // priteRixServiceProvider's value and all four validation helpers, each built fresh for this
      // injection.
      CardModifierPresenter instance = CardModifierPresenterFactory.create(CardModifierCardFactory.provideCard(extras, arg0),
          CardModifierCardCountFactory.provideCardCount(extras, arg0), component.localDataProvider.get(),
          component.twilioAuthProvider.get(), component.ralriVelServiceProvider.get(),
          new BlockCardUseCase(component.accountApiProvider.get()), new UnblockCardUseCase(component.accountApiProvider.get()),
          new DeactivateCardUseCase(component.priteRixServiceProvider.get()),
          new SendTwoFactorResetCardPinUseCase(component.priteRixServiceProvider.get()), validationStatusUseCase(component),
          twilioApprovalUseCase(component), approveValidationSignatureUseCase(component),
          validationSignatureInfoUseCase(component), component.getUserCredentialsInteractor());
      // Runtime data is given to the presenter first, then analytics and the presenter go to the
      // activity.
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
      // Set last: the activity's dispatcher knows only PinCodeFragment, and its factory ends in
      // injectPinCodeFragment with the same component, so the hosted PIN screen sees the same
      // component as the activity.
      CardModifierActivityMembersInjector.injectDispatcher(arg0, pinCodeInjector(new CardModifierPinCodeFactory(component)));
    }
  }

  /**
   * Adapts the card modifier's PIN subcomponent builder interface to the shared PIN injection.
   * Only the types differ from PinCodeFragmentFactory.
   */
  static final class CardModifierPinCodeFactory implements CardModifierSubcomponent.CardModifierSubcomponentBuilder {
    private final DaggerAppComponent component;

    CardModifierPinCodeFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<PinCodeFragment> create(PinCodeFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // Returns the card-modifier-typed PIN injector. The fragment is checked for null but not
      // stored.
      return new CardModifierPinCodeImpl(component);
    }
  }

  static final class CardModifierPinCodeImpl implements CardModifierSubcomponent {
    private final DaggerAppComponent component;

    CardModifierPinCodeImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(PinCodeFragment arg0) {
      // The same body as every other PIN injector, so changing injectPinCodeFragment changes all
      // of them.
      injectPinCodeFragment(component, arg0);
    }
  }

  /**
   * Builder for the reset-PIN confirm subcomponent. Like most factories here, it keeps only the
   * component.
   */
  static final class ResetCardPinConfirmActivityFactory implements ResetCardPinConfirmSubcomponent.Builder {
    private final DaggerAppComponent component;

    ResetCardPinConfirmActivityFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public ResetCardPinConfirmSubcomponent create(ResetCardPinConfirmActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // Creates the injector that builds the reset-PIN presenter and the activity's PIN
      // dispatcher.
      return new ResetCardPinConfirmActivityImpl(component);
    }
  }

  static final class ResetCardPinConfirmActivityImpl implements ResetCardPinConfirmSubcomponent {
    private final DaggerAppComponent component;

    ResetCardPinConfirmActivityImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(ResetCardPinConfirmActivity arg0) {
      // A new CardAccountExtractor reads the card from arg0. The presenter then gets Twilio, local
      // data, the ralriVelServiceProvider value, status validation, new send-two-factor and
      // reset-PIN use cases over priteRixServiceProvider's value, Twilio approval, the signature
      // helpers and credentials.
      ResetCardPinConfirmPresenter instance = ResetCardPinConfirmPresenterFactory.create(
          ResetCardPinConfirmCardFactory.provideCard(new CardAccountExtractor(), arg0), component.twilioAuthProvider.get(),
          component.localDataProvider.get(), component.ralriVelServiceProvider.get(), validationStatusUseCase(component),
          new SendTwoFactorResetCardPinUseCase(component.priteRixServiceProvider.get()),
          new ResetCardPinUseCase(component.priteRixServiceProvider.get()), twilioApprovalUseCase(component),
          approveValidationSignatureUseCase(component), validationSignatureInfoUseCase(component),
          component.getUserCredentialsInteractor());
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
      // The dispatcher is built per injection from a new screen-specific PIN factory, and the PIN
      // fragment is injected through injectPinCodeFragment.
      ResetCardPinConfirmMembersInjector.injectDispatcher(arg0, pinCodeInjector(new ResetCardPinConfirmPinCodeFactory(component)));
    }
  }

  /**
   * Fully qualified to pick the nested builder of this screen's own subcomponent. The simple name
   * would resolve to the activity-level Builder.
   */
  static final class ResetCardPinConfirmPinCodeFactory implements
      ge.lb.mobilebank.presentation.main.card_management.reset_card_pin_confirm.ResetCardPinConfirmSubcomponent.ResetCardPinConfirmSubcomponentBuilder {
    private final DaggerAppComponent component;

    ResetCardPinConfirmPinCodeFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<PinCodeFragment> create(PinCodeFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // Returns the reset-PIN-typed PIN injector and drops the fragment reference.
      return new ResetCardPinConfirmPinCodeImpl(component);
    }
  }

  static final class ResetCardPinConfirmPinCodeImpl implements
      ge.lb.mobilebank.presentation.main.card_management.reset_card_pin_confirm.ResetCardPinConfirmSubcomponent {
    private final DaggerAppComponent component;

    ResetCardPinConfirmPinCodeImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(PinCodeFragment arg0) {
      // Delegates to the shared PIN injection.
      injectPinCodeFragment(component, arg0);
    }
  }

  /**
   * A plain factory for an activity that has no subcomponent interface. create returns
   * CardRestrictionsActivityImpl.
   */
  static final class CardRestrictionsActivityFactory implements AndroidInjector.Factory<CardRestrictionsActivity> {
    private final DaggerAppComponent component;

    CardRestrictionsActivityFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<CardRestrictionsActivity> create(CardRestrictionsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // The injector needs only the component. The product is read from the activity in inject.
      return new CardRestrictionsActivityImpl(component);
    }
  }

  /** CardRestrictionsActivity has no Subcomponent interface in the tree: the injector is this class. */
  static final class CardRestrictionsActivityImpl implements AndroidInjector<CardRestrictionsActivity> {
    private final DaggerAppComponent component;

    CardRestrictionsActivityImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(CardRestrictionsActivity arg0) {
      // One args object is used for both reads below, so the bundle and the product come from the
      // same decoding helper.
      CardRestrictionsArgs args = new CardRestrictionsArgs();
      // The bundle is read first and the product is then taken from it. The presenter needs
      // nothing else, so no use case or API is involved.
      CardRestrictionsPresenter instance = CardRestrictionsStateFactory.create(CardRestrictionsProductFactory.provideProduct(
          args, CardRestrictionsBundleFactory.provideBundle(args, arg0)));
      // This presenter gets runtime data only through the members injector.
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /**
   * Builder for the restriction operations subcomponent. The activity is null-checked and dropped.
   */
  static final class RestrictionOperationsActivityFactory implements RestrictionOperationsSubcomponent.Builder {
    private final DaggerAppComponent component;

    RestrictionOperationsActivityFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public RestrictionOperationsSubcomponent create(RestrictionOperationsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // Creates the injector that builds the risk-category presenter and a PIN dispatcher.
      return new RestrictionOperationsActivityImpl(component);
    }
  }

  static final class RestrictionOperationsActivityImpl implements RestrictionOperationsSubcomponent {
    private final DaggerAppComponent component;

    RestrictionOperationsActivityImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(RestrictionOperationsActivity arg0) {
      // One reader produces both the bundle and the card read from it.
      RestrictionArgsReader args = new RestrictionArgsReader();
      // The presenter gets the card, Twilio, a new risk-category change use case and a new
      // two-factor fetcher, both over the credit card service, and the ralriVelServiceProvider
      // value. Runtime data is passed here as an argument and again below through the members
      // injector. The validation helpers fill the remaining slots in this presenter's own order.
      RiskCategoryPresenter instance = RestrictionOperationsPresenterFactory.create(
          RestrictionOperationsCardFactory.provideCard(args, RestrictionOperationsBundleFactory.provideBundle(args, arg0)),
          component.twilioAuthProvider.get(), new ChangeRiskCategoryUseCase(component.creditCardServiceProvider.get()),
          component.ralriVelServiceProvider.get(), twilioApprovalUseCase(component), component.runtimeDataProvider.get(),
          new RiskCategoryTwoFactorFetcher(component.creditCardServiceProvider.get()), component.localDataProvider.get(),
          validationStatusUseCase(component), validationSignatureInfoUseCase(component),
          component.getUserCredentialsInteractor(), approveValidationSignatureUseCase(component));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
      // The dispatcher's only key is PinCodeFragment. Its factory is specific to this screen, but
      // the injection itself is shared.
      RestrictionOperationsMembersInjector.injectDispatcher(arg0, pinCodeInjector(new RestrictionOperationsPinCodeFactory(component)));
    }
  }

  /**
   * Qualified to name the nested builder of the restriction operations subcomponent.
   */
  static final class RestrictionOperationsPinCodeFactory implements
      ge.lb.mobilebank.presentation.main.card_restrictions.restrictionOperations.RestrictionOperationsSubcomponent.RestrictionOperationsSubcomponentBuilder {
    private final DaggerAppComponent component;

    RestrictionOperationsPinCodeFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<PinCodeFragment> create(PinCodeFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // Returns the restriction-operations-typed PIN injector.
      return new RestrictionOperationsPinCodeImpl(component);
    }
  }

  static final class RestrictionOperationsPinCodeImpl implements
      ge.lb.mobilebank.presentation.main.card_restrictions.restrictionOperations.RestrictionOperationsSubcomponent {
    private final DaggerAppComponent component;

    RestrictionOperationsPinCodeImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(PinCodeFragment arg0) {
      // Delegates to the shared PIN injection.
      injectPinCodeFragment(component, arg0);
    }
  }

  /**
   * Builder for the P2P own-cards transfer screen. The activity is not kept.
   */
  static final class P2PMyCardsTransferActivityFactory implements P2PMyCardsTransferActivitySubcomponent.Builder {
    private final DaggerAppComponent component;

    P2PMyCardsTransferActivityFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public P2PMyCardsTransferActivitySubcomponent create(P2PMyCardsTransferActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // The injector needs only the component.
      return new P2PMyCardsTransferActivityImpl(component);
    }
  }

  static final class P2PMyCardsTransferActivityImpl implements P2PMyCardsTransferActivitySubcomponent {
    private final DaggerAppComponent component;

    P2PMyCardsTransferActivityImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(P2PMyCardsTransferActivity arg0) {
      // One extractor reads the bundle once. The card list and the selected card are both decoded
      // from that bundle.
      P2PTransferIntentExtractor extras = new P2PTransferIntentExtractor();
      Bundle bundle = P2PTransferBundleFactory.provideBundle(extras, arg0);
      // Constructed with new rather than through a factory. The lookup, configuration and transfer
      // use cases each wrap p2PCardApiProvider's value, followed by the card list and the
      // preselected card.
      P2PTransferPresenter instance = new P2PTransferPresenter(new GetBelbeVoUseCase(component.p2PCardApiProvider.get()),
          new GetP2PConfiguration(component.p2PCardApiProvider.get()), new TransferP2P(component.p2PCardApiProvider.get()),
          P2PTransferCardsFactory.provideCards(extras, bundle), P2PTransferCardFactory.provideCard(extras, bundle));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      // Analytics first, then the presenter, as on the other screens.
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /**
   * Builder for the PAN transfer screen. It keeps only the component.
   */
  static final class P2PPanTransferActivityFactory implements P2PPanTransferActivitySubcomponent.Builder {
    private final DaggerAppComponent component;

    P2PPanTransferActivityFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public P2PPanTransferActivitySubcomponent create(P2PPanTransferActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // Creates the injector for the PAN transfer presenter.
      return new P2PPanTransferActivityImpl(component);
    }
  }

  static final class P2PPanTransferActivityImpl implements P2PPanTransferActivitySubcomponent {
    private final DaggerAppComponent component;

    P2PPanTransferActivityImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(P2PPanTransferActivity arg0) {
      // Args object shared by the bundle read and the three decoders below.
      P2PPanTransferArgs args = new P2PPanTransferArgs();
      Bundle bundle = P2PPanTransferBundleFactory.provideBundle(args, arg0);
      // Same shape as the own-cards transfer, but with TransferP2PByPan instead of TransferP2P,
      // plus a template decoded from the same bundle as the card list and card.
      P2PPanTransferPresenter instance = P2PPanTransferPresenterFactory.providePresenter(
          new GetBelbeVoUseCase(component.p2PCardApiProvider.get()), new GetP2PConfiguration(component.p2PCardApiProvider.get()),
          new TransferP2PByPan(component.p2PCardApiProvider.get()), P2PPanTransferCardListFactory.provideCardList(args, bundle),
          P2PPanTransferCardFactory.provideCard(args, bundle), P2PPanTransferTemplateFactory.provideTemplate(args, bundle));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /**
   * Builder for the P2P card selection subcomponent.
   */
  static final class P2PSelectCardActivityFactory implements P2PSelectCardSubcomponent.Builder {
    private final DaggerAppComponent component;

    P2PSelectCardActivityFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public P2PSelectCardSubcomponent create(P2PSelectCardActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // The injector needs only the component. Each inject also builds a fragment dispatcher.
      return new P2PSelectCardActivityImpl(component);
    }
  }

  static final class P2PSelectCardActivityImpl implements P2PSelectCardSubcomponent {
    private final DaggerAppComponent component;

    P2PSelectCardActivityImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(P2PSelectCardActivity arg0) {
      // P2PSelectCardArgs both reads the extras and decodes every value, so no separate bundle
      // factory is needed.
      P2PSelectCardArgs args = new P2PSelectCardArgs();
      Bundle bundle = args.extras(arg0);
      // The presenter takes the card list, the from and to cards, the selectingFromCard flag and
      // the panTransfer flag, all from one bundle.
      P2PSelectCardPresenter instance = P2PSelectPresenterFactory.providePresenter(args.cardList(bundle),
          args.cardFrom(bundle), args.cardTo(bundle), args.selectingFromCard(bundle), args.panTransfer(bundle));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
      // A new one-entry map on each injection. Only P2PAddCardFragment is mapped, so it is the
      // only fragment this dispatcher is given a factory for.
      Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
      map.put(P2PAddCardFragment.class, () -> new P2PAddCardFragmentFactory(component));
      // Set directly on the activity's fragmentInjector field, after the presenter.
      arg0.fragmentInjector = DaggerAppComponent.dispatchingAndroidInjector(map);
    }
  }

  /**
   * Qualified so the nested Factory of the selection subcomponent is used. It makes injectors for
   * the add-card fragment.
   */
  static final class P2PAddCardFragmentFactory implements
      ge.lb.mobilebank.presentation.main.p2p_cards.select.P2PSelectCardSubcomponent.Factory {
    private final DaggerAppComponent component;

    P2PAddCardFragmentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<P2PAddCardFragment> create(P2PAddCardFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // Returns the add-card injector. The fragment is null-checked and dropped.
      return new P2PAddCardFragmentImpl(component);
    }
  }

  static final class P2PAddCardFragmentImpl implements
      ge.lb.mobilebank.presentation.main.p2p_cards.select.P2PSelectCardSubcomponent {
    private final DaggerAppComponent component;

    P2PAddCardFragmentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(P2PAddCardFragment arg0) {
      // The actual injection lives in CardsInjectors.injectAddCard. This class only adapts the
      // subcomponent interface to it.
      CardsInjectors.injectAddCard(component, arg0);
    }
  }

  /**
   * Builder for the P2P confirm subcomponent. Unlike most factories, it keeps the activity for the
   * bundle provider.
   */
  static final class P2PConfirmTransferActivityFactory implements P2PConfirmTransferActivitySubcomponent.Builder {
    private final DaggerAppComponent component;

    P2PConfirmTransferActivityFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public P2PConfirmTransferActivitySubcomponent create(P2PConfirmTransferActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // The activity is stored because the presenter's providers read its extras through a lambda
      // over this field.
      return new P2PConfirmTransferActivityImpl(component, arg0);
    }
  }

  static final class P2PConfirmTransferActivityImpl implements P2PConfirmTransferActivitySubcomponent {
    private final DaggerAppComponent component;

    /**
     * Read by the bundle lambda. The extras therefore come from the activity given to create, not
     * the one given to inject.
     */
    private final P2PConfirmTransferActivity activity;

    P2PConfirmTransferActivityImpl(DaggerAppComponent component, P2PConfirmTransferActivity activity) {
      this.component = component;
      this.activity = activity;
    }

    /**
     * Every argument is a Provider. Use cases are lambdas that make a new object on each get,
     * while local data, Twilio, the ralriVelServiceProvider service and runtime data are passed as
     * the component's own providers. get() takes one presenter at the end.
     */
    private P2PCardConfirmPresenter p2PCardConfirmPresenter() {
      P2PConfirmBundleReader reader = new P2PConfirmBundleReader();
      // The response, first and second card, PAN template and flag providers all read through this
      // one bundle provider and one reader.
      Provider<Bundle> bundleProvider = P2PConfirmTransferActivityBundleFactory.create(reader, () -> activity);
      // runtimeDataProvider appears in two parameter slots. Changing the order of arguments means
      // matching P2PConfirmPresenterFactory's parameter list exactly.
      return P2PConfirmPresenterFactory.create(() -> new ConfirmP2PTransfer(component.p2PCardApiProvider.get()),
          () -> new SendTwoFactorCodeUseCase(component.transferApiProvider.get()),
          () -> new ConfirmP2PTransferByPan(component.p2PCardApiProvider.get()), () -> validationStatusUseCase(component),
          () -> twilioApprovalUseCase(component), component.localDataProvider,
          P2PConfirmTransferResponseFactory.create(reader, bundleProvider), P2PConfirmCardModelFactory.create(reader, bundleProvider),
          P2PConfirmSecondCardModelFactory.create(reader, bundleProvider), P2PConfirmPanTemplateFactory.create(reader, bundleProvider),
          P2PConfirmFlagFactory.create(reader, bundleProvider), component.twilioAuthProvider, component.ralriVelServiceProvider,
          component.runtimeDataProvider, () -> component.getUserCredentialsInteractor(),
          () -> validationSignatureInfoUseCase(component), () -> approveValidationSignatureUseCase(component),
          component.runtimeDataProvider).get();
    }

    @Override
    public void inject(P2PConfirmTransferActivity arg0) {
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      // The presenter is built only at this point, so the bundle providers run during inject at
      // the earliest.
      ScreenMembersInjector.injectPresenter(arg0, p2PCardConfirmPresenter());
      // The PIN dispatcher is assigned to the activity's field directly.
      arg0.fragmentInjector = pinCodeInjector(new P2PConfirmPinCodeFactory(component));
    }
  }

  /**
   * Builder for the P2P confirm PIN subcomponent. The names overlap with the activity's
   * subcomponent, but this one accepts PinCodeFragment.
   */
  static final class P2PConfirmPinCodeFactory implements P2PConfirmSubcomponent.Builder {
    private final DaggerAppComponent component;

    P2PConfirmPinCodeFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<PinCodeFragment> create(PinCodeFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // Returns the P2P-confirm-typed PIN injector.
      return new P2PConfirmPinCodeImpl(component);
    }
  }

  static final class P2PConfirmPinCodeImpl implements P2PConfirmSubcomponent {
    private final DaggerAppComponent component;

    P2PConfirmPinCodeImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(PinCodeFragment arg0) {
      // Delegates to the shared PIN injection.
      injectPinCodeFragment(component, arg0);
    }
  }

  /**
   * Builder for the card rename subcomponent.
   */
  static final class P2PCardRenameActivityFactory implements P2PCardRenameActivitySubcomponent.Builder {
    private final DaggerAppComponent component;

    P2PCardRenameActivityFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public P2PCardRenameActivitySubcomponent create(P2PCardRenameActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // The injector needs only the component. The name and id are read in inject.
      return new P2PCardRenameActivityImpl(component);
    }
  }

  static final class P2PCardRenameActivityImpl implements P2PCardRenameActivitySubcomponent {
    private final DaggerAppComponent component;

    P2PCardRenameActivityImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(P2PCardRenameActivity arg0) {
      // The rename package's ExtrasReader, qualified because of the other ExtrasReader types in
      // this file.
      ge.lb.mobilebank.presentation.main.p2p_cards.rename.ExtrasReader extras =
          new ge.lb.mobilebank.presentation.main.p2p_cards.rename.ExtrasReader();
      // The bundle is read once. The name and id decoders both use it.
      Bundle bundle = P2PCardRenameBundleFactory.provideBundle(extras, arg0);
      // The presenter gets the current card name, the card id and a new rename use case over the
      // P2P card API.
      RenameCardPresenter instance = P2PCardRenamePresenterFactory.providePresenter(P2PCardNameFactory.provideCardName(extras, bundle),
          P2PCardIdFactory.provideCardId(extras, bundle), new UpdateP2PCardNameUseCase(component.p2PCardApiProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /**
   * Builder for the debit card subcomponent. It keeps the activity so that step fragments can
   * reach its presenter.
   */
  static final class DebitCardActivityFactory implements DebitCardSubcomponent.Builder {
    private final DaggerAppComponent component;

    DebitCardActivityFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public DebitCardSubcomponent create(DebitCardActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // Passes the activity on. The inner step injectors read activity.presenter through it.
      return new DebitCardActivityImpl(component, arg0);
    }
  }

  /** The flow's fragments take the activity's presenter as their DebitCardCallbacks navigator. */
  static final class DebitCardActivityImpl implements DebitCardSubcomponent {
    private final DaggerAppComponent component;

    /**
     * The step injectors read this activity's presenter field when a fragment is injected, not
     * when the activity is injected. They get whatever presenter the activity holds at that
     * moment.
     */
    private final DebitCardActivity activity;

    DebitCardActivityImpl(DaggerAppComponent component, DebitCardActivity activity) {
      this.component = component;
      this.activity = activity;
    }

    /**
     * Pairs each step fragment with the factory whose builder accepts it. Trace by these pairs,
     * not by the names: DebitCardInfoFragment goes to ResultSubcomponentFactory,
     * SelectCardFragment to PinSubcomponentFactory, and CloseCardFragment to
     * LimitSubcomponentFactory.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories() {
      Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
      // Each lookup makes a new inner factory. Inner classes reach the component and the activity
      // through this enclosing injector, so they need no constructor arguments.
      map.put(DebitCardInfoFragment.class, () -> new ResultSubcomponentFactory());
      map.put(SelectCardFragment.class, () -> new PinSubcomponentFactory());
      map.put(CardDetailsFragment.class, () -> new ReviewSubcomponentFactory());
      map.put(BranchFragment.class, () -> new DebitCardFragmentSubcomponentFactory());
      map.put(DebitCardFragment.class, () -> new WizardSubcomponentFactory());
      map.put(RenewalFragment.class, () -> new SummarySubcomponentFactory());
      map.put(CloseCardFragment.class, () -> new LimitSubcomponentFactory());
      map.put(DebitCardConfirmationFragment.class, () -> new ConfirmationSubcomponentFactory());
      return map;
    }

    @Override
    public void inject(DebitCardActivity arg0) {
      // The extras are read once through DebitCardArgs' companion, which then decodes the renewal
      // flag and the selected account from them.
      Bundle bundle = DebitCardArgs.Companion.getActivityExtras(arg0);
      // The presenter takes a new renewal-check use case over the debit card service, the renewal
      // flag and the selected account.
      DebitCardPresenter instance = DebitCardPresenterProvider.provideDebitCardPresenter(
          new CheckRenewalAllowed(component.debitCardServiceProvider.get()), DebitCardArgs.Companion.isCardRenewal(bundle),
          DebitCardArgs.Companion.getSelectedAccount(bundle));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
      // The dispatcher is set after injectPresenter, so any fragment injected through it is
      // handled after this activity has been given its presenter.
      DebitCardActivityMembersInjector.injectFragmentInjector(arg0, DaggerAppComponent.dispatchingAndroidInjector(fragmentInjectorFactories()));
    }

    /**
     * The common tail of every step injector: runtime data into the presenter, then analytics and
     * presenter into the fragment's fields. The local variable only widens P to the wildcard type
     * the members injector takes; it is the same object.
     */
    private <P extends BasePresenter<? extends BaseView>> void injectFragment(BaseFragment2<P> fragment, P instance) {
      BasePresenter<? extends BaseView> presenter = instance;
      RuntimeMembersInjector.injectRuntimeProvider(presenter, component.runtimeDataProvider.get());
      fragment.analytics = component.analyticsProvider.get();
      fragment.presenter = instance;
    }

    /**
     * Like every inner factory below, it takes no arguments, because the enclosing injector
     * supplies both the component and the activity.
     */
    private final class ResultSubcomponentFactory implements ResultSubcomponent.Builder {
      @Override
      public AndroidInjector<DebitCardInfoFragment> create(DebitCardInfoFragment arg0) {
        Preconditions.checkNotNull(arg0);
        // A new stateless inner injector for each fragment.
        return new ResultSubcomponentImpl();
      }
    }

    /**
     * Injector for DebitCardInfoFragment, despite its name.
     */
    private final class ResultSubcomponentImpl implements ResultSubcomponent {
      @Override
      public void inject(DebitCardInfoFragment arg0) {
        // The presenter gets a new product-list use case over the debit card service and the
        // activity's presenter as read at this moment.
        injectFragment(arg0, PresenterFactory.assemble(new GetDebitCardProducts(component.debitCardServiceProvider.get()),
            activity.presenter));
      }
    }

    /**
     * Builds injectors for SelectCardFragment.
     */
    private final class PinSubcomponentFactory implements PinSubcomponent.Builder {
      @Override
      public AndroidInjector<SelectCardFragment> create(SelectCardFragment arg0) {
        Preconditions.checkNotNull(arg0);
        // Returns a new inner injector. The fragment is null-checked and dropped.
        return new PinSubcomponentImpl();
      }
    }

    private final class PinSubcomponentImpl implements PinSubcomponent {
      @Override
      public void inject(SelectCardFragment arg0) {
        // One args object reads the fragment's bundle and then the account model from it.
        SelectCardArgs args = new SelectCardArgs();
        // The presenter takes the decoded account and the activity's presenter, with no use case.
        injectFragment(arg0, ViewModelFactory.create(
            PresenterAccountProvider.provideAccountModel(args, PresenterBundleProvider.provideBundle(args, arg0)),
            activity.presenter));
      }
    }

    /**
     * Builds injectors for CardDetailsFragment.
     */
    private final class ReviewSubcomponentFactory implements ReviewSubcomponent.Builder {
      @Override
      public AndroidInjector<CardDetailsFragment> create(CardDetailsFragment arg0) {
        Preconditions.checkNotNull(arg0);
        // Returns a new inner injector for the card details step.
        return new ReviewSubcomponentImpl();
      }
    }

    private final class ReviewSubcomponentImpl implements ReviewSubcomponent {
      @Override
      public void inject(CardDetailsFragment arg0) {
        // The same args object both encodes the fragment into a bundle and decodes the card
        // arguments, so the two factories must agree on its keys.
        CardDetailsArguments args = new CardDetailsArguments();
        // The presenter takes a new session-flow interactor over the auth API, a new
        // remote-accounts use case, the activity's presenter and, last, the decoded arguments.
        injectFragment(arg0, CardPresenterFactory.assemble(new SessionFlowInteractor(component.authApiProvider.get()),
            new GetRemoteAccountsUseCase(component.accountApiProvider.get()), activity.presenter,
            CardArgumentsFactory.decode(args, ArgumentsBundleFactory.encode(args, arg0))));
      }
    }

    /**
     * Builds injectors for BranchFragment.
     */
    private final class DebitCardFragmentSubcomponentFactory implements DebitCardFragmentSubcomponent.Builder {
      @Override
      public AndroidInjector<BranchFragment> create(BranchFragment arg0) {
        Preconditions.checkNotNull(arg0);
        // Returns a new inner injector for the branch step.
        return new DebitCardFragmentSubcomponentImpl();
      }
    }

    private final class DebitCardFragmentSubcomponentImpl implements DebitCardFragmentSubcomponent {
      @Override
      public void inject(BranchFragment arg0) {
        // The view package's DebitCardArguments is used here. Its factories are qualified because
        // the restored and confirmation packages have classes with the same names.
        DebitCardArguments args = new DebitCardArguments();
        // The presenter takes a new branch-list use case over the credit card service, the
        // activity's presenter and the state decoded from the fragment's bundle.
        injectFragment(arg0, ge.lb.mobilebank.presentation.main.offers.debit_card.view.ScreenFactory.assemble(
            new CreditCardBranchesUseCase(component.creditCardServiceProvider.get()), activity.presenter,
            ge.lb.mobilebank.presentation.main.offers.debit_card.view.DebitCardFactory.decode(args,
                ge.lb.mobilebank.presentation.main.offers.debit_card.view.StateBundleFactory.encode(args, arg0))));
      }
    }

    /**
     * Builds injectors for DebitCardFragment.
     */
    private final class WizardSubcomponentFactory implements WizardSubcomponent.Builder {
      @Override
      public AndroidInjector<DebitCardFragment> create(DebitCardFragment arg0) {
        Preconditions.checkNotNull(arg0);
        // Returns a new inner injector for the card step.
        return new WizardSubcomponentImpl();
      }
    }

    private final class WizardSubcomponentImpl implements WizardSubcomponent {
      @Override
      public void inject(DebitCardFragment arg0) {
        // The restored package's reader. Its StateBundleFactory is qualified to tell it apart from
        // the view package's.
        DebitCardArgsReader args = new DebitCardArgsReader();
        // The activity's presenter comes first here, then a new card-images use case and the
        // decoded card.
        injectFragment(arg0, CardScreenFactory.assemble(activity.presenter,
            new GetCardImages(component.debitCardServiceProvider.get()),
            CardFactory.decode(args, ge.lb.mobilebank.presentation.main.offers.debit_card.restored.StateBundleFactory.encode(args, arg0))));
      }
    }

    /**
     * Builds injectors for RenewalFragment.
     */
    private final class SummarySubcomponentFactory implements SummarySubcomponent.Builder {
      @Override
      public AndroidInjector<RenewalFragment> create(RenewalFragment arg0) {
        Preconditions.checkNotNull(arg0);
        // Returns a new inner injector for the renewal step.
        return new SummarySubcomponentImpl();
      }
    }

    private final class SummarySubcomponentImpl implements SummarySubcomponent {
      @Override
      public void inject(RenewalFragment arg0) {
        // The viewmodel package's DebitCardArgs, a different class from the activity-level
        // DebitCardArgs used in inject.
        ge.lb.mobilebank.presentation.main.offers.debit_card.viewmodel.DebitCardArgs args =
            new ge.lb.mobilebank.presentation.main.offers.debit_card.viewmodel.DebitCardArgs();
        // The presenter takes card images, session flow, the activity's presenter and the restored
        // card, decoded from the fragment's bundle with the same args object.
        injectFragment(arg0, RestorePresenterFactory.assemble(new GetCardImages(component.debitCardServiceProvider.get()),
            new SessionFlowInteractor(component.authApiProvider.get()), activity.presenter,
            RestoreCardFactory.decode(args, RestoreBundleFactory.encode(args, arg0))));
      }
    }

    /**
     * Builds injectors for CloseCardFragment.
     */
    private final class LimitSubcomponentFactory implements LimitSubcomponent.Builder {
      @Override
      public AndroidInjector<CloseCardFragment> create(CloseCardFragment arg0) {
        Preconditions.checkNotNull(arg0);
        // Returns a new inner injector for the close-card step.
        return new LimitSubcomponentImpl();
      }
    }

    private final class LimitSubcomponentImpl implements LimitSubcomponent {
      @Override
      public void inject(CloseCardFragment arg0) {
        CloseCardArgs args = new CloseCardArgs();
        // The fragment's bundle is read once. The screen model, integer and string array are all
        // decoded from it.
        Bundle bundle = ResultBundleProvider.provideResultBundle(args, arg0);
        // The presenter takes a new remote-accounts use case, the activity's presenter, the screen
        // model, then the integer and the string array, in that order.
        injectFragment(arg0, StateFactory.create(new GetRemoteAccountsUseCase(component.accountApiProvider.get()),
            activity.presenter, ScreenModelProvider.provideScreenModel(args, bundle),
            IntegerArgumentProvider.provideIntArgument(args, bundle), StringArrayProvider.provideStringArray(args, bundle)));
      }
    }

    /**
     * Builds injectors for DebitCardConfirmationFragment.
     */
    private final class ConfirmationSubcomponentFactory implements ConfirmationSubcomponent.Builder {
      @Override
      public AndroidInjector<DebitCardConfirmationFragment> create(DebitCardConfirmationFragment arg0) {
        Preconditions.checkNotNull(arg0);
        // Returns a new inner injector for the confirmation step.
        return new ConfirmationSubcomponentImpl();
      }
    }

    private final class ConfirmationSubcomponentImpl implements ConfirmationSubcomponent {
      @Override
      public void inject(DebitCardConfirmationFragment arg0) {
        DebitCardConfirmationArgs args = new DebitCardConfirmationArgs();
        // The presenter gets new card-images and registration use cases over the debit card
        // service, the activity's presenter, and the card decoded from the fragment's arguments.
        injectFragment(arg0, ConfirmationPresenterFactory.provideController(
            new GetCardImages(component.debitCardServiceProvider.get()),
            new DebitCardRegistration(component.debitCardServiceProvider.get()), activity.presenter,
            ge.lb.mobilebank.presentation.main.offers.debit_card.confirmation.DebitCardFactory.provideDebitCard(args,
                ArgumentsFactory.provideArguments(args, arg0))));
      }
    }
  }

  /**
   * Builder for the debit card registration confirm screen. The activity is dropped after the null
   * check.
   */
  static final class ConfirmDebitCardRegistrationActivityFactory implements ConfirmDebitCardRegistrationActivitySubcomponent.Builder {
    private final DaggerAppComponent component;

    ConfirmDebitCardRegistrationActivityFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public ConfirmDebitCardRegistrationActivitySubcomponent create(ConfirmDebitCardRegistrationActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // The injector keeps only the component. The registration data is read in inject.
      return new ConfirmDebitCardRegistrationActivityImpl(component);
    }
  }

  static final class ConfirmDebitCardRegistrationActivityImpl implements ConfirmDebitCardRegistrationActivitySubcomponent {
    private final DaggerAppComponent component;

    ConfirmDebitCardRegistrationActivityImpl(DaggerAppComponent component) {
      this.component = component;
    }

    /**
     * Three fragments can be injected under this activity. PinCodeFragment uses the general
     * PinCodeFragmentFactory, because this screen has no PIN subcomponent of its own.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories() {
      Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
      map.put(ConfirmationFragment.class, () -> new ConfirmDetailsSubcomponentFactory());
      map.put(TwoFactorDigipassFragment.class, () -> new ConfirmSubcomponentFactory());
      // A new general PIN factory per lookup. It ends in the same injectPinCodeFragment as the
      // screen-specific ones.
      map.put(PinCodeFragment.class, () -> new PinCodeFragmentFactory(component));
      return map;
    }

    @Override
    public void inject(ConfirmDebitCardRegistrationActivity arg0) {
      // The bundle is read once through ConfirmArgs' companion, which then decodes the
      // registration response and the card data from it.
      Bundle bundle = ConfirmArgs.Companion.getBundle(arg0);
      // The presenter takes the response, the card data, credentials, signature approval and info,
      // and new registration and confirm use cases over the debit card service.
      ConfirmPresenter instance = ConfirmPresenterFactory.create(ConfirmArgs.Companion.getRegistrationResponse(bundle),
          ConfirmArgs.Companion.getCardData(bundle),
          component.getUserCredentialsInteractor(), approveValidationSignatureUseCase(component),
          validationSignatureInfoUseCase(component), new DebitCardRegistration(component.debitCardServiceProvider.get()),
          new ConfirmDebitCard(component.debitCardServiceProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
      // Assigned last, directly to the activity's field. The map is rebuilt on every injection.
      arg0.fragmentInjector = DaggerAppComponent.dispatchingAndroidInjector(fragmentInjectorFactories());
    }

    /**
     * Inner factory for the details fragment. It needs no arguments.
     */
    private final class ConfirmDetailsSubcomponentFactory implements ConfirmDetailsSubcomponent.Builder {
      @Override
      public AndroidInjector<ConfirmationFragment> create(ConfirmationFragment arg0) {
        Preconditions.checkNotNull(arg0);
        // Returns a new inner injector.
        return new ConfirmDetailsSubcomponentImpl();
      }
    }

    private final class ConfirmDetailsSubcomponentImpl implements ConfirmDetailsSubcomponent {
      @Override
      public void inject(ConfirmationFragment arg0) {
        // The presenter comes from a Provider-style factory over runtimeDataProvider, and get()
        // takes one instance. Only analytics and the presenter are then set on the fragment.
        ConfirmationPresenter instance = InjectorFactory.create(component.runtimeDataProvider).get();
        arg0.analytics = component.analyticsProvider.get();
        arg0.presenter = instance;
      }
    }

    /**
     * Inner factory for the Digipass two-factor fragment.
     */
    private final class ConfirmSubcomponentFactory implements ConfirmSubcomponent.Builder {
      @Override
      public AndroidInjector<TwoFactorDigipassFragment> create(TwoFactorDigipassFragment arg0) {
        Preconditions.checkNotNull(arg0);
        // Returns a new inner injector.
        return new ConfirmSubcomponentImpl();
      }
    }

    /** The message factory reads the validation id, the title factory the operation id. */
    private final class ConfirmSubcomponentImpl implements ConfirmSubcomponent {
      @Override
      public void inject(TwoFactorDigipassFragment arg0) {
        FragmentArgs args = new FragmentArgs();
        // The fragment's arguments are read once. Both the message and the title are decoded from
        // this bundle.
        Bundle bundle = SummaryArgumentsFactory.provideArguments(args, arg0);
        // The presenter takes the message and title, runtime data, the ralriVelServiceProvider
        // service, Twilio, Twilio approval and status validation. Runtime data is also injected
        // through the members injector on the next step.
        DigipassConfirmPresenter instance = SummaryPresenterFactory.provideController(
            SummaryMessageFactory.provideMessage(args, bundle), SummaryTitleFactory.provideTitle(args, bundle), component.runtimeDataProvider.get(),
            component.ralriVelServiceProvider.get(), component.twilioAuthProvider.get(), twilioApprovalUseCase(component),
            validationStatusUseCase(component));
        RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
        arg0.analytics = component.analyticsProvider.get();
        arg0.presenter = instance;
      }
    }
  }

  /**
   * Builder for the consumer loan credit-info check screen.
   */
  static final class CheckCreditInfoActivityFactory implements CheckCreditInfoActivitySubcomponent.Builder {
    private final DaggerAppComponent component;

    CheckCreditInfoActivityFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public CheckCreditInfoActivitySubcomponent create(CheckCreditInfoActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // The injector keeps only the component.
      return new CheckCreditInfoActivityImpl(component);
    }
  }

  static final class CheckCreditInfoActivityImpl implements CheckCreditInfoActivitySubcomponent {
    private final DaggerAppComponent component;

    CheckCreditInfoActivityImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(CheckCreditInfoActivity arg0) {
      // One reader serves the bundle read and the loan config decoded from it.
      ConfigArgsReader args = new ConfigArgsReader();
      // The presenter takes new credit-info agreement HTML and loan check use cases over the loan
      // API, then the loan config.
      CheckCreditInfoPresenter instance = CreditInfoPresenterFactory.create(new CiAgreementHtmlUseCase(component.loanApiProvider.get()),
          new ConsumerLoanCheckUseCase(component.loanApiProvider.get()),
          CreditInfoLoanConfigFactory.provideLoanConfig(args, CheckCreditInfoBundleFactory.provideBundle(args, arg0)));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /**
   * Builder for the consumer loan RS consent screen.
   */
  static final class CheckRSActivityFactory implements CheckRSActivitySubcomponent.Builder {
    private final DaggerAppComponent component;

    CheckRSActivityFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public CheckRSActivitySubcomponent create(CheckRSActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // The injector keeps only the component.
      return new CheckRSActivityImpl(component);
    }
  }

  static final class CheckRSActivityImpl implements CheckRSActivitySubcomponent {
    private final DaggerAppComponent component;

    CheckRSActivityImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(CheckRSActivity arg0) {
      // One extractor reads the bundle and then the config from it.
      ConfigExtractor args = new ConfigExtractor();
      // Same shape as the credit-info check, but with the RS agreement HTML use case in place of
      // the credit-info one.
      ConsentPresenter instance = RsPresenterFactory.create(new RsAgreementHtmlUseCase(component.loanApiProvider.get()),
          new ConsumerLoanCheckUseCase(component.loanApiProvider.get()),
          RsConfigFactory.provideConfig(args, RsBundleFactory.provideBundle(args, arg0)));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /**
   * Builder for the consumer loan confirm subcomponent.
   */
  static final class ConfirmLoanActivityFactory implements ConfirmLoanSubcomponent.Builder {
    private final DaggerAppComponent component;

    ConfirmLoanActivityFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public ConfirmLoanSubcomponent create(ConfirmLoanActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // The injector keeps only the component. Each inject also builds a PIN dispatcher.
      return new ConfirmLoanActivityImpl(component);
    }
  }

  static final class ConfirmLoanActivityImpl implements ConfirmLoanSubcomponent {
    private final DaggerAppComponent component;

    ConfirmLoanActivityImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(ConfirmLoanActivity arg0) {
      // One extras object reads the bundle and then the loan request model from it.
      ConfirmLoanExtras extras = new ConfirmLoanExtras();
      // The presenter takes Twilio, the ralriVelServiceProvider service, runtime data and local
      // data, then the loan request, new security-check and submit use cases over the loan API,
      // and the validation helpers and credentials in this presenter's own order.
      ConfirmLoanPresenter instance = ConfirmLoanPresenterFactory.create(component.twilioAuthProvider.get(),
          component.ralriVelServiceProvider.get(), component.runtimeDataProvider.get(), component.localDataProvider.get(),
          ConfirmLoanRequestFactory.provideLoanRequestModel(extras, ConfirmLoanBundleFactory.provideBundle(extras, arg0)),
          new LbSecurityCheckUseCase(component.loanApiProvider.get()), new SubmitConsumerLoanUseCase(component.loanApiProvider.get()),
          twilioApprovalUseCase(component), validationStatusUseCase(component), validationSignatureInfoUseCase(component),
          component.getUserCredentialsInteractor(), approveValidationSignatureUseCase(component));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
      // The PIN dispatcher is set directly on the activity's field.
      arg0.fragmentInjector = pinCodeInjector(new ConfirmLoanPinCodeFactory(component));
    }
  }

  /**
   * Qualified to pick this screen's Builder for PIN fragments.
   */
  static final class ConfirmLoanPinCodeFactory implements
      ge.lb.mobilebank.presentation.main.offers.consumer_loan.confirm.ConfirmLoanSubcomponent.Builder {
    private final DaggerAppComponent component;

    ConfirmLoanPinCodeFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<PinCodeFragment> create(PinCodeFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // Returns the loan-confirm-typed PIN injector.
      return new ConfirmLoanPinCodeImpl(component);
    }
  }

  static final class ConfirmLoanPinCodeImpl implements
      ge.lb.mobilebank.presentation.main.offers.consumer_loan.confirm.ConfirmLoanSubcomponent {
    private final DaggerAppComponent component;

    ConfirmLoanPinCodeImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(PinCodeFragment arg0) {
      // Delegates to the shared PIN injection.
      injectPinCodeFragment(component, arg0);
    }
  }

  /**
   * Factory for the consumer loan info screen.
   */
  static final class ConsumerLoanInfoActivityFactory implements ConsumerLoanInfoActivitySubcomponent.Factory {
    private final DaggerAppComponent component;

    ConsumerLoanInfoActivityFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public ConsumerLoanInfoActivitySubcomponent create(ConsumerLoanInfoActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // The injector keeps only the component.
      return new ConsumerLoanInfoActivityImpl(component);
    }
  }

  static final class ConsumerLoanInfoActivityImpl implements ConsumerLoanInfoActivitySubcomponent {
    private final DaggerAppComponent component;

    ConsumerLoanInfoActivityImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(ConsumerLoanInfoActivity arg0) {
      // No extras are read here. The presenter takes only a new request-config use case over the
      // loan API and local data.
      ConsumerLoanInfoPresenter instance = LoanInfoPresenterFactory.create(
          new LoanRequestConfigUseCase2(component.loanApiProvider.get()), component.localDataProvider.get());
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /**
   * Factory for the consumer loan contact person screen.
   */
  static final class ContactPersonActivityFactory implements ContactPersonActivitySubcomponent.Factory {
    private final DaggerAppComponent component;

    ContactPersonActivityFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public ContactPersonActivitySubcomponent create(ContactPersonActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // The injector keeps only the component.
      return new ContactPersonActivityImpl(component);
    }
  }

  static final class ContactPersonActivityImpl implements ContactPersonActivitySubcomponent {
    private final DaggerAppComponent component;

    ContactPersonActivityImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(ContactPersonActivity arg0) {
      // Args reads the extras itself and then decodes the loan request model.
      ContactPersonArgs args = new ContactPersonArgs();
      // Qualified because the pre-approved loan and credit card flows have their own
      // ContactPersonPresenter. This one takes the request, a new liabilities use case and runtime
      // data.
      ge.lb.mobilebank.presentation.main.offers.consumer_loan.contact_person.ContactPersonPresenter instance =
          ContactPersonStateFactory.create(ContactPersonLoanRequestFactory.provideLoanRequestModel(args, args.getExtras(arg0)),
              new LoanRequestLiabilitiesUseCase(component.loanApiProvider.get()), component.runtimeDataProvider.get());
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /**
   * A plain factory for an activity that has no subcomponent interface.
   */
  static final class CreateConsumerLoanActivityFactory implements AndroidInjector.Factory<CreateConsumerLoanActivity> {
    private final DaggerAppComponent component;

    CreateConsumerLoanActivityFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<CreateConsumerLoanActivity> create(CreateConsumerLoanActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // The injector keeps only the component.
      return new CreateConsumerLoanActivityImpl(component);
    }
  }

  /** CreateConsumerLoanActivity has no Subcomponent interface in the tree: the injector is this class. */
  static final class CreateConsumerLoanActivityImpl implements AndroidInjector<CreateConsumerLoanActivity> {
    private final DaggerAppComponent component;

    CreateConsumerLoanActivityImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(CreateConsumerLoanActivity arg0) {
      // One reader for the bundle and all three values decoded from it.
      CreateConsumerLoanArgsReader args = new CreateConsumerLoanArgsReader();
      // The bundle is read once and shared by the request, id and config decoders.
      Bundle bundle = CreateConsumerLoanBundleFactory.provideBundle(args, arg0);
      // The presenter takes only the decoded values: request model, loan id and request config. No
      // use case is built.
      CreateConsumerLoanPresenter instance = CreateConsumerLoanStateFactory.create(
          CreateConsumerLoanRequestFactory.provideLoanRequestModel(args, bundle), CreateConsumerLoanIdFactory.provideLoanId(args, bundle),
          CreateConsumerLoanConfigFactory.provideLoanRequestConfigModel(args, bundle));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /**
   * Builder for the consumer loan liabilities screen.
   */
  static final class LoanLiabilitiesActivityFactory implements LoanLiabilitiesActivitySubcomponent.Builder {
    private final DaggerAppComponent component;

    LoanLiabilitiesActivityFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public LoanLiabilitiesActivitySubcomponent create(LoanLiabilitiesActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // The injector keeps only the component.
      return new LoanLiabilitiesActivityImpl(component);
    }
  }

  static final class LoanLiabilitiesActivityImpl implements LoanLiabilitiesActivitySubcomponent {
    private final DaggerAppComponent component;

    LoanLiabilitiesActivityImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(LoanLiabilitiesActivity arg0) {
      // One reader for the bundle and the loan request decoded from it.
      LoanExtrasReader extras = new LoanExtrasReader();
      // The presenter takes the loan request, a new security-check use case over the loan API, and
      // a new exchange calculator over the exchange service.
      ConsumerLoanLiabilitiesPresenter instance = LoanLiabilitiesPresenterFactory.create(
          LoanLiabilitiesRequestFactory.provideLoanRequest(extras, LoanLiabilitiesBundleFactory.provideBundle(extras, arg0)),
          new LbSecurityCheckUseCase(component.loanApiProvider.get()),
          new ExchangeCalculatorFetcher(component.exchangeServiceProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /**
   * Builder for the loan revenue screen.
   */
  static final class LoanRevenueActivityFactory implements LoanRevenueSubcomponent.Builder {
    private final DaggerAppComponent component;

    LoanRevenueActivityFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public LoanRevenueSubcomponent create(LoanRevenueActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // The injector keeps only the component.
      return new LoanRevenueActivityImpl(component);
    }
  }

  static final class LoanRevenueActivityImpl implements LoanRevenueSubcomponent {
    private final DaggerAppComponent component;

    LoanRevenueActivityImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(LoanRevenueActivity arg0) {
      // A new parser per injection. It reads the bundle and then each of the four values from it.
      LoanRevenueBundleParser parser = new LoanRevenueBundleParser();
      // The bundle is read once. The flag, revenue, text and config decoders all use it.
      Bundle bundle = LoanRevenueBundleFactory.provideBundle(parser, arg0);
      // The presenter takes the flag, revenue, text and config, a new file upload use case over
      // the loan API, and runtime data as an argument as well as through the members injector.
      LoanRevenuePresenter instance = LoanRevenuePresenterFactory.create(LoanRevenueFlagFactory.provideFlag(parser, bundle),
          LoanRevenueModelFactory.provideRevenue(parser, bundle), LoanRevenueTextFactory.provideText(parser, bundle),
          LoanRevenueConfigFactory.provideLoanConfig(parser, bundle), new UploadLoanFileUseCase(component.loanApiProvider.get()),
          component.runtimeDataProvider.get());
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /**
   * Factory for the revenue service SMS screen.
   */
  static final class RevenueServiceSMSActivityFactory implements RevenueServiceSMSActivitySubcomponent.Factory {
    private final DaggerAppComponent component;

    RevenueServiceSMSActivityFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public RevenueServiceSMSActivitySubcomponent create(RevenueServiceSMSActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // The injector keeps only the component.
      return new RevenueServiceSMSActivityImpl(component);
    }
  }

  static final class RevenueServiceSMSActivityImpl implements RevenueServiceSMSActivitySubcomponent {
    private final DaggerAppComponent component;

    RevenueServiceSMSActivityImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(RevenueServiceSMSActivity arg0) {
      RevenueServiceSmsArgs args = new RevenueServiceSmsArgs();
      // The bundle is read once. The request id, code and loan config come from it.
      Bundle bundle = RsSmsBundleFactory.provideActivityBundle(args, arg0);
      // Despite its name, RsSmsRequestFactory returns the presenter. It takes the long request id,
      // the string request code, the loan config, and new OTP check and resend use cases over the
      // loan API.
      RevenueServiceSMSPresenter instance = RsSmsRequestFactory.newInstance(RsSmsLongFactory.provideRequestId(args, bundle),
          RsSmsStringFactory.provideRequestCode(args, bundle), RsSmsLoanConfigFactory.provideLoanConfig(args, bundle),
          new LoanOtpCheckUseCase(component.loanApiProvider.get()),
          new LoanRequestResendOtpUseCase(component.loanApiProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /**
   * Factory for the revenues screen.
   */
  static final class RevenuesActivityFactory implements RevenuesActivitySubcomponent.Factory {
    private final DaggerAppComponent component;

    RevenuesActivityFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public RevenuesActivitySubcomponent create(RevenuesActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // The injector keeps only the component.
      return new RevenuesActivityImpl(component);
    }
  }

  static final class RevenuesActivityImpl implements RevenuesActivitySubcomponent {
    private final DaggerAppComponent component;

    RevenuesActivityImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(RevenuesActivity arg0) {
      RevenuesIntentReader reader = new RevenuesIntentReader();
      // The presenter takes only the request read from the activity's bundle.
      RevenuesPresenter instance = RevenuesPresenterFactory.create(
          RevenuesRequestFactory.provideRequest(reader, RevenuesBundleFactory.provideBundle(reader, arg0)));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /**
   * A plain factory for an activity that has no subcomponent interface.
   */
  static final class SelectRevenueTypeActivityFactory implements AndroidInjector.Factory<SelectRevenueTypeActivity> {
    private final DaggerAppComponent component;

    SelectRevenueTypeActivityFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<SelectRevenueTypeActivity> create(SelectRevenueTypeActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // The injector keeps only the component.
      return new SelectRevenueTypeActivityImpl(component);
    }
  }

  /** SelectRevenueTypeActivity has no Subcomponent interface in the tree: the injector is this class. */
  static final class SelectRevenueTypeActivityImpl implements AndroidInjector<SelectRevenueTypeActivity> {
    private final DaggerAppComponent component;

    SelectRevenueTypeActivityImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(SelectRevenueTypeActivity arg0) {
      SelectRevenueTypeArgs args = new SelectRevenueTypeArgs();
      // The bundle is read once and shared by the two decoders below.
      Bundle bundle = SelectRevenueBundleFactory.provideActivityBundle(args, arg0);
      // The presenter takes only the loan request and the flag. No use case is built.
      SelectRevenueTypePresenter instance = SelectRevenueStateFactory.newInstance(
          SelectRevenueLoanRequestFactory.provideLoanRequest(args, bundle), SelectRevenueFlagFactory.provideFlag(args, bundle));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /**
   * Factory for the card-ordering info screen named PriteRix.
   */
  static final class PriteRixInfoActivityFactory implements PriteRixInfoActivitySubcomponent.Factory {
    private final DaggerAppComponent component;

    PriteRixInfoActivityFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public PriteRixInfoActivitySubcomponent create(PriteRixInfoActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // The injector keeps only the component.
      return new PriteRixInfoActivityImpl(component);
    }
  }

  static final class PriteRixInfoActivityImpl implements PriteRixInfoActivitySubcomponent {
    private final DaggerAppComponent component;

    PriteRixInfoActivityImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(PriteRixInfoActivity arg0) {
      // No extras are read. The presenter takes a new product-list use case over
      // priteRixServiceProvider's value and local data.
      PriteRixInfoPresenter instance = PriteRixInfoPresenterFactory.create(
          new PriteRixProductsUseCase(component.priteRixServiceProvider.get()), component.localDataProvider.get());
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /**
   * Factory for the PriteRix products screen.
   */
  static final class PriteRixProductsActivityFactory implements PriteRixProductsActivitySubcomponent.Factory {
    private final DaggerAppComponent component;

    PriteRixProductsActivityFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public PriteRixProductsActivitySubcomponent create(PriteRixProductsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // The injector keeps only the component.
      return new PriteRixProductsActivityImpl(component);
    }
  }

  static final class PriteRixProductsActivityImpl implements PriteRixProductsActivitySubcomponent {
    private final DaggerAppComponent component;

    PriteRixProductsActivityImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(PriteRixProductsActivity arg0) {
      PriteRixProductsExtras extras = new PriteRixProductsExtras();
      // The presenter takes the product list from the activity's bundle and a new card-number use
      // case over the same service.
      PriteRixProductsPresenter instance = PriteRixProductListPresenterFactory.create(
          PriteRixProductListFactory.provideProductList(extras, PriteRixProductsBundleFactory.provideBundle(extras, arg0)),
          new CardNumberUseCase(component.priteRixServiceProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /**
   * Factory for the PriteRix order screen.
   */
  static final class PriteRixOrderActivityFactory implements PriteRixOrderActivitySubcomponent.Factory {
    private final DaggerAppComponent component;

    PriteRixOrderActivityFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public PriteRixOrderActivitySubcomponent create(PriteRixOrderActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // The injector keeps only the component.
      return new PriteRixOrderActivityImpl(component);
    }
  }

  static final class PriteRixOrderActivityImpl implements PriteRixOrderActivitySubcomponent {
    private final DaggerAppComponent component;

    PriteRixOrderActivityImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(PriteRixOrderActivity arg0) {
      PriteRixExtrasReader extras = new PriteRixExtrasReader();
      // The presenter takes the products read from the bundle, runtime data as an argument, and a
      // new card-number use case.
      PriteRixOrderPresenter instance = PriteRixOrderPresenterFactory.create(
          PriteRixOrderProductsFactory.provideProducts(extras, PriteRixOrderBundleFactory.provideBundle(extras, arg0)),
          component.runtimeDataProvider.get(), new CardNumberUseCase(component.priteRixServiceProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /**
   * Builder for the PriteRix confirm subcomponent.
   */
  static final class PriteRixConfirmActivityFactory implements PriteRixConfirmSubcomponent.Builder {
    private final DaggerAppComponent component;

    PriteRixConfirmActivityFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public PriteRixConfirmSubcomponent create(PriteRixConfirmActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // The injector keeps only the component.
      return new PriteRixConfirmActivityImpl(component);
    }
  }

  static final class PriteRixConfirmActivityImpl implements PriteRixConfirmSubcomponent {
    private final DaggerAppComponent component;

    PriteRixConfirmActivityImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(PriteRixConfirmActivity arg0) {
      PriteRixConfirmArgs args = new PriteRixConfirmArgs();
      // The order use case comes first, then the info decoded from the bundle.
      PriteRixConfirmPresenter instance = PriteRixConfirmPresenterFactory.create(
          new OrderPriteRixUseCase(component.priteRixServiceProvider.get()),
          PriteRixConfirmInfoFactory.provideInfo(args, PriteRixConfirmBundleFactory.provideBundle(args, arg0)));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /**
   * A plain factory for the Google Pay activity. It keeps the activity, because the card-selection
   * fragment's injector reads the cards from it.
   */
  static final class GPayActivityFactory implements AndroidInjector.Factory<GPayActivity> {
    private final DaggerAppComponent component;

    GPayActivityFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<GPayActivity> create(GPayActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // Passes the activity on. The card list fragment reads the same activity's extras later.
      return new GPayActivityImpl(component, arg0);
    }
  }

  /**
   * GPayActivity's Subcomponent in the tree is its card list's: the injector is this class. The show_offer
   * extra fills showCardList, gpay_supported cardSelectionEnabled.
   */
  static final class GPayActivityImpl implements AndroidInjector<GPayActivity> {
    private final DaggerAppComponent component;

    /**
     * Read when the card-selection fragment is injected, not when the activity is.
     */
    private final GPayActivity activity;

    /**
     * One reader per injector, used both by the activity's inject and by the card-selection
     * fragment's, so both decode cards from one intent with the same object.
     */
    private final GPayIntentReader reader = new GPayIntentReader();

    GPayActivityImpl(DaggerAppComponent component, GPayActivity activity) {
      this.component = component;
      this.activity = activity;
    }

    /**
     * Maps seven fragments to their inner factories. The pairing does not follow the names:
     * NoNfcFragment goes to GPayFragmentSubcomponentFactory, OfferFragment to GPayDialog,
     * NoCardsFragment to GPayLink, OtpFragment to GPayCard and PinCodeFragment to GPayService.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories() {
      Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
      // Each lookup makes a new inner factory, which reaches the component, the activity and the
      // reader through this enclosing injector.
      map.put(GPayCardSelectionFragment.class, () -> new GPayActivitySubcomponentFactory());
      map.put(NoNfcFragment.class, () -> new GPayFragmentSubcomponentFactory());
      map.put(OfferFragment.class, () -> new GPayDialogSubcomponentFactory());
      map.put(NoCardsFragment.class, () -> new GPayLinkSubcomponentFactory());
      map.put(GPayDigipassFragment.class, () -> new GPayRouteSubcomponentFactory());
      map.put(OtpFragment.class, () -> new GPayCardSubcomponentFactory());
      map.put(PinCodeFragment.class, () -> new GPayServiceSubcomponentFactory());
      return map;
    }

    @Override
    public void inject(GPayActivity arg0) {
      // The cards and the enabled and visible flags are read from arg0 by the shared reader. The
      // presenter also gets the tap-and-pay client, local data, signature info, a new
      // provisional-data use case over the account API, a new two-factor use case over
      // priteRixServiceProvider's value, signature approval and credentials.
      GpayTwoFactorPresenter instance = GPayPresenter_Factory.newInstance(GPayModule_ProvideCardsFactory.provideCards(reader, arg0),
          GPayModule_ProvideIsEnabledFactory.provideIsEnabled(reader, arg0),
          GPayModule_ProvideIsVisibleFactory.provideIsVisible(reader, arg0), component.tapAndPayClientProvider.get(),
          component.localDataProvider.get(), validationSignatureInfoUseCase(component),
          new GetProvisionalDataUseCase(component.accountApiProvider.get()),
          new SendTwoFactorResetCardPinUseCase(component.priteRixServiceProvider.get()),
          approveValidationSignatureUseCase(component), component.getUserCredentialsInteractor());
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
      // The tap-and-pay provider is read again for the activity's own settings field, separately
      // from the presenter's argument.
      GPayActivity_MembersInjector.injectSettings(arg0, component.tapAndPayClientProvider.get());
      // Set last, so it is the final step of activity injection. The map is rebuilt on each
      // inject.
      GPayActivity_MembersInjector.injectAndroidInjector(arg0, DaggerAppComponent.dispatchingAndroidInjector(fragmentInjectorFactories()));
    }

    /**
     * The same tail as the debit card steps: runtime data first, then analytics and the presenter
     * on the fragment's fields. The local variable only widens the type.
     */
    private <P extends BasePresenter<? extends BaseView>> void injectFragment(BaseFragment2<P> fragment, P instance) {
      BasePresenter<? extends BaseView> presenter = instance;
      RuntimeMembersInjector.injectRuntimeProvider(presenter, component.runtimeDataProvider.get());
      fragment.analytics = component.analyticsProvider.get();
      fragment.presenter = instance;
    }

    /**
     * Builds injectors for GPayCardSelectionFragment.
     */
    private final class GPayActivitySubcomponentFactory implements GPayActivitySubcomponent.Builder {
      @Override
      public AndroidInjector<GPayCardSelectionFragment> create(GPayCardSelectionFragment arg0) {
        Preconditions.checkNotNull(arg0);
        // Returns a new inner injector.
        return new GPayActivitySubcomponentImpl();
      }
    }

    /** The card list is the activity's gpay_cards extra. */
    private final class GPayActivitySubcomponentImpl implements GPayActivitySubcomponent {
      @Override
      public void inject(GPayCardSelectionFragment arg0) {
        // Cards are decoded again from the stored activity with the shared reader, not taken from
        // the activity's presenter.
        injectFragment(arg0, CardListFactory.newCardList(GPayModule_ProvideCardsFactory.provideCards(reader, activity)));
      }
    }

    /**
     * Builds injectors for NoNfcFragment.
     */
    private final class GPayFragmentSubcomponentFactory implements GPayFragmentSubcomponent.Builder {
      @Override
      public AndroidInjector<NoNfcFragment> create(NoNfcFragment arg0) {
        Preconditions.checkNotNull(arg0);
        // Returns a new inner injector.
        return new GPayFragmentSubcomponentImpl();
      }
    }

    private final class GPayFragmentSubcomponentImpl implements GPayFragmentSubcomponent {
      @Override
      public void inject(NoNfcFragment arg0) {
        // This presenter takes no dependencies. Only runtime data and analytics come from the
        // component.
        injectFragment(arg0, GpayYFactory.managePresenter());
      }
    }

    /**
     * Builds injectors for OfferFragment.
     */
    private final class GPayDialogSubcomponentFactory implements GPayDialogSubcomponent.Builder {
      @Override
      public AndroidInjector<OfferFragment> create(OfferFragment arg0) {
        Preconditions.checkNotNull(arg0);
        // Returns a new inner injector.
        return new GPayDialogSubcomponentImpl();
      }
    }

    private final class GPayDialogSubcomponentImpl implements GPayDialogSubcomponent {
      @Override
      public void inject(OfferFragment arg0) {
        // The offer fragment's presenter takes local data only.
        injectFragment(arg0, GpayZFactory.managePresenter(component.localDataProvider.get()));
      }
    }

    /**
     * Builds injectors for NoCardsFragment.
     */
    private final class GPayLinkSubcomponentFactory implements GPayLinkSubcomponent.Builder {
      @Override
      public AndroidInjector<NoCardsFragment> create(NoCardsFragment arg0) {
        Preconditions.checkNotNull(arg0);
        // Returns a new inner injector.
        return new GPayLinkSubcomponentImpl();
      }
    }

    private final class GPayLinkSubcomponentImpl implements GPayLinkSubcomponent {
      @Override
      public void inject(NoCardsFragment arg0) {
        // Like the no-NFC step, this presenter takes no arguments.
        injectFragment(arg0, GpayXFactory.managePresenter());
      }
    }

    /**
     * Builds injectors for GPayDigipassFragment.
     */
    private final class GPayRouteSubcomponentFactory implements GPayRouteSubcomponent.Builder {
      @Override
      public AndroidInjector<GPayDigipassFragment> create(GPayDigipassFragment arg0) {
        Preconditions.checkNotNull(arg0);
        // Returns a new inner injector.
        return new GPayRouteSubcomponentImpl();
      }
    }

    /** The wallet values go in the presenter's order, as GPayDigipassFragment.newInstance writes them. */
    private final class GPayRouteSubcomponentImpl implements GPayRouteSubcomponent {
      @Override
      public void inject(GPayDigipassFragment arg0) {
        GPayArgsReader args = new GPayArgsReader();
        // The fragment's arguments are read once. The six wallet values below all come from this
        // bundle.
        Bundle bundle = args.getArguments(arg0);
        // Card, device id, wallet provider, wallet account id, session id and validation id come
        // first, then runtime data, the ralriVelServiceProvider service, Twilio, Twilio approval
        // and status validation.
        injectFragment(arg0, ScreenPresenterFactory.newScreenPresenter(args.getCard(bundle), args.getDeviceId(bundle),
            args.getWalletProvider(bundle), args.getWalletAccountId(bundle), args.getSessionId(bundle),
            args.getValidationId(bundle), component.runtimeDataProvider.get(), component.ralriVelServiceProvider.get(),
            component.twilioAuthProvider.get(), twilioApprovalUseCase(component), validationStatusUseCase(component)));
      }
    }

    /**
     * Builds injectors for OtpFragment.
     */
    private final class GPayCardSubcomponentFactory implements GPayCardSubcomponent.Builder {
      @Override
      public AndroidInjector<OtpFragment> create(OtpFragment arg0) {
        Preconditions.checkNotNull(arg0);
        // Returns a new inner injector.
        return new GPayCardSubcomponentImpl();
      }
    }

    private final class GPayCardSubcomponentImpl implements GPayCardSubcomponent {
      @Override
      public void inject(OtpFragment arg0) {
        DetailModule module = new DetailModule();
        // The module reads the fragment's bundle once. All six display values are decoded from it.
        Bundle bundle = ArgsBundleFactory.provideArgsBundle(module, arg0);
        // The bind package's TitleFactory and SubtitleFactory are qualified because the PIN
        // screen's factories of the same names are imported. The summary takes card model, title,
        // subtitle, label, hint and icon, in that order.
        injectFragment(arg0, SummaryFactory.newSummary(CardModelFactory.provideCardModel(module, bundle),
            ge.lb.mobilebank.presentation.main.gpay.bind.TitleFactory.provideTitle(module, bundle),
            ge.lb.mobilebank.presentation.main.gpay.bind.SubtitleFactory.provideSubtitle(module, bundle),
            LabelFactory.provideLabel(module, bundle), HintFactory.provideHint(module, bundle),
            IconFactory.provideIcon(module, bundle)));
      }
    }

    /**
     * Builds injectors for the PIN fragment under the Google Pay activity.
     */
    private final class GPayServiceSubcomponentFactory implements GPayServiceSubcomponent.Builder {
      @Override
      public AndroidInjector<PinCodeFragment> create(PinCodeFragment arg0) {
        Preconditions.checkNotNull(arg0);
        // Returns a new inner injector.
        return new GPayServiceSubcomponentImpl();
      }
    }

    private final class GPayServiceSubcomponentImpl implements GPayServiceSubcomponent {
      @Override
      public void inject(PinCodeFragment arg0) {
        // Delegates to the shared PIN injection with the enclosing injector's component.
        injectPinCodeFragment(component, arg0);
      }
    }
  }

  /**
   * Builder for the deposit top-up subcomponent.
   */
  static final class DepositTransferActivityFactory implements DepositTransferSubcomponent.Builder {
    private final DaggerAppComponent component;

    DepositTransferActivityFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public DepositTransferSubcomponent create(DepositTransferActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // The injector keeps only the component.
      return new DepositTransferActivityImpl(component);
    }
  }

  static final class DepositTransferActivityImpl implements DepositTransferSubcomponent {
    private final DaggerAppComponent component;

    DepositTransferActivityImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(DepositTransferActivity arg0) {
      DepositTransferExtras extras = new DepositTransferExtras();
      // The int read from the activity's arguments comes first. The presenter then takes new
      // primary-account, deposit-by-id, tranche-percent, exchange-calculator and top-up-register
      // use cases, each over its own service from the component.
      DepositTransferPresenter instance = DepositTransferFactory.create(
          DepositTransferIntFactory.provideInt(extras, DepositTransferArgumentsFactory.provideArguments(extras, arg0)),
          new GetPrimaryAccountUseCase(component.accountApiProvider.get()),
          new GetDepositById(component.depositServiceProvider.get()),
          new GetDepositTranchePercent(component.depositServiceProvider.get()),
          new ExchangeCalculatorFetcher(component.exchangeServiceProvider.get()),
          new DepositTopUpRegisterUseCase(component.depositServiceProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /**
   * Builder for the deposit top-up confirm screen.
   */
  static final class ConfirmDepositTransferActivityFactory implements ConfirmDepositTransferActivitySubcomponent.Builder {
    private final DaggerAppComponent component;

    ConfirmDepositTransferActivityFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public ConfirmDepositTransferActivitySubcomponent create(ConfirmDepositTransferActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // The injector keeps only the component.
      return new ConfirmDepositTransferActivityImpl(component);
    }
  }

  static final class ConfirmDepositTransferActivityImpl implements ConfirmDepositTransferActivitySubcomponent {
    private final DaggerAppComponent component;

    ConfirmDepositTransferActivityImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(ConfirmDepositTransferActivity arg0) {
      DepositExtrasReader extras = new DepositExtrasReader();
      // The arguments are read once. The parameter model and the string come from them.
      Bundle bundle = ConfirmDepositTransferArgumentsFactory.provideArguments(extras, arg0);
      // The parameter model and string come first, then Twilio, runtime data, local data and the
      // ralriVelServiceProvider service. After these come Twilio approval, status validation, a
      // new send-two-factor use case over the transfer API, a new top-up confirm over the deposit
      // service, and the signature helpers and credentials.
      DepositTopUpConfirmPresenter instance = ConfirmDepositTransferPresenterFactory.create(
          ConfirmDepositTransferParameterModelFactory.provideParameterModel(extras, bundle),
          ConfirmDepositTransferStringFactory.provideString(extras, bundle), component.twilioAuthProvider.get(),
          component.runtimeDataProvider.get(), component.localDataProvider.get(), component.ralriVelServiceProvider.get(),
          twilioApprovalUseCase(component), validationStatusUseCase(component),
          new SendTwoFactorCodeUseCase(component.transferApiProvider.get()),
          new ConfirmDepositTopUp(component.depositServiceProvider.get()), validationSignatureInfoUseCase(component),
          component.getUserCredentialsInteractor(), approveValidationSignatureUseCase(component));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
      // Passed through the members injector, unlike the P2P and loan confirm screens, which set
      // the field directly.
      ConfirmDepositTransferActivityMembersInjector.injectAndroidInjector(arg0,
          pinCodeInjector(new ConfirmDepositTransferPinCodeFactory(component)));
    }
  }

  /**
   * Qualified to pick the PIN Builder nested in this screen's subcomponent.
   */
  static final class ConfirmDepositTransferPinCodeFactory implements
      ge.lb.mobilebank.presentation.main.deposit_transfer.confirm.ConfirmDepositTransferActivitySubcomponent.Builder {
    private final DaggerAppComponent component;

    ConfirmDepositTransferPinCodeFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<PinCodeFragment> create(PinCodeFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // Returns the deposit-confirm-typed PIN injector.
      return new ConfirmDepositTransferPinCodeImpl(component);
    }
  }

  static final class ConfirmDepositTransferPinCodeImpl implements
      ge.lb.mobilebank.presentation.main.deposit_transfer.confirm.ConfirmDepositTransferActivitySubcomponent {
    private final DaggerAppComponent component;

    ConfirmDepositTransferPinCodeImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(PinCodeFragment arg0) {
      // Delegates to the shared PIN injection.
      injectPinCodeFragment(component, arg0);
    }
  }

  /**
   * Builder for the loan prepayment subcomponent.
   */
  static final class LoanPrepaymentActivityFactory implements LoanPrepaymentSubcomponent.Builder {
    private final DaggerAppComponent component;

    LoanPrepaymentActivityFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public LoanPrepaymentSubcomponent create(LoanPrepaymentActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // The injector keeps only the component.
      return new LoanPrepaymentActivityImpl(component);
    }
  }

  static final class LoanPrepaymentActivityImpl implements LoanPrepaymentSubcomponent {
    private final DaggerAppComponent component;

    LoanPrepaymentActivityImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(LoanPrepaymentActivity arg0) {
      LoanPrepaymentArguments args = new LoanPrepaymentArguments();
      // The loan id is the last argument, decoded from the bundle that args reads first. Before it
      // come new status, loan-by-id and prepayment use cases over the loan API and an
      // accounts-by-IBAN use case over the account API.
      LoanPrepaymentPresenter instance = LoanPrepaymentPresenterFactory.newPresenter(
          new LoanOperationStatusUseCase(component.loanApiProvider.get()), new LoanByIdUseCase(component.loanApiProvider.get()),
          new LoanPrepaymentUseCase(component.loanApiProvider.get()),
          new GetAccountsByIbanUseCase(component.accountApiProvider.get()), args.provideLoanId(args.provideBundle(arg0)));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /**
   * Builder for the IBAN share screen.
   */
  static final class IbanShareActivityFactory implements IbanShareActivitySubcomponent.Builder {
    private final DaggerAppComponent component;

    IbanShareActivityFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public IbanShareActivitySubcomponent create(IbanShareActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // The injector keeps only the component.
      return new IbanShareActivityImpl(component);
    }
  }

  static final class IbanShareActivityImpl implements IbanShareActivitySubcomponent {
    private final DaggerAppComponent component;

    IbanShareActivityImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(IbanShareActivity arg0) {
      // No extras are read. The presenter takes only a new session-flow interactor over the auth
      // API.
      IbanSharePresenter instance = IbanSharePresenterFactory.newInstance(new SessionFlowInteractor(component.authApiProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /**
   * Builder for the loan history screen.
   */
  static final class LoanHistoryActivityFactory implements LoanHistoryActivitySubcomponent.Builder {
    private final DaggerAppComponent component;

    LoanHistoryActivityFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public LoanHistoryActivitySubcomponent create(LoanHistoryActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // The injector keeps only the component.
      return new LoanHistoryActivityImpl(component);
    }
  }

  static final class LoanHistoryActivityImpl implements LoanHistoryActivitySubcomponent {
    private final DaggerAppComponent component;

    LoanHistoryActivityImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(LoanHistoryActivity arg0) {
      LoanHistoryArguments args = new LoanHistoryArguments();
      // The loan id is read from the bundle with the proxy-named helpers. It comes first, followed
      // by new history and loan-by-id use cases over the loan API.
      LoanHistoryPresenter instance = LoanHistoryPresenterFactory.newInstance(
          LoanHistoryIdFactory.proxyProvideLoanId(args, LoanHistoryBundleFactory.proxyProvideBundle(args, arg0)),
          new LoanHistoryUseCase(component.loanApiProvider.get()), new LoanByIdUseCase(component.loanApiProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /**
   * Builder for the term deposit info screen.
   */
  static final class TermDepositInfoActivityFactory implements TermDepositInfoSubcomponent.Builder {
    private final DaggerAppComponent component;

    TermDepositInfoActivityFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public TermDepositInfoSubcomponent create(TermDepositInfoActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // The injector keeps only the component.
      return new TermDepositInfoActivityImpl(component);
    }
  }

  static final class TermDepositInfoActivityImpl implements TermDepositInfoSubcomponent {
    private final DaggerAppComponent component;

    TermDepositInfoActivityImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(TermDepositInfoActivity arg0) {
      // No extras are read. The presenter takes new open-info, effective-pricing and
      // accumulation-configuration use cases over the deposit service, plus local data.
      TermDepositInfoPresenter instance = InfoTermDepositPresenterFactory.newPresenter(
          new OpenDepositInfoUseCase(component.depositServiceProvider.get()),
          new GetEffectivePricing(component.depositServiceProvider.get()),
          new AccumulationServiceConfigurationUseCase(component.depositServiceProvider.get()), component.localDataProvider.get());
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /**
   * Builder for the accumulative deposit info screen.
   */
  static final class AccumulativeDepositInfoActivityFactory implements AccumulativeDepositInfoActivitySubcomponent.Builder {
    private final DaggerAppComponent component;

    AccumulativeDepositInfoActivityFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AccumulativeDepositInfoActivitySubcomponent create(AccumulativeDepositInfoActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // The injector keeps only the component.
      return new AccumulativeDepositInfoActivityImpl(component);
    }
  }

  static final class AccumulativeDepositInfoActivityImpl implements AccumulativeDepositInfoActivitySubcomponent {
    private final DaggerAppComponent component;

    AccumulativeDepositInfoActivityImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(AccumulativeDepositInfoActivity arg0) {
      // Identical to the term deposit info injection: same factory, same three use cases and local
      // data. The two screens differ only in the activity class.
      TermDepositInfoPresenter instance = InfoTermDepositPresenterFactory.newPresenter(
          new OpenDepositInfoUseCase(component.depositServiceProvider.get()),
          new GetEffectivePricing(component.depositServiceProvider.get()),
          new AccumulationServiceConfigurationUseCase(component.depositServiceProvider.get()), component.localDataProvider.get());
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /**
   * A plain factory for an activity that has no subcomponent interface.
   */
  static final class CreateTermDepositActivityFactory implements AndroidInjector.Factory<CreateTermDepositActivity> {
    private final DaggerAppComponent component;

    CreateTermDepositActivityFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<CreateTermDepositActivity> create(CreateTermDepositActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // The injector keeps only the component.
      return new CreateTermDepositActivityImpl(component);
    }
  }

  /** CreateTermDepositActivity has no Subcomponent interface in the tree: the injector is this class. */
  static final class CreateTermDepositActivityImpl implements AndroidInjector<CreateTermDepositActivity> {
    private final DaggerAppComponent component;

    CreateTermDepositActivityImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(CreateTermDepositActivity arg0) {
      TermDepositExtrasReader extras = new TermDepositExtrasReader();
      // The model comes from the bundle. The presenter then takes new primary-account,
      // exchange-calculator and open-deposit-register use cases.
      TermDepositCreatePresenter instance = CreateTermDepositPresenterFactory.newPresenter(
          CreateTermDepositModelFactory.provideModel(extras, CreateTermDepositBundleFactory.provideBundle(extras, arg0)),
          new GetPrimaryAccountUseCase(component.accountApiProvider.get()),
          new ExchangeCalculatorFetcher(component.exchangeServiceProvider.get()),
          new RegisterOpenDeposit(component.depositServiceProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /**
   * A plain factory for an activity that has no subcomponent interface.
   */
  static final class CreateAccumulativeDepositActivityFactory implements AndroidInjector.Factory<CreateAccumulativeDepositActivity> {
    private final DaggerAppComponent component;

    CreateAccumulativeDepositActivityFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<CreateAccumulativeDepositActivity> create(CreateAccumulativeDepositActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // The injector keeps only the component.
      return new CreateAccumulativeDepositActivityImpl(component);
    }
  }

  /** CreateAccumulativeDepositActivity has no Subcomponent interface in the tree: the injector is this class. */
  static final class CreateAccumulativeDepositActivityImpl implements AndroidInjector<CreateAccumulativeDepositActivity> {
    private final DaggerAppComponent component;

    CreateAccumulativeDepositActivityImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(CreateAccumulativeDepositActivity arg0) {
      // The reader reads the extras itself, so no separate bundle factory is used.
      DepositInfoReader reader = new DepositInfoReader();
      // Uses the same presenter factory and the same three use cases as term deposit creation.
      // Only the first argument differs: an open-deposit info model read by this screen's reader.
      TermDepositCreatePresenter instance = CreateTermDepositPresenterFactory.newPresenter(
          CreateAccumulativeDepositInfoFactory.provideOpenDepositInfoModel(reader, reader.getExtras(arg0)),
          new GetPrimaryAccountUseCase(component.accountApiProvider.get()),
          new ExchangeCalculatorFetcher(component.exchangeServiceProvider.get()),
          new RegisterOpenDeposit(component.depositServiceProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /**
   * Factory for the term deposit confirm screen.
   */
  static final class ConfirmTermDepositActivityFactory implements ConfirmTermDepositActivitySubcomponent.Factory {
    private final DaggerAppComponent component;

    ConfirmTermDepositActivityFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public ConfirmTermDepositActivitySubcomponent create(ConfirmTermDepositActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // The injector keeps only the component.
      return new ConfirmTermDepositActivityImpl(component);
    }
  }

  static final class ConfirmTermDepositActivityImpl implements ConfirmTermDepositActivitySubcomponent {
    private final DaggerAppComponent component;

    ConfirmTermDepositActivityImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(ConfirmTermDepositActivity arg0) {
      ConfirmExtrasReader extras = new ConfirmExtrasReader();
      // The extras are read once. The open deposit, payment model and exchange rate all come from
      // them.
      Bundle bundle = extras.getActivityExtras(arg0);
      // Constructed with new. The three decoded values come first, then new effective-rate and
      // payment-confirm use cases over the deposit service.
      ConfirmTermDepositPresenter instance = new ConfirmTermDepositPresenter(extras.getOpenDeposit(bundle),
          extras.getPaymentModel(bundle), extras.getExchangeRate(bundle), new GetEffectiveRate(component.depositServiceProvider.get()),
          new ConfirmDepositPayment(component.depositServiceProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /**
   * Builder for the accumulative deposit confirm screen.
   */
  static final class ConfirmAccumulativeDepositActivityFactory implements ConfirmAccumulativeDepositActivitySubcomponent.Builder {
    private final DaggerAppComponent component;

    ConfirmAccumulativeDepositActivityFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public ConfirmAccumulativeDepositActivitySubcomponent create(ConfirmAccumulativeDepositActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // The injector keeps only the component.
      return new ConfirmAccumulativeDepositActivityImpl(component);
    }
  }

  static final class ConfirmAccumulativeDepositActivityImpl implements ConfirmAccumulativeDepositActivitySubcomponent {
    private final DaggerAppComponent component;

    ConfirmAccumulativeDepositActivityImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(ConfirmAccumulativeDepositActivity arg0) {
      ConfirmAccumulativeDepositModule module = new ConfirmAccumulativeDepositModule();
      // The module reads the bundle once for the three decoders below.
      Bundle bundle = ConfirmAccumulativeDepositBundleFactory.provideBundle(module, arg0);
      // The same presenter class as term deposit confirm, fed the register model, payment model
      // and calculated exchange rate decoded by this screen's module.
      ConfirmTermDepositPresenter instance = new ConfirmTermDepositPresenter(
          ConfirmAccumulativeDepositRegisterFactory.provideRegisterOpenDepositModel(module, bundle),
          ConfirmAccumulativeDepositPaymentFactory.providePaymentModel(module, bundle),
          ConfirmAccumulativeDepositExchangeRateFactory.provideCalculatedExchangeRateModel(module, bundle),
          new GetEffectiveRate(component.depositServiceProvider.get()),
          new ConfirmDepositPayment(component.depositServiceProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /**
   * A plain factory for an activity that has no subcomponent interface.
   */
  static final class MortgageLoanInfoActivityFactory implements AndroidInjector.Factory<MortgageLoanInfoActivity> {
    private final DaggerAppComponent component;

    MortgageLoanInfoActivityFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<MortgageLoanInfoActivity> create(MortgageLoanInfoActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // The injector keeps only the component.
      return new MortgageLoanInfoActivityImpl(component);
    }
  }

  /** MortgageLoanInfoActivity has no Subcomponent interface in the tree: the injector is this class. */
  static final class MortgageLoanInfoActivityImpl implements AndroidInjector<MortgageLoanInfoActivity> {
    private final DaggerAppComponent component;

    MortgageLoanInfoActivityImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(MortgageLoanInfoActivity arg0) {
      // The presenter needs only local data. Nothing is read from the activity.
      MortgageLoanInfoPresenter instance = MortgageInfoPresenterFactory.create(component.localDataProvider.get());
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /**
   * A plain factory for an activity that has no subcomponent interface.
   */
  static final class CreateMortgageLoanActivityFactory implements AndroidInjector.Factory<CreateMortgageLoanActivity> {
    private final DaggerAppComponent component;

    CreateMortgageLoanActivityFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<CreateMortgageLoanActivity> create(CreateMortgageLoanActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // The injector keeps only the component.
      return new CreateMortgageLoanActivityImpl(component);
    }
  }

  /** CreateMortgageLoanActivity has no Subcomponent interface in the tree: the injector is this class. */
  static final class CreateMortgageLoanActivityImpl implements AndroidInjector<CreateMortgageLoanActivity> {
    private final DaggerAppComponent component;

    CreateMortgageLoanActivityImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(CreateMortgageLoanActivity arg0) {
      // No extras are read. The presenter takes a new session interactor over the auth API and a
      // new regions use case over the loan API.
      CreateMortgageLoanPresenter instance = MortgageCreatePresenterFactory.create(
          new GetSessionInteractor(component.authApiProvider.get()), new LoanRegionsUseCase(component.loanApiProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /**
   * Builder for the mortgage confirm subcomponent.
   */
  static final class ConfirmMortgageLoanActivityFactory implements ConfirmMortgageLoanSubcomponent.Builder {
    private final DaggerAppComponent component;

    ConfirmMortgageLoanActivityFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public ConfirmMortgageLoanSubcomponent create(ConfirmMortgageLoanActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // The injector keeps only the component.
      return new ConfirmMortgageLoanActivityImpl(component);
    }
  }

  static final class ConfirmMortgageLoanActivityImpl implements ConfirmMortgageLoanSubcomponent {
    private final DaggerAppComponent component;

    ConfirmMortgageLoanActivityImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(ConfirmMortgageLoanActivity arg0) {
      ConfirmMortgageExtras extras = new ConfirmMortgageExtras();
      // The presenter takes the request model from the bundle and a new mortgage SMS use case over
      // the loan API.
      ConfirmMortgagePresenter instance = ConfirmMortgagePresenterFactory.create(
          ConfirmMortgageRequestProvider.provideRequestModel(extras, ConfirmMortgageBundleProvider.provideBundle(extras, arg0)),
          new MortgageSmsUseCase(component.loanApiProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /**
   * A plain factory for an activity that has no subcomponent interface.
   */
  static final class PreApprovedLoanActivityFactory implements AndroidInjector.Factory<PreApprovedLoanActivity> {
    private final DaggerAppComponent component;

    PreApprovedLoanActivityFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<PreApprovedLoanActivity> create(PreApprovedLoanActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // The injector keeps only the component.
      return new PreApprovedLoanActivityImpl(component);
    }
  }

  /** PreApprovedLoanActivity has no Subcomponent interface in the tree: the injector is this class. */
  static final class PreApprovedLoanActivityImpl implements AndroidInjector<PreApprovedLoanActivity> {
    private final DaggerAppComponent component;

    PreApprovedLoanActivityImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(PreApprovedLoanActivity arg0) {
      // The pre-approved loan package's ExtrasReader, qualified because two other packages here
      // have one.
      ge.lb.mobilebank.presentation.main.offers.pre_approved_loan.ExtrasReader extras =
          new ge.lb.mobilebank.presentation.main.offers.pre_approved_loan.ExtrasReader();
      // The bundle is read once and shared by the offers, account and flag decoders.
      Bundle bundle = PreApprovedLoanBundleFactory.provideBundle(extras, arg0);
      // The presenter takes the loan offers, account and flag, then a new first-payment-date use
      // case over the loan API and local data.
      PreApprovedLoanPresenter instance = PreApprovedLoanStateFactory.create(PreApprovedLoanOffersFactory.provideLoanOffers(extras, bundle),
          PreApprovedLoanAccountFactory.provideAccount(extras, bundle), PreApprovedLoanFlagFactory.provideFlag(extras, bundle),
          new LoanOfferFirstPaymentDateUseCase(component.loanApiProvider.get()), component.localDataProvider.get());
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /**
   * A plain factory for an activity that has no subcomponent interface.
   */
  static final class PreApprovedLoanInsuranceActivityFactory implements AndroidInjector.Factory<PreApprovedLoanInsuranceActivity> {
    private final DaggerAppComponent component;

    PreApprovedLoanInsuranceActivityFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<PreApprovedLoanInsuranceActivity> create(PreApprovedLoanInsuranceActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // The injector keeps only the component.
      return new PreApprovedLoanInsuranceActivityImpl(component);
    }
  }

  /** PreApprovedLoanInsuranceActivity has no Subcomponent interface in the tree: the injector is this class. */
  static final class PreApprovedLoanInsuranceActivityImpl implements AndroidInjector<PreApprovedLoanInsuranceActivity> {
    private final DaggerAppComponent component;

    PreApprovedLoanInsuranceActivityImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(PreApprovedLoanInsuranceActivity arg0) {
      InsuranceBundleReader reader = new InsuranceBundleReader();
      // The reader fetches the intent extras once. The four values below come from them.
      Bundle bundle = reader.getIntentExtras(arg0);
      // Constructed with new. The register request, payment day, account IBAN and loan due come
      // first, then new insurance-products and offer-register use cases over the loan API, plus
      // local data.
      InsurancePresenter instance = new InsurancePresenter(reader.getRegisterLoanRequest(bundle), reader.getPaymentDay(bundle),
          reader.getAccountIban(bundle), reader.getLoanDue(bundle), new InsuranceProductsUseCase(component.loanApiProvider.get()),
          new LoanOfferRegisterUseCase(component.loanApiProvider.get()), component.localDataProvider.get());
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /**
   * A plain factory for an activity that has no subcomponent interface.
   */
  static final class PreApprovedLoanContactPersonActivityFactory implements AndroidInjector.Factory<PreApprovedLoanContactPersonActivity> {
    private final DaggerAppComponent component;

    PreApprovedLoanContactPersonActivityFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<PreApprovedLoanContactPersonActivity> create(PreApprovedLoanContactPersonActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // The injector keeps only the component.
      return new PreApprovedLoanContactPersonActivityImpl(component);
    }
  }

  /** PreApprovedLoanContactPersonActivity has no Subcomponent interface in the tree: the injector is this class. */
  static final class PreApprovedLoanContactPersonActivityImpl implements AndroidInjector<PreApprovedLoanContactPersonActivity> {
    private final DaggerAppComponent component;

    PreApprovedLoanContactPersonActivityImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(PreApprovedLoanContactPersonActivity arg0) {
      ContactPersonBundleReader reader = new ContactPersonBundleReader();
      // The extras are read once through the reader.
      Bundle bundle = reader.getIntentExtras(arg0);
      // The pre-approved loan package's presenter, qualified to tell it apart from the other two
      // contact person presenters. It takes the insurance registration, payment day, IBAN, loan
      // due and runtime data.
      ge.lb.mobilebank.presentation.main.offers.pre_approved_loan.contact_person.ContactPersonPresenter instance =
          new ge.lb.mobilebank.presentation.main.offers.pre_approved_loan.contact_person.ContactPersonPresenter(
              reader.getRegisterLoanInsurance(bundle), reader.getPaymentDay(bundle), reader.getAccountIban(bundle),
              reader.getLoanDue(bundle), component.runtimeDataProvider.get());
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /**
   * Builder for the pre-approved loan confirm subcomponent.
   */
  static final class ConfirmPreApprovedLoanActivityFactory implements ConfirmPreApprovedLoanSubcomponent.Builder {
    private final DaggerAppComponent component;

    ConfirmPreApprovedLoanActivityFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public ConfirmPreApprovedLoanSubcomponent create(ConfirmPreApprovedLoanActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // The injector keeps only the component.
      return new ConfirmPreApprovedLoanActivityImpl(component);
    }
  }

  /** The payment day, IBAN and loan due are read by name, as the presenter takes them. */
  static final class ConfirmPreApprovedLoanActivityImpl implements ConfirmPreApprovedLoanSubcomponent {
    private final DaggerAppComponent component;

    ConfirmPreApprovedLoanActivityImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(ConfirmPreApprovedLoanActivity arg0) {
      ConfirmBundleReader reader = new ConfirmBundleReader();
      // The bundle is read once. The response, request and the three values read by name all come
      // from it.
      Bundle bundle = ConfirmLoanActivityBundleFactory.provideBundle(reader, arg0);
      // The pre-approved package's ConfirmLoanRequestFactory is qualified because the consumer
      // loan one is imported. After Twilio, the ralriVelServiceProvider service and runtime data,
      // the presenter takes new disburse and offer-SMS use cases over the loan API, local data,
      // and the validation helpers and credentials.
      OfferConfirmPresenter instance = ConfirmLoanStateFactory.create(ConfirmLoanResponseFactory.provideResponse(reader, bundle),
          ge.lb.mobilebank.presentation.main.offers.pre_approved_loan.confirm.ConfirmLoanRequestFactory.provideRequest(reader, bundle),
          reader.getPaymentDay(bundle), reader.getAccountIban(bundle), reader.getLoanDue(bundle), component.twilioAuthProvider.get(),
          component.ralriVelServiceProvider.get(), component.runtimeDataProvider.get(),
          new DisburseLoanOfferUseCase(component.loanApiProvider.get()), new LoanOfferSmsUseCase(component.loanApiProvider.get()),
          component.localDataProvider.get(), twilioApprovalUseCase(component), validationStatusUseCase(component),
          validationSignatureInfoUseCase(component), component.getUserCredentialsInteractor(),
          approveValidationSignatureUseCase(component));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
      // The PIN dispatcher goes through this screen's members injector.
      ConfirmLoanActivityMembersInjector.injectFragmentInjector(arg0, pinCodeInjector(new ConfirmPreApprovedLoanPinCodeFactory(component)));
    }
  }

  /**
   * Qualified to pick the PIN Builder nested in this screen's subcomponent.
   */
  static final class ConfirmPreApprovedLoanPinCodeFactory implements
      ge.lb.mobilebank.presentation.main.offers.pre_approved_loan.confirm.ConfirmLoanActivitySubcomponent.ConfirmLoanActivitySubcomponentBuilder {
    private final DaggerAppComponent component;

    ConfirmPreApprovedLoanPinCodeFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<PinCodeFragment> create(PinCodeFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // Returns the pre-approved-confirm-typed PIN injector.
      return new ConfirmPreApprovedLoanPinCodeImpl(component);
    }
  }

  static final class ConfirmPreApprovedLoanPinCodeImpl implements
      ge.lb.mobilebank.presentation.main.offers.pre_approved_loan.confirm.ConfirmLoanActivitySubcomponent {
    private final DaggerAppComponent component;

    ConfirmPreApprovedLoanPinCodeImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(PinCodeFragment arg0) {
      // Delegates to the shared PIN injection.
      injectPinCodeFragment(component, arg0);
    }
  }

  /**
   * Factory for the credit card branches screen.
   */
  static final class BranchesActivityFactory implements BranchesActivitySubcomponent.Factory {
    private final DaggerAppComponent component;

    BranchesActivityFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public BranchesActivitySubcomponent create(BranchesActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // The injector keeps only the component.
      return new BranchesActivityImpl(component);
    }
  }

  static final class BranchesActivityImpl implements BranchesActivitySubcomponent {
    private final DaggerAppComponent component;

    BranchesActivityImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(BranchesActivity arg0) {
      BranchesArguments args = new BranchesArguments();
      // The activity bundle is read once. The icon, request, commission, flag and product id come
      // from it.
      Bundle bundle = BranchesActivityBundleFactory.provideActivityBundle(args, arg0);
      // A new branch-list use case over the credit card service comes first, then the base64 icon,
      // register request, fixed commission, flag and product id.
      BranchesPresenter instance = BranchesRegisterFactory.newInstance(new CreditCardBranchesUseCase(component.creditCardServiceProvider.get()),
          args.readIconBase64(bundle), BranchesRequestFactory.provideRegisterRequest(args, bundle), args.readFixedCommission(bundle),
          BranchesFlagFactory.provideFlag(args, bundle), args.readProductId(bundle));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /**
   * Builder for the credit card agreement screen.
   */
  static final class CreditCardAgreementActivityFactory implements CreditCardAgreementActivitySubcomponent.Builder {
    private final DaggerAppComponent component;

    CreditCardAgreementActivityFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public CreditCardAgreementActivitySubcomponent create(CreditCardAgreementActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // The injector keeps only the component.
      return new CreditCardAgreementActivityImpl(component);
    }
  }

  static final class CreditCardAgreementActivityImpl implements CreditCardAgreementActivitySubcomponent {
    private final DaggerAppComponent component;

    CreditCardAgreementActivityImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(CreditCardAgreementActivity arg0) {
      AgreementArgsReader args = new AgreementArgsReader();
      // The bundle is read once. The agreement and config models both come from it.
      Bundle bundle = CreditInfoActivityBundleFactory.provideActivityBundle(args, arg0);
      // The credit_info package's CreditInfoPresenterFactory, qualified because the
      // micro-business-loan package has one too. It takes agreement, config and a new agreement
      // fetcher over the credit card service.
      CreditCardAgreementPresenter instance =
          ge.lb.mobilebank.presentation.main.offers.credit_card.credit_info.CreditInfoPresenterFactory.newInstance(
              CreditInfoAgreementModelFactory.provideAgreementModel(args, bundle), CreditInfoConfigModelFactory.provideConfigModel(args, bundle),
              new CreditCardAgreementFetcher(component.creditCardServiceProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /**
   * Builder for the credit limit screen.
   */
  static final class CreditCardLimitActivityFactory implements CreditCardLimitActivitySubcomponent.Builder {
    private final DaggerAppComponent component;

    CreditCardLimitActivityFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public CreditCardLimitActivitySubcomponent create(CreditCardLimitActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // The injector keeps only the component.
      return new CreditCardLimitActivityImpl(component);
    }
  }

  static final class CreditCardLimitActivityImpl implements CreditCardLimitActivitySubcomponent {
    private final DaggerAppComponent component;

    CreditCardLimitActivityImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(CreditCardLimitActivity arg0) {
      // The creditlimits package's ActivityArgs, qualified because the card management and card
      // design packages have their own.
      ge.lb.mobilebank.presentation.main.offers.credit_card.creditlimits.ActivityArgs args =
          new ge.lb.mobilebank.presentation.main.offers.credit_card.creditlimits.ActivityArgs();
      Bundle bundle = CreditLimitActivityBundleFactory.provideBundle(args, arg0);
      // The presenter takes the agreement and config models from the bundle and a new commissions
      // fetcher over the credit card service.
      CreditLimitsPresenter instance = CreditLimitsFactory.get(CreditCardAgreementBundleFactory.provideAgreementModel(args, bundle),
          CreditCardConfigBundleFactory.provideConfigModel(args, bundle), new CommissionsFetcher(component.creditCardServiceProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /**
   * Builder for the credit card offer info screen.
   */
  static final class CreditCardOfferInfoActivityFactory implements CreditCardOfferInfoActivitySubcomponent.Builder {
    private final DaggerAppComponent component;

    CreditCardOfferInfoActivityFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public CreditCardOfferInfoActivitySubcomponent create(CreditCardOfferInfoActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // The injector keeps only the component.
      return new CreditCardOfferInfoActivityImpl(component);
    }
  }

  static final class CreditCardOfferInfoActivityImpl implements CreditCardOfferInfoActivitySubcomponent {
    private final DaggerAppComponent component;

    CreditCardOfferInfoActivityImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(CreditCardOfferInfoActivity arg0) {
      // No extras are read. The presenter takes a new card-config use case and local data.
      CreditCardOfferInfoPresenter instance = CreditCardInfoFactory.get(new NewCreditCardConfigUseCase(component.creditCardServiceProvider.get()),
          component.localDataProvider.get());
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /**
   * Builder for the credit card list screen.
   */
  static final class CreditCardsActivityFactory implements CreditCardsActivitySubcomponent.Builder {
    private final DaggerAppComponent component;

    CreditCardsActivityFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public CreditCardsActivitySubcomponent create(CreditCardsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // The injector keeps only the component.
      return new CreditCardsActivityImpl(component);
    }
  }

  static final class CreditCardsActivityImpl implements CreditCardsActivitySubcomponent {
    private final DaggerAppComponent component;

    CreditCardsActivityImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(CreditCardsActivity arg0) {
      IntentArgsReader args = new IntentArgsReader();
      // The presenter takes the agreement model from the bundle, a new credit-list use case and
      // runtime data as an argument.
      CreditCardsPresenter instance = CreditCardsPresenterFactory.newInstance(
          CreditCardAgreementModelFactory.provideAgreementModel(args, CreditCardsActivityBundleFactory.provideBundle(args, arg0)),
          new CreditListUseCase(component.creditCardServiceProvider.get()), component.runtimeDataProvider.get());
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /**
   * A plain factory for an activity that has no subcomponent interface.
   */
  static final class NewCardContactPersonActivityFactory implements AndroidInjector.Factory<NewCardContactPersonActivity> {
    private final DaggerAppComponent component;

    NewCardContactPersonActivityFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<NewCardContactPersonActivity> create(NewCardContactPersonActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // The injector keeps only the component.
      return new NewCardContactPersonActivityImpl(component);
    }
  }

  /** NewCardContactPersonActivity has no Subcomponent interface in the tree: the injector is this class. */
  static final class NewCardContactPersonActivityImpl implements AndroidInjector<NewCardContactPersonActivity> {
    private final DaggerAppComponent component;

    NewCardContactPersonActivityImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(NewCardContactPersonActivity arg0) {
      ContactPersonArguments args = new ContactPersonArguments();
      // Args reads the extras itself. Every value below is decoded from this one bundle.
      Bundle bundle = args.getExtras(arg0);
      // The credit card flow's contact person presenter takes the register request, commission
      // value, flag and product id. No use case is built.
      ge.lb.mobilebank.presentation.main.offers.credit_card.contactperson.ContactPersonPresenter instance =
          ContactPersonPresenterFactory.newInstance(ContactPersonRegisterRequestFactory.provideRegisterRequest(args, bundle),
              args.getCommissionValue(bundle), ContactPersonFlagFactory.provideFlag(args, bundle), args.getProductId(bundle));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /**
   * A plain factory for an activity that has no subcomponent interface.
   */
  static final class NewCardDesignActivityFactory implements AndroidInjector.Factory<NewCardDesignActivity> {
    private final DaggerAppComponent component;

    NewCardDesignActivityFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<NewCardDesignActivity> create(NewCardDesignActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // The injector keeps only the component.
      return new NewCardDesignActivityImpl(component);
    }
  }

  /** NewCardDesignActivity has no Subcomponent interface in the tree: the injector is this class. */
  static final class NewCardDesignActivityImpl implements AndroidInjector<NewCardDesignActivity> {
    private final DaggerAppComponent component;

    NewCardDesignActivityImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(NewCardDesignActivity arg0) {
      // The card design package's ActivityArgs, qualified because of the same-named classes
      // elsewhere.
      ge.lb.mobilebank.presentation.main.offers.credit_card.newcarddesign.ActivityArgs args =
          new ge.lb.mobilebank.presentation.main.offers.credit_card.newcarddesign.ActivityArgs();
      Bundle bundle = args.getExtras(arg0);
      // The request, fixed commission and flag come first, then a new products fetcher over the
      // credit card service, and the product id last.
      NewCardDesignPresenter instance = NewCardDesignModelFactory.get(NewCardDesignRequestFactory.provideRequest(args, bundle),
          args.getFixedCommission(bundle), NewCardDesignFlagFactory.provideFlag(args, bundle), new CreditCardProductsFetcher(component.creditCardServiceProvider.get()),
          args.getProductId(bundle));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /**
   * A plain factory for an activity that has no subcomponent interface.
   */
  static final class NewCreditCardRegisterCashbackActivityFactory implements AndroidInjector.Factory<NewCreditCardRegisterCashbackActivity> {
    private final DaggerAppComponent component;

    NewCreditCardRegisterCashbackActivityFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<NewCreditCardRegisterCashbackActivity> create(NewCreditCardRegisterCashbackActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // The injector keeps only the component.
      return new NewCreditCardRegisterCashbackActivityImpl(component);
    }
  }

  /** NewCreditCardRegisterCashbackActivity has no Subcomponent interface in the tree: the injector is this class. */
  static final class NewCreditCardRegisterCashbackActivityImpl implements AndroidInjector<NewCreditCardRegisterCashbackActivity> {
    private final DaggerAppComponent component;

    NewCreditCardRegisterCashbackActivityImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(NewCreditCardRegisterCashbackActivity arg0) {
      CashbackBundleReader args = new CashbackBundleReader();
      // The bundle is read once for the request, branch, flag and product id.
      Bundle bundle = CashbackActivityBundleFactory.provideActivityBundle(args, arg0);
      // The credit card offer package's cashback presenter takes new cashback-categories and
      // card-registration use cases, then the register request, selected branch, flag and product
      // id.
      ge.lb.mobilebank.presentation.main.offers.credit_card.cashback.CashbackPresenter instance = CashbackRegisterFactory.newInstance(
          new CashbackCategoriesInteractor(component.cashbackApiProvider.get()), new CreditCardRegistrationUseCase(component.creditCardServiceProvider.get()),
          CashbackRequestFactory.provideRegisterRequest(args, bundle), CashbackSelectBrancheFactory.provideSelectedBranche(args, bundle),
          CashbackFlagFactory.provideFlag(args, bundle), args.getProductId(bundle));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /**
   * A plain factory for an activity that has no subcomponent interface.
   */
  static final class RSAgreementActivityFactory implements AndroidInjector.Factory<RSAgreementActivity> {
    private final DaggerAppComponent component;

    RSAgreementActivityFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<RSAgreementActivity> create(RSAgreementActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // The injector keeps only the component.
      return new RSAgreementActivityImpl(component);
    }
  }

  /** RSAgreementActivity has no Subcomponent interface in the tree: the injector is this class. */
  static final class RSAgreementActivityImpl implements AndroidInjector<RSAgreementActivity> {
    private final DaggerAppComponent component;

    RSAgreementActivityImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(RSAgreementActivity arg0) {
      ArgsExtractor args = new ArgsExtractor();
      // The rs package's RsPresenterFactory is qualified because the consumer loan one is
      // imported. It takes the config model and new RS agreement HTML and registration agreement
      // fetchers over the credit card service.
      RSAgreementPresenter instance = ge.lb.mobilebank.presentation.main.offers.credit_card.rs.RsPresenterFactory.get(
          RsConfigModelFactory.provideConfigModel(args, RsAgreementActivityBundleFactory.provideBundle(args, arg0)),
          new CreditCardRsAgreementHtmlFetcher(component.creditCardServiceProvider.get()), new CreditCardRegistrationAgreementFetcher(component.creditCardServiceProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /**
   * A plain factory for an activity that has no subcomponent interface.
   */
  static final class RSSMSActivityFactory implements AndroidInjector.Factory<RSSMSActivity> {
    private final DaggerAppComponent component;

    RSSMSActivityFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<RSSMSActivity> create(RSSMSActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // The injector keeps only the component.
      return new RSSMSActivityImpl(component);
    }
  }

  /** RSSMSActivity has no Subcomponent interface in the tree: the injector is this class. */
  static final class RSSMSActivityImpl implements AndroidInjector<RSSMSActivity> {
    private final DaggerAppComponent component;

    RSSMSActivityImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(RSSMSActivity arg0) {
      RsSmsArgumentsReader args = new RsSmsArgumentsReader();
      // The bundle is read once. The agreement and config models both come from it.
      Bundle bundle = RsSmsActivityBundleFactory.provideBundle(args, arg0);
      // The presenter takes agreement, config and a new OTP use case over the credit card service.
      RSSMSPresenter instance = RsSmsPresenterFactory.get(RsSmsAgreementBundleFactory.provideAgreementModel(args, bundle),
          RsSmsConfigBundleFactory.provideConfigModel(args, bundle), new CreditCardOtpUseCase(component.creditCardServiceProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /**
   * Builder for the credit card registration confirm subcomponent.
   */
  static final class RegisterCreditCardActivityFactory implements RegisterCreditCardActivitySubcomponent.Builder {
    private final DaggerAppComponent component;

    RegisterCreditCardActivityFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public RegisterCreditCardActivitySubcomponent create(RegisterCreditCardActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // The injector keeps only the component.
      return new RegisterCreditCardActivityImpl(component);
    }
  }

  static final class RegisterCreditCardActivityImpl implements RegisterCreditCardActivitySubcomponent {
    private final DaggerAppComponent component;

    RegisterCreditCardActivityImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(RegisterCreditCardActivity arg0) {
      ConfirmArguments args = new ConfirmArguments();
      // Args reads the extras itself. The request, branch model and flag are decoded from them.
      Bundle bundle = args.getExtras(arg0);
      // The confirm package's ConfirmPresenterFactory, qualified because the debit card one is
      // imported. The service and validation values come first and the three decoded values come
      // last, so this screen's order differs from the loan confirm screens.
      CreditCardConfirmPresenter instance =
          ge.lb.mobilebank.presentation.main.offers.credit_card.confirm.ConfirmPresenterFactory.newInstance(
              new NewCreditCardConfirmUseCase(component.creditCardServiceProvider.get()), component.runtimeDataProvider.get(), component.twilioAuthProvider.get(),
              validationStatusUseCase(component), component.ralriVelServiceProvider.get(), twilioApprovalUseCase(component),
              validationSignatureInfoUseCase(component), component.getUserCredentialsInteractor(),
              approveValidationSignatureUseCase(component), ConfirmRegisterRequestFactory.provideRegisterRequest(args, bundle),
              ConfirmSelectBrancheModelFactory.provideSelectBrancheModel(args, bundle), ConfirmFlagFactory.provideFlag(args, bundle));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
      // The PIN dispatcher is set directly on the activity's field.
      arg0.fragmentInjector = pinCodeInjector(new RegisterCreditCardPinCodeFactory(component));
    }
  }

  /**
   * Qualified to pick the PIN Builder nested in this screen's subcomponent.
   */
  static final class RegisterCreditCardPinCodeFactory implements
      ge.lb.mobilebank.presentation.main.offers.credit_card.confirm.RegisterCreditCardSubcomponent.Builder {
    private final DaggerAppComponent component;

    RegisterCreditCardPinCodeFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<PinCodeFragment> create(PinCodeFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // Returns the register-credit-card-typed PIN injector.
      return new RegisterCreditCardPinCodeImpl(component);
    }
  }

  static final class RegisterCreditCardPinCodeImpl implements
      ge.lb.mobilebank.presentation.main.offers.credit_card.confirm.RegisterCreditCardSubcomponent {
    private final DaggerAppComponent component;

    RegisterCreditCardPinCodeImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(PinCodeFragment arg0) {
      // Delegates to the shared PIN injection.
      injectPinCodeFragment(component, arg0);
    }
  }

  /**
   * Builder for the offers SMS screen.
   */
  static final class OffersSMSActivityFactory implements OffersSMSActivitySubcomponent.Builder {
    private final DaggerAppComponent component;

    OffersSMSActivityFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public OffersSMSActivitySubcomponent create(OffersSMSActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // The injector keeps only the component.
      return new OffersSMSActivityImpl(component);
    }
  }

  static final class OffersSMSActivityImpl implements OffersSMSActivitySubcomponent {
    private final DaggerAppComponent component;

    OffersSMSActivityImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(OffersSMSActivity arg0) {
      OffersSMSArgs args = new OffersSMSArgs();
      // Constructed with new. The request model is decoded from the extras that args reads itself,
      // followed by new resend and submit mortgage use cases over the loan API.
      MortgageSMSPresenter instance = new MortgageSMSPresenter(args.extractRequestModel(args.extractExtras(arg0)),
          new MortgageResendSmsUseCase(component.loanApiProvider.get()), new MortgageSubmitUseCase(component.loanApiProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /**
   * A plain factory for an activity that has no subcomponent interface.
   */
  static final class CashbackActivityFactory implements AndroidInjector.Factory<CashbackActivity> {
    private final DaggerAppComponent component;

    CashbackActivityFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<CashbackActivity> create(CashbackActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // The injector keeps only the component.
      return new CashbackActivityImpl(component);
    }
  }

  /** CashbackActivity has no Subcomponent interface in the tree: the injector is this class. */
  static final class CashbackActivityImpl implements AndroidInjector<CashbackActivity> {
    private final DaggerAppComponent component;

    CashbackActivityImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(CashbackActivity arg0) {
      CashbackArgs args = new CashbackArgs();
      // The my-products cashback presenter takes the IBAN from the extras and new update,
      // categories and details interactors, each over the cashback API.
      ge.lb.mobilebank.presentation.main.my_products.credit_tabs.cashback.CashbackPresenter instance =
          CashbackPresenterFactory.newInstance(args.provideIban(args.provideExtras(arg0)),
              new UpdateCashbackCategoryInteractor(component.cashbackApiProvider.get()),
              new CashbackCategoriesInteractor(component.cashbackApiProvider.get()),
              new CashbackDetailsInteractor(component.cashbackApiProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /**
   * Factory for the piggy-bank deposit info screen.
   */
  static final class PiggyBankDepositInfoActivityFactory implements PiggyBankDepositInfoActivitySubcomponent.Factory {
    private final DaggerAppComponent component;

    PiggyBankDepositInfoActivityFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public PiggyBankDepositInfoActivitySubcomponent create(PiggyBankDepositInfoActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // The injector keeps only the component.
      return new PiggyBankDepositInfoActivityImpl(component);
    }
  }

  static final class PiggyBankDepositInfoActivityImpl implements PiggyBankDepositInfoActivitySubcomponent {
    private final DaggerAppComponent component;

    PiggyBankDepositInfoActivityImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(PiggyBankDepositInfoActivity arg0) {
      // The same factory, use cases and local data as term deposit info, giving the same presenter
      // type.
      TermDepositInfoPresenter instance = InfoTermDepositPresenterFactory.newPresenter(new OpenDepositInfoUseCase(component.depositServiceProvider.get()),
          new GetEffectivePricing(component.depositServiceProvider.get()), new AccumulationServiceConfigurationUseCase(component.depositServiceProvider.get()), component.localDataProvider.get());
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /**
   * A plain factory for an activity that has no subcomponent interface.
   */
  static final class CreatePiggyBankDepositActivityFactory implements AndroidInjector.Factory<CreatePiggyBankDepositActivity> {
    private final DaggerAppComponent component;

    CreatePiggyBankDepositActivityFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<CreatePiggyBankDepositActivity> create(CreatePiggyBankDepositActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // The injector keeps only the component.
      return new CreatePiggyBankDepositActivityImpl(component);
    }
  }

  /** CreatePiggyBankDepositActivity has no Subcomponent interface in the tree: the injector is this class. */
  static final class CreatePiggyBankDepositActivityImpl implements AndroidInjector<CreatePiggyBankDepositActivity> {
    private final DaggerAppComponent component;

    CreatePiggyBankDepositActivityImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(CreatePiggyBankDepositActivity arg0) {
      CreatePiggyBankDepositExtras extras = new CreatePiggyBankDepositExtras();
      // The bundle is read once for the int decoded below.
      Bundle bundle = CreatePiggyBankDepositBundleFactory.provideBundle(extras, arg0);
      // The presenter takes the int, then new accumulation-service, open-account-limit and
      // remaining-deposits use cases over the deposit service.
      ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.create.CreatePiggyBankDepositPresenter instance =
          CreatePiggyBankDepositPresenterFactory.newPresenter(CreatePiggyBankDepositIntFactory.readInt(extras, bundle),
              new AccumulationServiceUseCase(component.depositServiceProvider.get()), new CheckOpenAccountLimit(component.depositServiceProvider.get()), new RemainingDepositsUseCase(component.depositServiceProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /**
   * Builder for the piggy-bank confirm subcomponent.
   */
  static final class ConfirmPiggyBankDepositActivityFactory implements ConfirmPiggyBankDepositSubcomponent.Builder {
    private final DaggerAppComponent component;

    ConfirmPiggyBankDepositActivityFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public ConfirmPiggyBankDepositSubcomponent create(ConfirmPiggyBankDepositActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // The injector keeps only the component.
      return new ConfirmPiggyBankDepositActivityImpl(component);
    }
  }

  static final class ConfirmPiggyBankDepositActivityImpl implements ConfirmPiggyBankDepositSubcomponent {
    private final DaggerAppComponent component;

    ConfirmPiggyBankDepositActivityImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(ConfirmPiggyBankDepositActivity arg0) {
      ConfirmPiggyBankDepositArgs args = new ConfirmPiggyBankDepositArgs();
      // The presenter takes the deposit details from the extras and a new register use case over
      // the deposit service.
      ConfirmPiggyBankDepositPresenter instance = PiggyBankPresenterFactory.createPresenter(
          args.piggyBankDetails(args.extras(arg0)), new RegisterPiggyBankDepositUseCase(component.depositServiceProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /**
   * Factory for the piggy-bank deposit details screen.
   */
  static final class PiggyBankDepositDetailsActivityFactory implements PiggyBankDepositDetailsActivitySubcomponent.Factory {
    private final DaggerAppComponent component;

    PiggyBankDepositDetailsActivityFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public PiggyBankDepositDetailsActivitySubcomponent create(PiggyBankDepositDetailsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // The injector keeps only the component.
      return new PiggyBankDepositDetailsActivityImpl(component);
    }
  }

  static final class PiggyBankDepositDetailsActivityImpl implements PiggyBankDepositDetailsActivitySubcomponent {
    private final DaggerAppComponent component;

    PiggyBankDepositDetailsActivityImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(PiggyBankDepositDetailsActivity arg0) {
      PiggyBankDepositDetailsExtras extras = new PiggyBankDepositDetailsExtras();
      // The bundle is read once. The id and the model come from it.
      Bundle bundle = PiggyBankDepositDetailsBundleFactory.provideBundle(extras, arg0);
      // The id and model come first, then new cashback-check, accumulation, update and
      // deposits-stream use cases over the deposit service, and a product calculation use case
      // over the product API last.
      ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.details.PiggyBankDepositDetailsPresenter instance =
          PiggyBankDepositDetailsPresenterFactory.newPresenter(extras.getPiggyBankDepositId(bundle),
              PiggyBankDepositDetailsModelFactory.readModel(extras, bundle), new CheckCashbackExists(component.depositServiceProvider.get()),
              new AccumulationServiceUseCase(component.depositServiceProvider.get()), new UpdatePiggyBankDepositUseCase(component.depositServiceProvider.get()), new GetDepositsStream(component.depositServiceProvider.get()),
              new ProductCalculationUseCase(component.productApiProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /**
   * Factory for the piggy-bank method screen.
   */
  static final class PiggyBankDepositMethodActivityFactory implements PiggyBankDepositMethodActivitySubcomponent.Factory {
    private final DaggerAppComponent component;

    PiggyBankDepositMethodActivityFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public PiggyBankDepositMethodActivitySubcomponent create(PiggyBankDepositMethodActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // The injector keeps only the component.
      return new PiggyBankDepositMethodActivityImpl(component);
    }
  }

  static final class PiggyBankDepositMethodActivityImpl implements PiggyBankDepositMethodActivitySubcomponent {
    private final DaggerAppComponent component;

    PiggyBankDepositMethodActivityImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(PiggyBankDepositMethodActivity arg0) {
      PiggyBankBundleReader reader = new PiggyBankBundleReader();
      // The bundle is read once for the model, service model and flag.
      Bundle bundle = PiggyBankDepositMethodBundleFactory.provideBundle(reader, arg0);
      // The presenter takes the three decoded values and a new stored-accounts use case over the
      // account API.
      PiggyBankDepositMethodPresenter instance = PiggyBankMethodPresenterFactory.newPresenter(
          PiggyBankMethodModelFactory.readModel(reader, bundle), PiggyBankMethodServiceFactory.readServiceModel(reader, bundle),
          PiggyBankMethodFlagFactory.readFlag(reader, bundle), new GetStoredAccountsUseCase(component.accountApiProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /**
   * Factory for the piggy-bank gallery screen.
   */
  static final class PiggyBankGalleryActivityFactory implements PiggyBankGalleryActivitySubcomponent.Factory {
    private final DaggerAppComponent component;

    PiggyBankGalleryActivityFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public PiggyBankGalleryActivitySubcomponent create(PiggyBankGalleryActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // The injector keeps only the component.
      return new PiggyBankGalleryActivityImpl(component);
    }
  }

  static final class PiggyBankGalleryActivityImpl implements PiggyBankGalleryActivitySubcomponent {
    private final DaggerAppComponent component;

    PiggyBankGalleryActivityImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(PiggyBankGalleryActivity arg0) {
      PiggyBankGalleryExtras extras = new PiggyBankGalleryExtras();
      // The presenter takes only the image URL from the bundle and a new gallery use case over the
      // deposit service.
      PiggyBankGalleryPresenter instance = PiggyBankGalleryStateFactory.newState(
          extras.getImageUrl(PiggyBankGalleryBundleFactory.provideBundle(extras, arg0)), new PiggyBankGalleryUseCase(component.depositServiceProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /**
   * A plain factory for an activity that has no subcomponent interface.
   */
  static final class SelectMethodAccountActivityFactory implements AndroidInjector.Factory<SelectMethodAccountActivity> {
    private final DaggerAppComponent component;

    SelectMethodAccountActivityFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<SelectMethodAccountActivity> create(SelectMethodAccountActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // The injector keeps only the component.
      return new SelectMethodAccountActivityImpl(component);
    }
  }

  /** SelectMethodAccountActivity has no Subcomponent interface in the tree: the injector is this class. */
  static final class SelectMethodAccountActivityImpl implements AndroidInjector<SelectMethodAccountActivity> {
    private final DaggerAppComponent component;

    SelectMethodAccountActivityImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(SelectMethodAccountActivity arg0) {
      SelectMethodAccountExtrasReader reader = new SelectMethodAccountExtrasReader();
      // The stored-accounts use case comes first, then the account ids read from the bundle.
      SelectAccountState instance = SelectAccountStateFactory.create(new GetStoredAccountsUseCase(component.accountApiProvider.get()),
          SelectAccountIdsFactory.provideAccountIds(reader, SelectMethodAccountBundleFactory.provideBundle(reader, arg0)));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /**
   * Factory for the micro-business-loan activity.
   */
  static final class MBLoanActivityFactory implements MBLoanActivitySubcomponent.Factory {
    private final DaggerAppComponent component;

    MBLoanActivityFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public MBLoanActivitySubcomponent create(MBLoanActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // The injector keeps only the component. No step fragment reads the activity.
      return new MBLoanActivityImpl(component);
    }
  }

  static final class MBLoanActivityImpl implements MBLoanActivitySubcomponent {
    private final DaggerAppComponent component;

    MBLoanActivityImpl(DaggerAppComponent component) {
      this.component = component;
    }

    /**
     * Maps the eleven step fragments to their inner factories. As in the other flows, pair by key
     * rather than by name: UserRevenuesFragment goes to RequestSubcomponentFactory and
     * LiabilitiesFragment to SummarySubcomponentFactory.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories() {
      Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
      // Each lookup makes a new inner factory, which reaches the component through this enclosing
      // injector.
      map.put(LoanInfoFragment.class, () -> new TermsSubcomponentFactory());
      map.put(MBLoanCreateFragment.class, () -> new CreateSubcomponentFactory());
      map.put(MBLoanCheckFragment.class, () -> new RsSubcomponentFactory());
      map.put(CreditInfoFragment.class, () -> new CreditInfoSubcomponentFactory());
      map.put(UserRevenuesFragment.class, () -> new RequestSubcomponentFactory());
      map.put(SelectRevenueFragment.class, () -> new SubmissionSubcomponentFactory());
      map.put(CreateRevenueFragment.class, () -> new IncomeSubcomponentFactory());
      map.put(LiabilitiesFragment.class, () -> new SummarySubcomponentFactory());
      map.put(DistributionPlaceFragment.class, () -> new DistributionLocationSubcomponentFactory());
      map.put(ContactPersonFragment.class, () -> new ContactSubcomponentFactory());
      map.put(MicroBusinessLoanConfirmFragment.class, () -> new ConfirmSubcomponentFactory());
      return map;
    }

    @Override
    public void inject(MBLoanActivity arg0) {
      // The activity's presenter takes no arguments. Each step's data comes from its own
      // fragment's bundle.
      MBLoanPresenter instance = DefaultMBLoanFactory.create();
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
      // Set after the presenter. The map is rebuilt on each activity injection.
      MBLoanActivityMembersInjector.injectDispatchingAndroidInjector(arg0,
          DaggerAppComponent.dispatchingAndroidInjector(fragmentInjectorFactories()));
    }

    /**
     * The same tail as the other flows: runtime data, then analytics and presenter on the
     * fragment. The local variable only widens the type.
     */
    private <P extends BasePresenter<? extends BaseView>> void injectFragment(BaseFragment2<P> fragment, P instance) {
      BasePresenter<? extends BaseView> presenter = instance;
      RuntimeMembersInjector.injectRuntimeProvider(presenter, component.runtimeDataProvider.get());
      fragment.analytics = component.analyticsProvider.get();
      fragment.presenter = instance;
    }

    /**
     * Builds injectors for LoanInfoFragment.
     */
    private final class TermsSubcomponentFactory implements TermsSubcomponent.TermsSubcomponentBuilder {
      @Override
      public AndroidInjector<LoanInfoFragment> create(LoanInfoFragment arg0) {
        Preconditions.checkNotNull(arg0);
        // Returns a new inner injector.
        return new TermsSubcomponentImpl();
      }
    }

    private final class TermsSubcomponentImpl implements TermsSubcomponent {
      @Override
      public void inject(LoanInfoFragment arg0) {
        // The terms step takes a new request-config use case over the loan API and local data. It
        // reads nothing from the fragment.
        injectFragment(arg0, TermsPresenterFactory.create(new LoanRequestConfigUseCase(component.loanApiProvider.get()),
            component.localDataProvider.get()));
      }
    }

    /**
     * Builds injectors for MBLoanCreateFragment.
     */
    private final class CreateSubcomponentFactory implements CreateSubcomponent.CreateSubcomponentBuilder {
      @Override
      public AndroidInjector<MBLoanCreateFragment> create(MBLoanCreateFragment arg0) {
        Preconditions.checkNotNull(arg0);
        // Returns a new inner injector.
        return new CreateSubcomponentImpl();
      }
    }

    private final class CreateSubcomponentImpl implements CreateSubcomponent {
      @Override
      public void inject(MBLoanCreateFragment arg0) {
        // The create package's FragmentArgs, qualified because the debit card Digipass
        // FragmentArgs is imported.
        ge.lb.mobilebank.presentation.main.offers.micro_business_loan.create.FragmentArgs args = new ge.lb.mobilebank.presentation.main.offers.micro_business_loan.create.FragmentArgs();
        // The fragment's bundle is read once for the request model, id and config.
        Bundle bundle = LoanStepBundleFactory.provideBundle(args, arg0);
        // The presenter takes only the three decoded values. No use case is built.
        injectFragment(arg0, LoanParamsFactory.create(LoanRequestModelProvider.provideRequestModel(args, bundle),
            LoanIdFactory.provideId(args, bundle), LoanRequestConfigFactory.provideConfig(args, bundle)));
      }
    }

    /**
     * Builds injectors for MBLoanCheckFragment.
     */
    private final class RsSubcomponentFactory implements RsSubcomponent.RsSubcomponentBuilder {
      @Override
      public AndroidInjector<MBLoanCheckFragment> create(MBLoanCheckFragment arg0) {
        Preconditions.checkNotNull(arg0);
        // Returns a new inner injector.
        return new RsSubcomponentImpl();
      }
    }

    private final class RsSubcomponentImpl implements RsSubcomponent {
      @Override
      public void inject(MBLoanCheckFragment arg0) {
        MBLoanArgs args = new MBLoanArgs();
        // The presenter takes new RS agreement and loan-check use cases over the loan API and the
        // config decoded from the fragment's bundle.
        injectFragment(arg0, LoanFlowModelFactory.create(new RsAgreementUseCase(component.loanApiProvider.get()),
            new MicroBusinessLoanCheckUseCase(component.loanApiProvider.get()),
            LoanConfigModelFactory.provideConfig(args, LoanRequestBundleFactory.provideBundle(args, arg0))));
      }
    }

    /**
     * Builds injectors for CreditInfoFragment.
     */
    private final class CreditInfoSubcomponentFactory implements CreditInfoSubcomponent.CreditInfoSubcomponentBuilder {
      @Override
      public AndroidInjector<CreditInfoFragment> create(CreditInfoFragment arg0) {
        Preconditions.checkNotNull(arg0);
        // Returns a new inner injector.
        return new CreditInfoSubcomponentImpl();
      }
    }

    private final class CreditInfoSubcomponentImpl implements CreditInfoSubcomponent {
      @Override
      public void inject(CreditInfoFragment arg0) {
        // The helper reads the bundle and then the request config from it.
        ConfigBundleHelper helper = new ConfigBundleHelper();
        // The micro-business package's presenter factory takes a new credit-info agreement use
        // case, the same loan-check use case as the RS step, and the request config.
        injectFragment(arg0, ge.lb.mobilebank.presentation.main.offers.micro_business_loan.credit_info.CreditInfoPresenterFactory.create(new CiAgreementUseCase(component.loanApiProvider.get()),
            new MicroBusinessLoanCheckUseCase(component.loanApiProvider.get()),
            CreditInfoRequestConfigFactory.provideRequestConfig(helper, CreditInfoBundleFactory.provideBundle(helper, arg0))));
      }
    }

    /**
     * Builds injectors for UserRevenuesFragment.
     */
    private final class RequestSubcomponentFactory implements RequestSubcomponent.RequestSubcomponentBuilder {
      @Override
      public AndroidInjector<UserRevenuesFragment> create(UserRevenuesFragment arg0) {
        Preconditions.checkNotNull(arg0);
        // Returns a new inner injector.
        return new RequestSubcomponentImpl();
      }
    }

    private final class RequestSubcomponentImpl implements RequestSubcomponent {
      @Override
      public void inject(UserRevenuesFragment arg0) {
        UserRevenuesArguments args = new UserRevenuesArguments();
        // The presenter takes only the request model decoded from the fragment's bundle.
        injectFragment(arg0, RequestPresenterFactory.create(
            RequestModelProvider.provideRequestModel(args, RequestBundleProvider.provideBundle(args, arg0))));
      }
    }

    /**
     * Builds injectors for SelectRevenueFragment.
     */
    private final class SubmissionSubcomponentFactory implements SubmissionSubcomponent.SubmissionSubcomponentBuilder {
      @Override
      public AndroidInjector<SelectRevenueFragment> create(SelectRevenueFragment arg0) {
        Preconditions.checkNotNull(arg0);
        // Returns a new inner injector.
        return new SubmissionSubcomponentImpl();
      }
    }

    private final class SubmissionSubcomponentImpl implements SubmissionSubcomponent {
      @Override
      public void inject(SelectRevenueFragment arg0) {
        SelectRevenueArguments args = new SelectRevenueArguments();
        // The same shape as the revenues step: only the request model from the bundle.
        injectFragment(arg0, SubmissionPresenterFactory.create(
            SubmissionRequestProvider.provideRequestModel(args, SubmissionBundleProvider.provideBundle(args, arg0))));
      }
    }

    /**
     * Builds injectors for CreateRevenueFragment.
     */
    private final class IncomeSubcomponentFactory implements IncomeSubcomponent.IncomeSubcomponentBuilder {
      @Override
      public AndroidInjector<CreateRevenueFragment> create(CreateRevenueFragment arg0) {
        Preconditions.checkNotNull(arg0);
        // Returns a new inner injector.
        return new IncomeSubcomponentImpl();
      }
    }

    private final class IncomeSubcomponentImpl implements IncomeSubcomponent {
      @Override
      public void inject(CreateRevenueFragment arg0) {
        RevenueArguments args = new RevenueArguments();
        // The income package's LoanRevenueBundleFactory, qualified because the consumer loan one
        // is imported.
        Bundle bundle = ge.lb.mobilebank.presentation.main.offers.micro_business_loan.income.LoanRevenueBundleFactory.provideBundle(args, arg0);
        // Runtime data and a new upload use case come first, then the request model, revenue types
        // and UUID, all decoded from one bundle.
        injectFragment(arg0, LoanRevenueFlowFactory.create(component.runtimeDataProvider.get(),
            new UploadLoanFileUseCase(component.loanApiProvider.get()), ge.lb.mobilebank.presentation.main.offers.micro_business_loan.income.LoanRevenueModelFactory.provideRequestModel(args, bundle),
            LoanRevenueTypesFactory.provideRevenueTypes(args, bundle), ParcelUuidFactory.provideUuid(args, bundle)));
      }
    }

    /**
     * Qualified to pick the micro-business SummarySubcomponent over the debit card one imported
     * above.
     */
    private final class SummarySubcomponentFactory implements ge.lb.mobilebank.presentation.main.offers.micro_business_loan.SummarySubcomponent.SummarySubcomponentBuilder {
      @Override
      public AndroidInjector<LiabilitiesFragment> create(LiabilitiesFragment arg0) {
        Preconditions.checkNotNull(arg0);
        // Returns a new inner injector.
        return new SummarySubcomponentImpl();
      }
    }

    private final class SummarySubcomponentImpl implements ge.lb.mobilebank.presentation.main.offers.micro_business_loan.SummarySubcomponent {
      @Override
      public void inject(LiabilitiesFragment arg0) {
        LiabilitiesArguments args = new LiabilitiesArguments();
        // The summary package's SummaryPresenterFactory takes the request model and a new exchange
        // calculator over the exchange service.
        injectFragment(arg0, ge.lb.mobilebank.presentation.main.offers.micro_business_loan.summary.SummaryPresenterFactory.create(
            SummaryRequestProvider.provideRequestModel(args, SummaryBundleProvider.provideBundle(args, arg0)),
            new ExchangeCalculatorFetcher(component.exchangeServiceProvider.get())));
      }
    }

    /**
     * Builds injectors for DistributionPlaceFragment.
     */
    private final class DistributionLocationSubcomponentFactory implements
        DistributionLocationSubcomponent.DistributionLocationSubcomponentBuilder {
      @Override
      public AndroidInjector<DistributionPlaceFragment> create(DistributionPlaceFragment arg0) {
        Preconditions.checkNotNull(arg0);
        // Returns a new inner injector.
        return new DistributionLocationSubcomponentImpl();
      }
    }

    private final class DistributionLocationSubcomponentImpl implements DistributionLocationSubcomponent {
      @Override
      public void inject(DistributionPlaceFragment arg0) {
        // The distribution package's ArgumentsReader, qualified because the PIN screen's
        // ArgumentsReader is imported.
        ge.lb.mobilebank.presentation.main.offers.micro_business_loan.distribution_location.ArgumentsReader args = new ge.lb.mobilebank.presentation.main.offers.micro_business_loan.distribution_location.ArgumentsReader();
        // The request model comes first, then new cities, branches and liabilities use cases, each
        // over the loan API.
        injectFragment(arg0, ReviewPresenterFactory.create(
            ReviewRequestProvider.provideRequestModel(args, ReviewBundleProvider.provideBundle(args, arg0)),
            new LoanCitiesUseCase(component.loanApiProvider.get()), new LoanBranchesUseCase(component.loanApiProvider.get()),
            new LoanLiabilitiesUseCase(component.loanApiProvider.get())));
      }
    }

    /**
     * Builds injectors for ContactPersonFragment.
     */
    private final class ContactSubcomponentFactory implements ContactSubcomponent.ContactSubcomponentBuilder {
      @Override
      public AndroidInjector<ContactPersonFragment> create(ContactPersonFragment arg0) {
        Preconditions.checkNotNull(arg0);
        // Returns a new inner injector.
        return new ContactSubcomponentImpl();
      }
    }

    private final class ContactSubcomponentImpl implements ContactSubcomponent {
      @Override
      public void inject(ContactPersonFragment arg0) {
        ContactPersonArgsReader args = new ContactPersonArgsReader();
        // The presenter takes the request model from the bundle and runtime data as an argument.
        injectFragment(arg0, LoanFlowFactory.create(
            LoanRequestModelFactory.provideRequestModel(args, LoanBundleFactory.provideBundle(args, arg0)),
            component.runtimeDataProvider.get()));
      }
    }

    /**
     * Qualified to pick the micro-business ConfirmSubcomponent over the debit card one imported
     * above.
     */
    private final class ConfirmSubcomponentFactory implements ge.lb.mobilebank.presentation.main.offers.micro_business_loan.ConfirmSubcomponent.ConfirmSubcomponentBuilder {
      @Override
      public AndroidInjector<MicroBusinessLoanConfirmFragment> create(MicroBusinessLoanConfirmFragment arg0) {
        Preconditions.checkNotNull(arg0);
        // Returns a new inner injector.
        return new ConfirmSubcomponentImpl();
      }
    }

    /** The confirm step hosts the Digipass PIN fragment. */
    private final class ConfirmSubcomponentImpl implements ge.lb.mobilebank.presentation.main.offers.micro_business_loan.ConfirmSubcomponent {
      @Override
      public void inject(MicroBusinessLoanConfirmFragment arg0) {
        ConfirmArgsReader args = new ConfirmArgsReader();
        // The request model comes first, then Twilio, the ralriVelServiceProvider service, runtime
        // data and local data. New security-check and request use cases over the loan API follow,
        // then the validation helpers and credentials.
        injectFragment(arg0, MicroLoanPresenterFactory.newInstance(
            MicroLoanRequestModelFactory.provideRequestModel(args, MicroLoanBundleFactory.provideBundle(args, arg0)),
            component.twilioAuthProvider.get(), component.ralriVelServiceProvider.get(), component.runtimeDataProvider.get(),
            component.localDataProvider.get(), new MbLoanLbSecurityCheckUseCase(component.loanApiProvider.get()),
            new MbLoanRequestUseCase(component.loanApiProvider.get()), twilioApprovalUseCase(component),
            validationStatusUseCase(component), validationSignatureInfoUseCase(component),
            component.getUserCredentialsInteractor(), approveValidationSignatureUseCase(component)));
        // A new one-entry map on each injection of the confirm fragment. Its key is the pincode2
        // PinCodeFragment, not the args one used by the other screens.
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
        map.put(ge.lb.mobilebank.presentation.main.authorization_easy_methods.pincode2.PinCodeFragment.class,
            () -> new MicroLoanPinCodeFactory(component));
        // The child dispatcher is set through the fragment's members injector, after its
        // presenter.
        MicroLoanFragment_MembersInjector.injectChildInjector(arg0, DaggerAppComponent.dispatchingAndroidInjector(map));
      }
    }
  }

  /**
   * Builder nested in the micro loan fragment subcomponent. It produces injectors for the pincode2
   * PIN fragment.
   */
  static final class MicroLoanPinCodeFactory implements
      ge.lb.mobilebank.presentation.main.offers.micro_business_loan.confirm.MicroLoanFragmentSubcomponent.Builder {
    private final DaggerAppComponent component;

    MicroLoanPinCodeFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<ge.lb.mobilebank.presentation.main.authorization_easy_methods.pincode2.PinCodeFragment> create(
        ge.lb.mobilebank.presentation.main.authorization_easy_methods.pincode2.PinCodeFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // Returns the pincode2 PIN injector. The fragment is null-checked and dropped.
      return new MicroLoanPinCodeImpl(component);
    }
  }

  /** The confirm step's PIN fragment is the easy-login one of pincode2; its title slot takes the operation id. */
  static final class MicroLoanPinCodeImpl implements
      ge.lb.mobilebank.presentation.main.offers.micro_business_loan.confirm.MicroLoanFragmentSubcomponent {
    private final DaggerAppComponent component;

    MicroLoanPinCodeImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(ge.lb.mobilebank.presentation.main.authorization_easy_methods.pincode2.PinCodeFragment arg0) {
      // A new PinCodeArgs per injection. The operation id and PIN mode are read straight from
      // arg0.
      PinCodeArgs args = new PinCodeArgs();
      // Unlike injectPinCodeFragment, this presenter takes no subtitle, callback, logout or
      // easy-login validate interactor. It gets the two values read above, then error logging,
      // local data, easy-login initialize, signature approval and credentials.
      PinCodePresenter instance = StateScreenFactory.provideInstance(args.operationId(arg0), args.pinCodeMode(arg0),
          new SendErrorLogInteractor(component.loggerRepositoryProvider.get()), component.localDataProvider.get(),
          new InitializePincodeEasyLoginInteractor(component.userApiProvider.get()), approveValidationSignatureUseCase(component),
          component.getUserCredentialsInteractor());
      // Runtime data is given to the presenter before it reaches the fragment.
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      // The fragment's fields are set directly, as in the other PIN injection.
      arg0.analytics = component.analyticsProvider.get();
      arg0.presenter = instance;
    }
  }
}
