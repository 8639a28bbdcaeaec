/*
 * Base class for the native-library wrappers, plus the factory that picks one. Factory.create maps
 * a JniType and the board brand to a library name, then returns a wrapper for that library. Some
 * types on K boards get a shared instance; I2c, property and the camera vendors get new objects;
 * File and BNC off K boards get a MyclassA64 wrapper. Each serial and camera member here has a
 * default that only logs and returns a neutral value, so callers can hold any wrapper as a
 * JniLoader.
 */
package app.jni;

import android.os.Build;
import android.util.Log;

import android_serialport_api.SerialPort;

import app.device.BoardInfo;

import com.I2c.I2c;
import com.renrotix.newGpio;
import com.hello.jnitest.Myclass;
import com.mireren.ColorBarOut;
import com.mireren.gpio.JniGpio;
import com.mireren.inter.MyclassA64;
import com.mireren.service.property;

import com.hello.jnitest.DevInfo.DevListInfo;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class JniLoader {

   /**
    * Log tag, also used by JniMarker's defaults.
    */
   public static String TAG = "JniClass";
   /**
    * The single Factory; create is reached through Companion.
    */
   public static final Factory Companion = new Factory();
   
   /**
    * Abstract, so each concrete wrapper defines how the named library is loaded.
    */
   public abstract void loadLib(String lib);

   // Serial and camera members of the wrappers. One that a wrapper does not override only logs
   // "skip" and returns -1, false or null.
   private <T> T skip(T result) {
      // getClass gives the runtime subclass, so the log names the wrapper that lacks the member.
      Log.e(TAG, getClass().getSimpleName() + " skip");
      return result;
   }

   /**
    * Callers must handle the null, -1 and false these defaults return, because a wrapper that does
    * not override a member keeps them.
    */
   public FileDescriptor open(String k2port, String k3port, String kmport, int baud, int tty) { return skip(null); }

   public int configTTY(int fd, int flow_ctrl, int databits, int stopbits, int parity) { return skip(-1); }

   public FileDescriptor getFd() { return skip(null); }

   public FileInputStream getInputStream() { return skip(null); }

   public FileOutputStream getOutputStream() { return skip(null); }

   public void clean() { skip(null); }

   public void cleanRead() { skip(null); }

   public void cleanWrite() { skip(null); }

   public void destroy() { skip(null); }

   public void writeNotClose(byte[] bytes) { skip(null); }

   public byte[] getBuffer(int index) { return skip(null); }

   public byte[] getBuffer2(int index) { return skip(null); }

   public void liveVideoPlayInit2(String rtspAddress) { skip(null); }

   public int liveVideoPlayExit2(int index) { return skip(-1); }

   public void isCrossSegment(int index) { skip(null); }

   public void initVideo() { skip(null); }

   public void exitVideo() { skip(null); }

   public int isH264Format() { return skip(-1); }

   public void stopScan() { skip(null); }

   /**
    * Returns Unit at once without calling callBack or finish, so a caller waiting on finish gets
    * no signal from a wrapper that keeps this default.
    */
   public Object startScan(String localIp, Function1<? super DevListInfo, Unit> callBack, Function0<Unit> finish,
                           Continuation<? super Unit> continuation) { return skip(Unit.INSTANCE); }

   public String getKey() { return skip(null); }

   public boolean reset(int index) { return skip(false); }

   public boolean revisePassword(String password) { return skip(false); }

   public boolean reStart(int index) { return skip(false); }

   public String getVideoCapability(String IPCIpAddress, String username, String password) { return skip(null); }

   public String getVideoSettings(String IPCIpAddress, String username, String password) { return skip(null); }

   public int setVideoSettings(String IPCIpAddress, String username, String password, String setting) { return skip(-1); }

   public void setUseAndPass(String username, String password) { skip(null); }

   public int login(String username, String password, String IPCIpAddress) { return skip(-1); }

   public boolean setLocalTime(int index, String year, String month, String day, String hour, String minute,
                               String seconds) { return skip(false); }

   public int setChannel(int index) { return skip(-1); }

   public boolean setNetworkSetting(String IPCIpAddress, String username, String password, String ip, String submask,
                                    String gate, Integer index) { return skip(false); }

   public void setOSD(String IPCIpAddress, String username, String password, String osd, int xCoor, int yCoor) { skip(null); }
   
   public static final class Factory {
      
      // Picks the native library for the type and board, then returns the matching loader
      public final JniLoader create(JniType jni) {
        // A null type throws NullPointerException with the message jni.
        Objects.requireNonNull(jni, "jni");
        String lib;
        // The first switch picks the library name by code, and the second picks the wrapper by
        // ordinal. They agree only because each code equals its ordinal, so reordering the
        // constants or changing a code must keep the two equal.
        switch (jni.code) {
          case 0/*file*/ :{
            // A boards use the uart library for File; K boards and any other board use
            // A10_seriaTool.
            lib = BoardInfo.INSTANCE.isWltA() ? "wlt_uart_jni" : "A10_seriaTool";
            break;
          }
          case 1/*ColorBar*/ :
            lib = BoardInfo.INSTANCE.isWltK() ? "color_bar_jni" : "wlt_colorBar_jni";
            break;
          case 2/*LinkMonitor*/ :
            lib = "wlt_phypara_jni";
            break;
          case 3/*Gpio*/ :
            // An A12 brand is checked before the A check: an A12 brand gets k12_gpio_jni, an A
            // brand gets a64_gpio_jni, and anything else gets rk3288_gpio_jni.
            lib = Build.BRAND.contains("A12")
                  ? "k12_gpio_jni"
                  : (BoardInfo.INSTANCE.isWltA() ? "a64_gpio_jni" : "rk3288_gpio_jni");
            break;
          case 4/*I2c*/ :
            lib = "i2c-jni";
            break;
          case 5/*BNC*/ :
            lib = BoardInfo.INSTANCE.isWltK() ? "serial_port" : "wlt_uart_jni";
            break;
          case 6/*TDRInter*/ :
            lib = "wlt_tdr_jni";
            break;
          case 7/*property*/ :
            lib = "wlt_property";
            break;
          case 8/*MERCURY*/ :
            lib = "MECURY";
            break;
          case 9/*TPLINK*/ :
            lib = "TP-LINK";
            break;
          case 10/*SUNELL*/ :
            lib = "Vistec";
            break;
          case 11/*VideoTool*/ :
            lib = "A20_OnvifManager_JS";
            break;
          // Any code outside 0 to 11 fails here, before a wrapper is built.
          default: throw new IllegalArgumentException("err jni");
        }
        Log.e(TAG, "getInstance   jni = [" + jni + "]  lib = [" + lib + "] ");
        switch (jni.ordinal()) {
          case 0/*file*/ :{
            // On a K board File gets the Myclass instance for A10_seriaTool; on other boards it
            // falls through to MyclassA64 at the end.
            if (BoardInfo.INSTANCE.isWltK()) {
              return Myclass.Companion.getInstance(lib);
            }
            break;
          }
          case 1/*ColorBar*/ :{
            if (BoardInfo.INSTANCE.isWltK()) {
              // The check, the lock and the second check ensure that only one ColorBarOut is built
              // even when two threads call create at once; later calls return that same instance.
              if (ColorBarOut.instance == null) {
                synchronized (ColorBarOut.class) {
                  if (ColorBarOut.instance == null) {
                    ColorBarOut.instance = new ColorBarOut(lib);
                  }
                }
              }
              return ColorBarOut.instance;
            }
            // Off K boards ColorBar uses the wlt_colorBar_jni library through
            // com.mireren.inter.Myclass.
            return com.mireren.inter.Myclass.Companion.getInstance(lib);
          }
          case 5/*bnc*/ :{
            // For example, BNC on a K board picks serial_port and returns the shared SerialPort;
            // on an A board it picks wlt_uart_jni and reaches MyclassA64 below.
            if (BoardInfo.INSTANCE.isWltK()) {
              if (SerialPort.instance == null) {
                synchronized (SerialPort.class) {
                  if (SerialPort.instance == null) {
                    SerialPort.instance = new SerialPort(lib);
                  }
                }
              }
              return SerialPort.instance;
            }
            break;
          }
          case 2/*LinkMonitor*/ :
          case 6/*TDRInter*/ : {
            return com.mireren.inter.Myclass.Companion.getInstance(lib);
          }
          case 3/*Gpio*/ :{
            if (BoardInfo.INSTANCE.isWltK()) {
              return newGpio.Companion.getInstance(lib);
            } else {
              return JniGpio.Companion.getInstance(lib);
            }
          }
          // A new I2c is made on each call; nothing here shares it.
          case 4/*I2c*/ : {
            return new I2c(lib);
          }
          case 7/*property*/ :
            return new property(lib);
          // Each camera vendor gets a new Myclass for its own library on every call.
          case 8/*MERCURY*/ : {
            return new Myclass(lib);
          }
          case 9/*TPLINK*/ : {
            return new Myclass(lib);
          }
          case 10/*SUNELL*/ : {
            return new Myclass(lib);
          }
          case 11/*VideoTool*/ : {
            return new Myclass(lib);
          }
          // Not reached: any ordinal outside 0 to 11 has already thrown in the first switch.
          default: throw new NoWhenBranchMatchedException();
        }
        // Reached only by File and BNC when the board is not a K board. lib is then wlt_uart_jni
        // on A boards, or A10_seriaTool for File on other boards.
        return MyclassA64.Companion.getInstance(lib);
      }
   }
}
