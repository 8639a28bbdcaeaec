/*
 * A dialog fragment whose creation step adds nothing beyond the superclass behaviour.
 */
package app.head;

import android.os.Bundle;

public class BaseFragment extends androidx.fragment.app.DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
