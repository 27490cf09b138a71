/*
 * Encodes the dropped-events part of a LogEventData as two tagged fields through an
 * ObjectEncoderContext, using one shared instance. The field descriptors are built once in the
 * static block, and each carries an unmodifiable property map holding its numeric tag.
 */
package unnamed;

import j$.util.DesugarCollections;

import java.io.IOException;
import java.util.HashMap;

public final class DroppedEventsEncoder implements ObjectEncoder {
  public static final DroppedEventsEncoder INSTANCE = new DroppedEventsEncoder();
  public static final FieldDescriptor eventsDroppedDescriptor;
  public static final FieldDescriptor reasonDescriptor;

  static {
    // eventsDroppedCount gets tag 1 and reason gets tag 3. Each map is copied before it is
    // wrapped, so later changes to the local HashMap cannot reach the descriptor.
    FieldTagValue eventsDroppedTag = new FieldTagValue(1);
    HashMap eventsDroppedProperties = new HashMap<>();
    eventsDroppedProperties.put(FieldTag.class, eventsDroppedTag);
    eventsDroppedDescriptor =
        new FieldDescriptor("eventsDroppedCount", DesugarCollections.unmodifiableMap(new HashMap<>(eventsDroppedProperties)));
    FieldTagValue reasonTag = new FieldTagValue(3);
    HashMap reasonProperties = new HashMap<>();
    reasonProperties.put(FieldTag.class, reasonTag);
    reasonDescriptor =
        new FieldDescriptor("reason", DesugarCollections.unmodifiableMap(new HashMap<>(reasonProperties)));
  }

  @Override
  public final void encode(Object id, Object reason) throws IOException {
    // id must be a LogEventData and reason an ObjectEncoderContext, or these casts throw ClassCastException.
    LogEventData event = (LogEventData) id;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) reason;
    objectEncoderContext.add(eventsDroppedDescriptor, event.eventsDroppedCount);
    objectEncoderContext.add(reasonDescriptor, event.reason);
  }
}
