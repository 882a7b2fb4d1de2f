// Stand-in for androidx.viewbinding (no registry here serves it): only what the databinding
// classes call.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

public class ViewBindings {

    private ViewBindings() {
    }

    /** Finds the view with this id among the children of rootView, not rootView itself. */
    @Nullable
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootGroup = (ViewGroup) rootView;
        for (int i = 0; i < rootGroup.getChildCount(); i++) {
            T view = rootGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
