package app.jaldaria.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * 操作AlertDialog
 */
@SuppressLint("ValidFragment")
public final class SettingDialog extends DialogFragment {

    public static volatile SettingDialog instance;
    public static final Companion Companion = new Companion(null);
    public final String tag;
    public final String[] options;
    public DialogInterface.OnClickListener clickListener;

    /**
     * One listener class serves two roles chosen by kind: 0 records a tapped option and 1 handles
     * the positive button. Any other kind throws when clicked.
     */
    public static final class ClickListener implements DialogInterface.OnClickListener {
        public final int kind;
        public final Object owner;
        public final Object ref;

        public ClickListener(int kind, Object owner, Object ref) {
            this.kind = kind;
            this.owner = owner;
            this.ref = ref;
        }

        @Override // android.content.DialogInterface.OnClickListener
        public final void onClick(DialogInterface dialogInterface, int which) {
            int kind = this.kind;
            // Kind 0: a tap only updates the pending value, which only the positive button saves.
            // Each option must parse as an int, or NumberFormatException is thrown.
            if (kind != 0) {
                if (kind == 1) {
                    boolean noListener = true;
                    // The logged flag is true when no outside listener is set.
                    Log.e(((SettingDialog) this.owner).tag, "ok " + ((Ref.IntRef) this.ref).element + "  " + (((SettingDialog) this.owner).clickListener != null ? false : noListener));
                    DialogInterface.OnClickListener onClickListener = ((SettingDialog) this.owner).clickListener;
                    // The outside listener gets the selected number, not the list position. It
                    // runs before the value is saved.
                    if (onClickListener != null) {
                        onClickListener.onClick(dialogInterface, ((Ref.IntRef) this.ref).element);
                    }
                    Context context = ((SettingDialog) this.owner).getContext();
                    Intrinsics.checkNotNull(context);
                    Intrinsics.checkNotNullExpressionValue(context, "context!!");
                    int value = ((Ref.IntRef) this.ref).element;
                    // The preference file name ends with a space; it must match exactly wherever
                    // "addar17" is read.
                    SharedPreferences sharedPreferences = context.getSharedPreferences("SharedpreferenceUtils ", 0);
                    sharedPreferences.edit().putInt("addar17", value).apply();
                    return;
                }
                throw null;
            }
            ((Ref.IntRef) this.ref).element = Integer.parseInt(((SettingDialog) this.owner).options[which]);
        }
    }

    public static final class NoopClickListener implements DialogInterface.OnClickListener {
        public static final NoopClickListener INSTANCE = new NoopClickListener();

        @Override // android.content.DialogInterface.OnClickListener
        public final void onClick(DialogInterface dialogInterface, int which) {
        }
    }

    /**
     * Each entry of array is an option label that must parse as an int.
     */
    public SettingDialog(String[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        this.options = array;
        this.tag = SettingDialog.class.getSimpleName();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Ref.IntRef selected = new Ref.IntRef();
        Context context = getContext();
        Intrinsics.checkNotNull(context);
        Intrinsics.checkNotNullExpressionValue(context, "context!!");
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("SharedpreferenceUtils ", 0);
        // Falls back to 92 when nothing has been saved yet. readSavedValue uses the same key and
        // default, so change both together.
        int saved = sharedPreferences.getInt("addar17", 92);
        Log.e("getvalue", String.valueOf(saved));
        selected.element = saved;
        Context builderContext = getContext();
        Intrinsics.checkNotNull(builderContext);
        AlertDialog.Builder builder = new AlertDialog.Builder(builderContext);
        builder.setTitle(getString(2131624161));
        String[] items = this.options;
        // Item taps and the positive button share one holder. The button saves whatever was last
        // tapped, or the loaded value if nothing was tapped.
        ClickListener clickListener = new ClickListener(0, this, selected);
        builder.setSingleChoiceItems(items, ArraysKt.indexOf(this.options, String.valueOf(selected.element)), clickListener);
        // The negative button does nothing, so cancelling leaves the saved value unchanged.
        builder.setNegativeButton(17039360, NoopClickListener.INSTANCE);
        builder.setPositiveButton(17039370, new ClickListener(1, this, selected));
        AlertDialog dialog = builder.create();
        Intrinsics.checkNotNullExpressionValue(dialog, "AlertDialog.Builder(cont…               }.create()");
        return dialog;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Reads the stored choice without building the dialog. The file name, the key and the
         * default 92 must match s0.
         */
        public final int readSavedValue(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            SettingDialog instance = SettingDialog.instance;
            SharedPreferences sharedPreferences = context.getSharedPreferences("SharedpreferenceUtils ", 0);
            int value = sharedPreferences.getInt("addar17", 92);
            Log.e("getvalue", String.valueOf(value));
            return value;
        }
    }
}
