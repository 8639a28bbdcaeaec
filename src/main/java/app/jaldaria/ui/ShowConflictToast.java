package app.jaldaria.ui;

import android.app.Dialog;

import app.head.EmptyAction;
import app.head.PowerOffAction;
import app.dialog.ConfirmDialog;

import com.mireren.cablesearch.MainActivity;
import com.mireren.cablesearch.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/** Shows the MCU conflict dialog unless one is already showing. */
public class ShowConflictToast implements Function0<Unit> {
    public final MainActivity activity;

    @Override
    public Unit invoke() {
        final MainActivity activity = this.activity;
        {
            String tips = activity.getString(R.string.text_McuTips);
            Intrinsics.checkNotNullParameter(tips, "message");
            ConfirmDialog dialog = activity.confirmDialog;
            // Returns while a previous dialog is still showing, so repeated calls never stack a
            // second conflict dialog.
            if (dialog != null) {
                Dialog dialog2 = dialog.dialog;
                if (dialog2 != null && dialog2.isShowing())
                    return null;
            }
            String toastTitle = activity.getString(com.mireren.commonlibrary.R.string.toast_title);
            Intrinsics.checkNotNullExpressionValue(toastTitle, "getString(R.string.toast_title)");
            // The new dialog replaces activity.confirmDialog, and every later step reads it back
            // through that field.
            ConfirmDialog confirmDialog = activity.confirmDialog = new ConfirmDialog(activity, toastTitle, tips);
            Intrinsics.checkNotNull(confirmDialog);
            confirmDialog.setCancelable(false);
            Dialog dialog3 = confirmDialog.getDialog();
            // setCancelable(false) applies only when g0 is already non-null at this point.
            if (dialog3 != null)
                dialog3.setCancelable(false);
            ConfirmDialog confirmDialog1 = activity.confirmDialog;
            Intrinsics.checkNotNull(confirmDialog1);
            // Actions are attached after t0 is called with the tag "toastMcuConflict":
            // PowerOffAction for positive and the shared EmptyAction for negative.
            confirmDialog1.show(activity.getSupportFragmentManager(), "toastMcuConflict");
            ConfirmDialog confirmDialog2 = activity.confirmDialog;
            Intrinsics.checkNotNull(confirmDialog2);
            PowerOffAction positiveAction = new PowerOffAction(activity);
            Intrinsics.checkNotNullParameter(positiveAction, "<set-?>");
            confirmDialog2.positiveAction = positiveAction;
            ConfirmDialog confirmDialog3 = activity.confirmDialog;
            Intrinsics.checkNotNull(confirmDialog3);
            EmptyAction negativeAction = EmptyAction.INSTANCE;
            Intrinsics.checkNotNullParameter(negativeAction, "<set-?>");
            confirmDialog3.negativeAction = negativeAction;
        }
        return null;
    }

    public ShowConflictToast(MainActivity activity) {
        this.activity = activity;
    }
}
