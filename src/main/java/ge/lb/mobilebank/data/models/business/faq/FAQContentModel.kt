package ge.lb.mobilebank.data.models.business.faq

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * One FAQ question with its answer. It is also the row of the faq_content_model table, where the
 * digital-pass questions are kept.
 */
@Parcelize
@Entity(tableName = "faq_content_model")
data class FAQContentModel(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val question: String,
    val answer: String
) : Parcelable
