// Stand-in for Cloud Firestore (a server, not served here): collections kept in memory, seeded
// from stubs/firestore-seed.json (a JSON object from collection path to its documents), with the
// queries the app runs: whereEqualTo, orderBy and get, and toObjects mapping documents onto
// classes by field name or @PropertyName.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONArray
import org.json.JSONObject

/**
 * Unlike Cloud Firestore, which reads from a server or its local cache, this stub answers every
 * query at once from collections loaded a single time from the firestore-seed.json resource, or
 * from none when that resource is absent.
 */
class FirebaseFirestore private constructor(seed: String) {
    private val collections = HashMap<String, MutableList<Map<String, Any?>>>()

    init {
        val root = JSONObject(seed)
        for (path in root.keys()) {
            val docs = root.getJSONArray(path)
            collections[path] = (0 until docs.length()).mapTo(ArrayList()) { toMap(docs.getJSONObject(it)) }
        }
    }

    fun collection(collectionPath: String) = CollectionReference(this, collectionPath)

    fun documents(path: String): List<Map<String, Any?>> = collections[path].orEmpty()

    private fun toMap(json: JSONObject): Map<String, Any?> =
        json.keys().asSequence().associateWith { key -> json.get(key).takeUnless { it == JSONObject.NULL } }

    companion object {
        private val shared by lazy {
            val stream = FirebaseFirestore::class.java.getResourceAsStream("/firestore-seed.json")
            FirebaseFirestore(stream?.bufferedReader()?.use { it.readText() } ?: "{}")
        }

        @JvmStatic
        fun getInstance(): FirebaseFirestore = shared
    }
}

open class Query internal constructor(
    protected val firestore: FirebaseFirestore, val path: String,
    private val filters: List<Pair<String, Any?>> = emptyList(),
    private val order: Pair<String, Direction>? = null
) {
    enum class Direction { ASCENDING, DESCENDING }

    fun whereEqualTo(field: String, value: Any?) = Query(firestore, path, filters + (field to value), order)

    fun orderBy(field: String, direction: Direction) = Query(firestore, path, filters, field to direction)

    fun get(): Task<QuerySnapshot> {
        var docs = firestore.documents(path).filter { doc -> filters.all { (f, v) -> sameValue(doc[f], v) } }
        // Documents that lack the order field stay in the result here, first when ascending,
        // whereas Firestore leaves them out of an orderBy query.
        order?.let { (field, direction) ->
            val sorted = docs.sortedWith { a, b -> compareValues(a[field] as Comparable<Any>?, b[field] as Comparable<Any>?) }
            docs = if (direction == Direction.ASCENDING) sorted else sorted.reversed()
        }
        return Tasks.forResult(QuerySnapshot(docs))
    }

    private fun sameValue(a: Any?, b: Any?) =
        if (a is Number && b is Number) a.toDouble() == b.toDouble() else a == b
}

class CollectionReference internal constructor(firestore: FirebaseFirestore, path: String) : Query(firestore, path) {
    fun document(documentPath: String) = DocumentReference(firestore, "$path/$documentPath")
}

class DocumentReference internal constructor(private val firestore: FirebaseFirestore, val path: String) {
    fun collection(collectionPath: String) = CollectionReference(firestore, "$path/$collectionPath")
}
