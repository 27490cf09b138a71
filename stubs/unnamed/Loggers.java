// Stands in for sshj's LoggerFactory.DEFAULT: slf4j loggers by class.
package unnamed;

import net.schmizz.sshj.common.LoggerFactory;

import org.slf4j.Logger;

public abstract class Loggers {
    public static Logger getLogger(Class type) {
        return LoggerFactory.DEFAULT.getLogger(type);
    }
}
