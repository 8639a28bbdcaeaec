/*
 * Tags which side a chart item belongs to: local, remote or both.
 */
package com.mireren.shuzixunxianqi.Enum;

public enum LocalOrRemote {
    LOCAL,
    REMOTE,
    BOTH
}
