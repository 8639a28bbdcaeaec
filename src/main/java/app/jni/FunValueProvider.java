/*
 * Calls a native module exposes: open and close, setting function values, GPIO and value requests.
 */
package app.jni;

public
interface FunValueProvider {

  int setFunValue(int funNum, int funValue);

  int open();

  void close();

  void setgpio(int cmd, int arg);

  void getValue(int cmd);

}
