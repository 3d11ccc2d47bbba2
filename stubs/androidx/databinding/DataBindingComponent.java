/*
 * Stand-in for the interface that the data-binding compiler generates for each app (there is no
 * such compiler in this build). This app has no binding adapters, so it has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
