/*
 * A fragment subclass with no behavior of its own, holding only public fields: preset code
 * strings, i2cFd and a stopped flag.
 */
package app.jaldaria.ui;

import androidx.fragment.app.Fragment;

public class CableSettingsFragment extends Fragment{
    public String[] presetCodes = {"59", "345", "3579", "1234567898765432", "33"};
    public int i2cFd;
    public boolean stopped = false;
}
