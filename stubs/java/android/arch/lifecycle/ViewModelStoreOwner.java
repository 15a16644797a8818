// Stand-in for android.arch.lifecycle:viewmodel, which no registry here serves.
package android.arch.lifecycle;

import android.support.annotation.NonNull;

public interface ViewModelStoreOwner {
    @NonNull
    ViewModelStore getViewModelStore();
}
