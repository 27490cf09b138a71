package unnamed;

import com.google.common.flogger.LogSite;

public final class UnknownStackElement extends LogSite {
    @Override
    public final String getClassName() {
        return "<unknown class>";
    }

    @Override
    public final String getFileName() {
        return null;
    }

    @Override
    public final int getLineNumber() {
        return 0;
    }

    @Override
    public final String getMethodName() {
        return "<unknown method>";
    }
}
