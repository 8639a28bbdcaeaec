/*
 * A single-choice dialog that lets the user pick one of the given numeric option strings and
 * stores the choice in shared preferences. onCreateDialog loads the saved value, preselects the
 * matching option and creates three listeners. Two of them share one IntRef: the list listener
 * records the tapped option, and the OK listener forwards and saves it. The third, on cancel, does
 * nothing. Companion reads the same stored value without building the dialog.
 */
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

import com.mireren.cablesearch.R;

import java.util.Arrays;
import java.util.Objects;

import kotlin.jvm.internal.Ref;

/**
 * 操作AlertDialog
 */
@SuppressLint("ValidFragment")
public final class SettingDialog extends DialogFragment {

    public static volatile SettingDialog instance;
    public static final Companion Companion = new Companion();
    /**
     * Log tag, equal to the class's simple name.
     */
    public final String tag;
    /**
     * Every option must parse as an int, because the list listener passes the tapped entry to
     * Integer.parseInt.
     */
    public final String[] options;
    /**
     * Optional; on OK it receives the chosen value, not the list position, as its which argument.
     */
    public DialogInterface.OnClickListener clickListener;

    /**
     * kind 0 records a list tap; kind 1 handles OK.
     */
    public static final class ClickListener implements DialogInterface.OnClickListener {
        public final int kind;
        public final SettingDialog owner;
        /**
         * Shared with the other listener built in the same onCreateDialog call, so the value a
         * list tap records is the one OK saves.
         */
        public final Ref.IntRef ref;

        public ClickListener(int kind, SettingDialog owner, Ref.IntRef ref) {
            this.kind = kind;
            this.owner = owner;
            this.ref = ref;
        }

        @Override // android.content.DialogInterface.OnClickListener
        public final void onClick(DialogInterface dialogInterface, int which) {
            int kind = this.kind;
            if (kind != 0) {
                if (kind == 1) {
                    // For example, if 92 was saved and the user taps "100" and then OK, ref holds
                    // 100, the listener receives 100 and 100 is stored under addar17.
                    Log.e(this.owner.tag, "ok " + this.ref.element + "  " + (this.owner.clickListener == null));
                    DialogInterface.OnClickListener onClickListener = this.owner.clickListener;
                    if (onClickListener != null) {
                        onClickListener.onClick(dialogInterface, this.ref.element);
                    }
                    Context context = this.owner.getContext();
                    Objects.requireNonNull(context);
                    int value = this.ref.element;
                    // apply writes in the background, so the new value is visible to later reads
                    // in this process at once.
                    SharedPreferences sharedPreferences = context.getSharedPreferences("SharedpreferenceUtils ", Context.MODE_PRIVATE);
                    sharedPreferences.edit().putInt("addar17", value).apply();
                    return;
                }
                throw null;
            }
            // which is the list position, and the option text at that position is stored as a
            // number: with options {"80","92","100"}, which 2 stores 100.
            this.ref.element = Integer.parseInt(this.owner.options[which]);
        }
    }

    public static final class NoopClickListener implements DialogInterface.OnClickListener {
        public static final NoopClickListener INSTANCE = new NoopClickListener();

        @Override // android.content.DialogInterface.OnClickListener
        public final void onClick(DialogInterface dialogInterface, int which) {
        }
    }

    public SettingDialog(String[] array) {
        Objects.requireNonNull(array, "array");
        this.options = array;
        this.tag = SettingDialog.class.getSimpleName();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // Starts from the stored value, or 92 when nothing has been saved.
        Ref.IntRef selected = new Ref.IntRef();
        Context context = getContext();
        Objects.requireNonNull(context);
        SharedPreferences sharedPreferences = context.getSharedPreferences("SharedpreferenceUtils ", Context.MODE_PRIVATE);
        int saved = sharedPreferences.getInt("addar17", 92);
        Log.e("getvalue", String.valueOf(saved));
        selected.element = saved;
        Context builderContext = getContext();
        Objects.requireNonNull(builderContext);
        AlertDialog.Builder builder = new AlertDialog.Builder(builderContext);
        builder.setTitle(getString(R.string.cablesearch_addar17));
        ClickListener clickListener = new ClickListener(0, this, selected);
        // Checks the option whose text equals the saved number. If none matches, indexOf returns
        // -1 and nothing is checked, yet OK without a tap still saves the loaded value.
        builder.setSingleChoiceItems(this.options, Arrays.asList(this.options).indexOf(String.valueOf(selected.element)), clickListener);
        // Cancel only closes the dialog; nothing is saved.
        builder.setNegativeButton(android.R.string.cancel, NoopClickListener.INSTANCE);
        builder.setPositiveButton(android.R.string.ok, new ClickListener(1, this, selected));
        return builder.create();
    }

    public static final class Companion {
        /**
         * Reads the stored choice without building the dialog. The file name, the key and the
         * default 92 must match onCreateDialog.
         */
        public final int readSavedValue(Context context) {
            Objects.requireNonNull(context, "context");
            SharedPreferences sharedPreferences = context.getSharedPreferences("SharedpreferenceUtils ", Context.MODE_PRIVATE);
            int value = sharedPreferences.getInt("addar17", 92);
            Log.e("getvalue", String.valueOf(value));
            return value;
        }
    }
}
