package com.vallenix.zebra.live.module.large.resource

import com.vallenix.zebra.live.common.mvvm.BaseViewModel
import com.vallenix.zebra.live.network.api.LiveRoomApis
import com.vallenix.zebra.live.network.api.ResourceInfoVO
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.lifecycle.viewModelScope
import unnamed.AppContext
import unnamed.safeLaunch

class LiveResourceInfoViewModel : BaseViewModel() {
    val errorTypeFlow = MutableStateFlow<AppContext.ErrorType?>(null)
    val resourceInfoFlow = MutableStateFlow<List<ResourceInfoVO>>(listOf())

    fun init() {
        // On failure the error is logged and errorTypeFlow becomes unknown, which shows the
        // download error dialog. It is cleared first, so a retry that fails again shows it again.
        errorTypeFlow.value = null
        viewModelScope.safeLaunch(
            onError = { _, error, _ ->
                logger.put("ErrorType", error.message).log("getEpisodeFail")
                errorTypeFlow.value = AppContext.ErrorType.unknown
            }
        ) {
            // A result equal to the current list does not notify collectors again.
            resourceInfoFlow.emit(LiveRoomApis.getResourceInfos(roomInterface.getRoomInfo().getEpisodeId(), true))
        }
    }
}
