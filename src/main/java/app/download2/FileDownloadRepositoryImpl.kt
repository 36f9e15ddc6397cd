/*
 * Implements StorageUpdater by passing each file name straight to the injected StorageWriter's
 * write method.
 */
package app.download2

import javax.inject.Inject
import app.storage.StorageUpdater
import app.storage.StorageWriter

class FileDownloadRepositoryImpl @Inject constructor(
    private val fileDownLoadDataSource: StorageWriter
) : StorageUpdater {

    override suspend fun update(fileName: String) = fileDownLoadDataSource.write(fileName)
}
