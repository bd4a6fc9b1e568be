package com.px7.app

import android.app.Application
import app.ui.appIconImageLoader
import androidx.work.Configuration
import coil.ImageLoaderFactory
import app.ui.startApp
import com.px7.core.client.core.XCore

/** The Application: starts the virtual core, then Koin with the app's modules. */
class AppShell : Application(), ImageLoaderFactory, Configuration.Provider {

    /** WorkManager starts on first use with this (PurchasesHandler has purchases acknowledged through it). */
    override val workManagerConfiguration get() = Configuration.Builder().build()

    /** Coil's loader for the whole app: it also loads the icons of listed and cloned apps. */
    override fun newImageLoader() = appIconImageLoader(this)

    override fun onCreate() {
        super.onCreate()
        XCore.get().startup(this)
        startApp(this)
    }
}
