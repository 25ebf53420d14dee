/*
 * Builds a RecipientPresenter from the edit-mode flag, the file-upload, send, template create,
 * template update and name-translation use cases, and the account, remittance provider,
 * send-remittance model and template read from the screen's arguments. It only forwards its ten
 * arguments, in order, to the constructor and keeps no state.
 */
package ge.lb.mobilebank.presentation.main.remittance.send.recipient;

import app.remittance.usecase.CreateRemittanceTemplate;
import app.remittance.usecase.SendRemittance;
import app.remittance.usecase.TranslateName;
import app.remittance.usecase.UpdateRemittanceTemplate;
import app.user.interactor.UploadFileInteractor;

import ge.lb.mobilebank.data.models.business.account.AccountModel;
import ge.lb.mobilebank.data.models.business.remittance.RemittanceProviderModel;
import ge.lb.mobilebank.data.models.business.remittance.RemittanceTemplateModel;
import ge.lb.mobilebank.data.models.business.remittance.SendRemittanceModel;

public final class RecipientPresenterFactory {
  public static RecipientPresenter create(boolean editMode, UploadFileInteractor uploadFileInteractor,
      SendRemittance sendRemittance, CreateRemittanceTemplate createRemittanceTemplate,
      UpdateRemittanceTemplate updateRemittanceTemplate, TranslateName translateName,
      AccountModel account, RemittanceProviderModel remittanceProvider,
      SendRemittanceModel sendRemittanceModel, RemittanceTemplateModel template) {
    // When supplied by the Recipient factories in this package, the account, remittance provider,
    // send-remittance model and template may be null, since those factories pass values through
    // unchecked.
    return new RecipientPresenter(editMode, uploadFileInteractor, sendRemittance,
        createRemittanceTemplate, updateRemittanceTemplate, translateName, account,
        remittanceProvider, sendRemittanceModel, template);
  }
}
