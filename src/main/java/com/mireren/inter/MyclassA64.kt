/*
 * Opens a tty through native code and exposes it as a FileDescriptor with an input and an output
 * stream built on it. open passes only baud and tty to the native side; the three port names are
 * just logged. mFd and both streams are set by open, read back through the getters and
 * writeNotClose, and released by destroy, which also calls the native close.
 */
package com.mireren.inter

import android.util.Log
import app.jni.JniLoader
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

class MyclassA64 constructor(lib:String):JniLoader(){
    val TAG = MyclassA64::class.java.simpleName
    var mFd:FileDescriptor? = null
    var mFileInputStream:FileInputStream? = null
    var mFileOutputStream:FileOutputStream? = null

    private external fun wlt_opentty(baud:Int, tty:Int):FileDescriptor?
    private external fun wlt_configtty(fd:Int, flow_ctrl:Int, databits:Int, stopbits:Int, parity:Int):Int
    private external fun wlt_closetty()
    private external fun wlt_cleartty()


    init {
        loadLib(lib)
    }

    companion object {
        @Volatile
        var instance: MyclassA64? = null



        fun getInstance(lib: String): MyclassA64 {
            return instance ?: synchronized(MyclassA64::class) {
                instance ?: MyclassA64(lib).also { instance = it }
            }
        }
    }



    override fun cleanRead() {
        Log.e(TAG, "$TAG skip")
     }

    override fun cleanWrite() {
        Log.e(TAG, "$TAG skip")
     }

    override fun clean() {
        wlt_cleartty()
     }

    /**
     * When the native call returns null, mFd becomes null, but streams from an earlier successful
     * open are left in place.
     */
    override fun open(k2port:String, k3port:String, kmport:String, baud:Int, tty:Int):FileDescriptor? {
        Log.e(TAG, "open   k2port = [$k2port], k3port = [$k3port], kmport = [$kmport], baud = [$baud], tty = [$tty]")
        val descriptor = wlt_opentty(baud, tty)
        mFd = descriptor
        if (descriptor != null) {
            mFileInputStream = FileInputStream(descriptor)
            mFileOutputStream = FileOutputStream(descriptor)
        }
        return mFd
     }

    override fun getFd():FileDescriptor? = mFd
    override fun getInputStream():FileInputStream? = mFileInputStream
    override fun getOutputStream():FileOutputStream? = mFileOutputStream


    override fun configTTY(fd:Int, flow_ctrl:Int, databits:Int, stopbits:Int, parity:Int):Int {
        return wlt_configtty(fd, flow_ctrl, databits, stopbits, parity)
    }

    /**
     * Both steps are skipped while outputStream is null, so writing before a successful open does
     * nothing.
     */
    override fun writeNotClose(bytes:ByteArray) {
        if (outputStream != null)
            outputStream!!.flush()
        if (outputStream != null)
            outputStream!!.write(bytes)
    }

    /**
     * Only Error is caught. An IOException from either close reaches the caller, and then the
     * later steps, including wlt_closetty, do not run. mFd is not cleared, so getFd still returns
     * the old descriptor afterwards.
     */
    @Throws(IOException::class)
    override fun destroy() {
        try {
            if (mFileInputStream != null)
                mFileInputStream!!.close()
            if (mFileOutputStream != null)
                mFileOutputStream!!.close()
            mFileInputStream = null
            mFileOutputStream = null
            wlt_closetty()
        }catch (e: Error) {
            e.printStackTrace()
        }
    }

    override
    fun loadLib(lib: String) {
        Log.e(TAG, "LoadLib   lib = [$lib]")
        System.loadLibrary(lib)
    }
}
