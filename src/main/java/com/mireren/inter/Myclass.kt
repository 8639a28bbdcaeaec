/*
 * Wraps a native library behind the JniMarker interface. The constructor loads the named library,
 * and each override hands its arguments unchanged to the matching external wlt_ function and
 * returns its result. Only init, loadLib, openColorBar and setColorBar add log lines. getInstance
 * keeps one shared instance. The color bar calls pass an int around: openColorBar returns the
 * value it logs as fd, and setColorBar, getChipType and closeColorBar each take such an fd.
 */
package com.mireren.inter

import android.util.Log
import app.jni.JniLoader
import app.jni.JniMarker

class Myclass constructor(lib:String): JniLoader(),JniMarker {
    val TAG = Myclass::class.java.simpleName
    val lib:String = lib

    private  external fun wlt_isSupport():Int 
    external fun wlt_tdrMethodSet():String 
    external fun wlt_tdrInit():Int 
    external fun wlt_tdrExit() 
    external fun wlt_tdrDebug(debug:Int) 
    external fun wlt_tdrTest():IntArray 
    external fun wlt_tdrSkew():IntArray 
    external fun wlt_tdrTestP4():IntArray 
    external fun wlt_tdrSkewP4():IntArray 
    private  external fun wlt_phyInit():Int 
    private  external fun wlt_getPhyPara(para:String, data:Int):LongArray 
    external fun wlt_openColorBar():Int 
    external fun wlt_closeColorBar(fd:Int) 
    external fun wlt_setColorBar(fd:Int, type:Int) 
    external fun wlt_getChipType(fd:Int):Int


    /**
     * TAG and lib are declared above this block, so both are already set when loadLib logs TAG.
     * The library has to be loaded before any external function here is called, or that call
     * throws UnsatisfiedLinkError.
     */
    init {
        loadLib(lib)
    }

    companion object {
        @Volatile
        var instance: Myclass? = null



        /**
         * Double-checked locking: only the call that creates the instance uses lib, so later calls
         * with another name get the first object and load nothing.
         */
        fun getInstance(lib: String): Myclass {
            return instance ?: synchronized(Myclass::class) {
                instance ?: Myclass(lib).also { instance = it }
            }
        }
    }



    override fun methodSet(): String {
        return wlt_tdrMethodSet()
     }

    override fun init(): Int {
        Log.e(TAG, "init   ")
        return wlt_tdrInit()
     }

    override fun exit() {
        wlt_tdrExit()
     }

    override fun debug(debug: Int) {
        wlt_tdrDebug(debug)
     }

    override fun test(): IntArray {
        return wlt_tdrTest()
     }

    override fun skew(): IntArray {
        return wlt_tdrSkew()
     }

    override fun testP4(): IntArray {
        return wlt_tdrTestP4()
     }

    override fun SkewP4(): IntArray {
        return wlt_tdrSkewP4()
     }

    override fun phyInit(): Int {
        return wlt_phyInit()
     }

    override fun getPhyPara(para: String, data: Int): LongArray {
        return wlt_getPhyPara(para, data)
     }


    override
    fun loadLib(lib: String) {
        Log.e(TAG, "com.mireren.inter LoadLib   lib = [$lib]")
        System.loadLibrary(lib)
    }

    override fun openColorBar():Int {
        val fd = wlt_openColorBar()
        Log.e(TAG, "openColorBar  $fd ")
        return fd
    }

    override fun closeColorBar(fd:Int) {
        wlt_closeColorBar(fd)
    }

    override fun setColorBar(fd:Int, type:Int) {
        Log.e(TAG, "setColorBar   fd = [$fd], type = [$type]")
        wlt_setColorBar(fd, type)
    }

    override fun getChipType(fd:Int):Int{
        return wlt_getChipType(fd)
    }
}
