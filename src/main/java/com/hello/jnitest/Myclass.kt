/*
 * Wraps a native library that is loaded when the object is built, and exposes it through JniLoader
 * overrides: a serial port, stream buffers, video playback, device scanning and camera settings.
 * open picks a port path from the device brand, asks native code for a descriptor, and wraps that
 * one descriptor in both an input and an output stream. destroy closes those streams and the
 * native port. Callers share one object through getInstance. startScan registers a callback, runs
 * discovery on its own thread, then triggers a refresh and reports completion.
 */
package com.hello.jnitest

import android.os.Build
import android.util.Log

import app.device.BoardInfo
import app.jni.JniLoader

import com.hello.jnitest.DevInfo.DevListInfo

import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.FileOutputStream

import kotlin.concurrent.thread

import kotlinx.coroutines.delay

class Myclass(val lib: String) : JniLoader() {
    val TAG = (this::class.java.simpleName)


    override fun loadLib(lib: String) {
        Log.e(TAG, "jnitest " + "LoadLib" + "   lib = [" +lib+ "]" );
        System.loadLibrary(lib)
    }
    /**
     * Self reference that destroy logs and hands to seriaClose so native code receives this
     * object.
     */
    val clas: Myclass = this;
    /**
     * Input and output streams are built from the same descriptor in open and cleared together in
     * destroy, so both are null or both are set; open treats a non-null input stream as a port
     * that is still open.
     */
    var mFileInputStream: FileInputStream? = null
    var mFileOutputStream: FileOutputStream? = null
    /**
     * Holds the last result of seriaOpen, which is null when the native open gave no descriptor.
     */
    var mFd: FileDescriptor? = null

    /**
     * The initializer runs after TAG and the fields above are set, so TAG is already available
     * when loadLib logs it.
     */
    init {
        loadLib(lib)

    }
    /**
     * Returns null when no descriptor is produced; open builds streams only for a non-null result.
     */
    external fun seriaOpen(port: String, baud: Int): FileDescriptor?

    external fun seriaClose(instance: Myclass)

    external fun seriaClear()

    external fun seriaClearRead()

    external fun seriaClearWrite()

    /**
     * 配置串口方法
     */
    override fun configTTY(
        fd: Int,
        flow_ctrl: Int,
        databits: Int,
        stopbits: Int,
        parity: Int
    ): Int {
        // No configuration is done here: the call only logs and always returns -1.
        Log.e(TAG, this::class.java.simpleName + " skip");
        return -1;
    }

    private external fun wlt_isSupport(): Int;

    private external  fun wlt_phyInit(): Int

    external fun wlt_getPhyPara(para: String, data: Int): LongArray

    private external fun getStreamBuffer(index: Int): ByteArray;
    /**
     * Both buffer getters forward the index unchanged to their own native reader.
     */
    override fun getBuffer(index: Int): ByteArray {
        return getStreamBuffer(index)
    }    private external fun getStreamBuffer2(index: Int): ByteArray;
    override fun getBuffer2(index: Int): ByteArray {
        return getStreamBuffer2(index)
    }


    override fun getFd(): FileDescriptor? {
        return mFd
    }


    override fun getInputStream(): FileInputStream? {
        return mFileInputStream
    }


    override fun getOutputStream(): FileOutputStream? {
        return mFileOutputStream
    }

    /**
     * clean, cleanRead and cleanWrite each map onto one native clear call and do not touch the
     * Kotlin streams.
     */
    override fun clean() {
        seriaClear();
    }

    override fun cleanRead() {
        seriaClearRead();
    }

    override fun cleanWrite() {
        seriaClearWrite();
    }



    companion object {
        /**
         * Volatile makes a new instance written by one thread visible to the unlocked first check
         * in other threads.
         */
        @Volatile
        var instance: Myclass? = null


        /**
         * Double-checked creation: the second check inside the lock stops two threads from both
         * constructing. lib only matters for the first call; later calls return the existing
         * object whatever name they pass.
         */
        fun getInstance(lib: String): Myclass =
            instance ?: synchronized(Myclass::class) {
                instance ?: Myclass(lib).also { instance = it }
            }
    }

    /**
     * 打开串口, (单例形式)
     *
     * @param k2port  串口号K2的地址
     * @param k3port  串口号K3的地址
     * @param kmport  串口号K5等其他型号地址
     * @param baud   波特率
     */
    override fun open(
        k2port: String, k3port: String,
        kmport: String, baud: Int, tty: Int
    ): FileDescriptor? {
        // A port that is still open is closed first, so its streams and descriptor are not lost.
        if (mFileInputStream != null) destroy()


        var port = k2port
        Log.e(TAG, "open 123 " + " k2port = [" +k2port+ "], k3port = [" +k3port+ "], kmport = [" +kmport+ "], baud = [" +baud+ "], tty = [" +tty+ "]" );
        val build = BoardInfo.INSTANCE
        // The brand is matched by substring and K2 is tested first, so a brand such as "K2K3" uses
        // k2port, "XK3" uses k3port and any other brand uses kmport. tty is only logged, and baud
        // goes straight to seriaOpen.
        val brand = Build.BRAND
        if (brand.contains("K2")) {
            port;
        } else if (brand.contains("K3")) {
            port = k3port;
        } else {
            port = kmport;
        }
        /* Open the serial port */
        val descriptor = seriaOpen(port, baud)
        // mFd is replaced even on failure, so getFd returns null after an open that produced no
        // descriptor, and the streams stay null.
        mFd = descriptor
        if (descriptor != null) {
            mFileInputStream = FileInputStream(descriptor);
            mFileOutputStream = FileOutputStream(descriptor);
        }

        return mFd
    }
    /**
     * Closes the streams before seriaClose so neither stream is used after the native port is
     * released. Only Error throwables are caught and printed.
     */
    override fun destroy() {
        try {
            Log.e(TAG, "close class " + clas);
            if (mFileInputStream != null) {
                mFileInputStream?.close();
            }
            if(mFileOutputStream != null) {
                mFileOutputStream?.close();
            }
            mFileInputStream = null
            mFileOutputStream = null;
            seriaClose(clas)

        } catch (e: Error) {
            e.printStackTrace();
        }
    }
    /**
     * The first flush pushes out anything already pending before the new bytes. With no open port,
     * every ?. call is skipped and nothing is written.
     */
    override fun writeNotClose(bytes: ByteArray) {
        getOutputStream()?.flush()
        getOutputStream()?.write(bytes)
        getOutputStream()?.flush()
    }



    /**
     * Native code reports each found device through updateTime as an untyped object, which
     * StartScanCallBack casts to DevListInfo.
     */
    interface jniCallBack {
        /**
         * 更新时间
         */
        fun updateTime(device: Any?)
    }


    /**
     * 更新设备列表接口
     */
    private external fun setUpdateTimeCallback(callback: jniCallBack)


    /**
     * 获取本地ip直播流接口
     */
    private external fun LiveVideoPlayInit2(rtspAddress: String);

    /**
     * Forwards the address to native code; the native call returns nothing, so the result is Unit.
     */
    override fun liveVideoPlayInit2(rtspAddress: String) {
        return LiveVideoPlayInit2(rtspAddress);
    }

    external fun LiveVideoPlayExit2(index: Int): Int

    override fun liveVideoPlayExit2(index: Int): Int {
        return LiveVideoPlayExit2(index);
    }

    private external fun IsCrossSegment(index: Int);
    override fun isCrossSegment(index: Int) {
        return IsCrossSegment(index);
    }


    private  external fun init(): Int;
    /**
     * The native init result is dropped.
     */
    override fun initVideo() {
        init();
    }

    private  external fun AppExit();
    override fun exitVideo() {
        AppExit();
    }


    /**
     * 扫描前获取当前设备所连接ip，刷新局域网内设备信息
     */
    private external fun DiscoverIp(ip: String)

    private external fun IsH264Format(): Int
    override fun isH264Format(): Int {
        return IsH264Format();
    }
    private external fun JavaCallJniRefresh()

    private external fun stopSearchNow()

    override fun stopScan() {
        stopSearchNow();
    }
    override suspend fun startScan(localIp: String, callBack: (DevListInfo) -> Unit, finish: () -> Unit) {

        // The callback is registered before discovery starts so devices reported by DiscoverIp
        // reach callBack.
        setUpdateTimeCallback(StartScanCallBack(callBack))
        // Discovery runs on a separate thread so this suspend call does not block on it.
        thread {
            DiscoverIp(localIp)
        }
        // Suspends for 5 ms before the refresh is requested.
        delay(5);


        JavaCallJniRefresh()

        // finish runs once JavaCallJniRefresh returns, even if the discovery thread is still
        // running.
        finish()
        Log.e(TAG, "finish");
    }

    /**
     * 获取key接口
     */
    private external fun GetKey(): String

    override fun getKey(): String {
        return GetKey();
    }


    private external fun Reset(index: Int): Int

    /**
     * 恢复出厂设置
     */
    override fun reset(index: Int): Boolean {
        // reset, reStart and setLocalTime all treat a native result of 0 as success and any other
        // value as failure.
        return Reset(index) == 0;
    }

    private external fun SetModifyUserPassword(password: String): Int;

    /**
     * 修改密码
     */
    override fun revisePassword(password: String): Boolean {
        val result = SetModifyUserPassword(password);
        // The password is masked in the log, while the native result is shown.
        Log.e(TAG, "revisePassword" + "   password = [***] resule=[" +result+ "]")
        return result == 0;
    }

    private external fun ReStart(index: Int): Int

    /**
     * 重启
     */
    override fun reStart(index: Int): Boolean {
        return ReStart(index) == 0;
    }
    private external fun GetVideoCapability(
        IPCIpAddress: String,
        username: String,
        password: String
    ): String;

    /**
     * 获取设备视频能力
     */
    override fun getVideoCapability(
        IPCIpAddress: String,
        username: String,
        password: String
    ): String {
        return GetVideoCapability(IPCIpAddress, username, password)

    }
    private external fun GetVideoSettings(
        IPCIpAddress: String,
        username: String,
        password: String
    ): String

    /**
     * 获取设备视频设置
     */
   override fun getVideoSettings(
        IPCIpAddress: String,
        username: String,
        password: String
    ): String {
        return GetVideoSettings(IPCIpAddress, username, password);
    }


    private external fun SetVideoSettings(
        IPCIpAddress: String,
        username: String,
        password: String,
        setting: String
    ): Int

    override fun setVideoSettings(
        IPCIpAddress: String,
        username: String,
        password: String,
        setting: String
    ): Int {
        return SetVideoSettings(IPCIpAddress, username, password, setting);
    }


    private external fun SetUseAndPass(username: String, password: String);

    override fun setUseAndPass(username: String, password: String) {
        SetUseAndPass(username, password);
    }

    /**
     * This overload of SetUseAndPass also takes the camera address and returns a status, which
     * login passes back unchanged.
     */
    private external fun SetUseAndPass(username: String, password: String, IPCIpAddress: String): Int
    override fun login(username: String, password: String, IPCIpAddress: String): Int {
        val result = SetUseAndPass(username, password, IPCIpAddress);
        Log.e(TAG, "login" + "   username = [" + username + "], password = [***], IPCIpAddress = [" + IPCIpAddress + "] result = [" +result+ "]")
        return result;
    }

    private external fun SetLocalTime(
        index: Int,
        jstr_year: String,
        jstr_month: String,
        jstr_day: String,
        jstr_hour: String,
        jstr_minute: String,
        jstr_seconds: String
    ): Int

     override fun setLocalTime(
         index: Int,
        jstr_year: String,
        jstr_month: String,
        jstr_day: String,
        jstr_hour: String,
        jstr_minute: String,
        jstr_seconds: String
    ): Boolean {
         Log.e(TAG, "setLocalTime" + "   index = [" + index + "], jstr_year = [" + jstr_year + "], jstr_month = [" + jstr_month + "], jstr_day = [" + jstr_day + "], jstr_hour = [" + jstr_hour + "], jstr_minute = [" + jstr_minute + "], jstr_seconds = [" + jstr_seconds + "]")
        val result =
            SetLocalTime(index,jstr_year, jstr_month, jstr_day, jstr_hour, jstr_minute, jstr_seconds)

         return result == 0;
    }

    private external fun SetChannel(index: Int): Int

    /**
     * 切换码流，用于全局切换码流
     */
    override fun setChannel(index: Int): Int {
        // The native channel result is returned raw, not turned into a Boolean.
        return SetChannel(index)
    }

    private external fun SetNetworkSetting(
        ipcIpAddress: String,
        username: String,
        password: String,
        ip: String,
        submask: String,
        gate: String
    )

    override fun setNetworkSetting(
        IPCIpAddress: String,
        username: String,
        password: String,
        ip: String,
        submask: String,
        gate: String,
        index: Int?
    ):Boolean {

        // With an index, the seven-argument native call runs and 0 means success.
        return if(index != null) {
            SetNetworkSetting(IPCIpAddress, username, password, ip, submask, gate, index) == 0;
        } else {
            // The six-argument native call returns nothing, so this path always reports true.
            SetNetworkSetting(IPCIpAddress, username, password, ip, submask, gate)
            true
        }
    }

    private external fun SetNetworkSetting(
        ipcIpAddress: String,
        username: String,
        password: String,
        ip: String,
        submask: String,
        gate: String,
        index: Int
    ) : Int

    private external fun SetOSDLocation(
        ipcIpAddress: String,
        username: String,
        password: String,
        osd: String,
        xCoor: String,
        yCoor: String
    )


    private external fun SetOSD(
        ipcIpAddress: String,
        username: String,
        password: String,
        osd: String
    )

    /**
     * 修改osd信息，包括位置
     * 当只有此设备名字时，调用SetOSD接口，反之SetOSDLocation
     */
    override fun setOSD(IPCIpAddress: String, username: String, password: String, osd: String, xCoor: Int, yCoor: Int) {
        // Coordinates are used only when both are zero or more. For example, (10, 20) is sent as
        // "10" and "20" with the location. If either is negative, such as -1, only the name is
        // set, though the coordinates are still logged.
        if (xCoor >= 0 && yCoor >= 0) {
            SetOSDLocation(
                IPCIpAddress,
                username,
                password,
                osd,
                xCoor.toString(),
                yCoor.toString()
            )
            Log.e(TAG, "setOSD" + "   IPCIpAddress = [" + IPCIpAddress + "], username = [" + username + "], password = [***], osd = [" + osd + "], xCoor = [" + xCoor + "], yCoor = [" + yCoor + "]")
        } else {
            SetOSD(IPCIpAddress, username, password, osd)
            Log.e(TAG, "setOSD onlyName" + "  IPCIpAddress = [" + IPCIpAddress + "], username = [" + username + "], password = [***], osd = [" + osd + "], xCoor = [" + xCoor + "], yCoor = [" + yCoor + "]")
        }
    }

}
