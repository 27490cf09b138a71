/*
 * Defines a protobuf-lite style message holding a list of ProtoItem entries, with a shared default
 * instance that is registered when the class loads. dynamicMethod dispatches runtime requests by
 * number. Depending on the number it returns an init flag, schema info, a new instance, a builder,
 * the default instance or a lazily created parser.
 */
package unnamed;

import java.util.List;

public final class ProtoItemList extends GeneratedMessage {
    private static final ProtoItemList DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private ProtoList items;

    static {
        ProtoItemList defaultInstance = new ProtoItemList();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(ProtoItemList.class, defaultInstance);
    }

    public ProtoItemList() {
        // Starts with the shared empty list, so a fresh message reports zero items.
        this.items = EmptyLists.EMPTY_LIST;
    }

    public static ProtoItemList getDefaultInstance() {
        return ProtoItemList.DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method) {
        int offset = 1;
        // Cases are offset by one: method 1 reaches case 0 and returns 1, method 3 reaches case 2
        // for schema info, and method 7 reaches case 6 for the parser.
        switch(method - offset) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                Object[] objects = {"", ProtoItem.class};
                return new MessageInfo(ProtoItemList.DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new ProtoItemList();
            }
            case 4: {
                return new ChildBuilder(ProtoItemList.DEFAULT_INSTANCE);
            }
            case 5: {
                return ProtoItemList.DEFAULT_INSTANCE;
            }
            case 6: {
                // Double-checked locking: the volatile field is read again under the class lock,
                // so only one InstanceParser is created and published.
                Parser parser = ProtoItemList.PARSER;
                if(parser == null) {
                    synchronized(ProtoItemList.class) {
                        parser = ProtoItemList.PARSER;
                        if(parser == null) {
                            parser = new InstanceParser(ProtoItemList.DEFAULT_INSTANCE);
                            ProtoItemList.PARSER = parser;
                        }
                        return parser;
                    }
                }
                return parser;
            }
            default: {
                throw null;
            }
        }
    }

    public List getItemsList() {
        return this.items;
    }

    public int getItemsCount() {
        return this.items.size();
    }
}
