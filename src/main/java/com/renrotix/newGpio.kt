/*
 * Loads a native GPIO library when built and forwards open, close, read and write calls to it,
 * with one object shared through getInstance. setFunValue opens the device lazily the first time
 * and tracks this with a flag held in the companion.
 */
package com.renrotix

import android.util.Log

import app.jni.FunValueProvider
import app.jni.JniLoader

class newGpio(val lib: String) : JniLoader(), FunValueProvider {
    val TAG = (this::class.java.simpleName)


    override fun loadLib(lib: String) {
        Log.e(TAG, "loadLib" + "   lib = [" +lib+ "]" );
        System.loadLibrary(lib)
    }
    companion object {
        @Volatile
        var instance: newGpio? = null
        /**
         * This flag lives in the companion, so every newGpio object shares it. open does not set
         * it; only setFunValue and close change it.
         */
        private var isOpen = false
        /**
         * lib only matters for the first call; later calls return the existing object.
         */
        fun getInstance(lib: String): newGpio =
            instance ?: synchronized(newGpio::class) {
                instance ?: newGpio(lib).also { instance = it }
            }
    }

    init {
        loadLib(lib)
    }

    override fun open(): Int {
        Log.d(TAG, "open   ");
        return openGpio();
    }

    override fun close() {
        // Clearing the flag makes the next setFunValue open the device again.
        isOpen = false
        closeGpio();
    }

    override fun getValue(cmd: Int) {
        getFunValue(cmd);
    }

    override fun setgpio(cmd: Int, arg: Int) {
        setGpio(cmd, arg);
    }

    external fun setGpio(cmd: Int, arg: Int);
    external fun getFunValue(cmd: Int);
    external fun openGpio(): Int

    external fun closeGpio()

    external fun getId(): String

    external fun setFunAndValue(fun_num: Int, fun_value:Int): Int

    private var id: String? = null

    // GPIO方法需要open和close一次
    override fun setFunValue(funnum: Int, funval: Int): Int {
        // The device is opened lazily, once. isOpen becomes true only when open() succeeds.
        if(!isOpen) {
            // A negative open result leaves isOpen false, so the next call retries the open. The
            // native setter still runs either way.
            isOpen = open() >= 0
        }
        val result = setFunAndValue(funnum, funval)
        Log.d(TAG, "setFunValue   funnum = [" + funnum + "], funval = [" + funval + "],result = [" + result + "]")
        return result;
    }
}
