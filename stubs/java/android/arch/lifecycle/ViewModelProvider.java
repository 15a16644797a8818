// Stand-in for android.arch.lifecycle:viewmodel, which no registry here serves.
package android.arch.lifecycle;

import android.app.Application;
import android.support.annotation.NonNull;

/**
 * Hands out the store's view model of a class, and has the factory create it the first time.
 */
public class ViewModelProvider {
    private static final String DEFAULT_KEY = "android.arch.lifecycle.ViewModelProvider.DefaultKey";

    public interface Factory {
        @NonNull
        <T extends ViewModel> T create(@NonNull Class<T> modelClass);
    }

    private final Factory factory;
    private final ViewModelStore viewModelStore;

    public ViewModelProvider(@NonNull ViewModelStore store, @NonNull Factory factory) {
        this.factory = factory;
        this.viewModelStore = store;
    }

    @NonNull
    public <T extends ViewModel> T get(@NonNull Class<T> modelClass) {
        // A local or anonymous class has no canonical name, so the key ends in "null" here, where
        // the library throws IllegalArgumentException instead.
        String key = DEFAULT_KEY + ":" + modelClass.getCanonicalName();
        ViewModel viewModel = viewModelStore.get(key);
        if (modelClass.isInstance(viewModel)) {
            return (T) viewModel;
        }
        viewModel = factory.create(modelClass);
        viewModelStore.put(key, viewModel);
        return (T) viewModel;
    }

    /**
     * Creates an AndroidViewModel with the application, and any other view model with its
     * no-argument constructor.
     */
    public static class AndroidViewModelFactory implements Factory {
        private final Application application;

        public AndroidViewModelFactory(@NonNull Application application) {
            this.application = application;
        }

        @NonNull
        public static AndroidViewModelFactory getInstance(@NonNull Application application) {
            // Returns a new factory on every call, while the library keeps one shared instance.
            return new AndroidViewModelFactory(application);
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            try {
                if (AndroidViewModel.class.isAssignableFrom(modelClass)) {
                    return modelClass.getConstructor(Application.class).newInstance(application);
                }
                return modelClass.getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }
    }
}
