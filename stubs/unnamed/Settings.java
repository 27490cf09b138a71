// Stands in for the settings value held by AbstractSettingsHolder (an R8 field holder; its library type is unknown).
package unnamed;

public class Settings {
}
