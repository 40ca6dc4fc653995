/*
 * Builds an ObjectBox store builder for a single entity, TaskInfo. getModel describes the schema
 * in a ModelBuilder and serializes it to bytes: the last ids in use, then each property's type
 * code, id pair and flags. builder() passes those bytes to BoxStoreBuilder and registers
 * TaskInfo_.__INSTANCE, which gives the store the Java-side class, cursor factory and properties.
 * The entity and property ids here are the same numbers TaskInfo_ passes to its Property objects,
 * so the two must change together.
 */
package com.aldavia.compression.db.entity;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {

    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        // The model bytes carry only schema data, so the entity info must be registered separately
        // to map rows to TaskInfo objects.
        builder.entity(TaskInfo_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Local entity id 1 is the same as TaskInfo_.__ENTITY_ID.
        modelBuilder.lastEntityId(1, 7196025440761350576L);
        // The model has no indexes and no relations, so both last ids are zero.
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);
        buildEntityTaskInfo(modelBuilder);
        return modelBuilder.build();
    }

    private static void buildEntityTaskInfo(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("TaskInfo");
        // Last property id 37 equals the highest id in the list below, the one given to
        // failReason.
        entityBuilder.id(1, 7196025440761350576L).lastPropertyId(37, 2515459083144339933L);
        entityBuilder.flags(1);
        // The second argument is a type code: across this list, 6 goes with the fields TaskInfo_
        // types as long, 5 with int, 9 with String and 7 with float. Ids follow no list order; for
        // example, fileName below has id 2 although it is listed fourth.
        entityBuilder.property("id", 6).id(1, 3183017536607912500L).flags(129);
        entityBuilder.property("uuid", 9).id(11, 7230696372343514646L);
        entityBuilder.property("puuid", 9).id(30, 7884770599658433375L);
        entityBuilder.property("fileName", 9).id(2, 7810915328719028412L);
        entityBuilder.property("filePath", 9).id(3, 862757414435913843L);
        entityBuilder.property("fileUri", 9).id(15, 8178301059114047304L);
        // Apart from id, which carries 129, every long, int or float property carries flags 4, and
        // the String properties set no flags.
        entityBuilder.property("fileSize", 6).id(4, 8153886924196549610L).flags(4);
        entityBuilder.property("status", 5).id(5, 1654399006011408299L).flags(4);
        entityBuilder.property("processType", 5).id(33, 2502877043508967609L).flags(4);
        entityBuilder.property("supportStatus", 5).id(12, 1145023643390703431L).flags(4);
        entityBuilder.property("hcFileName", 9).id(6, 4619443081789181369L);
        entityBuilder.property("rotate", 9).id(25, 2370433308880771731L);
        entityBuilder.property("hcFilePath", 9).id(7, 8403215177428961826L);
        entityBuilder.property("hcFileSize", 6).id(8, 3545057976017830363L).flags(4);
        entityBuilder.property("createTime", 6).id(14, 5128350509842370039L).flags(4);
        entityBuilder.property("updateTime", 6).id(34, 4111637543650989601L).flags(4);
        entityBuilder.property("startTime", 6).id(35, 1725854388480663803L).flags(4);
        entityBuilder.property("duration", 5).id(9, 2496381548766834498L).flags(4);
        entityBuilder.property("videoFrames", 5).id(29, 1346434964879164741L).flags(4);
        entityBuilder.property("videoProcessFrames", 5).id(31, 6685411753871839407L).flags(4);
        entityBuilder.property("residueTime", 5).id(32, 7736030709239936165L).flags(4);
        entityBuilder.property("codecType", 9).id(10, 8635622700723777546L);
        entityBuilder.property("videoCodecType", 9).id(26, 2627850485191241202L);
        entityBuilder.property("compressProcess", 7).id(13, 4866240847953359818L).flags(4);
        entityBuilder.property("videoWidth", 5).id(16, 3630845175481384508L).flags(4);
        entityBuilder.property("videoHeight", 5).id(17, 2976114408541326018L).flags(4);
        entityBuilder.property("videoBitrate", 5).id(18, 5772608300148192833L).flags(4);
        entityBuilder.property("videoConfigModel", 5).id(19, 1013971413556095169L).flags(4);
        entityBuilder.property("videoSimpleModel", 5).id(20, 7367731437308115876L).flags(4);
        entityBuilder.property("videoCompressModel", 5).id(21, 7380621960691468632L).flags(4);
        entityBuilder.property("configBitrateValue", 5).id(22, 7019330787343037534L).flags(4);
        entityBuilder.property("minQp", 5).id(23, 54570778479634199L).flags(4);
        entityBuilder.property("maxQp", 5).id(24, 7135803400603568204L).flags(4);
        // These two use type code 5, matching the int.class that TaskInfo_ gives them.
        entityBuilder.property("inputurlPath", 5).id(27, 8656677975413045950L).flags(4);
        entityBuilder.property("outputurlPath", 5).id(28, 177904076585270642L).flags(4);
        entityBuilder.property("failReason", 9).id(37, 2515459083144339933L);
        entityBuilder.entityDone();
    }
}
