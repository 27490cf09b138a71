// Stands in for androidx.appcompat AppCompatDelegate: the local night mode of one activity.
package unnamed;

public abstract class AppCompatDelegate extends ReceiverHost {
    public abstract void setLocalNightMode(int mode);
}
