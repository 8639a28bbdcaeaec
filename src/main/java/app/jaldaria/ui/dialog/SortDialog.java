package app.jaldaria.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.mireren.cablesearch.R;
import com.mireren.cablesearch.view.SortView;

public class SortDialog extends DialogFragment {

    public View contentView;
    public SortView sortView;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // Inflated without a parent because the dialog supplies the container.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.view_sort, null);
        // Kept in a field so callers can reach it; it stays null until onCreateDialog has run.
        sortView = contentView.findViewById(R.id.sort);
        //builder.setView()设置对话框布局显示
        builder.setView(contentView);
        return builder.create();
    }
}
