package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.px7.core.client.core.XCore
import kotlinx.coroutines.Dispatchers

class GmsInstallationViewModel(private val core: XCore) : ViewModel() {
    /** Installs Google services into the core once the GMS page observes it: loading, then success or the error. */
    val installResult: LiveData<Result> = liveData(Dispatchers.IO) {
        emit(Resource.Loading())
        emit(
            try {
                check(core.installGms()) { "The core did not install Google services" }
                Resource.Success(Unit)
            } catch (e: Exception) {
                Resource.Error(e)
            }
        )
    }
}
