// Stand-in for the AndroidX data binding runtime (androidx.databinding): the holder of binding adapters that a binding is built with.
package androidx.databinding;

public interface DataBindingComponent {
}
