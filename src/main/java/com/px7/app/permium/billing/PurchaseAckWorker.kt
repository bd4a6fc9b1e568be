/*
 * Acknowledges a purchase in the background. createRequest puts the token into the work input data
 * under PURCHASE_TOKEN_KEY, and doWork reads it back and passes it to the AckHandler that Koin
 * injects.
 */
package com.px7.app.permium.billing

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkRequest
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class PurchaseAckWorker(
    context: Context,
    workParams: WorkerParameters
) : CoroutineWorker(context, workParams), KoinComponent {

    private val ackHandlerLazy: AckHandler by inject()

    override suspend fun doWork(): Result {
        // A missing token ends the work as failed rather than retried, since every rerun would
        // read the same input without it.
        val token = inputData.getString(PURCHASE_TOKEN_KEY) ?: run {
            Timber.d("Purchase token is required")
            return Result.failure()
        }
        return try {
            ackHandlerLazy.acknowledgePurchase(token)
            Result.success()
        } catch (e: Exception) {
            Timber.e(e)
            // Any exception thrown while acknowledging asks WorkManager to run the work again
            // later with the same token.
            Result.retry()
        }
    }

    companion object {
        const val PURCHASE_TOKEN_KEY =
            "PurchaseAckWorker.input.keys.purchaseToken"

        @JvmStatic
        fun createRequest(purchaseToken: String): WorkRequest =
            OneTimeWorkRequest.Builder(PurchaseAckWorker::class.java)
                .setInputData(
                    workDataOf(PURCHASE_TOKEN_KEY to purchaseToken)
                )
                .build()
    }
}
