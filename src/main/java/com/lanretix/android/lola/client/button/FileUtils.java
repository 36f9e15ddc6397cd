/*
 * Static file and network helpers used by the button code. They copy a stream to a file, unzip
 * into a directory, parse a JSON stream, hash a file with SHA-256, open a URL with retries and
 * delete trees. Most report failure by returning false or null. unzip and openUrlStream throw
 * IOException, and unzip also throws SecurityException for entries outside the destination.
 * writeStreamToFile, unzip and readJson close the stream they are given.
 */
package com.lanretix.android.lola.client.button;

import util.StringUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class FileUtils {

    /**
     * InputStreamをファイル(Path)に書き込む
     *
     * @param is InputStream
     * @param path ファイルPath
     * @return 書き込み結果
     */
    public static boolean writeStreamToFile(final InputStream is, final String path) {
        boolean result = false;

        // Rejects a null stream, an empty path, a path with no parent, or a path naming an
        // existing directory.
        if (is == null || !StringUtils.isNotEmpty(path)) {
            return result;
        }
        final File file = new File(path);
        String parentPath = file.getParent();
        if (parentPath == null) {
            return result;
        }
        final File parent = new File(parentPath);
        if (file.isDirectory()) {
            return result;
        }
        // Creates missing parent directories; fails only if they are absent and cannot be made.
        if (!parent.exists() && !parent.mkdirs()) {
            return result;
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(new File(path));
            byte[] buf = new byte[1024];
            int read;
            while ((read = is.read(buf)) >= 0) {
                fos.write(buf, 0, read);
            }
            fos.flush();
            // sync pushes the written bytes to storage before true is returned.
            fos.getFD().sync();
            result = true;
        } catch (IOException ignored) {
        } finally {
            closeQuietly(fos);
            // The input stream is closed here even though the caller opened it.
            closeQuietly(is);
        }
        return result;
    }

    /**
     * Extracts every file entry of the zip stream under destination, creating parent directories.
     * Returns false for an empty destination or a directory that cannot be created; read and write
     * errors propagate as IOException.
     */
    public static boolean unzip(final FileInputStream fis, final String destination) throws IOException {
        if (!StringUtils.isNotEmpty(destination)) {
            return false;
        }
        final ZipInputStream zis = new ZipInputStream(fis);
        try {
            ZipEntry ze;
            while ((ze = zis.getNextEntry()) != null) {

                // Both paths are made canonical, so an entry name such as ../x that resolves
                // outside destination throws SecurityException before anything is written.
                File newFile = new File(destination + "/" + ze.getName());
                String destinationCanonicalPath = new File(destination).getCanonicalPath();
                String targetCanonicalPath = newFile.getCanonicalPath();

                if (!targetCanonicalPath.equals(destinationCanonicalPath)
                        && !targetCanonicalPath.startsWith(destinationCanonicalPath + File.separator)) {
                    // ZipPathTraversal による脆弱性対策
                    throw new SecurityException();
                }

                // Directory entries are skipped; their folders are created when a file inside them
                // is written.
                if (ze.isDirectory()) {
                    continue;
                }

                final String parentPath = newFile.getParent();
                if (parentPath != null) {
                    final File parent = new File(parentPath);
                    if (!parent.exists() && !parent.mkdirs()) {
                        // Returning false here leaves the files from earlier entries in place.
                        return false;
                    }
                }
                FileOutputStream fos = new FileOutputStream(newFile);

                byte[] buffer = new byte[1024];
                int len;
                try {
                    while ((len = zis.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                    }
                } finally {
                    closeQuietly(fos);
                }
            }
            zis.closeEntry();
            return true;
        } finally {
            closeQuietly(zis);
        }
    }

    /**
     * JSON形式のファイル(InputStream)からJSONObjectを生成
     *
     * @param is JSON形式のファイルのInputStream
     * @return 分解結果
     */
    public static JSONObject readJson(final InputStream is) {
        // Reads the whole stream as UTF-8 and parses it; an I/O error, invalid JSON or empty input
        // yields null.
        JSONObject result = null;
        try {
            InputStreamReader isr = new InputStreamReader(is, StandardCharsets.UTF_8);
            final int bufferSize = 1024;
            final char[] buffer = new char[bufferSize];
            final StringBuilder out = new StringBuilder();
            int read;
            try {
                while ((read = isr.read(buffer)) > 0) {
                    out.append(buffer, 0, read);
                }
                result = new JSONObject(out.toString());
            } catch (IOException ignored) {
            } catch (JSONException ignored) {
            } finally {
                closeQuietly(isr);
            }
        } finally {
            // is is closed too, so the stream is closed on every path.
            closeQuietly(is);
        }
        Objects.toString(result);
        return result;
    }

    /**
     * InputStreamを開く
     *
     * @param path ファイルパス
     * @return FileInputStream
     */
    public static FileInputStream openFileStream(final String path) {
        // Returns null for an empty path or a file that cannot be opened, such as one that does
        // not exist; callers must close a non-null result.
        FileInputStream fis = null;
        if (StringUtils.isNotEmpty(path)) {
            try {
                File file = new File(path);
                fis = new FileInputStream(file);
            } catch (IOException ignored) {
            }
        }
        return fis;
    }

    /**
     * InputStreamからSHA-256のチェックサムを取得
     *
     * @param path ファイルパス
     * @return チェックサム 取得失敗の場合はnull
     */
    public static String computeSha256(String path) {
        // Hashes the file in 8192-byte chunks and renders the digest as 64 lowercase hex digits;
        // returns null for an empty path, a file that cannot be opened or a read error.
        String result = null;
        if (!StringUtils.isNotEmpty(path)) {
            return result;
        }
        InputStream is = null;
        try {
            MessageDigest messageDigest;
            is = openFileStream(path);
            if (is == null) {
                return result;
            }
            messageDigest = MessageDigest.getInstance("SHA-256");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = is.read(buffer)) > 0) {
                messageDigest.update(buffer, 0, read);
            }
            byte[] sha256sum = messageDigest.digest();
            final BigInteger biginteger = new BigInteger(1, sha256sum);
            // BigInteger drops leading zero bytes, so the hex is padded with spaces to 64
            // characters and the spaces are turned into zeros; a digest starting 0x00 0x1f gives
            // hex beginning 001f.
            result = String.format("%64s", biginteger
                    .toString(16)).replace(' ', '0');
        } catch (NoSuchAlgorithmException | IOException e) {
            e.getMessage();
        } finally {
            closeQuietly(is);
        }
        return result;
    }

    /**
     * URLを開く
     *
     * @param url URL
     * @return InputStream
     */
    public static InputStream openUrlStream(String url) throws IOException {
        // Tries a GET up to three times with 2-second connect and read timeouts and returns the
        // first response stream. An empty url returns null, and three failures throw IOException.
        InputStream is = null;

        if (!StringUtils.isNotEmpty(url)) {
            return is;
        }
        // ダウンロード成功するまで最大3回繰返す
        for (int i = 0; i < 3; i++) {
            if (!StringUtils.isNotEmpty(url)) {
                break;
            }
            HttpURLConnection conn = null;
            try {
                URL fetchUrl = new URL(url);
                conn = (HttpURLConnection) fetchUrl.openConnection();
                conn.setReadTimeout(2 * 1000);
                conn.setConnectTimeout(2 * 1000);
                conn.setRequestMethod("GET");
                conn.setDoInput(true);
                conn.connect();
                is = conn.getInputStream();
            } catch (IOException e) {
                // A failed attempt disconnects its connection before the next try; a successful
                // one leaves the connection open for the caller's stream.
                if (conn != null) {
                    conn.disconnect();
                }
                is = null;
            }
            if (is != null) {
                break;
            }
        }
        if (is == null) {
            throw new IOException();
        }
        return is;
    }

    /**
     * ファイルを再帰的に削除する
     *
     * @param path ファイルパス
     */
    public static void deleteByPath(final String path) {
        // An empty path is ignored; otherwise the file or directory tree is deleted.
        if (!StringUtils.isNotEmpty(path)) {
            return;
        }
        File topNode = new File(path);
        deleteRecursively(topNode);
    }

    /**
     * ファイルを再帰的に削除する
     *
     * @param topNode ファイルインスタンス
     */
    public static void deleteRecursively(File topNode) {
        // Deletes children depth-first so that each directory is empty before its own delete;
        // failed deletes are not reported.
        if (!topNode.exists()) {
            return;
        }
        if (topNode.isFile()) {
            topNode.delete();
            return;
        } else if (!topNode.isDirectory()) {
            return;
        }
        File[] children = topNode.listFiles();
        // listFiles returns null on an I/O error, in which case only the directory itself is
        // deleted, which fails if it still has children.
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        topNode.delete();
    }

    /**
     * IOリソースを閉じる
     *
     * @param closeable IOリソース
     */
    public static void closeQuietly(Closeable closeable) {
        // Accepts null and drops an IOException from close, so it can be used in finally blocks.
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ignored) {
        }
    }
}
