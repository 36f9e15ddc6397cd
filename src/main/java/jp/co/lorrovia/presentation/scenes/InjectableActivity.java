/*
 * Base activity that builds its Hilt activity component lazily and injects itself once, as soon as
 * a context is available. Both constructors register an ActivityContextListener whose callback
 * calls inject(). inject() gets the component through generatedComponent(), casts it to
 * ActivityEntryPoint and hands over this activity cast to ActivityBase. The default ViewModel
 * factory is also replaced so view models are built through the component.
 */
package jp.co.lorrovia.presentation.scenes;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class InjectableActivity
        extends AppCompatActivity
        implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Volatile so another thread never sees a partly built manager through the unlocked first
     * check in generatedComponent().
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    /**
     * Guards only the first creation of componentManager; later calls read the volatile field
     * without locking.
     */
    public final Object componentLock = new Object();
    /**
     * Set before injecting, so a repeated callback, or a second call after injection threw, does
     * nothing.
     */
    public boolean injected = false;

    public InjectableActivity() {
        super();
        this.addOnContextAvailableListener(new ActivityContextListener(this));
    }

    public InjectableActivity(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
        this.addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // デフォルトのファクトリを Hilt の ViewModel ファクトリで包む
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        // The superclass factory becomes the middle argument of d_2, placed between fields a and b
        // of the object returned by a().
        dagger.hilt.android.internal.lifecycle.a_2.d_2 component =
                dagger.hilt.c.a(
                        dagger.hilt.android.internal.lifecycle.a_2.a_3.class, this)
                .a();
        return new dagger.hilt.android.internal.lifecycle.d_2(component.a, factory, component.b);
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager =
                            new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    // 初回のみコンポーネントから注入する
    public void inject() {
        // The cast below needs the concrete subclass to extend ActivityBase, else
        // ClassCastException is thrown.
        if (!injected) {
            injected = true;
            ((ActivityEntryPoint) generatedComponent()).injectActivity((ActivityBase) this);
        }
    }
}
