package app.ui

/** org.greenrobot's EventBus under the app's names; CoreModule builds the one instance (with EventBusIndex). */
typealias dw3 = org.greenrobot.eventbus.EventBus

typealias EventBus = org.greenrobot.eventbus.EventBus

typealias AppEventBus = org.greenrobot.eventbus.EventBus

typealias Subscribe = org.greenrobot.eventbus.Subscribe

typealias EventSubscriber = org.greenrobot.eventbus.Subscribe
