// Stand-in for androidx.viewbinding (no registry here serves it): only what the databinding
// classes call.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A binding of one inflated layout. */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
