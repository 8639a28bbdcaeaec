package com.mireren.gpio

import android.util.Log
import app.jni.FunValueProvider
import app.jni.JniLoader

class JniGpio constructor(lib:String):JniLoader(),FunValueProvider{
    val TAG = JniGpio::class.java.simpleName
    val lib:String = lib




    init {
        loadLib(lib)
    }

    companion object {
        @Volatile
        var instance: JniGpio? = null
        // The GPIO device is opened lazily on the first setFunValue call
        private var isOpen = false



        /**
         * Only the first call's lib is loaded; later calls return that instance whatever lib they
         * pass.
         */
        fun getInstance(lib: String): JniGpio {
            return instance ?: synchronized(JniGpio::class) {
                instance ?: JniGpio(lib).also { instance = it }
            }
        }
    }



    override




    /**
     * Opens the device on the first call and again after every close() or failed open; isOpen
     * sits in the companion, so all instances share it.
     */
    fun setFunValue(funnum: Int, funval: Int): Int {
        Log.d(TAG,"setFunValue   funnum = [$funnum], funval = [$funval]")
        if (!isOpen){
            isOpen = open() >= 0
        }
        return setFunAndValue(funnum, funval)
    }
    override fun close(){
        isOpen = false
        closeGpio()
    }

    override fun open():Int{
        Log.d(TAG,"open   ")
        return openGpio()
    }
    override fun setgpio(cmd:Int,arg:Int){
        Log.d(TAG,"skipp rk")
    }
    override fun getValue(cmd:Int){
        Log.d(TAG,"skipp rk")
    }

    override fun loadLib(lib: String) {
        System.loadLibrary(lib)
    }

    private external fun openGpio():Int
    private external fun closeGpio()
    private external fun setFunAndValue(funnum:Int,funval:Int):Int 
}
