package androidx.databinding;

/**
 * The data binding compiler makes this interface for each app, with a getter per class of
 * instance binding adapters. This app declares none, so it has no members.
 */
public interface DataBindingComponent {
}
