package com.jalvenex.vo

/**
 * Base of an enum's companion object: holds the enum's constants by their code.
 */
open class EnumCompanion<T, V>(private val valueMap: Map<T, V>) {
    /** The constant with this code, or null when no constant has it. */
    fun lookup(value: T): V? = valueMap[value]
}
