package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import app.head.BaseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.Objects;

/**
 * Dialog fragment that lists the items and passes the index of the tapped one to onItemSelected.
 * By default the index is ignored. The title and items are kept in the arguments, so a dialog
 * restored with its recreated activity lists them again, with the default onItemSelected.
 */
public final class ListDialog extends BaseFragment {
	public String[] items;
	public String title;

	/**
	 * The listener reads this field at tap time, so it can be replaced any time before the user
	 * taps.
	 */
	public Function1<? super Integer, Unit> onItemSelected = DefaultIndexAction.INSTANCE;

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		final Context context = getContext();
		Objects.requireNonNull(context);
		title = requireArguments().getString("title");
		items = requireArguments().getStringArray("items");
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		final DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener()
		{
			@Override
			public final void onClick(DialogInterface dialogInterface, int which) {
				// which is the zero-based position in items, so tapping the third entry passes 2.
				onItemSelected.invoke(which);
				dismiss();
			}
		};
		builder.setTitle(title);
		builder.setItems(items, listener);

		return builder.create();
	}

	/**
	 * For the fragment manager, which rebuilds the dialog through this constructor when the
	 * activity is recreated.
	 */
	public ListDialog() {
		super();
	}

	/**
	 * title and list must be non-null. The array is kept as given.
	 */
	public ListDialog(Activity act, String title, String[] list) {
		super();
		Objects.requireNonNull(title, "title");
		Objects.requireNonNull(list, "list");

		this.title = title;
		this.items = list;
		Bundle args = new Bundle();
		args.putString("title", title);
		args.putStringArray("items", list);
		setArguments(args);
	}

}
