package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import app.head.BaseFragment;

import e.Unit;
import e.w.b.Function1;
import e.w.c.Intrinsics;

/**
 * Dialog fragment that lists the items and passes the index of the tapped one to onItemSelected.
 * By default the index is ignored.
 */
public final class ListDialog extends BaseFragment {
	public final String[] items;
	public final String title;

	/**
	 * The listener reads this field at tap time, so it can be replaced any time before the user
	 * taps.
	 */
	public Function1<? super Integer, Unit> onItemSelected = DefaultIndexAction.INSTANCE;

	@Override
	public Dialog s0(Bundle savedInstanceState) {
		final Context context = k();
		Intrinsics.c(context);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		String title = this.title;
		final String[] items = this.items;
		final DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener()
		{
			@Override
			public final void onClick(DialogInterface dialogInterface, int which) {
				// which is the zero-based position in items, so tapping the third entry passes 2.
				onItemSelected.f(which);
				r0(false, false);
			}
		};
		AlertController.AlertParams ep = builder.a_4;
		ep.d = title;
		ep.m = items;
		ep.o = listener;

		Dialog dialog = builder.a();
		Intrinsics.d(dialog, "AlertDialog.Builder(cont\u2026                .create()");
		return dialog;
	}

	/**
	 * title and list must be non-null. The array is kept as given.
	 */
	public ListDialog(Activity act, String title, String[] list) {
		super();
		Intrinsics.e(title, "title");
		Intrinsics.e(list, "list");

		this.title = title;
		this.items = list;
	}

}
