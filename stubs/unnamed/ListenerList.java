// Stands in for an unidentified library's listener registry: the listeners it holds, null until one is added.
package unnamed;

import java.util.ArrayList;

public class ListenerList {
    public ArrayList listeners;
}
