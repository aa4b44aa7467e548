package app.version

import go.v_2
import go.w_2

class VersionRequirements private constructor(
    private val requirements: List<v_2>
) {
    /**
     * The id is a list index; an out-of-range id gives null.
     */
    fun getRequirement(id: Int): v_2? = requirements.getOrNull(id)

    companion object Deserializer {
        private val EMPTY = VersionRequirements(emptyList())

        fun empty(): VersionRequirements = EMPTY

        fun deserialize(table: w_2): VersionRequirements =
            if (table.v() == 0) empty() else VersionRequirements(table.w())
    }
}
