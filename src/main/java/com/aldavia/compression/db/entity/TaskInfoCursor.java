/*
 * Writes TaskInfo objects into ObjectBox through a native cursor handle. The static __ID_ fields
 * cache each property's schema id from TaskInfo_. put reads the entity's getters and sends the
 * values to the cursor in a series of collect calls: the first is flagged PUT_FLAG_FIRST, the last
 * PUT_FLAG_COMPLETE, and the calls in between carry 0. put then stores the id the last call
 * returns back into the entity. Factory lets TaskInfo_ create a cursor bound to a given
 * transaction.
 */
package com.aldavia.compression.db.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "TaskInfo".
 */
public final class TaskInfoCursor extends Cursor<TaskInfo> {
    /**
     * getId below reads the id through this getter from TaskInfo_.
     */
    private static final TaskInfo_.TaskInfoIdGetter ID_GETTER = TaskInfo_.__ID_GETTER;

    /**
     * Read once when the class loads; each is the schema id given to the matching Property, for
     * example 11 for uuid.
     */
    private static final int __ID_uuid = TaskInfo_.uuid.id;
    private static final int __ID_puuid = TaskInfo_.puuid.id;
    private static final int __ID_fileName = TaskInfo_.fileName.id;
    private static final int __ID_filePath = TaskInfo_.filePath.id;
    private static final int __ID_fileUri = TaskInfo_.fileUri.id;
    private static final int __ID_fileSize = TaskInfo_.fileSize.id;
    private static final int __ID_status = TaskInfo_.status.id;
    private static final int __ID_processType = TaskInfo_.processType.id;
    private static final int __ID_supportStatus = TaskInfo_.supportStatus.id;
    private static final int __ID_hcFileName = TaskInfo_.hcFileName.id;
    private static final int __ID_rotate = TaskInfo_.rotate.id;
    private static final int __ID_hcFilePath = TaskInfo_.hcFilePath.id;
    private static final int __ID_hcFileSize = TaskInfo_.hcFileSize.id;
    private static final int __ID_createTime = TaskInfo_.createTime.id;
    private static final int __ID_updateTime = TaskInfo_.updateTime.id;
    private static final int __ID_startTime = TaskInfo_.startTime.id;
    private static final int __ID_duration = TaskInfo_.duration.id;
    private static final int __ID_videoFrames = TaskInfo_.videoFrames.id;
    private static final int __ID_videoProcessFrames = TaskInfo_.videoProcessFrames.id;
    private static final int __ID_residueTime = TaskInfo_.residueTime.id;
    private static final int __ID_codecType = TaskInfo_.codecType.id;
    private static final int __ID_videoCodecType = TaskInfo_.videoCodecType.id;
    private static final int __ID_compressProcess = TaskInfo_.compressProcess.id;
    private static final int __ID_videoWidth = TaskInfo_.videoWidth.id;
    private static final int __ID_videoHeight = TaskInfo_.videoHeight.id;
    private static final int __ID_videoBitrate = TaskInfo_.videoBitrate.id;
    private static final int __ID_videoConfigModel = TaskInfo_.videoConfigModel.id;
    private static final int __ID_videoSimpleModel = TaskInfo_.videoSimpleModel.id;
    private static final int __ID_videoCompressModel = TaskInfo_.videoCompressModel.id;
    private static final int __ID_configBitrateValue = TaskInfo_.configBitrateValue.id;
    private static final int __ID_minQp = TaskInfo_.minQp.id;
    private static final int __ID_maxQp = TaskInfo_.maxQp.id;
    private static final int __ID_inputurlPath = TaskInfo_.inputurlPath.id;
    private static final int __ID_outputurlPath = TaskInfo_.outputurlPath.id;
    private static final int __ID_failReason = TaskInfo_.failReason.id;


    public TaskInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TaskInfo_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(TaskInfo entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(TaskInfo entity) {
        String uuid = entity.getUuid();
        // A null string is paired with property id 0, the same marker used for the unused slots
        // further down, so no value is sent for it.
        int __id11 = uuid != null ? __ID_uuid : 0;
        String puuid = entity.getPuuid();
        int __id30 = puuid != null ? __ID_puuid : 0;
        String fileName = entity.getFileName();
        int __id2 = fileName != null ? __ID_fileName : 0;
        String filePath = entity.getFilePath();
        int __id3 = filePath != null ? __ID_filePath : 0;

        // Each collect400000 call carries four string slots. This first call opens the put with
        // PUT_FLAG_FIRST and passes 0 for the entity id, which is given only in the final call.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id11, uuid, __id30, puuid, __id2, fileName, __id3, filePath);

        String fileUri = entity.getFileUri();
        int __id15 = fileUri != null ? __ID_fileUri : 0;
        String hcFileName = entity.getHcFileName();
        int __id6 = hcFileName != null ? __ID_hcFileName : 0;
        String rotate = entity.getRotate();
        int __id25 = rotate != null ? __ID_rotate : 0;
        String hcFilePath = entity.getHcFilePath();
        int __id7 = hcFilePath != null ? __ID_hcFilePath : 0;

        // Flag 0 continues the put started above with four more strings.
        collect400000(cursor, 0, 0, __id15, fileUri, __id6, hcFileName, __id25, rotate, __id7, hcFilePath);

        String codecType = entity.getCodecType();
        int __id10 = codecType != null ? __ID_codecType : 0;
        String videoCodecType = entity.getVideoCodecType();
        int __id26 = videoCodecType != null ? __ID_videoCodecType : 0;
        String failReason = entity.getFailReason();
        int __id37 = failReason != null ? __ID_failReason : 0;

        // In each collect313311 call, as the arguments here line up, come three string slots, a
        // slot sent as 0 and null, three long slots (fileSize, hcFileSize, createTime), three int
        // slots, a float slot for compressProcess, and a last slot sent as 0, 0.
        collect313311(cursor, 0, 0,
                __id10, codecType, __id26, videoCodecType, __id37, failReason, 0, null,
                __ID_fileSize, entity.getFileSize(), __ID_hcFileSize, entity.getHcFileSize(), __ID_createTime, entity.getCreateTime(), __ID_status, entity.getStatus(), __ID_processType, entity.getProcessType(), __ID_supportStatus, entity.getSupportStatus(), __ID_compressProcess, entity.getCompressProcess(), 0, 0);

        // Only two longs remain, so the int duration fills the third long slot and is widened to
        // long, and the other three ints fill the int slots.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_updateTime, entity.getUpdateTime(), __ID_startTime, entity.getStartTime(), __ID_duration, entity.getDuration(), __ID_videoFrames, entity.getVideoFrames(), __ID_videoProcessFrames, entity.getVideoProcessFrames(), __ID_residueTime, entity.getResidueTime(), 0, 0, 0, 0);

        // Six int values: width, height and bitrate ride in the long slots, and the three model
        // values fill the int slots.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_videoWidth, entity.getVideoWidth(), __ID_videoHeight, entity.getVideoHeight(), __ID_videoBitrate, entity.getVideoBitrate(), __ID_videoConfigModel, entity.getVideoConfigModel(), __ID_videoSimpleModel, entity.getVideoSimpleModel(), __ID_videoCompressModel, entity.getVideoCompressModel(), 0, 0, 0, 0);

        // The final call passes the entity's current id and PUT_FLAG_COMPLETE, and returns the id
        // the row was stored under. By ObjectBox convention, an id of 0 asks the store to assign a
        // new one. The five ints fill the three long slots and two of the int slots.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null, 0, null,
                __ID_configBitrateValue, entity.getConfigBitrateValue(), __ID_minQp, entity.getMinQp(), __ID_maxQp, entity.getMaxQp(), __ID_inputurlPath, entity.getInputurlPath(), __ID_outputurlPath, entity.getOutputurlPath(), 0, 0, 0, 0, 0, 0);
        // Writing the id back means a later put of this same object updates its row instead of
        // inserting a new one.
        entity.setId(__assignedId);

        return __assignedId;
    }

    /**
     * Gives the store a way to create a cursor of this type for a transaction and native handle;
     * TaskInfo_ returns an instance from getCursorFactory.
     */
    static final class Factory implements CursorFactory<TaskInfo> {
        @Override
        public Cursor<TaskInfo> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new TaskInfoCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
