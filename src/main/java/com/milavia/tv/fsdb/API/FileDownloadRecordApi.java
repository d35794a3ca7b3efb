/*
 * Keeps one record per download id that maps it to a file path. Adding updates the existing row
 * for that id or inserts a new one, and deleting removes the row for that id.
 */
package com.milavia.tv.fsdb.API;

import com.milavia.tv.fsdb.dao.DaoSession;
import com.milavia.tv.fsdb.dao.FileDownloadRecordDao;
import com.milavia.tv.fsdb.entity.FileDownloadRecord;

import java.util.List;

public class FileDownloadRecordApi {
    public static final String TAG = "FileDownloadRecordApi";

    private FileDownloadRecordDao mDao;

    public FileDownloadRecordApi(DaoSession session) {
        mDao = session.getFileDownloadRecordDao();
    }

    public void addFileDownloadRecord(int downloadId, String path) {

        FileDownloadRecord downloadRecord = new FileDownloadRecord();
        downloadRecord.setDownloadId(downloadId);
        downloadRecord.setPath(path);

        // Only the first match's record id is reused. The new record carries just the download id
        // and path, so update overwrites that row with those two values.
        List<FileDownloadRecord> list = mDao.queryBuilder().where(FileDownloadRecordDao.Properties.DownloadId.eq(downloadId)).list();
        if (list != null && list.size() > 0) {
            downloadRecord.setRecordID(list.get(0).getRecordID());
            mDao.update(downloadRecord);

        } else {
            mDao.insert(downloadRecord);
        }
    }

    public List<FileDownloadRecord> getAllRecord() {
        return mDao.loadAll();
    }


    public void deleteDownloadFile(int downloadId, String path) {

        FileDownloadRecord downloadRecord = new FileDownloadRecord();
        downloadRecord.setDownloadId(downloadId);
        downloadRecord.setPath(path);

        // The path argument plays no part in matching, and when no row has that download id
        // nothing is deleted.
        List<FileDownloadRecord> list = mDao.queryBuilder().where(FileDownloadRecordDao.Properties.DownloadId.eq(downloadId)).list();
        if (list != null && list.size() > 0) {
            downloadRecord.setRecordID(list.get(0).getRecordID());
            mDao.delete(downloadRecord);
        }
    }


}
