// Stands in for androidx.appcompat AppCompatActivity: the activity's AppCompatDelegate, created by getDelegate().
package unnamed;

public abstract class DelegateHostActivity extends HostActivity {
    public AppCompatDelegateImpl delegate;

    public AppCompatDelegate getDelegate() {
        if (delegate == null) {
            delegate = new AppCompatDelegateImpl(this, null, this, this);
        }
        return delegate;
    }
}
