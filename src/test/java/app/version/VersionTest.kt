/*
 * Checks Version comparison, equality and text form through a bare subclass, and how
 * VersionRequirements reads a parsed protobuf VersionRequirementTable, including a table with no
 * entries.
 */
package app.version

import java.io.ByteArrayInputStream
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class VersionTest {
    /**
     * Adds nothing to Version; it exists only so the tests can build versions with any number of
     * parts.
     */
    class BinaryVersion(vararg numbers: Int) : Version(*numbers)

    @Test
    fun versionsCompareByTheirParts() {
        assertTrue(BinaryVersion(1, 4, 2).isAtLeast(1, 4, 0))
        /**
         * A one-part version does not count as at least 1.0.0, so missing parts are not treated as
         * equal to zero.
         */
        assertFalse(BinaryVersion(1).isAtLeast(1, 0, 0))
        assertEquals(BinaryVersion(1, 2, 3), BinaryVersion(1, 2, 3))
        assertEquals("1.2", BinaryVersion(1, 2).toString())
        assertEquals("unknown", BinaryVersion().toString())
    }

    @Test
    fun requirementsAreReadFromTheTable() {
        // two requirements, versions 1 and 7 (field 1 of the table, each with field 1 set)
        val bytes = byteArrayOf(0x0A, 0x02, 0x08, 0x01, 0x0A, 0x02, 0x08, 0x07)
        val table = ProtoBuf.VersionRequirementTable.PARSER.parseFrom(
            ByteArrayInputStream(bytes), ExtensionRegistryLite.getEmptyRegistry())
        assertEquals(7, VersionRequirements.deserialize(table).getRequirement(1)!!.version)
        assertNull(VersionRequirements.deserialize(table).getRequirement(2))
        // The default table has no entries and must give back the very same empty instance, not
        // just an equal copy.
        assertSame(VersionRequirements.empty(),
            VersionRequirements.deserialize(ProtoBuf.VersionRequirementTable.getDefaultInstance()))
    }
}
