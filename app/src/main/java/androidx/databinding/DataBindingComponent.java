package androidx.databinding;

/** What the data-binding compiler makes for an app with no binding adapters of its own. */
public interface DataBindingComponent {
}
