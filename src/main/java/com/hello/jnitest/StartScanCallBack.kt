/*
 * Adapts a Kotlin function to the native device callback by casting each reported object to
 * DevListInfo.
 */
package com.hello.jnitest

import com.hello.jnitest.DevInfo.DevListInfo

class StartScanCallBack(private val onCallBack: (DevListInfo) -> Unit) : Myclass.jniCallBack {
    override fun updateTime(device: Any?) {
        onCallBack(device as DevListInfo)
    }


}
