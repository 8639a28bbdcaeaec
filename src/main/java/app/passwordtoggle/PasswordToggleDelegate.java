/*
 * Adds a show/hide password end icon to a TextInputLayout through the inherited textInputLayout,
 * context and endIconView. initialize sets the eye drawable and description, installs a click
 * handler that switches the EditText between PasswordTransformationMethod and no transformation,
 * and registers the attach and end-icon-change listeners. The icon is checked when the text is not
 * masked. The attach listener sets that state and installs the text watcher, which re-syncs it
 * while typing. When the end icon mode leaves the password toggle, the change listener masks the
 * text again and drops the watcher. Every check goes through hasPasswordTransformation.
 */
package app.passwordtoggle;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.material.R;
import com.google.android.material.textfield.TextInputLayout;

public class PasswordToggleDelegate extends EndIconDelegate {

    /**
     * 输入时让切换图标的选中状态与当前的密码变换保持一致。
     */
    public final TextWatcher textWatcher =
            new TextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {}

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    endIconView.setChecked(!hasPasswordTransformation(PasswordToggleDelegate.this));
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}
            };
    /**
     * Runs when an EditText is attached to the layout, so a field attached after initialize still
     * gets the icon state and the watcher.
     */
    public final TextInputLayout.OnEditTextAttachedListener attachListener =
            new TextInputLayout.OnEditTextAttachedListener() {
                @Override
                public void onEditTextAttached(TextInputLayout textInputLayout) {
                    final EditText editText = textInputLayout.getEditText();
                    textInputLayout.setEndIconVisible(true);
                    textInputLayout.setEndIconCheckable(true);

                    endIconView.setChecked(!hasPasswordTransformation(PasswordToggleDelegate.this));

                    // Removing before adding keeps the watcher registered only once when attach
                    // runs repeatedly.
                    editText.removeTextChangedListener(textWatcher);
                    editText.addTextChangedListener(textWatcher);
                }
            };
    public final TextInputLayout.OnEndIconChangedListener endIconChangeListener =
            new TextInputLayout.OnEndIconChangedListener() {
                @Override
                public void onEndIconChanged(TextInputLayout textInputLayout, int previousIcon) {
                    final EditText editText = textInputLayout.getEditText();
                    // This acts only when the mode being replaced was the password toggle. It
                    // leaves the field masked and stops the watcher from updating an icon that no
                    // longer applies.
                    if (editText != null && previousIcon == TextInputLayout.END_ICON_PASSWORD_TOGGLE) {
                        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        editText.removeTextChangedListener(textWatcher);
                    }
                }
            };

    public PasswordToggleDelegate(TextInputLayout textInputLayout) {
        super(textInputLayout);
    }

    @Override
    public void initialize() {
        textInputLayout.setEndIconDrawable(AppCompatResources.getDrawable(context, R.drawable.design_password_eye));
        textInputLayout.setEndIconContentDescription(
                textInputLayout.getResources().getText(R.string.password_toggle_content_description));

        textInputLayout.setEndIconOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EditText editText = textInputLayout.getEditText();

                        if (editText == null) {
                            return;
                        }

                        // getSelectionEnd returns -1 when there is no cursor, which is why the
                        // restore below is guarded.
                        int selection = editText.getSelectionEnd();

                        if (hasPasswordTransformation(PasswordToggleDelegate.this)) {
                            // A null transformation shows the text in plain form, so the icon's
                            // checked state becomes true.
                            editText.setTransformationMethod(null);
                        } else {
                            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        }

                        // 切换密码显示后恢复光标位置。
                        if (selection >= 0) {
                            editText.setSelection(selection);
                        }
                    }
                });
        // These registrations cover an EditText attached later and a later switch of the end icon
        // mode.
        textInputLayout.addOnEditTextAttachedListener(attachListener);
        textInputLayout.addOnEndIconChangedListener(endIconChangeListener);

        EditText editText = textInputLayout.getEditText();

        // 输入类型为密码时，手动设置密码变换。
        if (editText != null && (editText.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD ||
                editText.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD ||
                editText.getInputType() == InputType.TYPE_NUMBER_VARIATION_PASSWORD ||
                editText.getInputType() == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD)) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    /**
     * Returns false when no EditText is attached, so callers then mark the icon as checked.
     */
    public static boolean hasPasswordTransformation(PasswordToggleDelegate delegate) {
        EditText editText = delegate.textInputLayout.getEditText();
        return editText != null && editText.getTransformationMethod() instanceof PasswordTransformationMethod;
    }
}
