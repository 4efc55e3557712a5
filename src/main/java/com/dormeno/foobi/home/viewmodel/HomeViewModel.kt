package com.dormeno.foobi.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.google.gson.JsonObject
import com.dormeno.foobi.home.data.Ment
import com.dormeno.foobi.home.model.HomeRepository
import kotlinx.coroutines.Dispatchers
import java.io.IOException

class HomeViewModel : ViewModel() {

    /**
     * This is public and points to the same shared repository instance.
     */
    val repository = HomeRepository.instance

    fun getFullData(userId: Int, datetime: String): LiveData<JsonObject> {
        // Each call issues a fresh request; results are not cached between calls. A request that
        // fails to reach the server emits nothing, rather than ending the app.
        return liveData(Dispatchers.IO) {
            try { emit(repository.getFullData(userId, datetime)) } catch (e: IOException) { e.printStackTrace() }
        }
    }

    /* 사용할 함수 모음 */
    fun getTodayTip(userId: Int, datetime: String): LiveData<Ment> {
        return liveData(Dispatchers.IO) {
            try { emit(repository.getTodayTip(userId, datetime)) } catch (e: IOException) { e.printStackTrace() }
        }
    }

}
