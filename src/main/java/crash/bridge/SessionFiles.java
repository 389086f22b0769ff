/*
 * Lists the files a native session leaves behind, plus its minidump information, each fetched by
 * its own getter.
 */
package crash.bridge;

import java.io.File;

/**
 * The files a native session wrote; a getter returns null where that file does not exist.
 */
public interface SessionFiles {
    MinidumpInfo getMinidumpInfo();

    File getAppInfoFile();

    File getDeviceInfoFile();

    File getOsInfoFile();

    File getSessionFile();

    File getBinaryImagesFile();

    File getMetadataFile();
}
