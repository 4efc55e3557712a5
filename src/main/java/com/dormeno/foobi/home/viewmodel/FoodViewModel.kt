package com.dormeno.foobi.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.dormeno.foobi.home.data.FoodNutrientDetailData
import com.dormeno.foobi.home.model.FoodRepository
import kotlinx.coroutines.Dispatchers
import java.io.IOException

class FoodViewModel : ViewModel() {

    private val respository = FoodRepository.instance

    /* 사용할 함수 모음 */
    fun getFoodNutrientData(userId: Int, foodNo: Int): LiveData<FoodNutrientDetailData> {
        // Each call builds a new LiveData that runs the request on IO when observed and emits
        // once. A request that fails to reach the server emits nothing, rather than ending the app.
        return liveData(Dispatchers.IO) {
            try { emit(respository.getFoodNutrientData(userId, foodNo)) } catch (e: IOException) { e.printStackTrace() }
        }
    }

}
