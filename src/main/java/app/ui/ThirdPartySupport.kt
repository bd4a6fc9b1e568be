package app.ui

/** Which apps can run as clones: any app but this one (a copy of the cloner would clone into itself). */
class ThirdPartySupport {
    fun isSupported(hostPackageName: String, packageName: String): Boolean = packageName != hostPackageName
}
