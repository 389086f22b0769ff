package crash.bridge;

import java.io.File;

import s3.f0_2;

/**
 * The files a native session wrote; a getter returns null where that file does not exist.
 */
public interface SessionFiles {
    f0_2.a_2 getMinidumpInfo();

    File getAppInfoFile();

    File getDeviceInfoFile();

    File getOsInfoFile();

    File getSessionFile();

    File getBinaryImagesFile();

    File getMetadataFile();
}
