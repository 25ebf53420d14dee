/*
 * Room database at schema version 2 with a single FAQContentModel table. Room generates the
 * implementation, including the FaqContentDao accessor.
 */
package ge.lb.mobilebank.data.database

import androidx.room.RoomDatabase
import ge.lb.mobilebank.data.database.faq.FaqContentDao
import ge.lb.mobilebank.data.models.business.faq.FAQContentModel

@androidx.room.Database(
    version = 2, exportSchema = false, entities = [
        FAQContentModel::class
    ]
)
abstract class Database: RoomDatabase() {
    abstract fun getFaqDao() : FaqContentDao
}
