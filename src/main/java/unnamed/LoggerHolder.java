/*
 * Builds the static LOGGER once, when the class is first initialized. Without a configuration in
 * LogRecordHolder.configRef, a LogRecordHolder placeholder is made with a delegate chosen by build
 * flags and queued in PendingLoggers. If a configuration appears meanwhile, each queued
 * placeholder gets a JavaLogger from it and the records are flushed. When a configuration already
 * exists, a JavaLogger is built from it directly.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

public abstract class LoggerHolder {
	public static final TypedHolder LOGGER;

	static {
		LoggerBackend logger;
		// Reading the singleton makes sure its class is initialized before the configuration is
		// read.
		LogManagerHolder.INSTANCE.getClass();
		AtomicReference configHolder = LogRecordHolder.configRef;
		String loggerName = "Phlogger";
		if (configHolder.get() == null) {
			// A nested class name ('$') is turned into dotted form.
			for (int i = 7; i >= 0; i--) {
				char c = "Phlogger".charAt(i);
				if (c == '$') {
					loggerName = "Phlogger".replace('$', '.');
					break;
				}
				if (c == '.') {
					break;
				}
			}
			LogRecordHolder record = new LogRecordHolder(9, loggerName);
			logger = record;
			boolean isPrivacyBuild = LogRecordHolder.SKIP_LOGGING || LogRecordHolder.USE_CONSOLE;
			if (isPrivacyBuild) {
				record.delegate = new DefaultLogger(loggerName);
			} else if (LogRecordHolder.USE_JAVA_LOGGER) {
				LogConfig defaultConfig = JavaLogger.DEFAULT_CONFIG;
				Set tags = defaultConfig.tags;
				LogFilter filter = defaultConfig.filter;
				Level level = Level.OFF;
				record.delegate = new JavaLogger(loggerName, level, tags, filter);
			} else {
				record.delegate = null;
			}

			ConcurrentLinkedQueue queue = PendingLoggers.queue;
			queue.offer(logger);
			// Checked again after queueing, since the configuration may have been set in between;
			// the drain then covers this logger too.
			if (configHolder.get() != null) {
				for (LogRecordHolder pending; (pending = (LogRecordHolder) queue.poll()) != null;) {
					LogConfig config = (LogConfig) configHolder.get();
					String name = (String) pending.loggerName;
					Level level = config.level;
					Set configTags = config.tags;
					LogFilter filter = config.filter;
					JavaLogger javaLogger = new JavaLogger(name, level, configTags, filter);
					pending.delegate = javaLogger;
				}

				LogRecordHolder.flushAll();
			}
		} else {
			LogConfig config = (LogConfig) configHolder.get();
			Level level = config.level;
			Set tags = config.tags;
			LogFilter filter = config.filter;
			logger = new JavaLogger("Phlogger", level, tags, filter);
		}

		LOGGER = new TypedHolder(2, logger);
	}

}
