/*
 * Holds public LiveData for a study calendar screen: Messages for the calendar and the unlock
 * catalog, plus refreshing and loading flags for the screen to write and observe.
 */
package com.mirivan.cnc.viewmodel

import androidx.lifecycle.MutableLiveData
import com.melbelix.baselib.bean.res.PeriodCalendarBean
import com.melbelix.baselib.bean.res.PeriodUnlockCatalogBean
import com.melbelix.baselib.network.Message
import com.melbelix.baselib.network.repository.CourseRepository
import com.melbelix.baselib.viewModel.BaseRvViewModel

class StudyCalendarViewModel : BaseRvViewModel<CourseRepository>() {
    val calendarMessage = MutableLiveData<Message<PeriodCalendarBean>>()
    val catalogMessage = MutableLiveData<Message<List<PeriodUnlockCatalogBean>>>()
    var refreshing = MutableLiveData<Boolean>()
    var loading = MutableLiveData<Boolean>()

    /**
     * Observers first see loading true and refreshing false, until the screen changes them.
     */
    init {
        refreshing.value = false
        loading.value = true
    }
}
