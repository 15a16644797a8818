// Stand-in for android.arch.lifecycle:viewmodel, which no registry here serves.
package android.arch.lifecycle;

import android.app.Application;
import android.support.annotation.NonNull;

/**
 * A view model that holds the application.
 */
public class AndroidViewModel extends ViewModel {
    private final Application application;

    public AndroidViewModel(@NonNull Application application) {
        this.application = application;
    }

    @NonNull
    public <T extends Application> T getApplication() {
        return (T) application;
    }
}
