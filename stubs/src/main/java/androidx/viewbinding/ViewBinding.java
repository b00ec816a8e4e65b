// Stand-in for androidx.viewbinding, which the registry does not serve: what generated bindings implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
