/*
 * Stand-in for androidx.databinding.DataBindingComponent of the data-binding runtime, which Maven
 * Central does not serve; written from this app's calls. No binding here asks the component for
 * an adapter instance, so it declares nothing.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
