package app.jaldaria.ui;

import android.app.Dialog;

import app.head.EmptyAction;
import app.head.PowerOffAction;
import app.dialog.ConfirmDialog;

import com.mireren.cablesearch.MainActivity;
import com.mireren.cablesearch.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Shows the MCU conflict dialog unless one is already showing. */
public class ShowConflictToast implements Function0<Unit> {
    public final MainActivity activity;

    @Override
    public Unit invoke() {
        final MainActivity activity = this.activity;
        {
            String tips = activity.getString(R.string.text_McuTips);
            ConfirmDialog previous = activity.confirmDialog;
            // Returns while a previous dialog is still showing, so repeated calls never stack a
            // second conflict dialog.
            if (previous != null) {
                Dialog previousDialog = previous.dialog;
                if (previousDialog != null && previousDialog.isShowing())
                    return null;
            }
            String toastTitle = activity.getString(com.mireren.commonlibrary.R.string.toast_title);
            // The new dialog replaces activity.confirmDialog, and every later step reads it back
            // through that field.
            ConfirmDialog confirmDialog = activity.confirmDialog = new ConfirmDialog(activity, toastTitle, tips);
            confirmDialog.setCancelable(false);
            Dialog innerDialog = confirmDialog.getDialog();
            // setCancelable(false) applies only when getDialog() is already non-null at this point.
            if (innerDialog != null)
                innerDialog.setCancelable(false);
            // Actions are attached after show is called with the tag "toastMcuConflict":
            // PowerOffAction for positive and the shared EmptyAction for negative.
            activity.confirmDialog.show(activity.getSupportFragmentManager(), "toastMcuConflict");
            activity.confirmDialog.positiveAction = new PowerOffAction(activity);
            activity.confirmDialog.negativeAction = EmptyAction.INSTANCE;
        }
        return null;
    }

    public ShowConflictToast(MainActivity activity) {
        this.activity = activity;
    }
}
