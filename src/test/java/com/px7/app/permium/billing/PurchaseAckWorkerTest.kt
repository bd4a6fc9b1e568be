/*
 * Calls PurchaseAckWorker.doWork directly, without scheduling it, against an AckHandler registered
 * in Koin. The fake handler records each token it accepts and throws IllegalStateException for the
 * token refused. The test checks three outcomes: success for a token, failure when no token is
 * given, and retry when the handler throws.
 */
package com.px7.app.permium.billing

import android.app.Application
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.Configuration
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.UUID
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PurchaseAckWorkerTest {
    private val acked = mutableListOf<String>()

    /**
     * Koin starts in the constructor, before any worker is built. JUnit creates a new instance for
     * each test, and tearDown stops Koin so the next instance can start it without the
     * already-started error.
     */
    init {
        startKoin {
            modules(module {
                single<AckHandler> {
                    object : AckHandler {
                        override suspend fun acknowledgePurchase(purchaseToken: String) {
                            check(purchaseToken != "refused") { "store refused" }
                            acked += purchaseToken
                        }
                    }
                }
            })
        }
    }

    @After
    fun tearDown() = stopKoin()

    private fun run(input: Data): ListenableWorker.Result {
        // A same-thread executor runs any task handed to it at once, on the calling thread.
        val executor = Executor { it.run() }
        // The parameters are built by hand from a random id, the given input and no tags; the last
        // two callbacks throw if doWork ever calls them.
        val params = WorkerParameters(
            UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 1, 0, executor,
            Dispatchers.Unconfined, WorkManagerTaskExecutor(executor), Configuration.Builder().build().workerFactory,
            { _, _, _ -> error("unused") }, { _, _, _ -> error("unused") }
        )
        // runBlocking waits for the suspending doWork on the test thread and returns its Result.
        return runBlocking { PurchaseAckWorker(RuntimeEnvironment.getApplication(), params).doWork() }
    }

    private fun token(t: String) = workDataOf(PurchaseAckWorker.PURCHASE_TOKEN_KEY to t)

    @Test
    fun acknowledgesTheTokenFailsWithoutOneAndRetriesOnError() {
        assertEquals(ListenableWorker.Result.success(), run(token("t1")))
        assertEquals(listOf("t1"), acked)
        // Data.EMPTY carries no token key.
        assertEquals(ListenableWorker.Result.failure(), run(Data.EMPTY))
        // The handler's check throws for this token, and the worker answers with retry rather than
        // failure.
        assertEquals(ListenableWorker.Result.retry(), run(token("refused")))
    }
}
