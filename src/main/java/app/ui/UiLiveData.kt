package app.ui

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/** A view model's LiveData: update sets the value on the main thread and posts it from others. */
class UiLiveData<T> : MutableLiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)

    fun update(value: T?) {
        if (Looper.myLooper() == Looper.getMainLooper()) this.value = value else postValue(value)
    }

    fun current(): T? = value
}

typealias StateLiveData<T> = UiLiveData<T>
