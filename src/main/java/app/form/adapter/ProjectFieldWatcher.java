/*
 * HeaderDelegateAdapter attaches one instance of this text watcher to five header text views. When
 * any of them changes, it copies all five views' current text into the owner's data. Only
 * afterTextChanged does work; the other two callbacks just reject a null sequence. Each call
 * rewrites every field, so data matches all five views after any single edit. The app-name view is
 * not watched, so data.appname is never written here.
 */
package app.form.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import java.util.Objects;

/**
 * Copies the edited header fields back into the adapter's data.
 */
public final class ProjectFieldWatcher implements TextWatcher {
    public final HeaderDelegateAdapter owner;
    public final TextView projectView;
    public final TextView clientView;
    public final TextView addressView;
    public final TextView contactView;
    public final TextView noteView;

    public ProjectFieldWatcher(HeaderDelegateAdapter owner, TextView projectView, TextView clientView, TextView addressView, TextView contactView, TextView noteView) {

        this.owner = owner;
        this.projectView = projectView;
        this.clientView = clientView;
        this.addressView = addressView;
        this.contactView = contactView;
        this.noteView = noteView;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The editable is only null-checked; the text is read from the five views instead, so it
        // does not matter which view changed.
        Objects.requireNonNull(editable, "editable");
        this.owner.data.project = this.projectView.getText().toString();
        this.owner.data.client = this.clientView.getText().toString();
        this.owner.data.address = this.addressView.getText().toString();
        this.owner.data.contact = this.contactView.getText().toString();
        this.owner.data.note = this.noteView.getText().toString();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        Objects.requireNonNull(charSequence, "charSequence");
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Objects.requireNonNull(charSequence, "charSequence");
    }
}
