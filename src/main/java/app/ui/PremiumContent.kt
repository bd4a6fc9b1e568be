@file:OptIn(InternalComposeApi::class)

package app.ui

import androidx.lifecycle.LiveData
import com.ninetyplus.dualapp.R
import app.ui.ap
import androidx.compose.ui.text.style.TextAlign
import app.ui.ay0
import androidx.compose.ui.Modifier
import app.ui.cy0
import app.ui.e39
import androidx.compose.ui.Alignment
import app.ui.f16
import app.ui.f52
import app.ui.fid
import app.ui.g9e
import app.ui.j8c
import app.ui.ju6
import androidx.compose.foundation.layout.Arrangement
import app.ui.k26
import app.ui.k42
import app.ui.k9c
import app.ui.kkd
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.graphics.Color
import app.ui.m03
import app.ui.n42
import app.ui.nxb
import app.ui.phc
import app.ui.q5b
import app.ui.rkd
import app.ui.rx1
import app.ui.s22
import androidx.compose.runtime.Composer
import app.ui.sh0
import app.ui.sy1
import app.ui.t7c
import androidx.compose.ui.graphics.Brush
import app.ui.uy1
import app.ui.w22
import app.ui.w47
import app.ui.wd3
import app.ui.y6a
import androidx.compose.material.MaterialTheme
import app.ui.ywc
import androidx.compose.runtime.Applier
import androidx.compose.runtime.InternalComposeApi

@s22
fun showPremiumUser(parentComposer: Composer?, i: Int) {
    val composer = parentComposer!!.startRestartGroup(-1553993725)
    // Restarts call back with i or 1, so i is never 0 on that path and the body always runs there.
    // Only a caller passing 0 can reach H().
    if (i == 0 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val companion = Modifier.D
        val modifier = j8c.n(companion, 0.0f, 1, null)
        val verticalArrangement = Arrangement.a_4.f()
        val horizontalAlignment = Alignment.a_4.m()
        // Column layout node
        composer.startReplaceableGroup(-483455358)
        val measurePolicy = sy1.b(verticalArrangement, horizontalAlignment, composer, 0)
        composer.startReplaceableGroup(-1323940314)
        val density = composer.consume(f52.i())
        val layoutDirection = composer.consume(f52.p())
        val viewConfiguration = composer.consume(f52.u())
        val nodeCompanion = n42.v
        val factory = nodeCompanion.a()
        val skippableUpdate = ju6.n(modifier)
        if (composer.applier !is Applier) {
            k42.m()
        }
        composer.startNode()
        // factory is used only on the q() branch; otherwise P() runs and nothing is built from it.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        composer.disableReusing()
        val updater = g9e.b(composer)
        g9e.j(updater, measurePolicy, nodeCompanion.d())
        g9e.j(updater, density, nodeCompanion.b())
        g9e.j(updater, layoutDirection, nodeCompanion.c())
        g9e.j(updater, viewConfiguration, nodeCompanion.f())
        composer.enableReusing()
        // Runs after the four updater writes and i(), so the modifier content is applied to a node
        // whose policy, density, direction and view configuration are already set.
        skippableUpdate.invoke(k9c.a(k9c.b(composer)), composer, 0)
        composer.startReplaceableGroup(2058660585)
        composer.startReplaceableGroup(-1163856341)
        val columnScope = uy1.a
        val title = ywc.c(R.string.premium_user_1, composer, 0)
        val typography = MaterialTheme.a
        val titleStyle = typography.c(composer, 8).l()
        // The last mask is 32734, 32 less than the 32766 used below. Bit 5 is cleared because the
        // sixth argument, FontWeight.b.o(), is supplied here instead of defaulted.
        fid.c(title, null, 0L, 0L, null, FontWeight.b.o(), null, 0L, null, null, 0L, 0, false, 0, null, titleStyle, composer, 0, 64, 32734)
        phc.a(j8c.o(companion, wd3.g(8f)), composer, 6)
        fid.c(
            ywc.c(R.string.premium_user_2, composer, 0), null, 0L, 0L, null, null, null, 0L,
            null, null, 0L, 0, false, 0, null, typography.c(composer, 8).c(), composer, 0, 64, 32766
        )
        // These five closing calls undo the openings in reverse: two V() for the last two e(...),
        // W() for w(), then two V() for the first two e(...). Dropping or reordering one leaves
        // them unbalanced.
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
    }
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateScope { composer1, _ ->
            showPremiumUser(
                composer1,
                i or 1
            )
        }
    }
}

@s22
private fun showPremiumHeader(parentComposer: Composer?, i: Int) {
    val composer = parentComposer!!.startRestartGroup(-432006215)
    if (i == 0 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val contentAlignment = Alignment.a_4.i()
        // Box layout node
        composer.startReplaceableGroup(733328855)
        val companion = Modifier.D
        val measurePolicy = ay0.k(contentAlignment, false, composer, 0)
        composer.startReplaceableGroup(-1323940314)
        val density = composer.consume(f52.i())
        val layoutDirection = composer.consume(f52.p())
        val viewConfiguration = composer.consume(f52.u())
        val nodeCompanion = n42.v
        val factory = nodeCompanion.a()
        val skippableUpdate = ju6.n(companion)
        if (composer.applier !is Applier) {
            k42.m()
        }
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        composer.disableReusing()
        val updater = g9e.b(composer)
        g9e.j(updater, measurePolicy, nodeCompanion.d())
        g9e.j(updater, density, nodeCompanion.b())
        g9e.j(updater, layoutDirection, nodeCompanion.c())
        g9e.j(updater, viewConfiguration, nodeCompanion.f())
        composer.enableReusing()
        skippableUpdate.invoke(k9c.a(k9c.b(composer)), composer, 0)
        composer.startReplaceableGroup(2058660585)
        composer.startReplaceableGroup(-2137368960)
        val boxScope = cy0.a
        // The background image is sized 80 and the diamond 40 inside the same box, both placed by
        // the Alignment.a_4.i() alignment. The diamond also gets 6 as its second padding value.
        val backgroundModifier = j8c.C(companion, wd3.g(80f))
        k26.c(
            t7c.a(R.drawable.ic_premium_header_bg, null, null, null, 0, composer, 0, 30), null,
            backgroundModifier, null, null, 0.0f, null, composer, 432, 120
        )
        val diamondModifier = e39.o(j8c.C(companion, wd3.g(40f)), 0.0f, wd3.g(6f), 0.0f, 0.0f, 13, null)
        k26.c(
            t7c.a(R.drawable.ic_premium_header_diamond, null, null, null, 0, composer, 0, 30),
            null, diamondModifier, null, null, 0.0f, null, composer, 432, 120
        )
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
    }
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateScope { composer1, _ ->
            showPremiumHeader(
                composer1,
                i or 1
            )
        }
    }
}

@s22
fun showPremiumScreen(
    viewModel: PremiumViewModel,
    onBuyPremium: (PremiumProduct) -> Unit,
    onClose: () -> Unit, parentComposer: Composer?, i: Int
) {
    val composer = parentComposer!!.startRestartGroup(699067319)
    // The last int argument is ((i shr 6) and 0xe) or 0x180. For i = 0x1C0, i shr 6 is 7, masking
    // with 0xe gives 6, and or 0x180 gives 0x186. Bit 0 of the shifted value is always dropped.
    // The close button below takes the same (i shr 6) and 0xe.
    ap.a(
        onClose,
        m03(false, false, null, false, 7, null),
        w22.b(composer, -819895454, true, { dialogComposer: Composer, dialogChanged: Int ->
            if (((dialogChanged and 0xb) xor 2) == 0 && dialogComposer.skipping) {
                // Reached only when dialogChanged and 0xb equals exactly 2. Values 2 or 6 give 0
                // after the xor, while 3 gives 1 and 10 gives 8.
                dialogComposer.skipToGroupEnd()
            } else {
                val companion = Modifier.D
                // The sheet modifier takes the 0.85f fraction and the nxb.a() shape. Both gradient
                // layers below reuse that shape, so their edges match.
                val sheetModifier = sh0.c(j8c.m(companion, 0.85f), rx1.d(4293982196L), nxb.a())
                val brushCompanion = Brush.b
                val backgroundModifier = sh0.b(
                    sh0.a(
                        sheetModifier,
                        Brush.a.s(
                            brushCompanion,
                            listOf(Color.n(rx1.d(4291293695L)), Color.n(rx1.d(4294967295L))),
                            0.0f, 0.0f, 0, 14, null
                        ),
                        nxb.a(), 0.6f
                    ),
                    Brush.a.s(
                        brushCompanion,
                        listOf(Color.n(rx1.d(4289722878L)), Color.n(rx1.b(1307881983)), Color.n(Color.b.s())),
                        0.0f, 0.0f, 0, 14, null
                    ),
                    nxb.a(), 0.0f, 4, null
                )
                // Outer Box layout node
                dialogComposer.startReplaceableGroup(733328855)
                val alignment = Alignment.a_4
                val boxPolicy = ay0.k(alignment.C(), false, dialogComposer, 0)
                dialogComposer.startReplaceableGroup(-1323940314)
                val boxDensity = dialogComposer.consume(f52.i())
                val boxLayoutDirection = dialogComposer.consume(f52.p())
                val boxViewConfiguration = dialogComposer.consume(f52.u())
                val nodeCompanion = n42.v
                val boxFactory = nodeCompanion.a()
                val boxContent = ju6.n(backgroundModifier)
                if (dialogComposer.applier !is Applier) {
                    k42.m()
                }
                dialogComposer.startNode()
                if (dialogComposer.inserting) {
                    dialogComposer.createNode(boxFactory)
                } else {
                    dialogComposer.useNode()
                }
                dialogComposer.disableReusing()
                val boxUpdater = g9e.b(dialogComposer)
                g9e.j(boxUpdater, boxPolicy, nodeCompanion.d())
                g9e.j(boxUpdater, boxDensity, nodeCompanion.b())
                g9e.j(boxUpdater, boxLayoutDirection, nodeCompanion.c())
                g9e.j(boxUpdater, boxViewConfiguration, nodeCompanion.f())
                dialogComposer.enableReusing()
                boxContent.invoke(k9c.a(k9c.b(dialogComposer)), dialogComposer, 0)
                dialogComposer.startReplaceableGroup(2058660585)
                dialogComposer.startReplaceableGroup(-2137368960)
                val boxScope = cy0.a
                val columnModifier = e39.k(j8c.n(companion, 0.0f, 1, null), wd3.g(24f))
                val columnAlignment = alignment.m()
                // Inner Column layout node
                dialogComposer.startReplaceableGroup(-483455358)
                val columnPolicy = sy1.b(Arrangement.a_4.r(), columnAlignment, dialogComposer, 0)
                dialogComposer.startReplaceableGroup(-1323940314)
                val columnDensity = dialogComposer.consume(f52.i())
                val columnLayoutDirection = dialogComposer.consume(f52.p())
                val columnViewConfiguration = dialogComposer.consume(f52.u())
                val columnFactory = nodeCompanion.a()
                val columnContent = ju6.n(columnModifier)
                if (dialogComposer.applier !is Applier) {
                    k42.m()
                }
                dialogComposer.startNode()
                if (dialogComposer.inserting) {
                    dialogComposer.createNode(columnFactory)
                } else {
                    dialogComposer.useNode()
                }
                dialogComposer.disableReusing()
                val columnUpdater = g9e.b(dialogComposer)
                g9e.j(columnUpdater, columnPolicy, nodeCompanion.d())
                g9e.j(columnUpdater, columnDensity, nodeCompanion.b())
                g9e.j(columnUpdater, columnLayoutDirection, nodeCompanion.c())
                g9e.j(columnUpdater, columnViewConfiguration, nodeCompanion.f())
                dialogComposer.enableReusing()
                columnContent.invoke(k9c.a(k9c.b(dialogComposer)), dialogComposer, 0)
                dialogComposer.startReplaceableGroup(2058660585)
                dialogComposer.startReplaceableGroup(-1163856341)
                val columnScope = uy1.a
                // Children stack in call order: header, a 16 spacer, title, another 16 spacer,
                // then the status content.
                showPremiumHeader(dialogComposer, 0)
                val spacing = 16f
                phc.a(j8c.o(companion, wd3.g(spacing)), dialogComposer, 6)
                val title = ywc.c(R.string.premium_title, dialogComposer, 0)
                // The title style is built directly in kkd with size 20 and FontWeight.b.c() weight, not
                // taken from typography like the other titles.
                val titleSize = rkd.m(20)
                val titleColor = rx1.d(4282194507L)
                val titleWeight = FontWeight.b.c()
                fid.c(
                    title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                    kkd(
                        titleColor, titleSize, titleWeight, null, null, null, null, 0L, null, null, null, 0L, null, null, null,
                        null, 0L, null, 262136, null
                    ), dialogComposer, 0, 64, 32766
                )
                phc.a(j8c.o(companion, wd3.g(spacing)), dialogComposer, 6)
                // Keeps only bits 4 to 6 of i and sets bit 3. For i = 0x35 this passes 0x30 or 8 =
                // 0x38.
                showPremiumState(viewModel, onBuyPremium, dialogComposer, (i and 0x70) or 8)
                dialogComposer.endReplaceableGroup()
                dialogComposer.endReplaceableGroup()
                dialogComposer.endNode()
                dialogComposer.endReplaceableGroup()
                dialogComposer.endReplaceableGroup()
                // The close button comes after the inner column's five closing calls but before
                // the outer box's. It therefore belongs to the outer box and is positioned by
                // alignment.A(), not by the column's order.
                f16.a(
                    onClose,
                    j8c.C(
                        sh0.c(e39.k(boxScope.h(companion, alignment.A()), wd3.g(16f)), rx1.d(4285840587L), q5b.k()),
                        wd3.g(30f)
                    ),
                    false, null, PremiumContentSingletons.closeButtonContent, dialogComposer, (i shr 6) and 0xe, 12
                )
                dialogComposer.endReplaceableGroup()
                dialogComposer.endReplaceableGroup()
                dialogComposer.endNode()
                dialogComposer.endReplaceableGroup()
                dialogComposer.endReplaceableGroup()
            }
        }) as (Composer, Int) -> Unit,
        composer,
        ((i shr 6) and 0xe) or 0x180,
        0
    )
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateScope { composer1, _ ->
            showPremiumScreen(
                viewModel,
                onBuyPremium,
                onClose,
                composer1,
                i or 1
            )
        }
    }
}

@s22
fun showPremiumState(
    viewModel: PremiumViewModel,
    onBuyPremium: (PremiumProduct) -> Unit,
    parentComposer: Composer?,
    i: Int
) {
    // A null parentComposer throws NullPointerException here despite the nullable type.
    val owner = parentComposer!!
    val composer = owner.startRestartGroup(2037891182)
    // Remember the status LiveData for this view model
    composer.startReplaceableGroup(1157296644)
    val changed = composer.changed(viewModel)
    var liveData = composer.rememberedValue()
    // The LiveData is fetched again only when viewModel differs from the last pass or the slot
    // still holds the Composer.Empty marker. Otherwise the stored instance is reused, so every pass
    // hands w47.b the same object for the same view model.
    if (changed || liveData === Composer.Empty) {
        liveData = viewModel.getPremiumStatusLiveData()
        composer.updateRememberedValue(liveData)
    }
    composer.endReplaceableGroup()
    @Suppress("UNCHECKED_CAST")
    val premiumStatus = w47.b(liveData as LiveData<PremiumStatus>, composer, 8).value
    // A null value, as before the LiveData has emitted anything, is shown the same way as Loading.
    if (premiumStatus == null || premiumStatus == PremiumStatus.Loading) {
        composer.startReplaceableGroup(2037891424)
        y6a.b(null, 0L, 0.0f, composer, 0, 7)
        composer.endReplaceableGroup()
    } else if (premiumStatus == PremiumStatus.NotPremium) {
        composer.startReplaceableGroup(2037891507)
        showPremiumOptions(viewModel, onBuyPremium, composer, 8 or (i and 0x70))
        composer.endReplaceableGroup()
    } else if (premiumStatus == PremiumStatus.Premium) {
        composer.startReplaceableGroup(2037891587)
        showPremiumUser(composer, 0)
        composer.endReplaceableGroup()
    } else if (premiumStatus == PremiumStatus.PaymentPending) {
        composer.startReplaceableGroup(2037891651)
        showPaymentPending(composer, 0)
        composer.endReplaceableGroup()
    } else if (premiumStatus == PremiumStatus.PaymentSuccess) {
        composer.startReplaceableGroup(2037891715)
        showPaymentSuccess(composer, 0)
        composer.endReplaceableGroup()
    } else if (premiumStatus is PremiumStatus.Error) {
        // Error is matched by type, not equality, because it carries the exception. The final else
        // covers any other status and renders nothing between its two calls.
        composer.startReplaceableGroup(2037891773)
        showErrorContent(premiumStatus.exception, composer, 8)
        composer.endReplaceableGroup()
    } else {
        composer.startReplaceableGroup(2037891800)
        composer.endReplaceableGroup()
    }
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateScope { composer1, _ ->
            showPremiumState(
                viewModel,
                onBuyPremium,
                composer1,
                i or 1
            )
        }
    }
}

@s22
fun showPaymentPending(parentComposer: Composer?, i: Int) {
    val owner = parentComposer
    val composer = owner!!.startRestartGroup(-250476634)
    if (i == 0 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val companion = Modifier.D
        val modifier = j8c.n(companion, 0.0f, 1, null)
        val verticalArrangement = Arrangement.a_4.f()
        val horizontalAlignment = Alignment.a_4.m()
        // Column layout node
        composer.startReplaceableGroup(-483455358)
        val measurePolicy = sy1.b(verticalArrangement, horizontalAlignment, composer, 0)
        composer.startReplaceableGroup(-1323940314)
        val density = composer.consume(f52.i())
        val layoutDirection = composer.consume(f52.p())
        val viewConfiguration = composer.consume(f52.u())
        val nodeCompanion = n42.v
        val factory = nodeCompanion.a()
        val skippableUpdate = ju6.n(modifier)
        if (composer.applier !is Applier) {
            k42.m()
        }
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        composer.disableReusing()
        val updater = g9e.b(composer)
        g9e.j(updater, measurePolicy, nodeCompanion.d())
        g9e.j(updater, density, nodeCompanion.b())
        g9e.j(updater, layoutDirection, nodeCompanion.c())
        g9e.j(updater, viewConfiguration, nodeCompanion.f())
        composer.enableReusing()
        skippableUpdate.invoke(k9c.a(k9c.b(composer)), composer, 0)
        composer.startReplaceableGroup(2058660585)
        composer.startReplaceableGroup(-1163856341)
        val columnScope = uy1.a
        val title = ywc.c(R.string.thank_you, composer, 0)
        val typography = MaterialTheme.a
        val titleStyle = typography.c(composer, 8).l()
        fid.c(
            title,
            null,
            0L,
            0L,
            null,
            FontWeight.b.o(),
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            null,
            titleStyle,
            composer,
            0,
            64,
            32734
        )
        phc.a(
            j8c.o(
                companion,
                wd3.g(8f)
            ),
            composer,
            6
        )
        fid.c(
            ywc.c(R.string.premium_payment_pending_message, composer, 0),
            null,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            null,
            typography.c(composer, 8).c(),
            composer,
            0,
            64,
            32766
        )
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
    }
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateScope { composer1, _ ->
            showPaymentPending(
                composer1,
                i or 1
            )
        }
    }
}

@s22
fun showPaymentSuccess(parentComposer: Composer?, i: Int) {
    val owner = parentComposer
    val composer = owner!!.startRestartGroup(-2011987589)
    if (i == 0 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val companion = Modifier.D
        val modifier = j8c.n(companion, 0.0f, 1, null)
        val verticalArrangement = Arrangement.a_4.f()
        val horizontalAlignment = Alignment.a_4.m()
        // Column layout node
        composer.startReplaceableGroup(-483455358)
        val measurePolicy = sy1.b(verticalArrangement, horizontalAlignment, composer, 0)
        composer.startReplaceableGroup(-1323940314)
        val density = composer.consume(f52.i())
        val layoutDirection = composer.consume(f52.p())
        val viewConfiguration = composer.consume(f52.u())
        val nodeCompanion = n42.v
        val factory = nodeCompanion.a()
        val skippableUpdate = ju6.n(modifier)
        if (composer.applier !is Applier) {
            k42.m()
        }
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        composer.disableReusing()
        val updater = g9e.b(composer)
        g9e.j(updater, measurePolicy, nodeCompanion.d())
        g9e.j(updater, density, nodeCompanion.b())
        g9e.j(updater, layoutDirection, nodeCompanion.c())
        g9e.j(updater, viewConfiguration, nodeCompanion.f())
        composer.enableReusing()
        skippableUpdate.invoke(k9c.a(k9c.b(composer)), composer, 0)
        composer.startReplaceableGroup(2058660585)
        composer.startReplaceableGroup(-1163856341)
        val columnScope = uy1.a
        val title = ywc.c(R.string.thank_you, composer, 0)
        val typography = MaterialTheme.a
        val titleStyle = typography.c(composer, 8).l()
        fid.c(
            title,
            null,
            0L,
            0L,
            null,
            FontWeight.b.o(),
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            null,
            titleStyle,
            composer,
            0,
            64,
            32734
        )
        phc.a(
            j8c.o(
                companion,
                wd3.g(8f)
            ),
            composer,
            6
        )
        fid.c(
            ywc.c(R.string.premium_payment_success_message, composer, 0),
            null,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            null,
            typography.c(composer, 8).c(),
            composer,
            0,
            64,
            32766
        )
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
    }
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateScope { composer1, _ ->
            showPaymentSuccess(
                composer1,
                i or 1
            )
        }
    }
}

@s22
private fun showErrorContent(
    exception: Exception,
    parentComposer: Composer?,
    i: Int
) {
    // There is no skip check here, so the message is looked up and the text call made on every
    // invocation.
    val composer = parentComposer!!.startRestartGroup(-1168409181)
    // The first matching type wins, and SubsLoadingException and SubsQueryException share one
    // message. Any other Exception falls through to the generic text.
    val string = ywc.c(
        if (exception is SubsLoadingException || exception is SubsQueryException) {
            R.string.premium_loading_subs_error
        } else if (exception is BillingConnectionException) {
            R.string.premium_connection_error
        } else if (exception is SubscriptionUpgradeException) {
            R.string.premium_upgrade_error
        } else if (exception is PremiumStatusLoadingException) {
            R.string.premium_status_loading_error
        } else {
            R.string.premium_generic_error
        },
        composer,
        0
    )
    val textAlign = TextAlign.b.a()
    val fontSize = rkd.m(16)
    // 65014 is 65535 minus 521, clearing bits 0, 3 and 9 for the three arguments given: the text,
    // fontSize and the TextAlign.g alignment.
    fid.c(
        string, null, 0L, fontSize, null, null, null, 0L, null, TextAlign.g(
            textAlign
        ), 0L, 0, false, 0, null, null, composer, 1073744896, 64, 65014
    )
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateScope { composer1, _ ->
            showErrorContent(exception, composer1, i or 1)
        }
    }
}
