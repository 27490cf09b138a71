// Stands in for smbj's PacketData: a received packet before it is decoded.
package unnamed;

public interface ReceivedPacket {
}
