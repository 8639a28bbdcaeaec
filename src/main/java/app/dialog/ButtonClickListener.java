/*
 * Passes a ConfirmDialog button press to that dialog's action: which 0 runs positiveAction and 1
 * runs negativeAction, and the button argument is ignored; any other value throws
 * NullPointerException.
 */
package app.dialog;

import android.content.DialogInterface;

public final class ButtonClickListener implements DialogInterface.OnClickListener {
  public ButtonClickListener(int which, Object owner) {
    this.which = which;
    this.owner = owner;
  }
  
  public final int which;
  public final Object owner;

@Override
public final void onClick(DialogInterface dialogInterface, int button) {
	switch (which) {
		case 0:
			((ConfirmDialog) owner).positiveAction.invoke();
			break;
		case 1:
			((ConfirmDialog) owner).negativeAction.invoke();
			break;
		default: throw null;
	}
}
}
