package ge.lb.mobilebank.data.models.business.exchange

/** ლიმიტის დიაპაზონი კონვერტაციის ტიპის მიხედვით */
data class LimitRangeModel(
    var minAmount: Double = 0.0,
    var maxAmount: Double = 0.0
)
