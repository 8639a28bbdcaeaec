package com.hello.jnitest

import com.hello.jnitest.DevInfo.DevListInfo

class StartScanCallBack(private val onCallBack: (DevListInfo) -> Unit) : Myclass.jniCallBack {
    override fun updateTime(ip: Any?) {
        // A null or non-DevListInfo argument throws here instead of reaching onCallBack.
        val lAddr: DevListInfo = ip as DevListInfo
        onCallBack(lAddr)
    }


}
