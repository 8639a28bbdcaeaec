package app.jni;

/**
 * Has no members, so implementing it adds no methods.
 */
public interface JniMarker {

}
