/*
 * Stand-in for another app's content provider: the power manager's
 * content://com.mireren.powermanager.mprovider/poe.switch.state, which the cable tester asks with
 * getType() whether the PoE switch is on ("1"). The answer comes from the Java system property
 * tester.poe.switch.state (default "0"). Register it under the authority
 * com.mireren.powermanager.mprovider.
 */
package com.mireren.powermanager;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

public class PoeSwitchStateProvider extends ContentProvider {

    public PoeSwitchStateProvider() {
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return "poe.switch.state".equals(uri.getLastPathSegment())
                ? System.getProperty("tester.poe.switch.state", "0") : null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
