// Stand-in for the data binding compiler's generated android.databinding.DataBindingComponent (3.x): the
// component a binding is made with; the app declares no instance binding adapters, so it has no getters.
package android.databinding;

public interface DataBindingComponent {
}
