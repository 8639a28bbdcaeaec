/*
 * Holds the directory's file names as live data, starting as an empty list.
 */
package app.head

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PdfDirViewModel : ViewModel() {
    val files: MutableLiveData<List<String>> = MutableLiveData<List<String>>().apply {
        value = emptyList()
    }
}
