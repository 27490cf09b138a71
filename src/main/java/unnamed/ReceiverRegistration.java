/*
 * Base class whose two Object fields change meaning with the constructor used. receiverHolder may
 * hold a list of Slot objects, a ReceiverHost, or a lazily made SimpleArrayMap of menu-item
 * wrappers, and receiver holds either a Context or the FilterReceiver. registerReceiver drops any
 * earlier registration, asks the subclass for a filter, and registers on the host's context only
 * if the filter has actions. The other hooks throw UnsupportedOperationException unless a subclass
 * overrides them.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.view.MenuItem;

import java.util.ArrayList;

public abstract class ReceiverRegistration {
    public Object receiverHolder;
    public Object receiver;

    /**
     * Fills the holder with slotCount new Slot objects; a count of zero leaves an empty list.
     */
    public ReceiverRegistration(int slotCount) {
        receiverHolder = new ArrayList();
        for (int i = 0; i < slotCount; ++i) {
            ((ArrayList) receiverHolder).add(new Slot());
        }
    }

    /**
     * Context.unregisterReceiver throws IllegalArgumentException for a receiver that is not
     * registered; that exception is swallowed and the field is cleared either way.
     */
    public void unregisterReceiver() {
        FilterReceiver registered = (FilterReceiver) receiver;
        if (registered != null) {
            try {
                ((ReceiverHost) receiverHolder).context.unregisterReceiver(registered);
            } catch (IllegalArgumentException e) {
            }
            receiver = null;
        }
    }

    /**
     * Each CompatMenuItem gets one MenuItemWrapper, built with receiver as its Context and cached
     * by item, so repeat calls return the same wrapper; other items come back as given.
     */
    public MenuItem wrapMenuItem(MenuItem menuItem) {
        if (menuItem instanceof CompatMenuItem) {
            CompatMenuItem compatItem = (CompatMenuItem) menuItem;
            if ((SimpleArrayMap) receiverHolder == null) {
                receiverHolder = new SimpleArrayMap(0);
            }
            MenuItem wrapped = (MenuItem) ((SimpleArrayMap) receiverHolder).get(compatItem);
            if (wrapped == null) {
                wrapped = new MenuItemWrapper((Context) receiver, compatItem);
                ((SimpleArrayMap) receiverHolder).put(compatItem, wrapped);
            }
            return wrapped;
        }
        return menuItem;
    }

    public void registerReceiver() {
        unregisterReceiver();
        IntentFilter filter = createFilter();
        // With no actions nothing is registered, and any earlier registration has already been
        // removed.
        if (filter.countActions() == 0) {
            return;
        }
        // An existing receiver object is reused for the new registration.
        if ((FilterReceiver) receiver == null) {
            receiver = new FilterReceiver(0, this);
        }
        ((ReceiverHost) receiverHolder).context.registerReceiver((FilterReceiver) receiver, filter);
    }

    public ReceiverRegistration(Context receiver) {
        this.receiver = receiver;
    }

    public ReceiverRegistration(ReceiverHost menuItemWrapper) {
        this.receiverHolder = menuItemWrapper;
    }

    public void onCreate() {
        throw new UnsupportedOperationException();
    }

    public abstract IntentFilter createFilter();

    public void onSamples(long[] bytesIn, long[] bytesOut) {
        throw new UnsupportedOperationException();
    }

    public void onTotals(long[] sent, long[] received) {
        throw new UnsupportedOperationException();
    }

    public abstract int getState();

    /** A matching broadcast arrived: the manager applies its state again. */
    public abstract void refresh();

    public void onStart() {
        throw new UnsupportedOperationException();
    }

    public void onStop() {
        throw new UnsupportedOperationException();
    }

    public void setListener(StateListener listener) {
        throw new UnsupportedOperationException();
    }

    public void onPause() {
        throw new UnsupportedOperationException();
    }

    public void onResume() {
        throw new UnsupportedOperationException();
    }

    public byte[] getData() {
        throw new UnsupportedOperationException();
    }

    public void onDestroy() {
        throw new UnsupportedOperationException();
    }

    public ReceiverRegistration() {
    }
}
