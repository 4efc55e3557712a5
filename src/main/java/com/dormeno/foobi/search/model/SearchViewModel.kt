package com.dormeno.foobi.search.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import com.dormeno.foobi.search.data.SearchData
import com.dormeno.foobi.search.repository.SearchRepository

import kotlinx.coroutines.Dispatchers

import retrofit2.HttpException

import java.io.IOException

class SearchViewModel : ViewModel() {
    val repository = SearchRepository()

    /**
     * 식품 검색 데이터 불러오는 함수
     */
    fun getFoodList(foodName: String) : LiveData<List<SearchData>?> = liveData(Dispatchers.IO) {
        // Runs on the IO dispatcher. Each call builds a new LiveData that emits the result once, or
        // null when the request fails, which the screens show as no results.
        val data = try { repository.getFoodList(foodName) } catch (e: IOException) { null } catch (e: HttpException) { null }
        emit(data)
    }
}
