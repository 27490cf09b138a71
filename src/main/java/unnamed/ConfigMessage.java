/*
 * Message type with a default instance registered at class load, an optional options message and a
 * list of items. dynamicMethod answers the GeneratedMessage base by integer code with the shared
 * default, new instances, a builder, a MessageInfo or a lazily created parser.
 */
package unnamed;

import java.util.List;

public final class ConfigMessage extends GeneratedMessage {
   
   private static final ConfigMessage defaultInstance = new ConfigMessage();
   private static volatile Parser parser;
   private int bitField0;
   
   private ProtoItemList options;
   private ProtoList items = EmptyLists.EMPTY_LIST;
   
   static {
      GeneratedMessage.registerDefaultInstance(ConfigMessage.class , defaultInstance);
   }
   
   @Override
   public final Object dynamicMethod( int methodToInvoke ) {
      // Codes are offset by one: code 1 returns byte 1, 3 a MessageInfo, 4 a new message, 5 a
      // builder, 6 the default and 7 the parser; code 2 or any unknown code reaches throw null, a
      // NullPointerException.
      switch (methodToInvoke - 1) {
         case 0:
            return (byte) 1;
         case 2:
            return new MessageInfo(defaultInstance , "" , new Object[]{"" , "" , ConfigEntry.class , ""});
         case 3:
            return new ConfigMessage();
         case 4:
            return new ChildBuilder(defaultInstance);
         case 5:
            return defaultInstance;
         case 6: {
            // Double-checked locking on the volatile field lets only one parser be created and
            // shared.
            Parser parser = ConfigMessage.parser;
            if ( parser == null ) {
               synchronized (ConfigMessage.class) {
                  if ( (parser = ConfigMessage.parser) == null ) parser = ConfigMessage.parser = new InstanceParser(defaultInstance);
               }
            }
            return parser;
         }
      }
      throw null;
   }
   
   public final List getItems() {
      return this.items;
   }
   public final ProtoItemList getOptions() {
      final ProtoItemList options = this.options;
      // An unset options field reads as the default instance rather than null.
      return options == null ? ProtoItemList.getDefaultInstance() : options;
   }
}
