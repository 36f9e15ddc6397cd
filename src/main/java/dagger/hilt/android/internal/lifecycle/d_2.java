package dagger.hilt.android.internal.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * ViewModel factory of activities and fragments. Classes named in the key set are built by a new
 * ViewModel component, which gets the SavedStateHandle of the request; other classes go to the
 * delegate factory.
 */
public final class d_2 implements ViewModelProvider.Factory {

  private final Set<String> keys;
  private final ViewModelProvider.Factory delegate;
  private final b_2 componentBuilder;

  public d_2(Set<String> keys, ViewModelProvider.Factory delegate, b_2 componentBuilder) {
    this.keys = keys;
    this.delegate = delegate;
    this.componentBuilder = componentBuilder;
  }

  @NonNull
  @Override
  public <T extends ViewModel> T create(@NonNull Class<T> modelClass, @NonNull CreationExtras extras) {
    if (!keys.contains(modelClass.getName())) {
      return delegate.create(modelClass, extras);
    }
    SavedStateHandle handle = SavedStateHandleSupport.createSavedStateHandle(extras);
    Object component = componentBuilder.a(handle);
    Provider<ViewModel> provider = ((c) component).a().get(modelClass.getName());
    if (provider == null) {
      throw new IllegalStateException(
          "Expected the @HiltViewModel-annotated class '" + modelClass.getName()
              + "' to be available in the multi-binding of @HiltViewModelMap but none was found.");
    }
    return modelClass.cast(provider.get());
  }

  @NonNull
  @Override
  public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
    return delegate.create(modelClass);
  }

  /**
   * Builds a ViewModel component for one SavedStateHandle.
   */
  public interface b_2 {
    Object a(SavedStateHandle handle);
  }

  /**
   * Implemented by the ViewModel component: providers of its ViewModels by class name.
   */
  public interface c {
    Map<String, Provider<ViewModel>> a();
  }
}
