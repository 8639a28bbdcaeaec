package app.jni;

/**
 * Each result is defined entirely by the implementing class.
 */
public interface JniApi {

    String formatValues(int val, int encoding);

    void closePin(int val);

    int combineInts(int val, int val2);

    int subtractInts(int val, int val2);

    int combineThreeInts(int val1, int val2, int val3);

    int parseString(String s);
}
