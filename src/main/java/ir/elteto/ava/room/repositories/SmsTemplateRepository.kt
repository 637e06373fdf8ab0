/*
 * Passes SMS template reads and inserts straight to SmsTemplateDao, returning its LiveData list
 * and suspending on insert.
 */
package ir.elteto.ava.room.repositories

import androidx.lifecycle.LiveData
import ir.elteto.ava.models.SmsTemplate
import ir.elteto.ava.room.dao.SmsTemplateDao

class SmsTemplateRepository(private val dao: SmsTemplateDao) {
    fun getAll(): LiveData<List<SmsTemplate>> = dao.getAll()

    @Suppress
    suspend fun insert(item: SmsTemplate) = dao.insert(item)


}
