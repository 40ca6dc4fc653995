/*
 * Describes the TaskInfo entity to ObjectBox: its names, numeric entity id, class, cursor factory,
 * id getter, and one Property for each stored field. Each Property records its position in
 * __ALL_PROPERTIES, its schema id, its Java type and its name. The schema ids match the model
 * built in MyObjectBox, and TaskInfoCursor reads them to tag values during put. The EntityInfo
 * methods return these constants, and all properties point back to the shared __INSTANCE.
 */
package com.aldavia.compression.db.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "TaskInfo". Can be used for QueryBuilder and for referencing DB names.
 */
public final class TaskInfo_ implements EntityInfo<TaskInfo> {

    public static final String __ENTITY_NAME = "TaskInfo";
    public static final String __DB_NAME = "TaskInfo";
    /**
     * Equals the local entity id 1 given to TaskInfo in MyObjectBox's model.
     */
    public static final int __ENTITY_ID = 1;
    public static final Class<TaskInfo> __ENTITY_CLASS = TaskInfo.class;
    public static final CursorFactory<TaskInfo> __CURSOR_FACTORY = new TaskInfoCursor.Factory();
    static final TaskInfoIdGetter __ID_GETTER = new TaskInfoIdGetter();
    /**
     * Static fields are set in the order they are written, so __INSTANCE must be declared before
     * the Property fields that take it as their first argument; any Property placed above it would
     * receive null.
     */
    public final static TaskInfo_ __INSTANCE = new TaskInfo_();
    /**
     * The second argument is the position in __ALL_PROPERTIES (0 to 35) and the third is the
     * schema id. The extra true marks this as the id property, and its database name is id.
     */
    public static final Property<TaskInfo> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<TaskInfo> uuid = new Property<>(__INSTANCE, 1, 11, String.class, "uuid");
    public static final Property<TaskInfo> puuid = new Property<>(__INSTANCE, 2, 30, String.class, "puuid");
    /**
     * For example, fileName is at position 3 but has schema id 2, and TaskInfoCursor tags its
     * value with 2.
     */
    public static final Property<TaskInfo> fileName = new Property<>(__INSTANCE, 3, 2, String.class, "fileName");
    public static final Property<TaskInfo> filePath = new Property<>(__INSTANCE, 4, 3, String.class, "filePath");
    public static final Property<TaskInfo> fileUri = new Property<>(__INSTANCE, 5, 15, String.class, "fileUri");
    public static final Property<TaskInfo> fileSize = new Property<>(__INSTANCE, 6, 4, long.class, "fileSize");
    public static final Property<TaskInfo> status = new Property<>(__INSTANCE, 7, 5, int.class, "status");
    public static final Property<TaskInfo> processType = new Property<>(__INSTANCE, 8, 33, int.class, "processType");
    public static final Property<TaskInfo> supportStatus = new Property<>(__INSTANCE, 9, 12, int.class, "supportStatus");
    public static final Property<TaskInfo> hcFileName = new Property<>(__INSTANCE, 10, 6, String.class, "hcFileName");
    public static final Property<TaskInfo> rotate = new Property<>(__INSTANCE, 11, 25, String.class, "rotate");
    public static final Property<TaskInfo> hcFilePath = new Property<>(__INSTANCE, 12, 7, String.class, "hcFilePath");
    public static final Property<TaskInfo> hcFileSize = new Property<>(__INSTANCE, 13, 8, long.class, "hcFileSize");
    public static final Property<TaskInfo> createTime = new Property<>(__INSTANCE, 14, 14, long.class, "createTime");
    public static final Property<TaskInfo> updateTime = new Property<>(__INSTANCE, 15, 34, long.class, "updateTime");
    public static final Property<TaskInfo> startTime = new Property<>(__INSTANCE, 16, 35, long.class, "startTime");
    public static final Property<TaskInfo> duration = new Property<>(__INSTANCE, 17, 9, int.class, "duration");
    public static final Property<TaskInfo> videoFrames = new Property<>(__INSTANCE, 18, 29, int.class, "videoFrames");
    public static final Property<TaskInfo> videoProcessFrames = new Property<>(__INSTANCE, 19, 31, int.class, "videoProcessFrames");
    public static final Property<TaskInfo> residueTime = new Property<>(__INSTANCE, 20, 32, int.class, "residueTime");
    public static final Property<TaskInfo> codecType = new Property<>(__INSTANCE, 21, 10, String.class, "codecType");
    public static final Property<TaskInfo> videoCodecType = new Property<>(__INSTANCE, 22, 26, String.class, "videoCodecType");
    /**
     * compressProcess is the only float property; in TaskInfoCursor it fills the float slot of a
     * collect call.
     */
    public static final Property<TaskInfo> compressProcess = new Property<>(__INSTANCE, 23, 13, float.class, "compressProcess");
    public static final Property<TaskInfo> videoWidth = new Property<>(__INSTANCE, 24, 16, int.class, "videoWidth");
    public static final Property<TaskInfo> videoHeight = new Property<>(__INSTANCE, 25, 17, int.class, "videoHeight");
    public static final Property<TaskInfo> videoBitrate = new Property<>(__INSTANCE, 26, 18, int.class, "videoBitrate");
    public static final Property<TaskInfo> videoConfigModel = new Property<>(__INSTANCE, 27, 19, int.class, "videoConfigModel");
    public static final Property<TaskInfo> videoSimpleModel = new Property<>(__INSTANCE, 28, 20, int.class, "videoSimpleModel");
    public static final Property<TaskInfo> videoCompressModel = new Property<>(__INSTANCE, 29, 21, int.class, "videoCompressModel");
    public static final Property<TaskInfo> configBitrateValue = new Property<>(__INSTANCE, 30, 22, int.class, "configBitrateValue");
    public static final Property<TaskInfo> minQp = new Property<>(__INSTANCE, 31, 23, int.class, "minQp");
    public static final Property<TaskInfo> maxQp = new Property<>(__INSTANCE, 32, 24, int.class, "maxQp");
    /**
     * inputurlPath and outputurlPath are typed int here and sent through int slots by the cursor,
     * matching type code 5 in the model.
     */
    public static final Property<TaskInfo> inputurlPath = new Property<>(__INSTANCE, 33, 27, int.class, "inputurlPath");
    public static final Property<TaskInfo> outputurlPath = new Property<>(__INSTANCE, 34, 28, int.class, "outputurlPath");
    public static final Property<TaskInfo> failReason = new Property<>(__INSTANCE, 35, 37, String.class, "failReason");
    /**
     * The order of this array must match the position number passed as the second argument to each
     * Property: id first at 0, failReason last at 35.
     */
    public static final Property<TaskInfo>[] __ALL_PROPERTIES = new Property[]{
            id,
            uuid,
            puuid,
            fileName,
            filePath,
            fileUri,
            fileSize,
            status,
            processType,
            supportStatus,
            hcFileName,
            rotate,
            hcFilePath,
            hcFileSize,
            createTime,
            updateTime,
            startTime,
            duration,
            videoFrames,
            videoProcessFrames,
            residueTime,
            codecType,
            videoCodecType,
            compressProcess,
            videoWidth,
            videoHeight,
            videoBitrate,
            videoConfigModel,
            videoSimpleModel,
            videoCompressModel,
            configBitrateValue,
            minQp,
            maxQp,
            inputurlPath,
            outputurlPath,
            failReason
    };
    /**
     * The same object as id, kept under the name EntityInfo looks up through getIdProperty.
     */
    public static final Property<TaskInfo> __ID_PROPERTY = id;

    @Override
    public Property<TaskInfo>[] getAllProperties() {
        // Returns the shared static array itself, so every caller receives the same array object.
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<TaskInfo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<TaskInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<TaskInfo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<TaskInfo> getEntityClass() {
        return __ENTITY_CLASS;
    }

    /**
     * Reads the id by calling the entity's own getId; TaskInfoCursor.getId relies on this getter.
     */
    static final class TaskInfoIdGetter implements IdGetter<TaskInfo> {
        @Override
        public long getId(TaskInfo object) {
            return object.getId();
        }
    }
}
