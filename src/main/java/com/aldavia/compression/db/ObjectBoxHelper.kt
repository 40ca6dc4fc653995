/*
 * Single shared gateway to the ObjectBox store that persists TaskInfo rows. Every operation first
 * calls init(), which reuses the store held in App.boxStore or builds one and publishes it there,
 * so this object's boxStore field and App.boxStore point to the same store. Each operation skips
 * the work when the store is null or closed, and catches and logs errors, returning 0, an empty
 * list, null or false instead of throwing. The update methods find the stored row by uuid and copy
 * selected fields onto it from the passed object before putting it back. Ordered queries sort by
 * createTime.
 */
package com.aldavia.compression.db

import android.content.Context
import android.util.Log
import com.aldavia.compression.App
import com.aldavia.compression.db.entity.MyObjectBox
import com.aldavia.compression.db.entity.TaskInfo
import com.aldavia.compression.db.entity.TaskInfo_
import com.aldavia.compression.util.Logger
import io.objectbox.BoxStore
import io.objectbox.query.QueryBuilder

object ObjectBoxHelper {
    /**
     * Mirrors App.boxStore; it is null until init, queryBoxStore or restartBoxStore assigns it.
     */
    var boxStore: BoxStore? =  null

    /**
     * Returns the store already in App.boxStore, or builds one with the application context and
     * saves it there for later calls. The catch rethrows unchanged, so a build failure reaches the
     * caller; every helper below wraps this call in its own try.
     */
    fun init(): BoxStore? {
        try {
            boxStore = App.boxStore
            if (boxStore == null) {
                boxStore = MyObjectBox.builder().androidContext(App.appContext).build()
                App.boxStore = boxStore
            }
        } catch (e: Exception) {
            throw e
        }
        return boxStore
    }

    /**
     * Same as init but builds with the given context; when App already holds a store, that context
     * is ignored.
     */
    fun queryBoxStore(context: Context): BoxStore? {
        try {
            boxStore = App.boxStore
            if (boxStore == null) {
                boxStore = MyObjectBox.builder().androidContext(context).build()
                App.boxStore = boxStore
            }
        } catch (e: Exception) {
            throw e
        }
        return boxStore
    }

    /**
     * Closes the current store, then builds a new one and replaces both references.
     */
    fun restartBoxStore() {
        // The old store is closed before the rebuild, because ObjectBox refuses to open a second
        // store on the same directory while one is still open. When App.boxStore is null, the
        // close is skipped.
        App.boxStore?.close()
        boxStore = MyObjectBox.builder().androidContext(App.appContext).build()
        App.boxStore = boxStore
    }

    /**
     * 单条数据
     */
    fun <T> addData(o: T, c: Class<T>) :Long {
        try {
            val boxStore = init()
            if (boxStore != null && !boxStore.isClosed) {
                return boxStore.boxFor(c).put(o)
            }
        } catch (tr: Throwable) {
            Log.d("lyy", "error：${tr.printStackTrace()}")
        }
         return 0L

    }

    /**
     * 单条数据
     */
    fun updateFileNameData(o: TaskInfo, c: Class<TaskInfo>) {
        try {
            val boxStore = init()
            if (boxStore != null && !boxStore.isClosed) {
                // The match is by uuid rather than by o.id, so a detached copy can update the
                // stored row; if several rows share the uuid, only the first one found changes.
                val matches = boxStore.boxFor(TaskInfo::class.java).query().equal(TaskInfo_.uuid, o.uuid).build().find()
                val stored = matches.getOrNull(0)
                if (stored != null) {
                    stored?.hcFileName = o.hcFileName
                    stored?.hcFilePath = o.hcFilePath
                    boxStore.boxFor(c).put(stored!!)
                }
            }
        } catch (tr: Throwable) {
            Log.d("lyy", "error：${tr.printStackTrace()}")
        }


    }

    /**
     * 单条数据
     */
    fun updateStatusData(o: TaskInfo, c: Class<TaskInfo>) {
        try {
            val boxStore = init()
            if (boxStore != null && !boxStore.isClosed) {
                val matches = boxStore.boxFor(TaskInfo::class.java).query().equal(TaskInfo_.uuid, o.uuid).build().find()
                val stored = matches.getOrNull(0)
                // let runs the copy only when a row matched; the trailing ?: logs the incoming
                // filePath when no stored row has this uuid.
                stored?.let {
                    stored?.status = o.status
                    stored?.hcFilePath = o.hcFilePath
                    // An empty incoming name keeps the stored one: o.hcFileName "" with stored
                    // "a.zip" leaves "a.zip".
                    stored?.hcFileName = if (o.hcFileName.isEmpty()) stored!!.hcFileName else o.hcFileName


                    stored?.createTime = o.createTime
                    stored?.updateTime = System.currentTimeMillis()
                    stored?.startTime  = o.startTime
                    stored?.failReason = o.failReason
                    stored?.compressProcess= o.compressProcess
                    val put = boxStore.boxFor(c).put(stored!!)
                   Logger.d("更新结果","long："+put)
                }?:
                Logger.d("更新结果", "error："+ o.filePath);
            }
        } catch (tr: Throwable) {
            Logger.d("更新结果","error：${tr.printStackTrace()}");

        }


    }

    /**
     * 单条数据
     */
    fun updateInfoData(o: TaskInfo, c: Class<TaskInfo>) {
        try {
            val boxStore = init()
            if (boxStore != null && !boxStore.isClosed) {
                val matches = boxStore.boxFor(TaskInfo::class.java).query().equal(TaskInfo_.uuid, o.uuid).build().find()
                val stored = matches.getOrNull(0)
                if (stored != null) {

                    stored?.status = o.status
                    stored?.duration = o.duration

                    boxStore.boxFor(c).put(stored!!)
                }
            }
        } catch (tr: Throwable) {
            Log.d("lyy", "error：${tr.printStackTrace()}")
        }


    }

    fun updateData(o: TaskInfo, c: Class<TaskInfo>) {
    }

    /**
     * 数据
     */
    fun addData(list: List<TaskInfo>, c: Class<TaskInfo>) {
        try {
            val boxStore = init()
            if (boxStore != null && !boxStore.isClosed) {
                boxStore.boxFor(c).put(list)
            }
        } catch (e: Exception) {
            Log.d("lyy", "---error:$e")
        }
    }

    /**
     * 查询全部
     */
    fun getAllData(): List<TaskInfo> {
        try {
            val boxStore = init()
            if (boxStore != null && !boxStore.isClosed) {
                val box = boxStore.boxFor(TaskInfo::class.java)
                // Newest first by createTime; any failure is logged and yields an empty list.
                return box.query().order(TaskInfo_.createTime, QueryBuilder.DESCENDING).build().find()
            }
        } catch (e: Exception) {
            Log.d("lyy", "---error:$e")
        }
        return ArrayList<TaskInfo>()
    }

    /**
     * Returns rows whose status differs from the argument, newest first; the Int is widened to
     * Long for the property condition.
     */
    fun getDataByNotEqualStatus(status: Int): List<TaskInfo> {
        try {
            val boxStore = init()
            if (boxStore != null && !boxStore.isClosed) {
                val box = boxStore.boxFor(TaskInfo::class.java)
                return box.query().notEqual(TaskInfo_.status, status.toLong()).order(TaskInfo_.createTime, QueryBuilder.DESCENDING).build().find()
            }
        } catch (e: Exception) {
            Log.d("lyy", "---error:$e")
        }
        return ArrayList<TaskInfo>()
    }

    /**
     * orderDesc gives the same newest-first order as order with QueryBuilder.DESCENDING.
     */
    fun getDataByStatus(status: Int): List<TaskInfo> {
        try {
            val boxStore = init()
            if (boxStore != null && !boxStore.isClosed) {
                val box = boxStore.boxFor(TaskInfo::class.java)
                return box.query().equal(TaskInfo_.status, status.toLong()).orderDesc(TaskInfo_.createTime).build().find()
            }
        } catch (e: Exception) {
            Log.d("lyy", "---error:$e")
        }
        return ArrayList<TaskInfo>()
    }

    /**
     * Oldest first, because createTime is sorted ascending.
     */
    fun getDataByStatusAsc(status: Int): List<TaskInfo> {
        try {
            val boxStore = init()
            if (boxStore != null && !boxStore.isClosed) {
                val box = boxStore.boxFor(TaskInfo::class.java)
                return box.query().equal(TaskInfo_.status, status.toLong()).order(TaskInfo_.createTime).build().find()
            }
        } catch (e: Exception) {
            Log.d("lyy", "---error:$e")
        }
        return ArrayList<TaskInfo>()
    }

    /**
     * Returns a list because nothing here forces a uuid to be unique; the list is empty when no
     * row matches.
     */
    fun getDataByUuid(uuid: String): List<TaskInfo> {
        try {

            val boxStore = init()
            if (boxStore != null && !boxStore.isClosed) {
                val box = boxStore.boxFor(TaskInfo::class.java)
                return box.query().equal(TaskInfo_.uuid, uuid).build().find()
            }
        } catch (e: Exception) {
            Log.d("lyy", "---error:$e")
        }
        return ArrayList<TaskInfo>()
    }

    /**
     * The or() calls join the three equal conditions, so a row with status 4, 2 or 0 matches;
     * results come oldest first.
     */
    fun getDataByStatusMut(): List<TaskInfo> {
        try {
            val boxStore = init()
            if (boxStore != null && !boxStore.isClosed) {
                val box = boxStore.boxFor(TaskInfo::class.java)
                return box.query().equal(TaskInfo_.status, 4).or().equal(TaskInfo_.status, 2).or().equal(TaskInfo_.status, 0).order(TaskInfo_.createTime).build().find()
            }
        } catch (e: java.lang.Exception) {
            Log.d("lyy", "---error:$e")
        }
        return ArrayList<TaskInfo>()
    }

    /**
     * 查询全部
     */
    fun getResetAllData(): List<TaskInfo> {
        try {
            val boxStore = init()
            if (boxStore != null && !boxStore.isClosed) {
                val box = boxStore.boxFor(TaskInfo::class.java)
                val list = box.query().notEqual(TaskInfo_.status, 8L).and().notEqual(TaskInfo_.status, -1L).build().find()
                for (info in list) {
                    info.status = 6
                    boxStore.boxFor(TaskInfo::class.java).put(info)
                }
                return list
            }
        } catch (e: Exception) {
            Log.d("lyy", "---error:$e")
        }
        return ArrayList<TaskInfo>()
    }

    /**
     * 查询ID为1
     */
    fun getTaskInfoData(): List<TaskInfo> {
        try {
            val boxStore = init()
            if (boxStore != null && !boxStore.isClosed) {
                val box = boxStore.boxFor(TaskInfo::class.java)
                return box.query().equal(TaskInfo_.id, 1).build().find()
            }
        } catch (e: Exception) {
            Log.d("lyy", "---error:$e")
        }
        return ArrayList<TaskInfo>()
    }

    /**
     * 根据ID查询
     */
    fun getTaskInfo(id: Long): TaskInfo? {
        try {
            val boxStore = init()
            if (boxStore != null && !boxStore.isClosed) {
                val box = boxStore.boxFor(TaskInfo::class.java)
                return box.get(id)
            }
        } catch (e: Exception) {
            Log.d("lyy", "---error:$e")
        }
        return null
    }

    /**
     * 根据ID删除
     */
    fun deleteTaskInfoData(id: Long): Boolean {
        try {
            val boxStore = init()
            if (boxStore != null && !boxStore.isClosed) {
                val box = boxStore.boxFor(TaskInfo::class.java)
                return box.remove(id)

            }
        } catch (e: Exception) {
        }
        return false
    }

    /**
     * 删除
     *
     * @param o
     * @param <T>
     */
    fun <T> deleteData(o: T, clazz: Class<T>?) {
        try {
            val boxStore = init()
            if (boxStore != null && !boxStore.isClosed) {
                val box = boxStore.boxFor(clazz)
                box.remove(o)
            }
        } catch (e: Exception) {
        }
    }

    fun <T> deleteAllData(o: List<Any>?, clazz: Class<Any>?) {
        try {
            val boxStore = init()
            if (boxStore != null && !boxStore.isClosed) {
                val box = boxStore.boxFor(clazz)
            }
        } catch (e: Exception) {
        }
    }


}
