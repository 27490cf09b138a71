package unnamed;

/**
 * Sets the data type (ASCII or binary) of the session.
 */
public final
class FtpTypeCommand extends CommandHandler {
  public final Logger2 logger = LoggerProvider.getLogger(FtpTypeCommand.class);

  @Override
  public final void execute(FtpSession session, FtpRequest request, Column column) {
    session.beginCommand();
    if (column.hasArgument()) {
      String argument = (String) column.value;
      try {
        // Only the first character is read, ignoring case. For example, "A N" selects ASCII and
        // "I" selects binary.
        char requestedTypeChar = argument.charAt(0);
        DataFormat fileType = null;
        switch (requestedTypeChar) {
          case 'A':
          case 'a':
            fileType = DataFormat.ASCII;
            break;
          case 'I':
          case 'i':
            fileType = DataFormat.BINARY;
            break;
          default:
            throw new IllegalArgumentException("Unknown data type: " + requestedTypeChar);
        }
        // The type is stored as a session attribute, so it stays in effect for later commands in
        // this session.
        session.setAttribute("org.apache.ftpserver.data-type", fileType);
        session.write(ReplyBuilder.build(session, column, request, 200, "TYPE", null));
      } catch (IllegalArgumentException e) {
        logger.warn(argument, e, "Illegal type argument: {}");
        session.write(ReplyBuilder.build(session, column, request, 504, "TYPE", null));
      }
    } else {
      session.write(ReplyBuilder.build(session, column, request, 501, "TYPE", null));
    }
  }
}
