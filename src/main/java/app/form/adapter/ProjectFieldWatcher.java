package app.form.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import app.report.model.HeadData;

import kotlin.jvm.internal.Intrinsics;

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

    /**
     * One watcher sits on all five views, so an edit in any of them rewrites all five fields of
     * owner.data from the current view texts. An empty view stores an empty string. appName is
     * never written back.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "editable");
        HeadData data = this.owner.data;
        TextView view = this.projectView;
        Intrinsics.checkNotNullExpressionValue(view, "project");
        String text = view.getText().toString();

        data.project = text;
        // owner.data is final, so each re-read reaches the same HeadData.
        data = this.owner.data;
        view = this.clientView;
        Intrinsics.checkNotNullExpressionValue(view, "client");
        text = view.getText().toString();

        data.client = text;
        data = this.owner.data;
        view = this.addressView;
        Intrinsics.checkNotNullExpressionValue(view, "address");
        text = view.getText().toString();

        data.address = text;
        data = this.owner.data;
        view = this.contactView;
        Intrinsics.checkNotNullExpressionValue(view, "contact");
        text = view.getText().toString();

        data.contact = text;
        data = this.owner.data;
        view = this.noteView;
        Intrinsics.checkNotNullExpressionValue(view,"note");
        text = view.getText().toString();
        data.note = text;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    }
}
