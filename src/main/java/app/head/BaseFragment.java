package app.head;

import android.os.Bundle;

public class BaseFragment extends k.l.a.b_2 {

    @Override
    public void D(Bundle savedInstanceState) {
        // Only forwards to the superclass and adds no behaviour of its own.
        super.D(savedInstanceState);
    }
}
