package androidx.databinding;

/**
 * The build's data binding component. The data binding compiler generates it with a getter for each
 * binding adapter that lives on an instance; this app's bindings use static adapters only, so it
 * declares none.
 */
public interface DataBindingComponent {
}
