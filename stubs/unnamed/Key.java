// Stands in for play-services' Api.ClientKey: the key that names an API client (sign-in; nothing is sent).
package unnamed;

public final class Key {
}
