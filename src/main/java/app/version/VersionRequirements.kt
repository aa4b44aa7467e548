/*
 * Wraps a deserialized requirement table and looks up entries by index, returning null for any id
 * outside the list.
 */
package app.version

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

class VersionRequirements private constructor(
    private val requirements: List<ProtoBuf.VersionRequirement>
) {
    fun getRequirement(id: Int): ProtoBuf.VersionRequirement? = requirements.getOrNull(id)

    companion object Deserializer {
        private val EMPTY = VersionRequirements(emptyList())

        fun empty(): VersionRequirements = EMPTY

        // A table with no requirements reuses the shared EMPTY instance instead of building a new
        // wrapper.
        fun deserialize(table: ProtoBuf.VersionRequirementTable): VersionRequirements =
            if (table.requirementCount == 0) empty() else VersionRequirements(table.requirementList)
    }
}
