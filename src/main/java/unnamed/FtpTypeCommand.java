package unnamed;

import org.apache.ftpserver.command.AbstractCommand;
import org.apache.ftpserver.ftplet.DataType;
import org.apache.ftpserver.ftplet.FtpRequest;
import org.apache.ftpserver.impl.FtpIoSession;
import org.apache.ftpserver.impl.FtpServerContext;
import org.apache.ftpserver.impl.LocalizedFtpReply;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Sets the data type (ASCII or binary) of the session.
 */
public final
class FtpTypeCommand extends AbstractCommand {
  public final Logger logger = LoggerFactory.getLogger(FtpTypeCommand.class);

  @Override
  public final void execute(FtpIoSession session, FtpServerContext context, FtpRequest request) {
    // The session state is reset whichever reply follows.
    session.resetState();
    if (request.hasArgument()) {
      String argument = request.getArgument();
      try {
        // Only the first character is read, so an argument such as "A N" is accepted as ASCII.
        char requestedTypeChar = argument.charAt(0);
        DataType fileType = null;
        switch (requestedTypeChar) {
          case 'A':
          case 'a':
            fileType = DataType.ASCII;
            break;
          case 'I':
          case 'i':
            fileType = DataType.BINARY;
            break;
          default:
            throw new IllegalArgumentException("Unknown data type: " + requestedTypeChar);
        }
        session.setAttribute("org.apache.ftpserver.data-type", fileType);
        session.write(LocalizedFtpReply.translate(session, request, context, 200, "TYPE", null));
      } catch (IllegalArgumentException e) {
        logger.warn("Illegal type argument: {}", argument, e);
        session.write(LocalizedFtpReply.translate(session, request, context, 504, "TYPE", null));
      }
    } else {
      session.write(LocalizedFtpReply.translate(session, request, context, 501, "TYPE", null));
    }
  }
}
