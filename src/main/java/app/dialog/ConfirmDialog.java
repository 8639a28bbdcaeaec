package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import app.head.BaseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.Objects;

/**
 * Dialog fragment with OK and Cancel buttons. Each button runs the matching action field, and both
 * fields do nothing until the caller assigns them. The title and message are kept in the arguments,
 * so a dialog restored with its recreated activity shows them again, with the default actions.
 */
public class ConfirmDialog extends BaseFragment {
	public String title;
	public CharSequence message;
	public AlertDialog dialog;

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		final Context context = getContext();
		Objects.requireNonNull(context);
		title = requireArguments().getString("title");
		message = requireArguments().getCharSequence("message");
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setMessage(message);
		// The first argument picks the action: 0 runs positiveAction and 1 runs negativeAction.
		builder.setPositiveButton(android.R.string.ok, new ButtonClickListener(0, this));
		builder.setNegativeButton(android.R.string.cancel, new ButtonClickListener(1, this));
		dialog = builder.create();
		return dialog;
	}

  /**
   * These are read on each click, so assigning them after the dialog is built still takes effect.
   */
  public Function0<Unit>
      positiveAction = EmptyAction.noOpSecondary,
      negativeAction = EmptyAction.noOpPrimary;
  
  /**
   * For the fragment manager, which rebuilds the dialog through this constructor when the activity
   * is recreated.
   */
  public ConfirmDialog() {
    super();
  }

  public ConfirmDialog(Activity act, String title, CharSequence message) {
    super();
    Objects.requireNonNull(title, "title");
    Objects.requireNonNull(message, "message");
    this.title = title;
    this.message = message;
    Bundle args = new Bundle();
    args.putString("title", title);
    args.putCharSequence("message", message);
    setArguments(args);
  }


}
