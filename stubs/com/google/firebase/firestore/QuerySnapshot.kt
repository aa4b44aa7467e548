// Stand-in for Cloud Firestore's QuerySnapshot (not served here): the documents a query matched,
// mapped onto a class through its no-argument constructor, field by field (a field's
// @PropertyName, else its own name, picks the document value).
package com.google.firebase.firestore

import java.lang.reflect.Field
import java.lang.reflect.Modifier

class QuerySnapshot internal constructor(val documents: List<Map<String, Any?>>) {
    val isEmpty: Boolean get() = documents.isEmpty()

    fun <T> toObjects(clazz: Class<T>): List<T> = documents.map { toObject(it, clazz) }

    private fun <T> toObject(document: Map<String, Any?>, clazz: Class<T>): T {
        val constructor = clazz.getDeclaredConstructor().apply { isAccessible = true }
        val target = constructor.newInstance()
        for (field in clazz.declaredFields) {
            if (Modifier.isStatic(field.modifiers)) continue
            val name = field.getAnnotation(PropertyName::class.java)?.value ?: field.name
            if (document.containsKey(name)) {
                field.isAccessible = true
                field.set(target, convert(document[name], field))
            }
        }
        return target
    }

    private fun convert(value: Any?, field: Field): Any? = when {
        value !is Number -> value
        field.type == Int::class.javaPrimitiveType || field.type == Int::class.javaObjectType -> value.toInt()
        field.type == Long::class.javaPrimitiveType || field.type == Long::class.javaObjectType -> value.toLong()
        field.type == Double::class.javaPrimitiveType || field.type == Double::class.javaObjectType -> value.toDouble()
        field.type == String::class.java -> value.toString()
        else -> value
    }
}
