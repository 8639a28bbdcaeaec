/*
 * Runs shell commands in a root shell, and offers bitmap and screen-size helpers. execRootCmd
 * returns stdout followed by stderr, and passes each stdout line to the listener when one is set.
 * execRootCmdSilent throws stdout away and only logs stderr. Both pick the su binary by checking a
 * fixed file under /system/xbin, write the command and then exit, and read until the shell closes
 * its pipes.
 */
package app.device;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;

import app.head.NetworkStateListener;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Objects;
import java.util.regex.Pattern;

public class CommonUtils {

	public static final int DEFAULT_VALUE=0;

	static {
		Pattern.compile("(2[5][0-5]|2[0-4]\\d|1\\d{2}|\\d{1,2})\\.(25[0-5]|2[0-4]\\d|1\\d{2}|\\d{1,2})\\.(25[0-5]|2[0-4]\\d|1\\d{2}|\\d{1,2})\\.(25[0-5]|2[0-4]\\d|1\\d{2}|\\d{1,2})");
	}

	public Callback listener;

	public String execRootCmd(String cmd) {
		String result = "";
		// The other binary name is used only when that file exists; otherwise the plain su on the
		// PATH is started.
		String SU = new File("/system/xbin/deadbeef").exists() ? "deadbeef" : "su";
		Process process = null;
		DataOutputStream os = null;
		BufferedReader reader = null;
		BufferedReader errReader = null;
		try {
			process = Runtime.getRuntime().exec(SU);
			os = new DataOutputStream(process.getOutputStream());
			reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
			errReader = new BufferedReader(new InputStreamReader(process.getErrorStream()));
			// stderr is read on its own thread while stdout is read here, so neither pipe fills up
			// and blocks the shell.
			final BufferedReader errLines = errReader;
			final StringBuilder errText = new StringBuilder();
			Thread errThread = new Thread(() -> {
				try {
					while (true) {
						String err = errLines.readLine();
						if (err == null) {
							break;
						}
						Log.d("resulterr", err);
						errText.append(err);
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			});
			errThread.start();
			Log.e("CommonUtils", cmd);
			// Sending exit after the command makes the shell end, so stdout reaches end of stream
			// and the read loop below stops.
			os.writeBytes(cmd + "\n");
			os.flush();
			os.writeBytes("exit\n");
			os.flush();
			while (true) {
				String readLine = reader.readLine();
				if (readLine == null) {
					break;
				}
				Log.d("result", readLine);
				// When a listener is set it must be a NetworkStateListener, or the cast throws
				// ClassCastException; the catch below takes that exception and reading stops
				// early.
				if (listener != null) {
					((NetworkStateListener) listener).onNetworkTypeChanged(readLine);
				}
				// Lines are joined with no separator: stdout lines "a" and "b" followed by stderr
				// "e" give "abe".
				result = result + readLine;
			}
			// join waits until stderr reaches its end, and it makes the builder's contents visible
			// to this thread before they are appended.
			errThread.join();
			result = result + errText;
			process.waitFor();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Each stream is closed in its own try, so a failure closing one still lets the others
			// close.
			if (os != null) {
				try {
					os.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
			if (errReader != null) {
				try {
					errReader.close();
				} catch (IOException e2) {
					e2.printStackTrace();
				}
			}
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e3) {
					e3.printStackTrace();
				}
			}
		}
		Callback callBack = listener;
		if (callBack != null) {
			Objects.requireNonNull((NetworkStateListener) callBack);
		}
		return result;
	}

  /**
   * Runs the command in a root shell, logs only stderr lines and discards stdout. Returns true
   * on every path, including when exec throws.
   */
  public static boolean execRootCmdSilent(String cmd) {
      Log.e("CommonUtils", "execRootCmdSilent: " + cmd);
      Process process;
		// Same su choice as execRootCmd.
		String su = new File("/system/xbin/deadbeef").exists() ? "deadbeef" : "su";
      DataOutputStream dataOutputStream = null;
      BufferedReader bufferedReader = null;
      try {
        // stdout goes nowhere, so a command that prints much cannot fill its pipe and block.
        process = new ProcessBuilder(su).redirectOutput(new File("/dev/null")).start();
        dataOutputStream = new DataOutputStream(process.getOutputStream());
        bufferedReader = new BufferedReader(new InputStreamReader(process.getErrorStream()));
        dataOutputStream.writeBytes(cmd + "\n");
        dataOutputStream.flush();
        dataOutputStream.writeBytes("exit\n");
        dataOutputStream.flush();
        // cmd is reused to hold each stderr line.
        cmd = bufferedReader.readLine();
        // Reading stderr to end of stream waits for the shell to exit, because the exit sent above
        // closes the pipe.
        while (cmd != null) {
            Log.d("result  error", cmd);
            cmd = bufferedReader.readLine();
        }
        return true;
      } catch (Exception exception) {
        exception.printStackTrace();
        return true;
      } finally {
        if (dataOutputStream != null) {
          try {
            dataOutputStream.close();
          } catch (IOException iOException) {
            iOException.printStackTrace();
          }
        }
        if (bufferedReader != null) {
          try {
            bufferedReader.close();
          } catch (IOException iOException) {
            iOException.printStackTrace();
          }
        }
      }
  }

	public static Bitmap loadBitmap(Context context, int drawableId) {
		// Above API 21 the drawable is drawn onto a canvas at its intrinsic size, which also
		// covers vector drawables that BitmapFactory cannot decode; a drawable with no intrinsic
		// size (-1) makes createBitmap throw.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
			Drawable drawable = context.getDrawable(drawableId);
			Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
			drawable.draw(canvas);
			return bitmap;
		}
		// Up to API 21 the resource is decoded directly.
		return BitmapFactory.decodeResource(context.getResources(), drawableId);
	}

	public static int[] getScreenSize(Activity activity) {
		DisplayMetrics displayMetrics = new DisplayMetrics();
		// Metrics come from the default display, and the result is {width, height} in pixels, for
		// example {1280, 800}.
		activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		return new int[]{displayMetrics.widthPixels, displayMetrics.heightPixels};
	}

	/**
	 * INSTANCE is created when Holder is first loaded. JVM class initialisation makes that
	 * lazy and thread-safe.
	 */
	public static class Holder {
		public static final CommonUtils INSTANCE = new CommonUtils();
	}

	/**
	 * Marker type for listener; execRootCmd casts it to NetworkStateListener before use.
	 */
	public interface Callback {
	}

}
