package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import app.head.BaseFragment;

import e.Unit;
import e.w.b.Function0;
import e.w.c.Intrinsics;

/**
 * Dialog fragment with OK and Cancel buttons. Each button runs the matching action field, and both
 * fields do nothing until the caller assigns them.
 */
public class ConfirmDialog extends BaseFragment {
	public final String title;
	public final CharSequence message;
	public AlertDialog dialog;

	@Override
	public Dialog s0(Bundle savedInstanceState) {
		final Context context = k();
		Intrinsics.c(context);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		String title = this.title;
		final CharSequence message = this.message;
		AlertController.AlertParams ep = builder.a_4;
		ep.d = title;
		ep.f = message;
		// The first argument picks the action: 0 runs positiveAction and 1 runs negativeAction.
		builder.c(android.R.string.ok, new ButtonClickListener(0, this));
		builder.b(android.R.string.cancel, new ButtonClickListener(1, this));
		dialog = builder.a();
		Intrinsics.c(dialog);
		return dialog;
	}

  /**
   * These are read on each click, so assigning them after the dialog is built still takes effect.
   */
  public Function0<Unit>
      positiveAction = EmptyAction.noOpSecondary,
      negativeAction = EmptyAction.noOpPrimary;
  
  public ConfirmDialog(Activity act, String title, CharSequence message) {
    super();
    Intrinsics.e(title, "title");
    Intrinsics.e(message, "message");
    this.title = title;
    this.message = message;
  }


}
