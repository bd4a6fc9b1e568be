package app.ui

import android.content.Context
import coil.ImageLoader
import coil.decode.DataSource
import coil.fetch.DrawableResult
import coil.fetch.FetchResult
import coil.fetch.Fetcher
import coil.request.Options
import com.px7.app.core.data.X7AppData

/** Loads an app's icon from the package manager. */
private class AppIconFetcher(private val packageName: String, private val options: Options) : Fetcher {
    override suspend fun fetch(): FetchResult =
        DrawableResult(options.context.packageManager.getApplicationIcon(packageName), false, DataSource.DISK)
}

/** The app's ImageLoader: rememberAsyncImagePainter(app) shows the icon of an AppEntry or an X7AppData. */
fun appIconImageLoader(context: Context): ImageLoader = ImageLoader.Builder(context)
    .components {
        add(Fetcher.Factory<AppEntry> { app, options, _ -> AppIconFetcher(app.packageName, options) })
        add(Fetcher.Factory<X7AppData> { app, options, _ -> AppIconFetcher(app.packageName, options) })
    }
    .build()
