/*
 * Room DAO for the FAQ table that streams all rows, deletes all rows, and inserts a batch.
 */
package ge.lb.mobilebank.data.database.faq

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Flowable
import ge.lb.mobilebank.data.models.business.faq.FAQContentModel

@Dao
interface FaqContentDao {
    @Query(
        "SELECT * " +
                "FROM faq_content_model"
    )
    /**
     * Room's Flowable emits the whole list again each time the table changes, so a clear followed
     * by an insert can first emit an empty list.
     */
    fun getFaqContents(): Flowable<List<FAQContentModel>>

    @Query(
        "DELETE " +
                "FROM faq_content_model "
    )
    fun clear()

    /**
     * REPLACE overwrites a row that has the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(contents: List<FAQContentModel>)

}
