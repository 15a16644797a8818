// Stand-in for android.arch.lifecycle:viewmodel, which no registry here serves.
package android.arch.lifecycle;

/**
 * Data kept for an activity across its lifetime; cleared when its store is.
 */
public abstract class ViewModel {
    protected void onCleared() {
    }
}
