package app.ui

import com.px7.app.ui.home.HomeActivity
import org.greenrobot.eventbus.SubscriberMethod
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.meta.SubscriberInfo
import org.greenrobot.eventbus.meta.SubscriberInfoIndex
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The app's @Subscribe methods by subscriber class, so that EventBus takes them from here instead
 * of scanning the classes (CoreModule adds it to the one bus). Keep it in step with the annotations.
 */
class EventBusIndex : SubscriberInfoIndex {

    private class Handler(val method: String, val eventType: Class<*>, val threadMode: ThreadMode = ThreadMode.POSTING)

    private class Info(subscriberClass: Class<*>, private val handlers: List<Handler>) :
        AbstractSubscriberInfo(subscriberClass, null, true) {
        override fun getSubscriberMethods(): Array<SubscriberMethod> =
            handlers.map { createSubscriberMethod(it.method, it.eventType, it.threadMode) }.toTypedArray()
    }

    private val index = mapOf<Class<*>, List<Handler>>(
        HomeActivity::class.java to listOf(Handler("onEvent", PremiumEvent::class.java, ThreadMode.MAIN)),
        HomeViewModel::class.java to listOf(Handler("onEvent", AppsChangedEvent::class.java), Handler("onEvent", AppsRefreshEvent::class.java)),
        PremiumViewModel::class.java to listOf(Handler("onEvent", PurchaseEvent::class.java)),
        PremiumStore::class.java to listOf(Handler("onEvent", PurchaseEvent::class.java)),
    )

    override fun getSubscriberInfo(subscriberClass: Class<*>): SubscriberInfo? =
        index[subscriberClass]?.let { Info(subscriberClass, it) }
}
