/*
 * Updates the button images on whichever thread runs it, reading and writing the manager's fields
 * directly. The version file is fetched and parsed first. The zip is then downloaded, checked and
 * unpacked under downloadLock. Only after that is the new version recorded under fileLock.
 */
package com.lanretix.android.lola.client.button;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONObject;

import util.StringUtils;

/**
 * Background part of ButtonManager.initialize: reads the latest button version from the endpoint
 * and, when it is newer than the one on the device, downloads and unpacks the button images and
 * records the new version. Any failure leaves the current images as they are.
 */
final class ButtonDownloadTask implements Runnable {

    private final ButtonManager manager;

    ButtonDownloadTask(ButtonManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        String latest;
        String checksum;
        InputStream is = null;
        try {
            is = FileUtils.openUrlStream(manager.endpointUrl + "latest_version.json");
            JSONObject json = FileUtils.readJson(is);
            if (json == null) {
                return;
            }
            latest = json.optString("button_version", "");
            checksum = json.optString("checksum", "");
        } catch (IOException e) {
            return;
        } finally {
            FileUtils.closeQuietly(is);
        }
        // Recorded even when the update is skipped, so the manager keeps the latest server version
        // it saw.
        manager.lastCheckedVersion = latest;
        // Versions compare as strings, character by character. With "2.1" against "2.0" the update
        // goes ahead; an equal, smaller or missing value stops here.
        if (!StringUtils.isNotEmpty(latest) || latest.compareTo(manager.buttonVersion) <= 0) {
            return;
        }

        synchronized (manager.downloadLock) {
            String zipPath = manager.downloadPath + "/" + latest + ".zip";
            // Clearing and recreating the download folder removes any zip left by an earlier run.
            FileUtils.deleteByPath(manager.downloadPath);
            new File(manager.downloadPath).mkdirs();
            InputStream zip = null;
            try {
                zip = FileUtils.openUrlStream(manager.endpointUrl + latest + ".zip");
                if (!FileUtils.writeStreamToFile(zip, zipPath)) {
                    return;
                }
            } catch (IOException e) {
                return;
            } finally {
                FileUtils.closeQuietly(zip);
            }
            String actual = FileUtils.computeSha256(zipPath);
            // The computed hash is stored before the comparison, so it is kept even for a rejected
            // file.
            manager.checksumCache = actual;
            // The hash is checked only when the version file gave one; a mismatch removes the
            // download and keeps the old images.
            if (StringUtils.isNotEmpty(checksum) && !checksum.equalsIgnoreCase(actual)) {
                FileUtils.deleteByPath(manager.downloadPath);
                return;
            }
            FileInputStream fis = FileUtils.openFileStream(zipPath);
            try {
                if (fis == null || !FileUtils.unzip(fis, manager.basePath)) {
                    return;
                }
            } catch (IOException e) {
                return;
            } finally {
                FileUtils.closeQuietly(fis);
                FileUtils.deleteByPath(manager.downloadPath);
            }
        }

        synchronized (manager.fileLock) {
            // buttonVersion moves to the new value only if the version file was written, so after
            // a failed write the next run downloads again.
            if (ButtonManager.writeVersionFile(latest, manager.versionFilePath)) {
                manager.buttonVersion = latest;
            }
        }
    }
}
