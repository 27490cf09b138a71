// Stands in for Crashlytics' AutoValue FilesPayload: the files and the organisation id.
package unnamed;

import java.util.List;

public final class FilesRequestData extends FilesRequest {
    public final List files;
    public final String orgId;

    public FilesRequestData(List files, String orgId) {
        this.files = files;
        this.orgId = orgId;
    }
}
