// A small stand-in for androidx.viewbinding's ViewBinding interface, written for this project
// (not the library's code). Every generated binding class implements it.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    /** The root view of the bound layout. */
    @NonNull
    View getRoot();
}
