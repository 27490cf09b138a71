// Stands in for androidx.appcompat AppCompatActivity: the activity's AppCompatDelegate, created by getDelegate(), and its
// theme applied again after the delegate changed the night mode in place.
package unnamed;

public abstract class DelegateHostActivity extends HostActivity {
    public AppCompatDelegateImpl delegate;

    public AppCompatDelegate getDelegate() {
        if (delegate == null) {
            delegate = new AppCompatDelegateImpl(this, null, this, this);
        }
        return delegate;
    }

    /** The style is applied again even for the id the theme has, so that it resolves in the configuration of now. */
    @Override
    public void setTheme(int resId) {
        super.setTheme(resId);
        getTheme().applyStyle(resId, true);
    }
}
