package jp.co.lorrovia.presentation.scenes.notice

import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class InvokeGetImageTaskFunction constructor(private val model:NoticeViewModel) : (() -> Drawable) -> MutableLiveData<Drawable> {
	override fun invoke(receiver:() -> Drawable): MutableLiveData<Drawable> {
		val drawableLiveData:MutableLiveData<Drawable> = MutableLiveData()
		// The returned LiveData stays empty until the coroutine finishes. The value is assigned
		// with postValue, so the loader can run off the main thread.
		model.launch(Dispatchers.IO) {
			val result:Drawable = receiver.invoke()
			drawableLiveData.postValue(result)
		}
		return drawableLiveData
	}
}
