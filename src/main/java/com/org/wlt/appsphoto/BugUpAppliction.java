/*
 * Installs itself as the process-wide handler for uncaught exceptions when the application is
 * created. On a crash it writes the stack traces to /sdcard/crash/track.log, reads that file back,
 * and posts the text as a form request on a new thread. It then ends the process whether or not
 * the post succeeded. The read comes after the write, so it picks up the file just written, or an
 * older one if writing was skipped.
 */
package com.org.wlt.appsphoto;

import android.app.Application;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;

import org.json.JSONObject;

public class BugUpAppliction extends Application implements Thread.UncaughtExceptionHandler {
    public static final int HTTPFLAG = 0;

    public BugUpAppliction() {
        new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
    }

    public void uncaughtException(Thread thread, Throwable ex) {
        StringBuffer sb = new StringBuffer();
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        // Each pass prints the current throwable and then moves to its cause, until a throwable
        // with no cause is reached; everything lands in one string.
        do {
            ex.printStackTrace(pw);
            ex = ex.getCause();
        } while (ex != null);
        pw.close();
        sb.append(sw.toString());
        //在sd卡中创建文件夹
        try {
            String state = Environment.getExternalStorageState();
            // The log is written only while external storage is mounted; otherwise any earlier
            // track.log is left as it was. FileOutputStream without append truncates, so each
            // crash replaces the previous log.
            if (state.equals(Environment.MEDIA_MOUNTED)) {
                File file = new File("/sdcard/crash/");
                if (!file.exists()) {
                    file.mkdirs();
                }
                //将错误信息写入文件
                try (FileOutputStream fos = new FileOutputStream(
                        "/sdcard/crash/track.log")) {
                    fos.write(sb.toString().getBytes());
                }
            }
        } catch (Exception e) {
            System.out.println("an error occured while writing file...:" + e);
        }
        File fileLog = new File("/sdcard/crash/track.log");
        String value;
        // A single read into a 1 MiB buffer, so at most 1 MiB of the log is posted. If the file is
        // missing, unreadable or empty, value becomes null.
        byte[] fileBuff = new byte[1024 * 1024 * 1];
        try (FileInputStream input = new FileInputStream(fileLog)) {
            int len = input.read(fileBuff);
            value = new String(fileBuff, 0, len);
        } catch (Exception e) {
            e.printStackTrace();
            value = null;
        }
        final String logContent = value;
        // The post runs on its own thread. The crashing thread returns from this method once that
        // thread is started, and the process is ended from the new thread.
        new Thread() {
            public void run() {
                try {
                    String url = "http://logs.example/services/logsTrack.json";
                    URL realUrl = new URL(url);
                    HttpURLConnection connection = (HttpURLConnection) realUrl.openConnection();
                    connection.setDoOutput(true);
                    connection.setDoInput(true);
                    connection.setRequestMethod("POST");
                    connection.setUseCaches(false);
                    connection.setInstanceFollowRedirects(true);
                    //application/x-www-form-urlencoded
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    connection.connect();
                    //获取输出流
                    DataOutputStream out = new DataOutputStream(connection.getOutputStream());
                    JSONObject param = new JSONObject();
                    //这里编写请求参数，可以根据自己的需求进行拼接
                    param.put("DeviceId", "YOUR_DEVICE_ID");
                    param.put("Logs", logContent);
                    // The body is one form field, "request", whose value is the JSON text,
                    // URL-encoded from UTF-8, so writeBytes sends only ASCII and loses nothing.
                    String formBody = "request=" + URLEncoder.encode(param.toString(), "UTF-8");
                    out.writeBytes(formBody);
                    out.flush();
                    out.close();
                    //获取相应
                    BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "GB2312"));
                    StringBuffer sb = new StringBuffer("");
                    while (true) {
                        String readLine = reader.readLine();
                        if (readLine != null) {
                            // The reader decodes the response as GB2312, and line breaks are
                            // dropped by readLine.
                            sb.append(readLine);
                        } else {
                            System.out.println("result11:" + sb);
                            reader.close();
                            connection.disconnect();
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after the try, so the process is killed even when the request failed;
                // System.exit is reached only if killProcess has not already ended the process.
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(1);
            }
        }.start();
    }

    public void onCreate() {
        super.onCreate();
        Thread.getDefaultUncaughtExceptionHandler();
        // Becomes the default for threads that set no handler of their own; the previous default
        // is not kept, so crashes no longer reach it.
        Thread.setDefaultUncaughtExceptionHandler(this);
    }
}
