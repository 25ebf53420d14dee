/*
 * Converts loan and standing-order request models into the objects sent onward for submission.
 * Each function creates a fresh target with its no-argument constructor and copies fields one by
 * one inside apply, renaming fields where the two models use different names.
 */
package ge.lb.mobilebank.presentation.helper

import ge.lb.mobilebank.data.models.business.automatic_payments.CreateAccDepositStaOrdReqModel
import ge.lb.mobilebank.data.models.business.automatic_payments.CreateStandingOrderReqModel
import ge.lb.mobilebank.data.models.business.loan.LoanRequestModel
import ge.lb.mobilebank.data.models.business.loan.MBLoanRequestModel
import ge.lb.mobilebank.data.models.network.loan.NetworkConsumerLoanRequest
import ge.lb.mobilebank.data.models.network.loan.NetworkMBLoanRequest

/**
 * Requires operationId and twoFactorCode to be set, since either being null throws a
 * NullPointerException from the !! conversions.
 */
fun toConsumerLoanRequest(loanRequestModel: LoanRequestModel): NetworkConsumerLoanRequest {
    return NetworkConsumerLoanRequest().apply {
        operationId = loanRequestModel.operationId!!
        loanAmount = loanRequestModel.loanAmount
        loanDuration = loanRequestModel.loanDuration
        loanDuration = loanRequestModel.loanDuration
        paymentDay = loanRequestModel.paymentDay
        // The model's contact person becomes the ensurer in the network request.
        ensurerFirstName = loanRequestModel.contactPersonName
        ensurerLastName = loanRequestModel.contactPersonLastName
        ensurerPhone = loanRequestModel.contactPersonPhoneNumber
        twoFactorCode = loanRequestModel.twoFactorCode!!
        salaries = loanRequestModel.salaries
        leases = loanRequestModel.leases
        tutors = loanRequestModel.tutors
        remittances = loanRequestModel.remittances
        otherIncomes = loanRequestModel.otherIncomes
        liabilities = loanRequestModel.liabilities
        validationId = loanRequestModel.validationId
    }
}

/**
 * Follows the same pattern as toConsumerLoanRequest, with operationId and twoFactorCode again
 * required to be non-null.
 */
fun toMBLoanRequest(loanRequestModel: MBLoanRequestModel): NetworkMBLoanRequest {
    return NetworkMBLoanRequest().apply {
        operationId = loanRequestModel.operationId!!
        loanAmount = loanRequestModel.loanAmount
        loanDuration = loanRequestModel.loanDuration
        paymentDay = loanRequestModel.paymentDay
        ensurerFirstName = loanRequestModel.ensurerFirstName
        ensurerLastName = loanRequestModel.ensurerLastName
        ensurerPhone = loanRequestModel.ensurerPhone
        branchId = loanRequestModel.branchId
        // Income lists are renamed here: businessAgroIncomes becomes agros, paychecks becomes
        // salaries and selfEmployedIncomes becomes selfEmployments.
        agros = loanRequestModel.businessAgroIncomes
        salaries = loanRequestModel.paychecks
        otherIncomes = loanRequestModel.otherIncomes
        selfEmployments = loanRequestModel.selfEmployedIncomes
        liabilities = loanRequestModel.liabilities
        twoFactorCode = loanRequestModel.twoFactorCode!!
        validationId = loanRequestModel.validationId
    }
}

/**
 * Builds the deposit variant of a standing order. The source model's toAccountId is used as
 * depositId and must be non-null, while every other field is copied under the same name.
 */
fun toAccDepositStandingOrder(createStandingOrderReqModel: CreateStandingOrderReqModel): CreateAccDepositStaOrdReqModel {
    return CreateAccDepositStaOrdReqModel().apply {
        name = createStandingOrderReqModel.name
        description = createStandingOrderReqModel.description
        fromAccountId = createStandingOrderReqModel.fromAccountId
        depositId = createStandingOrderReqModel.toAccountId!!
        amount = createStandingOrderReqModel.amount
        currency = createStandingOrderReqModel.currency
        frequencyType = createStandingOrderReqModel.frequencyType
        attemptDayCount = createStandingOrderReqModel.attemptDayCount
        payDay = createStandingOrderReqModel.payDay
        payDate = createStandingOrderReqModel.payDate
        startDate = createStandingOrderReqModel.startDate
        endDate = createStandingOrderReqModel.endDate
        // Unlike the loan mappers, twoFactorCode is copied as is without a non-null check, along
        // with twoFactorType.
        twoFactorCode = createStandingOrderReqModel.twoFactorCode
        twoFactorType = createStandingOrderReqModel.twoFactorType
        validationId = createStandingOrderReqModel.validationId
    }
}
